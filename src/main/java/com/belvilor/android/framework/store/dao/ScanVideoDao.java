/*
 * Maps ScanVideo entities to and from the s_video SQLite table through the base DAO, and adds
 * insert and query helpers. The base class calls the overridden hooks (bindValues, readEntity,
 * readKey, getKey, updateKeyAfterInsert), and each one hands off to a named method here that does
 * the work. Writes go through insertVideo or insertVideos, which fill cid from topicids before an
 * insert-or-replace keyed on wid. The query helpers sort by createTime or updateTime. Both row
 * readers turn a NULL column into an empty string, zero or false.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.belvilor.android.framework.store.model.ScanVideo;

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

/**
 * DAO for table s_video, keyed by the text column wid. Column index i is read from the cursor at
 * offset + i and bound at i + 1. So createTable, readVideo, readVideoFields, bindVideoValues and
 * Properties must keep one order. For example, commentCount is column 30, read at
 * offset + 30 and bound at 31.
 */
public class ScanVideoDao extends BaseDao<ScanVideo, String> {

	public static final String TABLENAME = "s_video";

	/**
	 * Column descriptors for the query builders below. The first argument is the column index, the
	 * third is the entity property name and the last is the SQL column name, and only wid is
	 * flagged as the primary key. findByWids, listVideosPage and listRecentVideos build their
	 * WHERE and ORDER BY clauses from these entries. Renaming a column in createTable without
	 * changing its entry here breaks those queries.
	 */
	public static class Properties {

		public final static Property wid = new Property(0, String.class, "wid", true, "wid");

		public final static Property title = new Property(1, String.class, "title", false, "title");

		public final static Property url = new Property(2, String.class, "url", false, "url");

		public final static Property flashUrl = new Property(3, String.class, "flashUrl", false, "flashUrl");

		public final static Property imgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");

		public final static Property bigImgUrl = new Property(5, String.class, "bigImgUrl", false, "bigImgUrl");

		public final static Property watchCount = new Property(6, Integer.class, "watchCount", false, "watchCount");

		public final static Property createTime = new Property(7, String.class, "createTime", false, "createTime");

		public final static Property uploadTime = new Property(8, String.class, "uploadTime", false, "uploadTime");

		public final static Property favCount = new Property(9, Integer.class, "favCount", false, "favCount");

		public final static Property fileSize = new Property(10, Long.class, "fileSize", false, "fileSize");

		public final static Property duration = new Property(11, Long.class, "duration", false, "duration");

		public final static Property tags = new Property(12, String.class, "tags", false, "tags");

		public final static Property imdbScore = new Property(13, Float.class, "imdbScore", false, "imdbScore");

		public final static Property sourceType = new Property(14, Integer.class, "sourceType", false, "sourceType");

		public final static Property updateTime = new Property(15, Long.class, "updateTime", false, "updateTime");

		public final static Property preview = new Property(16, String.class, "preview", false, "preview");

		public final static Property downloadUrl = new Property(17, String.class, "download_url", false, "download_url");

		public final static Property videoSize = new Property(18, String.class, "videoSize", false, "videoSize");

		public final static Property ctag = new Property(19, String.class, "ctag", false, "ctag");

		public final static Property predl = new Property(20, Boolean.class, "predl", false, "predl");

		public final static Property loop = new Property(21, Boolean.class, "loop", false, "loop");

		public final static Property slow = new Property(22, Boolean.class, "slow", false, "slow");

		public final static Property hotness = new Property(23, Float.class, "hotness", false, "hotness");

		public final static Property playlist = new Property(24, String.class, "playlist", false, "playlist");

		public final static Property cid = new Property(25, String.class, "cid", false, "cid");

		public final static Property playUrls = new Property(26, String.class, "playUrls", false, "playUrls");

		public final static Property downloadUrlStr = new Property(27, String.class, "downloadUrlStr", false, "downloadUrlStr");

		public final static Property saved = new Property(28, boolean.class, "saved", false, "saved");

		public final static Property albumId = new Property(29, String.class, "albumId", false, "albumId");

		public final static Property commentCount = new Property(30, int.class, "commentCount", false, "commentCount");
	}

	public ScanVideoDao(DaoConfig config) {
		super(config);
	}

	public ScanVideoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 's_video' (...).
		// Calling it on a database that already has the table then does nothing, instead of
		// raising an SQL error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
				"'wid' TEXT PRIMARY KEY NOT NULL ," + // 0: wid
				"'title' TEXT," + // 1: title
				"'url' TEXT," + // 2: url
				"'flashUrl' TEXT," + // 3: flashUrl
				"'imgUrl' TEXT," + // 4: imgUrl
				"'bigImgUrl' TEXT," + // 5: bigImgUrl
				"'watchCount' INTEGER," + // 6: watchCount
				"'createTime' TEXT," + // 7: createTime
				"'uploadTime' TEXT," + // 8: uploadTime
				"'favCount' INTEGER," + // 9: favCount
				"'fileSize' INTEGER," + // 10: fileSize
				"'duration' INTEGER," + // 11: duration
				"'tags' TEXT,'imdbScore' REAL," + // 12: tags, 13: imdbScore
				"'sourceType' INTEGER," + // 14: sourceType
				"'updateTime' INTEGER," + // 15: updateTime
				"'preview' TEXT," + // 16: preview
				"'download_url' TEXT," + // 17: download_url
				"'videoSize' TEXT," + // 18: videoSize
				"'ctag' TEXT," + // 19: ctag
				"'predl' INTEGER," + // 20: predl
				"'loop' INTEGER," + // 21: loop
				"'slow' INTEGER," + // 22: slow
				"'hotness' REAL," + // 23: hotness
				"'playlist' TEXT," + // 24: playlist
				"'cid' TEXT," + // 25: cid
				"'playUrls' TEXT," + // 26: playUrls
				"'downloadUrlStr' TEXT," + // 27: downloadUrlStr
				"'saved' INTEGER," + // 28: saved
				"'albumId' TEXT," + // 29: albumId
				"'commentCount' INTEGER);"); // 30: commentCount
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists true, dropping an absent table does nothing. With false, SQLite reports an
		// error, and execSQL throws it as an exception.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, ScanVideo entity) {
		// Called by the base class when it fills a prepared write statement; all column binding
		// lives in bindVideoValues.
		bindVideoValues(stmt, entity);
	};

	/** @inheritdoc */
	@Override
	public void save(ScanVideo entity) {
		// Routes save through insertVideo, so a save also fills cid, replaces any row with the
		// same wid, and logs failures instead of throwing them.
		insertVideo(entity);
	}

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		return readWid(cursor, offset);
	}

	/**
	 * Reads the key without a NULL check because wid is declared PRIMARY KEY NOT NULL. offset is
	 * the cursor index of the first s_video column, and it is non-zero when these columns follow
	 * others in the row.
	 */
	public String readWid(Cursor cursor, int offset) {
		return cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public ScanVideo readEntity(Cursor cursor, int offset) {
		return readVideo(cursor, offset);
	}

	/**
	 * Builds a new entity from one row. NULL text becomes "", NULL numbers become 0 and NULL flags
	 * become false, and any stored non-zero flag is true, so a predl of 2 reads as true. Many
	 * adjacent constructor parameters share a type, so the argument order must match the ScanVideo
	 * constructor exactly: a swap would still compile.
	 */
	public ScanVideo readVideo(Cursor cursor, int offset) {
		ScanVideo entity = new ScanVideo(
				cursor.getString(offset + 0), // wid
				//@formatter:off
				cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // title
				cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // url
				cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // flashUrl
				cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // imgUrl
				cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // bigImgUrl
				cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6),     // watchCount
				cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7), // createTime
				cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // uploadTime
				cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9), // favCount
				cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10), // fileSize
				cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11), // duration
				cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), // tags
				cursor.isNull(offset + 13) ? 0f : cursor.getFloat(offset + 13), // imdbScore
				cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14), // sourceType
				cursor.isNull(offset + 15) ? 0 : cursor.getLong(offset + 15), // updateTime
				cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16), // preview
				cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17), // downloadUrl
				cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18), // videoSize
				cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19), // ctag
				cursor.isNull(offset + 20) ? false : cursor.getShort(offset + 20) != 0, // predl
				cursor.isNull(offset + 21) ? false : cursor.getShort(offset + 21) != 0, // loop
				cursor.isNull(offset + 22) ? false : cursor.getShort(offset + 22) != 0, // slow
				cursor.isNull(offset + 23) ? 0f : cursor.getFloat(offset + 23), // hotness
				cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24), // playlist
				cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25), // cid
				cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26), // playUrls
				cursor.isNull(offset + 27) ? "" : cursor.getString(offset + 27), // downloadUrlStr
				cursor.isNull(offset + 28) ? false : cursor.getShort(offset + 28) != 0, // saved
				cursor.isNull(offset + 29) ? "" : cursor.getString(offset + 29), // albumId
				cursor.isNull(offset + 30) ? 0 : cursor.getInt(offset + 30)); // commentCount

		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, ScanVideo entity, int offset) {
		readVideoFields(cursor, entity, offset);
	}

	/**
	 * Refills an existing entity in place, using the same NULL defaults as readVideo. updateTime,
	 * playUrls and downloadUrlStr are assigned through setters rather than fields, so whatever
	 * those setters do also runs here.
	 */
	public void readVideoFields(Cursor cursor, ScanVideo entity, int offset) {
		entity.wid = cursor.getString(offset + 0);

		entity.title = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);

		entity.url = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);

		entity.flashUrl = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);

		entity.imgUrl = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);

		entity.bigImgUrl = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);

		entity.watchCount = cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6);

		entity.createTime = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7);

		entity.uploadTime = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);

		entity.favCount = cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9);

		entity.fileSize = cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10);

		entity.duration = cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11);

		entity.tags = cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12);

		entity.imdbScore = cursor.isNull(offset + 13) ? 0 : cursor.getFloat(offset + 13);

		entity.sourceType = cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14);

		entity.setUpdateTime(cursor.isNull(offset + 15) ? 0L : cursor.getLong(offset + 15));

		entity.preview = cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16);

		entity.download_url = cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17);

		entity.videoSize = cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18);

		entity.ctag = cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19);

		entity.predl = cursor.isNull(offset + 20) ? false : (cursor.getShort(offset + 20) != 0);

		entity.loop = cursor.isNull(offset + 21) ? false : (cursor.getShort(offset + 21) != 0);

		entity.slow = cursor.isNull(offset + 22) ? false : (cursor.getShort(offset + 22) != 0);

		entity.hotness = cursor.isNull(offset + 23) ? 0f : cursor.getFloat(offset + 23);

		entity.playlist = cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24);

		entity.cid = cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25);

		entity.setPlayUrls(cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26));

		entity.setDownloadUrlStr(cursor.isNull(offset + 27) ? "" : cursor.getString(offset + 27));

		entity.saved = cursor.isNull(offset + 28) ? false : (cursor.getShort(offset + 28) != 0);

		entity.albumId = cursor.isNull(offset + 29) ? "" : cursor.getString(offset + 29);

		entity.commentCount = cursor.isNull(offset + 30) ? 0 : cursor.getInt(offset + 30);
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(ScanVideo entity, long rowId) {
		return keyForInsertedVideo(entity, rowId);
	}

	/**
	 * The table key is the text wid, not SQLite's rowid, so rowId is not used and the entity's own
	 * wid is reported as its key after the insert.
	 */
	protected String keyForInsertedVideo(ScanVideo entity, long rowId) {
		return entity.wid;
	}

	/** @inheritdoc */
	@Override
	public String getKey(ScanVideo entity) {
		return keyForVideo(entity);
	}

	/**
	 * Returns null for a null entity instead of throwing; otherwise it returns the entity's wid as
	 * it stands.
	 */
	public String keyForVideo(ScanVideo entity) {
		return (entity != null) ? entity.wid : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	protected void bindVideoValues(SQLiteStatement stmt, ScanVideo video) {
		// The nullable text fields below are bound only when they are non-null. Clearing first
		// means such a parameter is written as NULL, and does not keep the value from the entity
		// previously bound to a reused statement.
		stmt.clearBindings();

		// Parameter n holds column n - 1, so wid is parameter 1. It is bound without a null check
		// because the key column is NOT NULL.
		stmt.bindString(1, video.wid);
		//@formatter:off
 		String title = video.title;
 		if (title != null) {
 			stmt.bindString(2, title);
 		}
 		
 		String url = video.url;
 		if (url != null) {
 			stmt.bindString(3, url);
 		}
 		
 		String flashUrl = video.flashUrl;
 		if (flashUrl != null) {
 			stmt.bindString(4, flashUrl);
 		}
 		
 		String imgUrl = video.imgUrl;
 		if (imgUrl != null) {
 			stmt.bindString(5, imgUrl);
 		}
 		
 		String bigImgUrl = video.bigImgUrl;
 		if (bigImgUrl != null) {
 			stmt.bindString(6, bigImgUrl);
 		}
 		
 		// Primitive numeric fields are always bound, so a zero count is stored as 0 rather than
 		// NULL; the readers map NULL to 0 anyway.
 		stmt.bindLong(7, video.watchCount);
 		
 		String createTime = video.createTime;
 		if(createTime != null){
 			stmt.bindString(8, createTime);
 		}
 		
 		String uploadTime = video.uploadTime;
 		if(uploadTime != null){
 			stmt.bindString(9, uploadTime);
 		}
 		
 		stmt.bindLong(10, video.favCount);
 		
 		stmt.bindLong(11, video.fileSize);
 		
 		stmt.bindLong(12, video.duration);
 		
 		String tags = video.tags;
 		if(tags != null){
 			stmt.bindString(13, tags);
 		}
 		
 		// Float fields go through bindDouble into a REAL column and are read back with getFloat,
 		// so imdbScore and hotness keep float precision.
 		stmt.bindDouble(14, video.imdbScore);
 		
 		stmt.bindLong(15, video.sourceType);
 		
 		stmt.bindLong(16, video.getUpdateTime());
 		
 		String preview = video.preview;
 		if(preview != null){
 			stmt.bindString(17, preview);
 		}
 		
 		String download_url = video.download_url;
 		if(download_url != null){
 			stmt.bindString(18, download_url);
 		}
 		
 		String videoSize = video.videoSize;
 		if(videoSize != null){
 			stmt.bindString(19, videoSize);
 		}
 		
 		String ctag = video.ctag;
 		if(ctag != null){
 			stmt.bindString(20, ctag);
 		}
 		
 		// Flags are stored as 1 or 0 in INTEGER columns and read back as non-zero means true.
 		stmt.bindLong(21, video.predl ? 1 : 0);
 		
 		stmt.bindLong(22, video.loop ? 1 : 0);
 		
 		stmt.bindLong(23, video.slow ? 1 : 0);
 		
 		stmt.bindDouble(24, video.hotness);
 		
 		String playlist = video.playlist;
 		if(playlist != null){
 			stmt.bindString(25, playlist);
 		}

		String cid = video.cid;
		if(cid != null){
			stmt.bindString(26, cid);
		}

		String playUrls = video.getPlayUrls();
		if(playUrls != null){
			stmt.bindString(27, playUrls);
		}

		String downloadUrlStr = video.getDownloadUrlStr();
		if(downloadUrlStr != null){
			stmt.bindString(28, downloadUrlStr);
		}
 		
 		stmt.bindLong(29, video.saved ? 1 : 0);
 		
		if (video.albumId != null) {
			stmt.bindString(30, video.albumId);
		}

		stmt.bindLong(31, video.commentCount);
		//@formatter:on
	}

	/**
	 * A null item is ignored. A wid already in the table is replaced; any exception is logged.
	 */
	public void insertVideo(ScanVideo videoItem) {
		if (videoItem == null) {
			return;
		}
		try {
			// cid is filled only when it is null or empty and topicids has items, by joining the
			// topic ids with commas, so an existing cid is never overwritten. The change is made
			// on the caller's own object before the write.
			if (TextUtils.isEmpty(videoItem.cid) && !ListUtils.isEmpty(videoItem.topicids)) {
				videoItem.cid = StringUtils.join(videoItem.topicids, ",");
			}
			// insertOrReplace lets a later insert with the same wid overwrite the whole row. Text
			// fields that are null at that point become NULL columns.
			insertOrReplace(videoItem);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Applies the same cid derivation to every item, then inserts the whole list in one
	 * transaction, replacing rows with the same wid. An exception is logged and ends the batch.
	 */
	public void insertVideos(List<ScanVideo> videoList) {
		// An empty list returns at once, before any cid is touched.
		if (ListUtils.isEmpty(videoList)) {
			return;
		}

		try {
			// cid is filled on every item before anything is written. An exception in this loop
			// therefore writes nothing, but items handled before it keep their changed cid.
			for (ScanVideo video : videoList) {
				if (TextUtils.isEmpty(video.cid) && !ListUtils.isEmpty(video.topicids)) {
					video.cid = StringUtils.join(video.topicids, ",");
				}
			}
			insertOrReplaceInTx(videoList);
		} catch (Exception e) {
			Logger.error(e);
		}

	}

	/**
	 * Returns the rows whose wid is in wids, sorted by createTime. That column is TEXT, so the
	 * order is string order: "9" sorts after "10". Wids with no row are simply absent. A failed
	 * query returns an empty list and logs nothing.
	 */
	public List<ScanVideo> findByWids(List<String> wids) {
		List<ScanVideo> list = null;
		try {
			QueryBuilder<ScanVideo> qb = queryBuilder();
			qb.where(Properties.wid.in(wids));
			qb.orderAsc(Properties.createTime);
			list = qb.list();
		} catch (Exception e) {
			list = new ArrayList<ScanVideo>();
		}
		return list;
	}

	/**
	 * Calls load once per wid, in input order. An exception stops the loop and returns the entries
	 * added so far, with nothing logged.
	 */
	public ArrayList<ScanVideo> loadVideos(List<String> wids) {
		ArrayList<ScanVideo> list = new ArrayList<ScanVideo>();
		if (ListUtils.isEmpty(wids)) {
			return list;
		}
		try {
			for (String wid : wids) {
				list.add(load(wid));
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Pages newest first by updateTime: with offset 20 and limit 10, the query skips the 20 most
	 * recent rows and returns the next 10. greenDAO's query builder applies an offset only
	 * together with a limit, which is why both are set.
	 */
	public List<ScanVideo> listVideosPage(int offset, int limit) {
		List<ScanVideo> list = null;
		try {
			QueryBuilder<ScanVideo> qb = queryBuilder();
			qb.orderDesc(Properties.updateTime);
			qb.limit(limit);
			qb.offset(offset);
			list = qb.list();
		} catch (Exception e) {
			list = new ArrayList<ScanVideo>();
		}
		return list;
	}

	/**
	 * Returns every row, most recent updateTime first, with no limit. A failed query is logged and
	 * returns an empty list.
	 */
	public List<ScanVideo> listRecentVideos(String anchorTime) {
		List<ScanVideo> list;
		try {
			QueryBuilder<ScanVideo> qb = queryBuilder();
			qb.orderDesc(Properties.updateTime);
			list = qb.list();
		} catch (Exception e) {
			Logger.error(e);
			list = new ArrayList<ScanVideo>();
		}
		return list;
	}

}
