/*
 * Keeps a capped viewing history of HisVideo rows in the SQLite table v_his, keyed by the text
 * column wid, through the greenDAO base DAO. Column order must agree across Properties,
 * createTable, bindValues and both readEntity methods: Property ordinal n is cursor offset n and
 * bind index n+1. save and saveVideos first fill an empty cid from topicids, write, then call
 * trimToMax, which keeps only the MAX_COUNT rows with the highest updateTime. Every loader sorts
 * by updateTime descending and, on any exception, logs it and returns a new empty list instead of
 * throwing.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.belvilor.android.framework.store.model.HisVideo;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.StorageUtils;
import unnamed.Logger;
import unnamed.StringUtils;

/** 
 * DAO for table "v_his".
*/
public class HisVideoDao extends BaseDao<HisVideo, String> {

	/**
	 * The SQL in createTable and dropTable spells 'v_his' literally rather than using this
	 * constant, so a rename must change all three.
	 */
	public static final String TABLENAME = "v_his";

	/**
	 * Properties of entity HisVideo.
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 is read at cursor offset 0 and bound at index 1; the true flag marks wid as
		 * the only primary key, matching "TEXT PRIMARY KEY NOT NULL" in createTable.
		 */
		public final static Property Wid = new Property(0, String.class, "wid", true, "wid");
		public final static Property Title = new Property(1, String.class, "title", false, "title");
		public final static Property Url = new Property(2, String.class, "url", false, "url");
		public final static Property FlashUrl = new Property(3, String.class, "flashUrl", false, "flashUrl");
		public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");
		public final static Property BigImgUrl = new Property(5, String.class, "bigImgUrl", false, "bigImgUrl");
		public final static Property WatchCount = new Property(6, Integer.class, "watchCount", false, "watchCount");
		public final static Property CreateTime = new Property(7, String.class, "createTime", false, "createTime");
		public final static Property UploadTime = new Property(8, String.class, "uploadTime", false, "uploadTime");
		public final static Property FavCount = new Property(9, Integer.class, "favCount", false, "favCount");
		public final static Property FileSize = new Property(10, Long.class, "fileSize", false, "fileSize");
		public final static Property Duration = new Property(11, Long.class, "duration", false, "duration");
		public final static Property Tags = new Property(12, String.class, "tags", false, "tags");
		public final static Property ImdbScore = new Property(13, Float.class, "imdbScore", false, "imdbScore");
		public final static Property SourceType = new Property(14, Integer.class, "sourceType", false, "sourceType");
		public final static Property UpdateTime = new Property(15, Long.class, "updateTime", false, "updateTime");
		public final static Property Preview = new Property(16, String.class, "preview", false, "preview");
		public final static Property Download_url = new Property(17, String.class, "download_url", false, "download_url");
		public final static Property VideoSize = new Property(18, String.class, "videoSize", false, "videoSize");
		public final static Property Ctag = new Property(19, String.class, "ctag", false, "ctag");
		public final static Property Predl = new Property(20, Boolean.class, "predl", false, "predl");
		public final static Property Loop = new Property(21, Boolean.class, "loop", false, "loop");
		public final static Property Slow = new Property(22, Boolean.class, "slow", false, "slow");
		public final static Property Hotness = new Property(23, Float.class, "hotness", false, "hotness");
		public final static Property Playlist = new Property(24, String.class, "playlist", false, "playlist");
		public final static Property Cid = new Property(25, String.class, "cid", false, "cid");
		public final static Property PlayUrls = new Property(26, String.class, "playUrls", false, "playUrls");
		public final static Property LocalWatch = new Property(27, Integer.class, "localWatch", false, "localWatch");
		public final static Property Msec = new Property(28, Long.class, "msec", false, "msec");
		public final static Property MaxWatchDuration = new Property(29, Long.class, "maxWatchDuration", false, "maxWatchDuration");
		public final static Property Favtime = new Property(30, Long.class, "favtime", false, "favtime");
		public final static Property DownloadUrlStr = new Property(31, String.class, "downloadUrlStr", false, "downloadUrlStr");
		/**
		 * Saved and CommentCount are declared with primitive classes, unlike the boxed types of
		 * the other properties.
		 */
		public final static Property Saved = new Property(32, boolean.class, "saved", false, "saved");
		public final static Property AlbumId = new Property(33, String.class, "albumId", false, "albumId");
		public final static Property CommentCount = new Property(34, int.class, "commentCount", false, "commentCount");
	}

	//max his video count
	public static final int MAX_COUNT = 30;

	public HisVideoDao(DaoConfig config) {
		super(config);
	}
	
	/**
	 * The session form lets the base DAO reach the DaoSession it belongs to.
	 */
	public HisVideoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, running this against a database that already has the table
		// succeeds instead of failing.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// Booleans are stored as INTEGER 0/1 and floats as REAL; each column's position here must
		// equal its Property ordinal.
		db.execSQL("CREATE TABLE " + constraint + "'v_his' (" + //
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
				"'tags' TEXT," + // 12: tags
				"'imdbScore' REAL," + // 13: imdbScore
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
				"'localWatch' INTEGER," + // 27: localWatch
				"'msec' INTEGER," + // 28: msec
				"'maxWatchDuration' INTEGER," + // 29: maxWatchDuration
				"'favtime' INTEGER," + // 30: favtime
				"'downloadUrlStr' TEXT," + // 31: downloadUrlStr
				"'saved' INTEGER," + // 32: saved
				"'albumId' TEXT," + // 33: albumId
				"'commentCount' INTEGER);"); // 34: commentCount
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// The ifExists flag decides whether dropping a missing table is an error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'v_his'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, HisVideo entity) {
		// The statement is reused across entities, so clearing matters: a null string skips its
		// bind and must leave NULL, not the previous entity's value.
		stmt.clearBindings();

		// wid is bound without a null check; Android's bindString rejects null, so an entity must
		// have a wid before it is written.
		stmt.bindString(1, entity.wid);

		String title = entity.title;
		if (title != null) {
			stmt.bindString(2, title);
		}
 
		String url = entity.url;
		if (url != null) {
			stmt.bindString(3, url);
		}
 
		String flashUrl = entity.flashUrl;
		if (flashUrl != null) {
			stmt.bindString(4, flashUrl);
		}
 
		String imgUrl = entity.imgUrl;
		if (imgUrl != null) {
			stmt.bindString(5, imgUrl);
		}
 
		String bigImgUrl = entity.bigImgUrl;
		if (bigImgUrl != null) {
			stmt.bindString(6, bigImgUrl);
		}
 
		// Numeric and boolean fields are bound with no null check, unlike the strings, so this
		// path always writes a value into their columns.
		stmt.bindLong(7, entity.watchCount);
 
		String createTime = entity.createTime;
		if (createTime != null) {
			stmt.bindString(8, createTime);
		}
 
		String uploadTime = entity.uploadTime;
		if (uploadTime != null) {
			stmt.bindString(9, uploadTime);
		}
 
		stmt.bindLong(10, entity.favCount);
 
		stmt.bindLong(11, entity.fileSize);
 
		stmt.bindLong(12, entity.duration);
 
		String tags = entity.tags;
		if (tags != null) {
			stmt.bindString(13, tags);
		}
 
		stmt.bindDouble(14, entity.imdbScore);
 
		stmt.bindLong(15, entity.sourceType);
 
		// updateTime is the sort key for trimToMax and every loader, so an entity saved with a
		// stale value can be trimmed first.
		stmt.bindLong(16, entity.getUpdateTime());
 
		String preview = entity.preview;
		if (preview != null) {
			stmt.bindString(17, preview);
		}
 
		String download_url = entity.download_url;
		if (download_url != null) {
			stmt.bindString(18, download_url);
		}
 
		String videoSize = entity.videoSize;
		if (videoSize != null) {
			stmt.bindString(19, videoSize);
		}
 
		String ctag = entity.ctag;
		if (ctag != null) {
			stmt.bindString(20, ctag);
		}
 
		// Booleans become 1 or 0; readEntity turns any nonzero value back into true and NULL into
		// false.
		stmt.bindLong(21, entity.predl ? 1L: 0L);
 
		stmt.bindLong(22, entity.loop ? 1L: 0L);
 
		stmt.bindLong(23, entity.slow ? 1L: 0L);
 
		stmt.bindDouble(24, entity.hotness);
 
		String playlist = entity.playlist;
		if (playlist != null) {
			stmt.bindString(25, playlist);
		}
 
		String cid = entity.cid;
		if (cid != null) {
			stmt.bindString(26, cid);
		}
 
		// playUrls, localWatch and downloadUrlStr go through accessors rather than direct field
		// reads.
		String playUrls = entity.getPlayUrls();
		if (playUrls != null) {
			stmt.bindString(27, playUrls);
		}
		stmt.bindLong(28, entity.getLocalWatch());
 
		stmt.bindLong(29, entity.msec);
 
		stmt.bindLong(30, entity.maxWatchDuration);
 
		stmt.bindLong(31, entity.favtime);
 
		String downloadUrlStr = entity.getDownloadUrlStr();
		if (downloadUrlStr != null) {
			stmt.bindString(32, downloadUrlStr);
		}
		stmt.bindLong(33, entity.saved ? 1L: 0L);
 
		String albumId = entity.albumId;
		if (albumId != null) {
			stmt.bindString(34, albumId);
		}
 
		// Index 35 is ordinal 34 plus one, the last column.
		stmt.bindLong(35, entity.commentCount);
	}

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns start in the cursor row, so offset + 0 is wid.
		return cursor.getString(offset + 0);
	}    

	/** @inheritdoc */
	@Override
	public HisVideo readEntity(Cursor cursor, int offset) {
		// NULL text comes back as "" and NULL numbers as 0, so a round trip changes a null title
		// to "": null is skipped in bindValues, stored as NULL, then read as "".
		HisVideo entity = new HisVideo( //
			cursor.getString(offset + 0), // wid
			cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // title
			cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // url
			cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // flashUrl
			cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // imgUrl
			cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // bigImgUrl
			cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // watchCount
			cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7), // createTime
			cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // uploadTime
			cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9), // favCount
			cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10), // fileSize
			cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11), // duration
			cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), // tags
			cursor.isNull(offset + 13) ? 0.0f : cursor.getFloat(offset + 13), // imdbScore
			cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14), // sourceType
			cursor.isNull(offset + 15) ? 0L : cursor.getLong(offset + 15), // updateTime
			cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16), // preview
			cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17), // download_url
			cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18), // videoSize
			cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19), // ctag
			!cursor.isNull(offset + 20) && cursor.getShort(offset + 20) != 0, // predl
			!cursor.isNull(offset + 21) && cursor.getShort(offset + 21) != 0, // loop
			!cursor.isNull(offset + 22) && cursor.getShort(offset + 22) != 0, // slow
			cursor.isNull(offset + 23) ? 0.0f : cursor.getFloat(offset + 23), // hotness
			cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24), // playlist
			cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25), // cid
			cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26), // playUrls
			cursor.isNull(offset + 27) ? 0 : cursor.getInt(offset + 27), // localWatch
			cursor.isNull(offset + 28) ? 0L : cursor.getLong(offset + 28), // msec
			cursor.isNull(offset + 29) ? 0L : cursor.getLong(offset + 29), // maxWatchDuration
			cursor.isNull(offset + 30) ? 0L : cursor.getLong(offset + 30), // favtime
			cursor.isNull(offset + 31) ? "" : cursor.getString(offset + 31), // downloadUrlStr
			!cursor.isNull(offset + 32) && cursor.getShort(offset + 32) != 0, // saved
			cursor.isNull(offset + 33) ? "" : cursor.getString(offset + 33), // albumId
			cursor.isNull(offset + 34) ? 0 : cursor.getInt(offset + 34) // commentCount
		);
		return entity;
	}
	 
	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, HisVideo entity, int offset) {
		// Fills an existing object in place with the same mapping and defaults as the constructor
		// path; a column change has to be made in both.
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
		entity.imdbScore = cursor.isNull(offset + 13) ? 0.0f : cursor.getFloat(offset + 13);
		entity.sourceType = cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14);
		// updateTime, playUrls, localWatch and downloadUrlStr are set through setters; the rest
		// are assigned directly.
		entity.setUpdateTime(cursor.isNull(offset + 15) ? 0L : cursor.getLong(offset + 15));
		entity.preview = cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16);
		entity.download_url = cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17);
		entity.videoSize = cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18);
		entity.ctag = cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19);
		entity.predl = !cursor.isNull(offset + 20) && cursor.getShort(offset + 20) != 0;
		entity.loop = !cursor.isNull(offset + 21) && cursor.getShort(offset + 21) != 0;
		entity.slow = !cursor.isNull(offset + 22) && cursor.getShort(offset + 22) != 0;
		entity.hotness = cursor.isNull(offset + 23) ? 0.0f : cursor.getFloat(offset + 23);
		entity.playlist = cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24);
		entity.cid = cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25);
		entity.setPlayUrls(cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26));
		entity.setLocalWatch(cursor.isNull(offset + 27) ? 0 : cursor.getInt(offset + 27));
		entity.msec = cursor.isNull(offset + 28) ? 0L : cursor.getLong(offset + 28);
		entity.maxWatchDuration = cursor.isNull(offset + 29) ? 0L : cursor.getLong(offset + 29);
		entity.favtime = cursor.isNull(offset + 30) ? 0L : cursor.getLong(offset + 30);
		entity.setDownloadUrlStr(cursor.isNull(offset + 31) ? "" : cursor.getString(offset + 31));
		entity.saved = !cursor.isNull(offset + 32) && cursor.getShort(offset + 32) != 0;
		entity.albumId = cursor.isNull(offset + 33) ? "" : cursor.getString(offset + 33);
		entity.commentCount = cursor.isNull(offset + 34) ? 0 : cursor.getInt(offset + 34);
	 }
    
	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(HisVideo entity, long rowId) {
		// The key is the wid string, not the SQLite rowId, because the primary key is text.
		return entity.wid;
	}
	
	/** @inheritdoc */
	@Override
	public String getKey(HisVideo entity) {
		// A null entity yields a null key rather than an exception.
		return entity != null ? entity.wid : null;
	}
	 
	/** @inheritdoc */
	@Override    
	protected boolean isEntityUpdateable() {
		// Returning true tells the base DAO that HisVideo objects may be updated in place.
		return true;
	}
	
	/**
	 * save a HisVideo
	 * @param video
	 */
	@Override
	public void save(HisVideo video) {
		// Any failure is logged and swallowed, so the caller cannot tell whether the write
		// happened; a null video does nothing.
		try {
			if (video != null) {
				// cid is derived only when it is null or "" and topicids has entries: topicids
				// ["7", "12"] gives cid "7,12".
				if (TextUtils.isEmpty(video.cid) 
						&& !ListUtils.isEmpty(video.topicids)) {
					video.cid = StringUtils.join(video.topicids, ",");
				}
				// The write comes before trimming so that the new row counts toward MAX_COUNT.
				super.save(video);
				trimToMax();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * save HisVideo collection.
	 * @param list
	 */
	public void saveVideos(List<HisVideo> list) {
		// A null or empty list writes nothing; a null element throws in the loop, which is caught
		// and logged before anything is written.
		try {
			if (!ListUtils.isEmpty(list)) {
				for (HisVideo video : list) {
					// Same cid rule as in save, applied to each video before the batch write.
					if (TextUtils.isEmpty(video.cid) 
							&& !ListUtils.isEmpty(video.topicids)) {
						video.cid = StringUtils.join(video.topicids, ",");
					}
				}
				// A wid already in the table is replaced, as save does.
				super.insertOrReplaceInTx(list);
				// One trim after the whole batch rather than one per video.
				trimToMax();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * delete the oldest history videos beyond MAX_COUNT.
	 */
	public void trimToMax() {
		try {
			// count() is a long cast to int.
			int count = (int) count();
			// With MAX_COUNT rows or fewer, nothing is deleted.
			if(count > MAX_COUNT) {
				QueryBuilder<HisVideo> qb = queryBuilder();
				qb.orderDesc(Properties.UpdateTime);
				// With 33 rows, sorting newest first and skipping 30 leaves exactly 3, so the
				// limit of 33 - 30 selects all of the oldest rows.
				qb.limit(count - MAX_COUNT);
				qb.offset(MAX_COUNT);
				// The selected entities are loaded, then deleted in one transaction.
				super.deleteInTx(qb.list());
			}
		}catch(Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * load all History Video.
	 * @return
	 */
	public List<HisVideo> loadAllHistory() {
		// Stays null only until the try assigns it; the catch replaces it with an empty list.
		List<HisVideo> videos = null;
		try {
			// No limit, so all rows are returned, which after trimming is at most MAX_COUNT.
			QueryBuilder<HisVideo> queryBuilder = this.queryBuilder();
			queryBuilder.orderDesc(Properties.UpdateTime);
			videos = queryBuilder.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<HisVideo>();
		}
		return videos;
	}
	
	/**
	 * load latest video
	 * @param limit
	 * @return
	 */
	public List<HisVideo> loadLatest(int limit) {
		List<HisVideo> videos = null;
		try {
			QueryBuilder<HisVideo> queryBuilder = this.queryBuilder();
			queryBuilder.orderDesc(Properties.UpdateTime);
			// Returns the limit rows with the highest updateTime; loadRecent builds the same
			// query.
			queryBuilder.limit(limit);
			videos = queryBuilder.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<HisVideo>();
		}
		return videos;
	}
	
	/**
	 * load history video since timestamp
	 * @param timestamp
	 * @return
	 */
	public List<HisVideo> loadSince(long timestamp) {
		List<HisVideo> videos = null;
		try {
			QueryBuilder<HisVideo> queryBuilder = this.queryBuilder();
			queryBuilder.orderDesc(Properties.UpdateTime);
			// gt is strict: for timestamp 1000 a row with updateTime 1000 is left out and 1001 is
			// included.
			queryBuilder.where(Properties.UpdateTime.gt(timestamp));
			videos = queryBuilder.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<HisVideo>();
		}
		return videos;
	}

	public List<HisVideo> loadLocal(){
		List<HisVideo> videos = null;
		try{
			QueryBuilder<HisVideo> queryBuilder = this.queryBuilder();
			// Only rows whose localWatch column equals exactly 1 match; other nonzero values do
			// not.
			queryBuilder.where(Properties.LocalWatch.eq(1));
			queryBuilder.orderDesc(Properties.UpdateTime);
			videos = queryBuilder.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<HisVideo>();
		}
		return videos;
	}
	
	/**
	 * @param keyWord
	 * @param isLocalVideo from local
	 * @return history video list.
	 */
	public List<HisVideo> search(String keyWord, boolean isLocalVideo){
		List<HisVideo> videos = null;
		try{
			QueryBuilder<HisVideo> queryBuilder = this.queryBuilder();
			queryBuilder.orderDesc(Properties.UpdateTime);
			// An empty keyword adds no filter, so every row is returned.
			if(!StringUtils.isEmpty(keyWord)){
				// The keyword is wrapped in % on both sides for a substring match on title; a % or
				// _ inside the keyword also acts as a wildcard, and SQLite's LIKE ignores ASCII
				// case by default.
				queryBuilder.where(Properties.Title.like("%" + keyWord +"%"));
			}
			videos = queryBuilder.list();
			//return the exists video.
			if(isLocalVideo) {
				List<HisVideo> localVideos = new ArrayList<HisVideo>();
				for(HisVideo his : videos) {
					// Keeps only rows whose wid StorageUtils.isVideoFileValid accepts; order from
					// the query is kept.
					if(StorageUtils.isVideoFileValid(his.wid)) {
						localVideos.add(his);
					}
				}
				// The query's list is emptied and replaced by the filtered one, which is what the
				// method returns.
				videos.clear();
				videos = localVideos;
			}
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<HisVideo>();
		}
		return videos;
	}
	
	/**
	 * load recent video.
	 * @param limit
	 * @return HisVideo list
	 */
	public List<HisVideo> loadRecent(int limit) {
		// Same pattern as the other loaders: null until assigned, empty list on failure.
		List<HisVideo> videos = null;
		try{
			QueryBuilder<HisVideo> queryBuilder = this.queryBuilder();
			// In greenDAO's QueryBuilder, setting the limit before or after the ordering builds
			// the same query, so this matches loadLatest.
			queryBuilder.limit(limit);
			queryBuilder.orderDesc(Properties.UpdateTime);
			videos = queryBuilder.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<HisVideo>();
		}
		return videos;
	}
}
