/*
 * Maps Message objects to rows of the "message" SQLite table. createTable and dropTable manage the
 * schema. bindValues fills a prepared statement by column position, and the two readEntity methods
 * read the same positions back from a cursor, turning SQL NULL into 0 or "". Each entity's key
 * comes from its own id, not from the SQLite row id. loadAllSorted returns every row ordered by
 * createTime.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Message;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.Logger;

/** Message表 **/
public class MessageDao extends BaseDao<Message, Long> {
	/**
	 * Used, single-quoted, as the table name in both the CREATE and the DROP statements.
	 */
	public static final String TABLENAME = "message";

	/**
	 * Ordinals 0–7 must match the column order in createTable and the cursor offsets in
	 * readEntity; each statement bind position is the ordinal plus one.
	 */
	public static class Properties {
		public static final Property id = new Property(0, String.class, "id", true, "id");
		public static final Property type = new Property(1, Integer.class, "type", false, "type");
		public static final Property title = new Property(2, String.class, "title", false, "title");
		public static final Property content = new Property(3, String.class, "content", false, "content");
		public static final Property imgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");
		public static final Property url = new Property(5, String.class, "url", false, "url");
		public static final Property createTime = new Property(6, Long.class, "createTime", false, "createTime");
		public static final Property reserve = new Property(7, String.class, "reserve", false, "reserve");
	}

	public MessageDao(DaoConfig config) {
		super(config);
	}

	public MessageDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, calling this on an existing table does nothing instead of raising
		// an SQL error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'"
				+ TABLENAME + "' (" + //
				"'id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
				"'type' INTEGER," + // 1: type
				"'title' TEXT," + // 2: title
				"'content' TEXT," + // 3: content
				"'imgUrl' TEXT," + // 4: imgUrl
				"'url' TEXT," + // 5: url
				"'createTime' INTEGER," + // 6: createTime
				"'reserve' TEXT);"); // 7: reserve
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists false, dropping a table that is not there throws.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'"
				+ TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, Message entity) {
		// The statement is reused between rows, so without clearing, a null string skipped below
		// would keep the previous entity's value instead of becoming NULL.
		stmt.clearBindings();

		// Numeric fields are bound unconditionally, so they are never stored as NULL; a createTime
		// of 0 is written as 0.
		stmt.bindLong(1, entity.id);
		stmt.bindLong(2, entity.type);
 
		String _title = entity.title;
		// A null title leaves slot 3 unbound, so the column is NULL; reading it back gives "", so
		// null does not survive a round trip.
		if (_title != null) {
			stmt.bindString(3, _title);
		}
 
		String _content = entity.content;
		if (_content != null) {
			stmt.bindString(4, _content);
		}
 
		String _imgUrl = entity.imgUrl;
		if (_imgUrl != null) {
			stmt.bindString(5, _imgUrl);
		}
 
		String _url = entity.url;
		if (_url != null) {
			stmt.bindString(6, _url);
		}
		stmt.bindLong(7, entity.createTime);
 
		String _reserve = entity.reserve;
		if (_reserve != null) {
			stmt.bindString(8, _reserve);
		}
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Yields null for a NULL key column, while readEntity turns the same NULL id into 0.
		return cursor.isNull(offset) ? null : cursor.getLong(offset); //id
	}

	/** @inheritdoc */
	@Override
	public Message readEntity(Cursor cursor, int offset) {
		// Constructor arguments must follow the column order; NULL numbers become 0 and NULL text
		// becomes "".
		Message entity = new Message( //
				cursor.isNull(offset) ? 0 : cursor.getLong(offset), // id 0
				cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1), // type 1
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // title 2
				cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // content 3
				cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // imgUrl 4
				cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // url 5
				cursor.isNull(offset + 6) ? 0 : cursor.getLong(offset + 6), // createTime 6
				cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7) // reserve 7
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, Message entity, int offset) {
		// Refills an existing entity in place, using the same offsets and NULL defaults as the
		// constructor form.
		entity.id = cursor.isNull(offset) ? 0 : cursor.getLong(offset); // id
		entity.type = cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1); // type
		entity.title = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2); // title
		entity.content = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3); // content
		entity.imgUrl = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4); // imgUrl
		entity.url = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5); // url
		entity.createTime = cursor.isNull(offset + 6) ? 0 : cursor.getLong(offset + 6); // createTime
		entity.reserve = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7); // reserve
	}

	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(Message entity, long rowId) {
		// The row id is ignored because the caller supplies the key in the entity itself.
		return entity.id;
	}
	
	/** @inheritdoc */
	@Override
	public Long getKey(Message entity) {
		// A null entity gives a null key instead of throwing.
		return entity != null ? entity.id : null;
	}

	/** @return true if the primary key is not null,
	 * otherwise the primary key is generated from a
	 * sequence or similar.*/
	@Override
	protected boolean isEntityUpdateable() {
		// Always true, since every entity carries its own key.
		return true;
	}

	@Override
	public List<Message> loadAllSorted(){
		List<Message> list = null;
		try {
			QueryBuilder<Message> qb = queryBuilder();
			// Ascending order puts the oldest messages first; SQLite also sorts NULL createTime
			// values before all others.
			qb.orderAsc(Properties.createTime);
			list =qb.list();
		} catch (Exception e) {
			// Any failure is logged and turned into an empty list, so a caller cannot tell an
			// error apart from an empty table.
			Logger.error(e);
			list = new ArrayList<Message>();
		}
		return list;
	}
}
