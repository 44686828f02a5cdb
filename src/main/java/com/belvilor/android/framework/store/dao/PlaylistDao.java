/*
 * Stores PlayList objects in the "playlist" SQLite table, keyed by their string id. bindValues
 * writes 18 columns by position, and the two readEntity methods read them back at the same
 * offsets, replacing NULL with "", 0 or false. save fills in a default cid and orderby before an
 * insert-or-replace. existsById probes by key, and loadVisibleLists returns only rows that have
 * both an id and a name, newest first. save and existsById log failures instead of passing them
 * on.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.PlayList;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.StringUtils;

/** 播放列表管理缓存类 **/
public class PlaylistDao extends BaseDao<PlayList, String> {
	public static final String TABLENAME = "playlist";

	/**
	 * Ordinals 0–17 must match the column order in createTable, the bind positions (ordinal plus
	 * one) and the readEntity offsets; liked is a boolean held in an INTEGER column.
	 */
	public static class Properties {
		public static final Property id = new Property(0, String.class, "id", true, "id");
		public static final Property name = new Property(1, String.class, "name", false, "name");
		public static final Property image = new Property(2, String.class, "image", false, "image");
		public static final Property total = new Property(3, Integer.class, "total", false, "total");
		public static final Property update = new Property(4, Long.class, "update", false, "update");
		public static final Property update_count = new Property(5, Long.class, "update_count", false, "update_count");
		public static final Property favCount = new Property(6, Integer.class, "favCount", false, "favCount");
		public static final Property watchCount = new Property(7, Long.class, "watchCount", false, "watchCount");
		public static final Property createTime = new Property(8, Long.class, "createTime", false, "createTime");
		public static final Property lastVideoWid = new Property(9, String.class, "lastVideoWid", false, "lastVideoWid");
		public static final Property wids = new Property(10, String.class, "wids", false, "wids");
		public static final Property favtime = new Property(11, Long.class, "favtime", false, "favtime");
		public static final Property cid = new Property(12, String.class, "cid", false, "cid");
		public static final Property status = new Property(13, Integer.class, "status", false, "status");
		public static final Property orderby = new Property(14, String.class, "orderby", false, "orderby");
		public static final Property type = new Property(15, Integer.class, "type", false, "type");
		public static final Property ctag = new Property(16, String.class, "ctag", false, "ctag");
		public static final Property liked = new Property(17, Boolean.TYPE, "liked", false, "liked");
	}

	public PlaylistDao(DaoConfig config) {
		super(config);
	}

	public PlaylistDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Same effect as in other tables: with ifNotExists true, an existing table is left alone
		// instead of raising an error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Every name is wrapped in single quotes, which lets a keyword such as update serve as a
		// column name.
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' ("
				+ //
				"'id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
				"'name' TEXT," + // 1: name
				"'image' TEXT," + // 2: image
				"'total' INTEGER," + // 3: total
				"'update' INTEGER," + // 4: update
				"'update_count' INTEGER," + // 5: update_count
				"'favCount' INTEGER," + // 6: favCount
				"'watchCount' INTEGER," + // 7: watchCount
				"'createTime' INTEGER," + // 8: createTime
				"'lastVideoWid' TEXT," + // 9: lastVideoWid
				"'wids' TEXT," + // 10: wids
				"'favtime' INTEGER," + // 11: favtime
				"'cid' TEXT," + // 12: cid
				"'status' INTEGER," + // 13: status
				"'orderby' TEXT," + // 14: orderby
				"'type' INTEGER," + // 15: type
				"'ctag' TEXT," + // 16: ctag
				"'liked' INTEGER);"); // 17: liked
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists false, a missing table makes execSQL throw.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'"
				+ TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, PlayList entity) {
		// Clearing first stops a skipped null string from reusing the value bound for an earlier
		// row.
		stmt.clearBindings();

		// A null id leaves slot 1 NULL, and the NOT NULL primary key then rejects the row.
		String _id = entity.id;
		if (_id != null) {
			stmt.bindString(1, _id);
		}

		String _name = entity.name;
		if (_name != null) {
			stmt.bindString(2, _name);
		}

		String _image = entity.image;
		if (_image != null) {
			stmt.bindString(3, _image);
		}
		// Every numeric field is bound even when it is zero, so these columns never hold NULL once
		// written here.
		stmt.bindLong(4, entity.total);
		stmt.bindLong(5, entity.update);
		stmt.bindLong(6, entity.update_count);
		stmt.bindLong(7, entity.favCount);
		stmt.bindLong(8, entity.watchCount);
		// createTime goes through its getter, unlike the other fields; readEntity mirrors this
		// with the setter.
		stmt.bindLong(9, entity.getCreateTime());

		String _lastVideoWid = entity.lastVideoWid;
		if (_lastVideoWid != null) {
			stmt.bindString(10, _lastVideoWid);
		}

		String _wids = entity.wids;
		if (_wids != null) {
			stmt.bindString(11, _wids);
		}
		stmt.bindLong(12, entity.favtime);

		String _cid = entity.cid;
		if (_cid != null) {
			stmt.bindString(13, _cid);
		}
		stmt.bindLong(14, entity.status);

		String _orderby = entity.orderby;
		if (_orderby != null) {
			stmt.bindString(15, _orderby);
		}
		stmt.bindLong(16, entity.type);

		if (entity.ctag != null) {
			stmt.bindString(17, entity.ctag);
		}
		// Stored as 1 or 0; readEntity treats any nonzero value as true.
		stmt.bindLong(18, entity.liked ? 1L : 0L);
	}

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		// Returns null for a NULL id, while readEntity maps the same case to "".
		return cursor.isNull(offset) ? null : cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public PlayList readEntity(Cursor cursor, int offset) {
		// Arguments follow the column order; NULL text becomes "", NULL numbers 0, and a NULL
		// liked becomes false.
		PlayList entity = new PlayList( //
				cursor.isNull(offset) ? "" : cursor.getString(offset), // id 0
				cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // name 1
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // image 2
				cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // total 3
				cursor.isNull(offset + 4) ? 0 : cursor.getLong(offset + 4), // update 4
				cursor.isNull(offset + 5) ? 0 : cursor.getLong(offset + 5), // update_count 5
				cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // favCount 6
				cursor.isNull(offset + 7) ? 0 : cursor.getLong(offset + 7), // watchCount 7
				cursor.isNull(offset + 8) ? 0 : cursor.getLong(offset + 8), // createTime 8
				cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9), // lastVideoWid 9
				cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10), // wids 10
				cursor.isNull(offset + 11) ? 0 : cursor.getLong(offset + 11), // favtime 11
				cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), // cid 12
				cursor.isNull(offset + 13) ? 0 : cursor.getInt(offset + 13), // status 13
				cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14), // orderby 14
				cursor.isNull(offset + 15) ? 0 : cursor.getInt(offset + 15), // type 15
				cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16), // ctag 16
				cursor.isNull(offset + 17) ? false : cursor.getShort(offset + 17) != 0 // liked 17
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, PlayList entity, int offset) {
		// Refills an existing object in place, using the same offsets and NULL defaults as the
		// constructor form.
		entity.id = cursor
				.isNull(offset) ? "" : cursor.getString(offset + 0);
		entity.name = cursor
				.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
		entity.image = cursor
				.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
		entity.total = cursor.isNull(offset + 3) ? 0 : cursor
				.getInt(offset + 3);
		entity.update = cursor.isNull(offset + 4) ? 0 : cursor
				.getLong(offset + 4);
		entity.update_count = cursor.isNull(offset + 5) ? 0 : cursor
				.getLong(offset + 5);
		entity.favCount = cursor.isNull(offset + 6) ? 0 : cursor
				.getInt(offset + 6);
		entity.watchCount = cursor.isNull(offset + 7) ? 0 : cursor
				.getLong(offset + 7);
		entity.setCreateTime(cursor.isNull(offset + 8) ? 0 : cursor
				.getLong(offset + 8));
		entity.lastVideoWid = cursor.isNull(offset + 9) ? ""
				: cursor.getString(offset + 9);
		entity.wids = cursor.isNull(offset + 10) ? "" : cursor
				.getString(offset + 10);
		entity.favtime = cursor.isNull(offset + 11) ? 0 : cursor
				.getLong(offset + 11);
		entity.cid = cursor.isNull(offset + 12) ? "" : cursor
				.getString(offset + 12);
		entity.status = cursor.isNull(offset + 13) ? 0 : cursor
				.getInt(offset + 13);
		entity.orderby = cursor.isNull(offset + 14) ? "" : cursor
				.getString(offset + 14);
		entity.type = cursor.isNull(offset + 15) ? 0 : cursor
				.getInt(offset + 15);
		entity.ctag = cursor.isNull(offset + 16) ? "" : cursor
				.getString(offset + 16);
		entity.liked = cursor.isNull(offset + 17) ? false : cursor
				.getShort(offset + 17) != 0;
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(PlayList entity, long rowId) {
		// The row id is ignored because the key is the entity's own string id.
		return entity.id;
	}

	/** @inheritdoc */
	@Override
    public String getKey(PlayList entity) {
		// A null entity yields a null key instead of throwing.
		return entity != null ? entity.id: null;
	}

	/** @return true if the primary key is not null, otherwise the primary
	 *         key is generated from a sequence or similar. */
	@Override
	protected boolean isEntityUpdateable() {
		// Always true, since every entity carries its own key.
		return true;
	}

	/**
	 * Changes the passed object before writing it, and swallows any error after logging it, so
	 * callers get no sign that the save failed.
	 */
	@Override
	public void save(PlayList playList) {
		try {
			// cid is derived only when it is empty and topicids has items; for example, topicids
			// [a, b] gives cid "a,b". An existing cid is kept.
			if ( StringUtils.isEmpty(playList.cid)&& !ListUtils.isEmpty(playList.topicids) ) {
				playList.cid = StringUtils.join(playList.topicids, ",");
			}
			if (StringUtils.isEmpty(playList.orderby)) {
				// An empty orderby is stored as "1".
				playList.orderby = "1";
			}
			// A row with the same id is replaced as a whole, not merged.
			insertOrReplace(playList);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Looks the row up by primary key; a lookup that throws is reported as not existing.
	 */
	public boolean existsById(String id){
		boolean res = false;
		try {
			PlayList playList = load(id);
			res = playList != null;
		} catch (Exception e) {
			Logger.error(e);
			res = false;
		}
        return res;
	}
	
	/**
	 * 查找存在的播放列表
	 */
	public List<PlayList> loadVisibleLists(){
		List<PlayList> list = null;
		try {
			QueryBuilder<PlayList> qb = queryBuilder();
			// Newest first by createTime.
			qb.orderDesc(Properties.createTime);
			// Both id and name must be neither NULL nor empty.
			qb.where(Properties.id.isNotNull(), Properties.id.notEq(""));
			// Each where call adds conditions that are combined with AND, so a row must pass all
			// four checks.
			qb.where(Properties.name.isNotNull(), Properties.name.notEq(""));
			list = qb.list();
		} catch (SQLException e) {
			// Only android.database.SQLException is caught here; other runtime exceptions reach
			// the caller.
			Logger.error(e);
			// On that error the caller gets an empty list, not null.
			list = new ArrayList<PlayList>();
		}
		return list;
	}
}
