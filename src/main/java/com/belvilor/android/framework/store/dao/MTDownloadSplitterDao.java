/*
 * Records how far each numbered thread has read for a download path, in the SQLite table
 * mt_downloadSplitter, one row per thread together with the file's total size. insertSplitters
 * creates rows from a map of thread id to length. updateLengths reloads them through
 * findByDownloadPath and rewrites the lengths. deleteByDownloadPath removes them all. The key is
 * an autoincrement integer that SQLite assigns on insert and idAfterInsert copies back onto the
 * entity. Column order in Properties is shared by createTable, bindSplitter and the read methods.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.MTDownloadSplitter;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class MTDownloadSplitterDao extends BaseDao {

	public static final String TABLENAME = "mt_downloadSplitter";

	/**
	 * Properties of entity MTDownloadSplitter.<br/>
	 */
	public static class Properties {
		/**
		 * Ordinals are column positions: bindSplitter binds at ordinal + 1 and reads use offset +
		 * ordinal; downloadLength is ordinal 4, bound at 5 and read at offset + 4.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property downloadPath = new Property(1, String.class, "downloadPath", false, "downloadPath");
		public final static Property wid = new Property(2, String.class, "wid", false, "wid");
		public final static Property threadId = new Property(3, int.class, "threadId", false, "threadId");
		public final static Property downloadLength = new Property(4, long.class, "downloadLength", false,
				"downloadLength");
		public final static Property updateTime = new Property(5, long.class, "updateTime", false, "updateTime");
		public final static Property pos = new Property(6, int.class, "pos", false, "pos");
		public final static Property fileSize = new Property(7, long.class, "fileSize", false, "fileSize");
	}

	public MTDownloadSplitterDao(DaoConfig config) {
		super(config);
	}

	public MTDownloadSplitterDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
				"'id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'downloadPath' TEXT NOT NULL ," + // 1: downloadPath
				"'wid' TEXT," + // 2: wid
				"'threadId' INTEGER," + // 3: threadId
				"'downloadLength' INTEGER," + // 4: downloadLength
				"'updateTime' INTEGER," + // 5: updateTime
				"'pos' INTEGER," + // 6: pos
				"'fileSize' INTEGER);"); // 7: fileSize
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, Object entity) {
		bindSplitter(stmt, (MTDownloadSplitter) entity);
	}

	protected void bindSplitter(SQLiteStatement stmt, MTDownloadSplitter entity) {
		// Clears old binds so that a null id or wid below is written as NULL, not as a value left
		// from an earlier use of the statement.
		stmt.clearBindings();
 
		Long id = entity.id;
		// A null id is left unbound, so the insert stores NULL and SQLite picks the id; a set id
		// is written as is.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// downloadPath is NOT NULL and bindString throws IllegalArgumentException on null, so
		// every splitter needs a path before it is written.
		stmt.bindString(2, entity.downloadPath);
 
		String wid = entity.wid;
		if (wid != null) {
			stmt.bindString(3, wid);
		}
		stmt.bindLong(4, entity.threadId);
		stmt.bindLong(5, entity.downloadLength);
		stmt.bindLong(6, entity.updateTime);
		stmt.bindLong(7, entity.pos);
		stmt.bindLong(8, entity.fileSize);
	}
	/** @inheritdoc */
	@Override
	public Object readKey(Cursor cursor, int offset) {
		return readId(cursor, offset);
	}

	public Long readId(Cursor cursor, int offset) {
		// Returns null for a NULL id instead of 0, because the key is a boxed Long.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public Object readEntity(Cursor cursor, int offset) {
		return readSplitter(cursor, offset);
	}

	/**
	 * wid stored as NULL reads back as "", and NULL numeric columns read as 0 or 0L; downloadPath
	 * is read without a NULL check because the column is NOT NULL.
	 */
	public MTDownloadSplitter readSplitter(Cursor cursor, int offset) {
		MTDownloadSplitter entity = new MTDownloadSplitter( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.getString(offset + 1), // downloadPath
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // wid
				cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // threadId
				cursor.isNull(offset + 4) ? 0L : cursor.getLong(offset + 4), // downloadLength
				cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5), // updateTime
				cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // pos
				cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7) // fileSize
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, Object entity, int offset) {
		fillSplitter(cursor, (MTDownloadSplitter) entity, offset);
	}

	/**
	 * Same offsets and defaults as readSplitter, written into an existing object; every field is
	 * replaced.
	 */
	public void fillSplitter(Cursor cursor, MTDownloadSplitter entity, int offset) {
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
		entity.downloadPath = cursor.getString(offset + 1);
		entity.wid = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
		entity.threadId = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
		entity.downloadLength = cursor.isNull(offset + 4) ? 0L : cursor.getLong(offset + 4);
		entity.updateTime = cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5);
		entity.pos = cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6);
		entity.fileSize = cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7);
	}

	/** @inheritdoc */
	@Override
	protected Object updateKeyAfterInsert(Object entity, long rowId) {
		return idAfterInsert((MTDownloadSplitter) entity, rowId);
	}

	/**
	 * Copies the SQLite row id onto the entity; for example, if an insert returns 7, entity.id
	 * becomes 7, and later updates and deletes use that key.
	 */
	protected Long idAfterInsert(MTDownloadSplitter entity, long rowId) {
		entity.id = rowId;
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Object getKey(Object entity) {
		return getId((MTDownloadSplitter) entity);
	}
	
	public Long getId(MTDownloadSplitter entity) {
		return entity != null ? entity.id : null;
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * All rows for this path, in no stated order. On an exception it logs and returns
	 * Collections.emptyList(), which is immutable, so callers must copy the list before adding to
	 * it.
	 */
	public List<MTDownloadSplitter> findByDownloadPath(String downloadPath) {
		List<MTDownloadSplitter> splitters = null;
		try {
			QueryBuilder<MTDownloadSplitter> qb = queryBuilder();
			qb.where(Properties.downloadPath.eq(downloadPath));
			splitters = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if(splitters == null){
			splitters = Collections.emptyList();
		}

		return splitters;
	}

	/**
	 * Inserts one row per map entry, with threadId from the key, downloadLength from the value,
	 * and the same fileSize on every row; for example, {0→0, 1→0} with fileSize 1000 gives two
	 * rows. Each insert is a separate call, and exceptions are not caught here.
	 */
	public void insertSplitters(String downloadPath, Map<Integer, Long> lengthByThreadId, long fileSize){
		Iterator<Entry<Integer, Long>> it = lengthByThreadId.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, Long> entry = it.next();
			MTDownloadSplitter splitter = new MTDownloadSplitter();
			splitter.downloadPath = downloadPath;
			splitter.downloadLength = entry.getValue();
			splitter.threadId = entry.getKey();
			splitter.fileSize = fileSize;
			insert(splitter);
		}
	}

	/**
	 * Only rows whose threadId is in lengthByThreadId change. Map entries with no stored row are
	 * ignored, not inserted. All loaded rows are written back in one transaction.
	 */
	public void updateLengths(String downloadPath, Map<Integer, Long> lengthByThreadId){

		List<MTDownloadSplitter> splitters = findByDownloadPath(downloadPath);

		if(!ListUtils.isEmpty(splitters)){
			for(MTDownloadSplitter splitter: splitters){
				// threadId is autoboxed to an Integer key for the lookup; a row with no entry
				// keeps its stored length. For example, rows 0, 1 and 2 with map {1→500} change
				// only row 1.
				Long length = lengthByThreadId.get(splitter.threadId);
				if(length != null){
					splitter.downloadLength = length;
				}
			}
			updateInTx(splitters);
		}
	}

	/**
	 * Removes every row for the path. It does nothing when findByDownloadPath finds no rows,
	 * including when that lookup failed and returned an empty list.
	 */
	public void deleteByDownloadPath(String downloadPath) {

		List<MTDownloadSplitter> splitters = findByDownloadPath(downloadPath);

		if (!ListUtils.isEmpty(splitters)) {
			try{

				QueryBuilder<MTDownloadSplitter> qb = queryBuilder();
				for(MTDownloadSplitter splitter: splitters){
					// Detaching the loaded entities first is needed because the delete below runs
					// without detaching any entity it removes.
					detach(splitter);
				}
				// One SQL DELETE on downloadPath removes all matching rows, including rows
				// inserted after the earlier load.
				qb.where(Properties.downloadPath.eq(downloadPath)).buildDelete().executeDeleteWithoutDetachingEntities();

			}catch (SQLException e){

				// Only SQLException is caught here; other exceptions from the delete reach the
				// caller.
				Logger.error(e);
			}
		}
	}
}
