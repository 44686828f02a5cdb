/*
 * Persists LpwEvent objects in the SQLite table lpw, keyed by a caller-supplied text id, with a
 * send flag and a sequence number for each row. bindEvent writes fields in the column order
 * declared by Properties, and readEvent/fillEvent read them back at the same offsets, turning NULL
 * into "" or 0. The query methods select unsent rows (isSend 0) and remove sent ones (isSend 1).
 * They log failures and never throw.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LpwEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LpwEventDao extends BaseDao {

	public static final String TABLENAME = "lpw";

	/**
	 * Properties of entity LpwEvent.<br/>
	 */
	public static class Properties {
		public final static Property id = new Property(0, String.class, "id", true, "id");
		public final static Property cid = new Property(1, String.class, "cid", false, "cid");
		public final static Property refer = new Property(2, String.class, "refer", false, "refer");
		public final static Property position = new Property(3, Integer.class, "position", false, "position");
		public final static Property isSend = new Property(4, Integer.class, "isSend", false, "isSend");
		public final static Property rseq = new Property(5, Long.class, "rseq", false, "rseq");
	}

	public LpwEventDao(DaoConfig config) {
		super(config);
	}

	public LpwEventDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists false, creating the table on a database that already has it makes
		// execSQL throw.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
				"'id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
				"'cid' TEXT," + // 1: cid
				"'refer' TEXT," + // 2: refer
				"'position' INTEGER," + // 3: position
				"'isSend' INTEGER," + // 4: isSend
				"'rseq' INTEGER);"); // 5: rseq
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, Object entity) {
		bindEvent(stmt, (LpwEvent) entity);
	}

	protected void bindEvent(SQLiteStatement stmt, LpwEvent entity) {
		// Without this, skipped cid or refer binds would keep a value from an earlier use of the
		// statement instead of being NULL.
		stmt.clearBindings();
		// The id must be non-null: it is the NOT NULL key, and bindString rejects null.
		stmt.bindString(1, entity.id);
 
		String cid = entity.cid;
		if (cid != null) {
			stmt.bindString(2, cid);
		}
 
		String refer = entity.refer;
		if (refer != null) {
			stmt.bindString(3, refer);
		}

		// position, isSend and rseq are bound on every write and never left NULL, so a new event
		// with isSend 0 is found by loadUnsentByRefer.
		stmt.bindLong(4, entity.position);
		stmt.bindLong(5, entity.isSend);
		stmt.bindLong(6, entity.rseq);
	}

	@Override
	public Object readKey(Cursor cursor, int offset) {
		return readId(cursor, offset);
	}
	
	public String readId(Cursor cursor, int offset) {
		return cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public Object readEntity(Cursor cursor, int offset) {
		return readEvent(cursor, offset);
	}
	
	/**
	 * cid and refer stored as NULL come back as "", and NULL numeric columns come back as 0, so a
	 * null written in bindEvent does not survive a round trip.
	 */
	public LpwEvent readEvent(Cursor cursor, int offset) {
		LpwEvent entity = new LpwEvent( //
				cursor.getString(offset + 0), // id
				cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // cid
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // refer
				cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // position
				cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // isSend
				cursor.isNull(offset + 5) ? 0 : cursor.getLong(offset + 5) // rseq
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, Object entity, int offset) {
		fillEvent(cursor, (LpwEvent) entity, offset);
	}

	/**
	 * Same mapping as readEvent, applied to an existing instance; every field is overwritten.
	 */
	public void fillEvent(Cursor cursor, LpwEvent entity, int offset) {
		entity.id = cursor.getString(offset + 0);
		entity.cid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
		entity.refer = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
		entity.position = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
		entity.isSend = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
		entity.rseq = cursor.isNull(offset + 5) ? 0 : cursor.getLong(offset + 5);
	}

	/** @inheritdoc */
	@Override
	protected Object updateKeyAfterInsert(Object entity, long rowId) {
		return idAfterInsert((LpwEvent) entity,rowId);
	}
	
	/**
	 * The text id is the key, so rowId is not used and the entity keeps its own id.
	 */
	protected String idAfterInsert(LpwEvent entity, long rowId) {
		return entity.id;
	}

	/** @inheritdoc */
	@Override
	public Object getKey(Object entity) {
		return getId((LpwEvent) entity);
	}
	
	public String getId(LpwEvent entity) {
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
	 * Matches isSend = 0 and the given refer. Exceptions are logged and an empty list is returned,
	 * so callers always get a non-null list.
	 */
	public List<LpwEvent> loadUnsentByRefer(String refer) {
		List<LpwEvent> events = null;
		try {
			QueryBuilder<LpwEvent> qb = queryBuilder();
			qb.where(Properties.isSend.eq(0), Properties.refer.eq(refer));
			events = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if(events == null){
			events = new ArrayList<LpwEvent>();
		}
		return events;
	}

	/**
	 * Returns one row per distinct refer with isSend 0. In a grouped SELECT *, SQLite fills the
	 * other columns from an unspecified row of each group, so the id and rseq returned are not
	 * tied to any order.
	 */
	public List<LpwEvent> loadUnsentGroupedByRefer() {
		String sql = "SELECT * FROM " + TABLENAME + "" + " WHERE " + Properties.isSend.columnName + " = ?"
				+ " GROUP BY " + Properties.refer.columnName;
		// The text "0" is compared as a number because isSend has INTEGER affinity.
		String[] selectionArgs = new String[]{"0"};
		List<LpwEvent> events = null;
		try {
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			events = loadAllAndCloseCursor(cursor);
		} catch (Exception e) {
			Logger.error(e);
		}
		
		if(events == null){
			events = new ArrayList<LpwEvent>();
		}
		return events;
	}

	/**
	 * Only rows with isSend exactly 1 are deleted; the matching entities are loaded, then passed
	 * to deleteInTx. Failures are logged only.
	 */
	public void deleteSent() {
		try {
			QueryBuilder<LpwEvent> qb = queryBuilder();
			qb.where(Properties.isSend.eq(1));
			List<LpwEvent> events = qb.list();
			if(!ListUtils.isEmpty(events)){
				deleteInTx(events);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

}
