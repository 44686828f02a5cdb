/*
 * Stores search keywords in the search_topic_history table, one row per keyword, with a use count
 * and a last-use time. createTable and dropTable manage the schema. The bind and read methods
 * convert between SearchTopicHistory objects and statement or cursor positions using the ordinals
 * in Properties, and the overridden hooks cast and delegate to typed helpers. recordKeyword and
 * removeKeyword load the existing row by keyword before writing. loadAllSorted and searchByPrefix
 * return history, and these four operations log any exception instead of throwing it.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.SearchTopicHistory;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.Logger;

public class SearchTopicHistoryDao extends BaseDao {

    public static final String TABLENAME = "search_topic_history";

    /**
     * Ordinals 0..2 must match the createTable column order and the cursor columns offset,
     * offset+1, offset+2. keyword is flagged as the primary key.
     */
    public static class Properties {
        public static final Property keyword = new Property(0, String.class, "keyword", true, "keyword");
        public static final Property frequency = new Property(1, Integer.class, "frequency", false, "frequency");
        public static final Property updateTime = new Property(2, Long.class, "updateTime", false, "updateTime");
    }

    public SearchTopicHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchTopicHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it when
        // the table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'keyword' TEXT PRIMARY KEY NOT NULL ," + // 0: keyword
                "'frequency' INTEGER," + // 1: frequency
                "'updateTime' INTEGER);"); // 2: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists a missing table is skipped silently; without it execSQL throws an
        // SQLException for a table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindEntity(stmt, (SearchTopicHistory) entity);
    }

    protected void bindEntity(SQLiteStatement stmt, SearchTopicHistory entity) {
        // Clearing first means a keyword skipped below cannot keep a binding from an earlier use
        // of the same statement, because unbound parameters are stored as NULL.
        stmt.clearBindings();

        String keyword = entity.keyword;
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }

        // frequency and updateTime are always bound as longs, at parameter index ordinal + 1 (2
        // and 3).
        stmt.bindLong(2, entity.frequency);
        stmt.bindLong(3, entity.updateTime);
    }

    /**
     * readKey uses this to read only the primary key column at offset.
     */
    public String readKeyString(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readHistory(cursor, offset);
    }

    /**
     * offset is the cursor position of the keyword column. A NULL keyword reads back as "" here,
     * while readKeyString returns null. NULL numbers read back as 0.
     */
    public SearchTopicHistory readHistory(Cursor cursor, int offset) {
        SearchTopicHistory entity = new SearchTopicHistory( //
                cursor.isNull(offset) ? "" : cursor.getString(offset), // keyword
                cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1), // frequency
                cursor.isNull(offset + 2) ? 0 : cursor.getLong(offset + 2) // updateTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillHistory(cursor, (SearchTopicHistory) entity, offset);
    }

    public void fillHistory(Cursor cursor, SearchTopicHistory entity, int offset) {
        entity.keyword = cursor.isNull(offset) ? "" : cursor.getString(offset);
        entity.frequency = cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1);
        entity.updateTime = cursor.isNull(offset + 2) ? 0 : cursor.getLong(offset + 2);
    }

    /** @inheritdoc */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsert((SearchTopicHistory) entity, rowId);
    }

    /**
     * The key is the keyword itself, not a generated row id, so rowId is ignored and the entity's
     * keyword is returned unchanged.
     */
    protected String keyAfterInsert(SearchTopicHistory entity, long rowId) {
        return entity.keyword;
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKeyString(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((SearchTopicHistory) entity);
    }

    public String keyOf(SearchTopicHistory entity) {
        // A null entity gives a null key instead of a NullPointerException.
        return entity != null ? entity.keyword : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Works as an upsert. A keyword not seen before starts at frequency 0 and is saved with 1, and
     * an existing row with frequency 4 is saved with 5. In both cases updateTime is set to the
     * current time before insertOrReplace writes the object back.
     */
    public void recordKeyword(String keyword) {
        try {
            SearchTopicHistory history = (SearchTopicHistory)load(keyword);

            if(history == null) {
                history = new SearchTopicHistory();
                history.frequency = 0;
            }

            // Needed on the new-object branch, which otherwise has no keyword to store as the
            // primary key.
            history.keyword = keyword;
            history.updateTime = System.currentTimeMillis();
            history.frequency += 1;

            insertOrReplace(history);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Does nothing when no row has this keyword, and any failure is logged and swallowed.
     */
    public void removeKeyword(String keyword) {
        try {
            SearchTopicHistory history = (SearchTopicHistory)load(keyword);
            if(history != null) {
                delete(history);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public List<SearchTopicHistory> loadAllSorted() {
        // Starts as Collections.emptyList so a failed query returns an empty list rather than
        // null; that list cannot be modified by callers.
        List<SearchTopicHistory> historys = Collections.emptyList();
        try {
            QueryBuilder<SearchTopicHistory> qb = queryBuilder();
            // Newest first: a larger updateTime, meaning a later currentTimeMillis, comes earlier
            // in the list.
            qb.orderDesc(Properties.updateTime);
            historys = qb.list();
        } catch (Exception e) {
            Logger.error(e);
        }
        return historys;
    }

    public List<SearchTopicHistory> searchByPrefix(String prefix) {
        List<SearchTopicHistory> historys;
        try {
            QueryBuilder<SearchTopicHistory> qb = queryBuilder();
            // A LIKE pattern with a trailing % matches keywords that begin with prefix, so "ro"
            // matches both "rock" and "ro". SQLite's LIKE ignores case for ASCII letters, so "Ro"
            // matches as well. A null prefix becomes the literal pattern "null%".
            qb.where(Properties.keyword.like(prefix + "%"));
            historys = qb.list();
            // Sorts in place by SearchTopicHistory's own natural ordering, replacing the database
            // order of the results.
            Collections.sort(historys);
        } catch (Exception e) {
            Logger.error(e);
            // On failure a new empty list that can be modified is returned.
            historys = new ArrayList<SearchTopicHistory>();
        }
        return historys;
    }
}
