/*
 * Maps FbMessage rows in the "fb_msg" table: an autoincrement id, title and message text, a long
 * creation time, an integer owner and two URL text columns. bindValues writes them in column
 * order. The readEntity overloads rebuild entities, turning NULL text into "" and NULL numbers
 * into 0. A newly inserted message receives its SQLite row id through updateKeyAfterInsert.
 * loadAllSorted replaces the base listing and logs any failure instead of throwing.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.FbMessage;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.Logger;

/**
* DAO for table "fb_msg".
*/
public class FbMessageDao extends BaseDao<FbMessage, Long> {

	public static final String TABLENAME = "fb_msg";

	/**
	 * Properties of entity FbMessage.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {

		/**
		 * Ordinal 0 and the true flag make id the primary key, and the remaining ordinals 1 to 6
		 * follow the CREATE column order.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property Title = new Property(1, String.class, "title", false, "title");
		public final static Property Message = new Property(2, String.class, "message", false, "message");
		public final static Property CreateTime = new Property(3, Long.class, "createTime", false,
				"createTime");
		public final static Property Owner = new Property(4, Integer.class, "owner", false, "owner");
		public final static Property ImgUrl = new Property(5, String.class, "imgUrl", false, "imgUrl");
		public final static Property Url = new Property(6, String.class, "url", false, "url");
	}

	public FbMessageDao(DaoConfig config) {
		super(config);
	}

	public FbMessageDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// AUTOINCREMENT on id lets SQLite choose the id for a message inserted with a null id.
		db.execSQL("CREATE TABLE " + constraint + "'fb_msg' (" +
				"'id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'title' TEXT," + // 1: title
				"'message' TEXT," + // 2: message
				"'createTime' INTEGER," + // 3: createTime
				"'owner' INTEGER," + // 4: owner
				"'imgUrl' TEXT," + // 5: imgUrl
				"'url' TEXT);"); // 6: url
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'fb_msg'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, FbMessage entity) {
		// Clearing drops the previous message's bindings, so a null title, message, imgUrl or url
		// stays NULL instead of repeating an old value.
		stmt.clearBindings();

		// A null id is skipped so that SQLite assigns one on insert.
		Long id = entity.id;
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String title = entity.title;
		if (title != null) {
			stmt.bindString(2, title);
		}

		String message = entity.message;
		if (message != null) {
			stmt.bindString(3, message);
		}
		// createTime and owner are bound on every call, so this method never writes them to the
		// table as NULL.
		stmt.bindLong(4, entity.createTime);
		stmt.bindLong(5, entity.owner);

		String imgUrl = entity.imgUrl;
		if (imgUrl != null) {
			stmt.bindString(6, imgUrl);
		}

		String url = entity.url;
		if (url != null) {
			stmt.bindString(7, url);
		}
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public FbMessage readEntity(Cursor cursor, int offset) {
		// The id stays null when absent, while text columns default to "" and numbers to 0; for
		// example, a row with a NULL owner yields owner 0.
		FbMessage entity = new FbMessage(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // title
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // message
				cursor.isNull(offset + 3) ? 0 : cursor.getLong(offset + 3), // createTime
				cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // owner
				cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // imgUrl
				cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6) // url
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, FbMessage entity, int offset) {
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
		entity.title = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
		entity.message = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
		entity.createTime = cursor.isNull(offset + 3) ? 0 : cursor.getLong(offset + 3);
		entity.owner = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
		entity.imgUrl = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
		entity.url = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
	}

	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(FbMessage entity, long rowId) {
		// Copies the assigned row id into the message so that getKey returns it afterwards; a
		// message inserted as rowId 42 gets id 42.
		entity.id = rowId;
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(FbMessage entity) {
		// A null entity yields a null key rather than an exception.
		if (entity != null) {
			return entity.id;
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * 按创建时间升序排序
	 */
	@Override
	public List<FbMessage> loadAllSorted() {
		List<FbMessage> fbMessages;
		try {
			QueryBuilder<FbMessage> qb = queryBuilder();
			qb.orderAsc(Properties.CreateTime);
			fbMessages = qb.list();
		} catch (Exception e) {
			// A query failure is logged and yields an empty list, so callers get a list rather
			// than an exception.
			Logger.error(e);
			fbMessages = new ArrayList<FbMessage>();
		}
		return fbMessages;
	}

}
