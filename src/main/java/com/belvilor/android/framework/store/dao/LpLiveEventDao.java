/*
 * Maps LPLiveEvent objects to and from the SQLite table lplive, and adds queries over the isSend
 * flag. The Properties ordinals fix one column order that createTable, bindEvent and
 * readEvent/fillEvent all share, so adding or moving a column means changing all four together.
 * The key is a caller-supplied text id, not a SQLite row id. Queries load rows with isSend 0 and
 * delete rows with isSend 1. Query errors are logged and swallowed, and the load methods return an
 * empty list instead.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LPLiveEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LpLiveEventDao extends BaseDao {

	/**
	 * Table name shared by createTable, dropTable and the raw SQL in loadUnsentGroupedByRefer.
	 */
	public static final String TABLENAME = "lplive";

	/**
	 * Properties of entity LPLiveEvent.<br/>
	 */
	public static class Properties {
		public final static Property id = new Property(0, String.class, "id", true, "id");
		public final static Property lsid = new Property(1, String.class, "lsid", false, "lsid");
		public final static Property uid = new Property(2, String.class, "uid", false, "uid");
		public final static Property refer = new Property(3, String.class, "refer", false, "refer");
		public final static Property liveStatus = new Property(4, int.class, "liveStatus", false, "liveStatus");
		public final static Property rseq = new Property(5, long.class, "rseq", false, "rseq");
		public final static Property isSend = new Property(6, int.class, "isSend", false, "isSend");
		public final static Property position = new Property(7, int.class, "position", false, "position");
		public final static Property ctag = new Property(8, String.class, "ctag", false, "ctag");
		public final static Property otherInfo = new Property(9, String.class, "otherInfo", false, "otherInfo");
	}

	public LpLiveEventDao(DaoConfig config) {
		super(config);
	}

	public LpLiveEventDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, a database that already has the table is left as is instead of
		// failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
				"'id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
				"'lsid' TEXT," + // 1: lsid
				"'uid' TEXT," + // 2: uid
				"'refer' TEXT," + // 3: refer
				"'liveStatus' INTEGER," + // 4: liveStatus
				"'rseq' INTEGER," + // 5: rseq
				"'isSend' INTEGER," + // 6: isSend
				"'position' INTEGER," + // 7: position
				"'ctag' TEXT," + // 8: ctag
				"'otherInfo' TEXT);"); // 9: otherInfo
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, Object entity) {
		bindEvent(stmt, (LPLiveEvent) entity);
	}


	protected void bindEvent(SQLiteStatement stmt, LPLiveEvent entity) {
		// Clearing first makes every bind that is skipped below store NULL, rather than a value
		// left over from an earlier use of the same statement.
		stmt.clearBindings();

		// id is the NOT NULL text key and is always bound; SQLiteStatement.bindString throws
		// IllegalArgumentException on null, so id must be set before a write.
		stmt.bindString(1, entity.id);

		String lsid = entity.lsid;
		if (lsid != null) {
			stmt.bindString(2, lsid);
		}

		String uid = entity.uid;
		if (uid != null) {
			stmt.bindString(3, uid);
		}

		String refer = entity.refer;
		if (refer != null) {
			stmt.bindString(4, refer);
		}
		// Numeric fields are always bound, so they are never stored as NULL; an entity with isSend
		// 0 is stored as 0 and is picked up by the unsent queries.
		stmt.bindLong(5, entity.liveStatus);
		stmt.bindLong(6, entity.rseq);
		stmt.bindLong(7, entity.isSend);
		stmt.bindLong(8, entity.position);

		String ctag = entity.ctag;
		if (ctag != null) {
			stmt.bindString(9, ctag);
		}

		String otherInfo = entity.otherInfo;
		if (otherInfo != null) {
			stmt.bindString(10, otherInfo);
		}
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
	 * NULL text columns become "" and NULL numbers become 0. A lsid left unbound in bindEvent
	 * therefore reads back as "" rather than null.
	 */
	public LPLiveEvent readEvent(Cursor cursor, int offset) {
		LPLiveEvent entity = new LPLiveEvent( //
				cursor.getString(offset + 0), // id
				cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // lsid
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // uid
				cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // refer
				cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // liveStatus
				cursor.isNull(offset + 5) ? 0 : cursor.getLong(offset + 5), // rseq
				cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // isSend
				cursor.isNull(offset + 7) ? 0 : cursor.getInt(offset + 7), // position
				cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // ctag
				cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9) // otherInfo
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, Object entity, int offset) {
		fillEvent(cursor, (LPLiveEvent) entity, offset);
	}

	/**
	 * Uses the same column offsets and NULL defaults as readEvent, but overwrites every field of
	 * an existing object instead of building a new one.
	 */
	public void fillEvent(Cursor cursor, LPLiveEvent entity, int offset) {
		entity.id = cursor.getString(offset + 0);
		entity.lsid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
		entity.uid = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
		entity.refer = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
		entity.liveStatus = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
		entity.rseq = cursor.isNull(offset + 5) ? 0 : cursor.getLong(offset + 5);
		entity.isSend = cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6);
		entity.position = cursor.isNull(offset + 7) ? 0 : cursor.getInt(offset + 7);
		entity.ctag = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
		entity.otherInfo = cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9);
	}

	/** @inheritdoc */
	@Override
	protected Object updateKeyAfterInsert(Object entity, long rowId) {
		return idAfterInsert((LPLiveEvent) entity, rowId);
	}

	/**
	 * The key is the text id already on the entity, so the SQLite rowId from the insert is ignored
	 * and the entity is not changed.
	 */
	protected String idAfterInsert(LPLiveEvent entity, long rowId) {
		return entity.id;
	}

	/** @inheritdoc */
	@Override
	public Object getKey(Object entity) {
		return getId((LPLiveEvent) entity);
	}
	
	public String getId(LPLiveEvent entity) {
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
	 * Matches rows where isSend is 0 and refer equals the argument. Any exception is logged and
	 * yields an empty list, so a failed query looks the same as no matches.
	 */
	public List<LPLiveEvent> loadUnsentByRefer(String refer) {
		List<LPLiveEvent> events = null;
		try {
			QueryBuilder<LPLiveEvent> qb = queryBuilder();
			qb.where(Properties.isSend.eq(0), Properties.refer.eq(refer));
			events = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if(events == null){
			events = new ArrayList<LPLiveEvent>();
		}
		return events;
	}
	/**
	 * Returns one row per distinct refer among unsent rows. In a grouped SELECT *, SQLite takes
	 * the other columns from some row of each group with no guaranteed choice, so id, rseq and the
	 * rest may come from any unsent event with that refer.
	 */
	public List<LPLiveEvent> loadUnsentGroupedByRefer() {
		String sql = "SELECT * FROM " + TABLENAME + "" + " WHERE "
				+ Properties.isSend.columnName + " = ?" + " GROUP BY " + Properties.refer.columnName;
		// The 0 is passed as text; because isSend has INTEGER affinity, SQLite compares it as the
		// number 0.
		String[] selectionArgs = new String[]{"0"};
		List<LPLiveEvent> events = null;
		try {
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			// SELECT * yields columns in table order, which is the order readEvent's offsets
			// expect.
			events = loadAllAndCloseCursor(cursor);
		} catch (Exception e) {
			Logger.error(e);
		}
		
		if(events == null){
			events = new ArrayList<LPLiveEvent>();
		}
		return events;
	}

	/**
	 * Deletes only rows whose isSend is exactly 1, so other nonzero values are kept. It loads the
	 * matching entities first and passes them to deleteInTx. Errors are logged, not rethrown.
	 */
	public void deleteSent() {
		try {
			QueryBuilder<LPLiveEvent> qb = queryBuilder();
			qb.where(Properties.isSend.eq(1));
			List<LPLiveEvent> events = qb.list();
			// When nothing matches, deleteInTx is not called.
			if(!ListUtils.isEmpty(events)){
				deleteInTx(events);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
