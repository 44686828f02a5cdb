/*
 * Keeps one row per search keyword in the search_history table, holding how often that keyword was
 * searched and when it was last searched. recordSearch loads the keyword's row, increments its
 * count and stamps the current time, then does an insert-or-replace; removeSearch deletes the row.
 * The list methods read rows back newest first by that time, or by keyword prefix. The base class
 * reaches binding, row reading and key handling through overridden hooks, and each hook hands off
 * to a named method here.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.SearchHistory;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.Logger;

/**
 * @ClassName: SearchHistoryDao
 * @Description: 搜索历史
 */
public class SearchHistoryDao extends BaseDao<SearchHistory, String> {

	public static final String TABLENAME = "search_history";

	public static class Properties {

		public final static Property keyword = new Property(0, String.class, "keyword", true, "keyword");

		public final static Property frequency = new Property(1, Integer.class, "frequency", false, "frequency");

		public final static Property updateTime = new Property(2, Long.class, "updateTime", false, "updateTime");
	}

	public SearchHistoryDao(DaoConfig config) {
		super(config);
	}

	public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
				"'keyword' TEXT PRIMARY KEY NOT NULL ," + // 0: keyword
				"'frequency' INTEGER," + // 1: frequency
				"'updateTime' INTEGER);"); // 2: updateTime
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected  void bindValues(SQLiteStatement stmt, SearchHistory entity) {
		bindHistoryValues(stmt, entity);
	};

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		return readKeyword(cursor, offset);
	}

	/**
	 * A NULL keyword is returned as null here, while readHistory and readHistoryFields substitute
	 * an empty string.
	 */
	public String readKeyword(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public SearchHistory readEntity(Cursor cursor, int offset) {
		return readHistory(cursor, offset);
	}

	public SearchHistory readHistory(Cursor cursor, int offset) {
		SearchHistory entity = new SearchHistory(
				//@formatter:off
				cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0), // keyword
 				cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1), // frequency
 				cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2) // updateTime
		 		);
		 //@formatter:on
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
		readHistoryFields(cursor, entity, offset);
	}

	public void readHistoryFields(Cursor cursor, SearchHistory entity, int offset) {
		//@formatter:off
		entity.keyword = cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0);
		
		entity.frequency = cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1);
		
		entity.updateTime = cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2);
		 //@formatter:on
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(SearchHistory entity, long rowId) {
		return keyForInsertedHistory(entity, rowId);
	}

	protected String keyForInsertedHistory(SearchHistory entity, long rowId) {
		return entity.keyword;
	}

	/** @inheritdoc */
	@Override
	public String getKey(SearchHistory entity) {
		return keyForHistory(entity);
	}

	public String keyForHistory(SearchHistory entity) {
		return (entity != null) ? entity.keyword : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * A null keyword leaves parameter 1 unbound after clearBindings, which makes it NULL, and the
	 * NOT NULL key column refuses that. frequency and updateTime are always bound.
	 */
	protected void bindHistoryValues(SQLiteStatement stmt, SearchHistory history) {
		stmt.clearBindings();

		String keyword = history.keyword;
		if (keyword != null) {
			stmt.bindString(1, keyword);
		}
		stmt.bindLong(2, history.frequency);
		stmt.bindLong(3, history.updateTime);
	}

	//@formatter:off
	/**
	 * 记录检索信息到数据库
	 * 
	 * @param keyword 关键字
	 */
	public void recordSearch(String keyword) {
		// A keyword never recorded before starts at frequency 0, so each call adds one: the first
		// search stores 1 and the third search of the same keyword stores 3. updateTime gets the
		// current epoch milliseconds, which sets the newest-first order of loadAllSorted and
		// listRecentSearches.
		try {
			SearchHistory history = load(keyword);
			if(history == null){
				history = new SearchHistory();
				history.frequency = 0;
			}
			
			history.keyword = keyword;
			history.updateTime = System.currentTimeMillis();
			history.frequency += 1;
			
			insertOrReplace(history);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 移除检索信息到数据库
	 * 
	 * @param keyword 关键字
	 */
	public void removeSearch(String keyword) {
		try {
			// Loading first turns an unknown keyword into a no-op. Failures are logged rather than
			// thrown.
			SearchHistory history = load(keyword);
			if(history != null){
				delete(history);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 查询检索信息按时间降序
	 */
	@Override
	public List<SearchHistory> loadAllSorted() {
		List<SearchHistory> list;
		try {
			QueryBuilder<SearchHistory> qb = queryBuilder();
			qb.orderDesc(Properties.updateTime);
			list = qb.list();
		} catch (Exception e) {
			Logger.error(e);
			list = new ArrayList<SearchHistory>();
		}
		return list;
	}
	
	/**
	 * 查询近期的检索信息
	 * 
	 * @param limit 最大为查询条数
	 */
	public List<SearchHistory> listRecentSearches(int limit) {
		List<SearchHistory> list;
		try {
			QueryBuilder<SearchHistory> qb = queryBuilder();
			// With limit 5, the five most recently searched keywords come back, newest first.
			// Setting the limit before the ordering makes no difference to the query.
			qb.limit(limit);
			qb.orderDesc(Properties.updateTime);
			list = qb.list();
		} catch (Exception e) {
			Logger.error(e);
			list = new ArrayList<SearchHistory>();
		}
		return list;
	}

	/**
	 * 根据前缀查找
	 */
	public List<SearchHistory> findByPrefix(String keyword) {
		List<SearchHistory> list = null;
		try {
			QueryBuilder<SearchHistory> qb = queryBuilder();
			// keyword + "%" matches every stored keyword that starts with the argument. SQLite's
			// LIKE ignores ASCII case by default, so "ab" also finds "ABC", and a % or _ inside
			// the argument acts as a wildcard.
			qb.where(Properties.keyword.like(keyword + "%"));
			list = qb.list();
			// The matches are then sorted by SearchHistory's own natural ordering, not by a
			// column. A failed query or sort is logged and returns an empty list.
			Collections.sort(list);
		} catch (Exception e) {
			Logger.error(e);
			list = new ArrayList<SearchHistory>();
		}
		return list;
	}
	//@formatter:on
}
