/*
 * Maps ZeromVideo objects to and from the z_video SQLite table and provides the queries the rest
 * of the program runs against it. Every write goes through bindVideo, which fills statement
 * parameters 1 to 35 in the same order as the Properties indices 0 to 34 and the CREATE TABLE
 * columns. Reads go through readVideo or readVideoFields, which take those same columns from a
 * cursor starting at an offset. The base class calls the overridden hooks with plain Object
 * arguments, so every entity handed in must be a ZeromVideo. The query helpers build on the
 * inherited queryBuilder, log exceptions instead of throwing them, and several then drop rows by
 * calling StorageUtils.isVideoFileValid on each wid.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.belvilor.android.framework.store.model.ZeromVideo;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.DownloadManager;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.StorageUtils;
import unnamed.StringUtils;
import unnamed.VideoDispatcher;

/**
 * Rows are keyed by the text column wid rather than a SQLite row id, which is why the key hooks
 * below return the entity's wid and ignore any row id.
 */
public class ZeromVideoDao extends BaseDao{

    /**
     * The same table name is written as a literal in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "z_video";

    /**
     * Properties of entity ZeromVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor column index used by readVideo, and the ordinal plus one is
         * the parameter position used by bindVideo. For example, Title is 1, so it is read from
         * offset + 1 and bound at position 2. Wid is the only property flagged as the primary key.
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
        /**
         * The Java property name is download_url, the same as the entity field and the column;
         * DownloadUrlStr at ordinal 31 is a separate column.
         */
        public final static Property DownloadUrl = new Property(17, String.class, "download_url", false, "download_url");
        public final static Property VideoSize = new Property(18, String.class, "videoSize", false, "videoSize");
        public final static Property Ctag = new Property(19, String.class, "ctag", false, "ctag");
        public final static Property Predl = new Property(20, Boolean.class, "predl", false, "predl");
        public final static Property Loop = new Property(21, Boolean.class, "loop", false, "loop");
        public final static Property Slow = new Property(22, Boolean.class, "slow", false, "slow");
        public final static Property Hotness = new Property(23, Float.class, "hotness", false, "hotness");
        public final static Property Playlist = new Property(24, String.class, "playlist", false, "playlist");
        public final static Property Cid = new Property(25, String.class, "cid", false, "cid");
        public final static Property PlayUrls = new Property(26, String.class, "playUrls", false, "playUrls");
        public final static Property DownloadStatus = new Property(27, Integer.class, "downloadStatus", false, "downloadStatus");
        public final static Property TryCount = new Property(28, Integer.class, "tryCount", false, "tryCount");
        public final static Property Scaned = new Property(29, Integer.class, "scaned", false, "scaned");
        public final static Property CreateDay = new Property(30, String.class, "createDay", false, "createDay");
        public final static Property DownloadUrlStr = new Property(31, String.class, "downloadUrlStr", false, "downloadUrlStr");
        public final static Property Saved = new Property(32, boolean.class, "saved", false, "saved");
        public final static Property AlbumId = new Property(33, String.class, "albumId", false, "albumId");
        public final static Property CommentCount = new Property(34, int.class, "commentCount", false, "commentCount");
    }


    /**
     * Both constructors only delegate; this one builds the DAO without a session.
     */
    public ZeromVideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class along with the config.
     */
    public ZeromVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS 'z_video' (...),
        // so running it against a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the read methods fetch by
        // position, not by name. A new column has to be appended here, in Properties, in bindVideo
        // and in both read methods.
        db.execSQL("CREATE TABLE " + constraint + "'z_video' (" +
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
                "'downloadStatus' INTEGER," + // 27: downloadStatus
                "'tryCount' INTEGER," + // 28: tryCount
                "'scaned' INTEGER," + // 29: scaned
                "'createDay' TEXT," + // 30: createDay
                "'downloadUrlStr' TEXT," + // 31: downloadUrlStr
                "'saved' INTEGER," + // 32: saved
                "'albumId' TEXT," + // 33: albumId
                "'commentCount' INTEGER);"); // 34: commentCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS 'z_video', which does not fail when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'z_video'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
    	// Passing anything other than a ZeromVideo throws ClassCastException here, before any
    	// value is bound.
    	bindVideo(stmt, (ZeromVideo) entity);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        // The cast comes before the null check, so a null entity is accepted and yields a null
        // key, while any other type throws.
        ZeromVideo video = (ZeromVideo) entity;
        if(video != null) {
            return video.wid;
        } else {
            return null;
        }
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row; the base class supplies the offset of this table's
        // first column within the cursor.
        return readVideo(cursor, offset);
    }

	@Override
	public void readEntity(Cursor cursor, Object entity, int offset) {
		// Refills an existing entity in place instead of allocating one, using the same column
		// layout as readVideo.
		readVideoFields(cursor, (ZeromVideo) entity, offset);
	}

	@Override
	public Object readKey(Cursor cursor, int offset) {
		// The key is the wid text in the first column of the row, not a numeric id.
		return readWid(cursor, offset);
	}

	@Override
	protected Object updateKeyAfterInsert(Object entity, long rowId) {
		// The rowId that SQLite returns is not used, because the wid the caller set is already the
		// key.
		return keyFromInsertId((ZeromVideo) entity, rowId);
	}

    
    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on this table, not only inserts
        // and deletes.
        return true;
    }
    
    protected void bindVideo(SQLiteStatement stmt, ZeromVideo entity) {
        // The statement can be reused across rows, so old bindings are cleared first. A null
        // string further down is then left unbound and written as NULL, instead of carrying over
        // the previous row's value.
        stmt.clearBindings();

        // wid is bound without a null check; Android's bindString rejects a null value with
        // IllegalArgumentException, so every saved entity needs a wid.
        stmt.bindString(1, entity.wid);
 
        // Each nullable text field follows this pattern: it is bound only when non-null, so a null
        // field is stored as SQL NULL.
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
 
        // Numeric fields are bound without null checks, so this DAO always writes a number to
        // these columns, for example 0 for a video with no views.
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
 
        // Float fields such as imdbScore and hotness are widened to double for binding, and
        // readVideo reads them back with getFloat.
        stmt.bindDouble(14, entity.imdbScore);
        stmt.bindLong(15, entity.sourceType);

        // updateTime is read through its getter. This column drives the ordering in most of the
        // queries below.
        stmt.bindLong(16, entity.getUpdateTime());
 
        String preview = entity.preview;
        if (preview != null) {
            stmt.bindString(17, preview);
        }
 
        String downloadUrl = entity.download_url;
        if (downloadUrl != null) {
            stmt.bindString(18, downloadUrl);
        }
 
        String videoSize = entity.videoSize;
        if (videoSize != null) {
            stmt.bindString(19, videoSize);
        }
 
        String ctag = entity.ctag;
        if (ctag != null) {
            stmt.bindString(20, ctag);
        }

        // Booleans are stored as 1 or 0. The read methods treat any non-zero value as true and a
        // NULL as false.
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
 
        // playUrls and downloadUrlStr are read through getters rather than fields, so any logic in
        // those accessors affects what is stored.
        String playUrls = entity.getPlayUrls();
        if (playUrls != null) {
            stmt.bindString(27, playUrls);
        }
        stmt.bindLong(28, entity.downloadStatus);
        stmt.bindLong(29, entity.tryCount);
        // scaned is written as a plain integer; the queries below filter on the values 0, 1 and 2.
        stmt.bindLong(30, entity.scaned);
        String createDay = entity.createDay;
        if (createDay != null) {
        	 stmt.bindString(31, createDay);
        }
        String downloadUrlStr = entity.getDownloadUrlStr();
        if (downloadUrlStr != null) {
        	 stmt.bindString(32, downloadUrlStr);
        }
        
        // saved is written with the same 1/0 encoding as the other flags.
        stmt.bindLong(33, entity.saved ? 1L : 0L);
        
        if(entity.albumId != null){
        	stmt.bindString(34, entity.albumId);
        }
        
        // Position 35 is the last parameter and matches column index 34, commentCount. The
        // statement therefore needs exactly 35 placeholders in column order.
        stmt.bindLong(35, entity.commentCount);
     }

    public String readWid(Cursor cursor, int offset) {
        // Reads the key column without a null check; the column is declared NOT NULL, so a stored
        // row always has a value.
        return cursor.getString(offset + 0);
    }
    
    public ZeromVideo readVideo(Cursor cursor, int offset) {
        // A NULL column becomes "" for text, 0 for numbers and false for flags, so no field except
        // wid comes back null. For example, a video saved with a null title is stored as NULL and
        // read back as "", so a save and load does not return identical objects.
        ZeromVideo entity = new ZeromVideo(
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
            cursor.isNull(offset + 10) ? 0 : cursor.getLong(offset + 10), // fileSize
            cursor.isNull(offset + 11) ? 0 : cursor.getLong(offset + 11), // duration
            cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), // tags
            cursor.isNull(offset + 13) ? 0 : cursor.getFloat(offset + 13), // imdbScore
            cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14), // sourceType
            cursor.isNull(offset + 15) ? 0 : cursor.getLong(offset + 15), // updateTime
            cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16), // preview
            cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17), // download_url
            cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18), // videoSize
            cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19), // ctag
            cursor.isNull(offset + 20) ? false: (cursor.getShort(offset + 20) != 0), // predl
            cursor.isNull(offset + 21) ? false: (cursor.getShort(offset + 21) != 0), // loop
            cursor.isNull(offset + 22) ? false: (cursor.getShort(offset + 22) != 0), // slow
            cursor.isNull(offset + 23) ? 0 : cursor.getFloat(offset + 23), // hotness
            cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24), // playlist
            cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25), // cid
            cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26), // playUrls
            cursor.isNull(offset + 27) ? 0 : cursor.getInt(offset + 27), // downloadStatus
            cursor.isNull(offset + 28) ? 0 : cursor.getInt(offset + 28), // tryCount
            cursor.isNull(offset + 29) ? 0 : cursor.getInt(offset + 29), // scaned
            cursor.isNull(offset + 30) ? "" : cursor.getString(offset + 30), // createDay
            cursor.isNull(offset + 31) ? "" : cursor.getString(offset + 31), // downloadUrlStr
            cursor.isNull(offset + 32) ? false: (cursor.getShort(offset + 32) != 0), // saved
            cursor.isNull(offset + 33) ? "" : cursor.getString(offset + 33), // albumId
            cursor.isNull(offset + 34) ? 0 : cursor.getInt(offset + 34) // commentCount
        );
        return entity;
    }
    
    /**
     * Mirrors readVideo column for column. Any change to the defaults or order must be made in
     * both methods, or entities loaded the two ways will differ.
     */
    public void readVideoFields(Cursor cursor, ZeromVideo entity, int offset) {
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
        entity.fileSize = cursor.isNull(offset + 10) ? 0 : cursor.getLong(offset + 10);
        entity.duration = cursor.isNull(offset + 11) ? 0 : cursor.getLong(offset + 11);
        entity.tags = cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12);
        entity.imdbScore = cursor.isNull(offset + 13) ? 0 : cursor.getFloat(offset + 13);
        entity.sourceType = cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14);
        // updateTime, playUrls and downloadUrlStr go through setters, matching the getters
        // bindVideo uses to write them.
        entity.setUpdateTime(cursor.isNull(offset + 15) ? 0 : cursor.getLong(offset + 15));
        entity.preview = cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16);
        entity.download_url = cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17);
        entity.videoSize = cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18);
        entity.ctag = cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19);
        entity.predl = cursor.isNull(offset + 20) ? false: (cursor.getShort(offset + 20) != 0);
        entity.loop = cursor.isNull(offset + 21) ? false: (cursor.getShort(offset + 21) != 0);
        entity.slow = cursor.isNull(offset + 22) ? false: (cursor.getShort(offset + 22) != 0);
        entity.hotness = cursor.isNull(offset + 23) ? 0 : cursor.getFloat(offset + 23);
        entity.playlist = cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24);
        entity.cid = cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25);
        entity.setPlayUrls(cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26));
        entity.downloadStatus = cursor.isNull(offset + 27) ? 0 : cursor.getInt(offset + 27);
        entity.tryCount = cursor.isNull(offset + 28) ? 0 : cursor.getInt(offset + 28);
        entity.scaned = cursor.isNull(offset + 29) ? 0 : cursor.getInt(offset + 29);
        entity.createDay = cursor.isNull(offset + 30) ? "" : cursor.getString(offset + 30);
        entity.setDownloadUrlStr(cursor.isNull(offset + 31) ? "" : cursor.getString(offset + 31));
        entity.saved = cursor.isNull(offset + 32) ? false: (cursor.getShort(offset + 32) != 0);
        entity.albumId = cursor.isNull(offset + 33) ? "" : cursor.getString(offset + 33);
        entity.commentCount = cursor.isNull(offset + 34) ? 0 : cursor.getInt(offset + 34);
     }
    
    protected String keyFromInsertId(ZeromVideo video, long rowId) {
        // Returns the existing wid unchanged, which is null if the entity had none.
        return video.wid;
    }
    
    public String keyOf(ZeromVideo entity) {
    	// Unlike getKey, this takes a typed entity, so no cast can fail; a null entity gives a
    	// null key.
    	return entity != null ? entity.wid : null;
    }
    
	@Override
    public void save(Object entity) {
    	// Routes the base class's save through saveVideo, so the cid fill-in and error logging
    	// apply to every single save.
    	saveVideo((ZeromVideo) entity);
    }
		
	/**
	 * When cid is empty and topicids is not, cid becomes the ids joined by commas, for example
	 * ["a","b"] gives "a,b". A wid already in the table is replaced; any exception is logged.
	 */
	public void saveVideo(ZeromVideo video) {
		// A null video is ignored quietly instead of reaching insertOrReplace.
		if(video == null ) {
			return ;
		}
		try {
			// TextUtils.isEmpty treats both null and "" as empty, so a cid of "" is also
			// overwritten when topic ids exist.
			if(TextUtils.isEmpty(video.cid) && !ListUtils.isEmpty(video.topicids)) {
				video.cid = StringUtils.join(video.topicids, ",");
			}
			// Uses the inherited insertOrReplace, so saving a wid twice leaves one row holding the
			// second set of values.
			insertOrReplace(video);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void saveAll(List entities, boolean saveInTx) {
		// Nothing happens when ListUtils.isEmpty(entities) is true.
		if(!ListUtils.isEmpty(entities)) {
			try {
				for(Object entity : entities) {
					// A non-ZeromVideo element throws here, and the catch below ends the loop. In
					// non-transaction mode, entities before it have already been saved; in
					// transaction mode, none have been written yet.
					ZeromVideo video = (ZeromVideo) entity;
					// Fills cid the same way saveVideo does, so both modes store the same cid
					// values.
					if(TextUtils.isEmpty(video.cid) && !ListUtils.isEmpty(video.topicids)) {
						video.cid = StringUtils.join(video.topicids, ",");
					}
					// Without a transaction, each video is saved on its own through saveVideo,
					// which catches its own exceptions, so one failed row does not stop the rest.
					if(!saveInTx) {
						saveVideo(video);
					}
				}
				if(saveInTx) {
					// With a transaction, the whole list is written in one call, only after every
					// element's cid has been filled.
					insertOrReplaceInTx(entities);
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/*
	 * 删除无效视频缓存
	 */
	public void deleteInvalidExcept(String date) {
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			// notEq compiles to a SQL inequality, and an inequality with NULL is never true. Rows
			// whose createDay is NULL, which bindVideo writes when the field is null, are never
			// selected here.
			qb.where(Properties.CreateDay.notEq(date));
			List<ZeromVideo> videos = qb.list();
			if(!ListUtils.isEmpty(videos)){
				for(ZeromVideo video : videos){
					// A row is deleted only when isVideoFileValid returns false for its wid; rows
					// from other days that pass the check stay.
					if(!StorageUtils.isVideoFileValid(video.wid)){
						delete(video);
					}
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/*
	 * 视频分发
	 */
	public void dispatchOldestExcept(String date) {
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			qb.where(Properties.CreateDay.notEq(date));
			// Ascending updateTime puts the row with the smallest updateTime first.
			qb.orderAsc(Properties.UpdateTime);
			List<ZeromVideo> videos = qb.list();
			if(!ListUtils.isEmpty(videos)){
				// Only that first row is handed to the dispatcher on each call; the rest of the
				// list is discarded.
				VideoDispatcher.getInstance().dispatch(videos.get(0));
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/*
	 * 获得数据库中最新的一个
	 */
	public ZeromVideo findLatest() {
        try {
            QueryBuilder<ZeromVideo> qb = queryBuilder();
            // Descending order puts the row with the largest updateTime first, which is the value
            // returned.
            qb.orderDesc(Properties.UpdateTime);
            List<ZeromVideo> videos = qb.list();
			// An empty table gives null, and so does an exception, through the return after the
			// catch.
			if(ListUtils.isEmpty(videos)) {
				return null;
			}else {
				return videos.get(0);
			}
		} catch(Exception e){
			Logger.error(e);
		}
		return null;
	}

	public void prefetchPlaylist(String wid) {
		if(StringUtils.isEmpty(wid)){
			return;
		}
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			// Matches rows whose playlist column equals the given wid, then asks StorageUtils to
			// prefetch each matched row's own wid.
			qb.where(Properties.Playlist.eq(wid));
			List<ZeromVideo> videos = qb.list();
			if(!ListUtils.isEmpty(videos)){
				for(ZeromVideo v : videos){
					StorageUtils.prefetchVideo(v.wid);
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * With includeScaned false, rows with scaned == 2 are left out. With true, no scaned filter is
	 * applied. Either way, rows without a video file are dropped, and the rest stay newest first.
	 * An error returns whatever was collected, possibly empty.
	 */
	public List<ZeromVideo> loadValidVideos(boolean includeScaned) {
		List<ZeromVideo> videos = new ArrayList<ZeromVideo>();
        try {
            QueryBuilder<ZeromVideo> qb = queryBuilder();
            // The where clause is added after the ordering; the query builder still puts WHERE
            // before ORDER BY in the generated SQL.
            qb.orderDesc(Properties.UpdateTime);
            if(!includeScaned){
            	// This condition also drops rows whose scaned is NULL; bindVideo always writes a
            	// number, so rows saved through this DAO are not affected.
            	qb.where(Properties.Scaned.notEq(2));
            }
            videos.addAll(qb.list());
            // After a removal the index is stepped back so the element shifted into slot i is
            // checked too. For example, with [A, B, C] and A invalid, A is removed, i goes to -1
            // and then 0, and B is checked next.
            for(int i = 0; i < videos.size(); i++){
				if(!StorageUtils.isVideoFileValid(videos.get(i).wid)){
					videos.remove(i);
					i--;
				}
			}
        } catch(Exception e){
			Logger.error(e);
        }
		return videos;
	}

	/**
	 * 加载具有下载条件的视频
	 */
	public List<ZeromVideo> loadRetryableByDay(String today) {
		List<ZeromVideo> videos = new ArrayList<ZeromVideo>();
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			//只返回下载次数小于4的
			qb.where(Properties.TryCount.le(3));
			// Conditions from separate where calls are combined with AND, so a row needs tryCount
			// of 3 or less and createDay exactly equal to today.
			qb.where(Properties.CreateDay.eq(today));
			qb.orderDesc(Properties.UpdateTime);
			List<ZeromVideo> found = qb.list();
			// When the query finds nothing, the query's own result is returned instead of the new
			// list.
			if(ListUtils.isEmpty(found)){
				return found;
			}
			for(ZeromVideo video : found){
				// This filter is the reverse of the other loaders: it keeps only rows for which
				// isVideoFileValid returns false.
				if(!StorageUtils.isVideoFileValid(video.wid)){
					videos.add(video);
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return videos;
	}

	public List<ZeromVideo> loadDownloaded() {
		List<ZeromVideo> videos;
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			qb.orderDesc(Properties.UpdateTime);
			// Selects scaned equal to 1, newest first, without checking any file; an error gives
			// an empty modifiable list.
			qb.where(Properties.Scaned.eq(1));
			videos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<ZeromVideo>();
		}
		return videos;
	}

	public List<ZeromVideo> loadNotDownloaded() {
		List<ZeromVideo> videos;
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			qb.orderDesc(Properties.UpdateTime);
			// Same as loadDownloaded but for scaned equal to 0.
			qb.where(Properties.Scaned.eq(0));
			videos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
			videos = new ArrayList<ZeromVideo>();
		}
		return videos;
	}

	public List<ZeromVideo> loadFailedDownloads() {
		List<ZeromVideo> videos;
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			// Matches downloadStatus against DownloadManager.STATUS_ERROR, with no ordering
			// applied.
			qb.where(Properties.DownloadStatus.eq(DownloadManager.STATUS_ERROR));
			videos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
			// On error this returns the immutable Collections.emptyList(), unlike the other
			// loaders, so callers cannot add to the result in that case.
			videos = Collections.emptyList();
		}
		return videos;
	}

	public List<ZeromVideo> loadOlderThan(long updateTime) {
		List<ZeromVideo> videos = new ArrayList<ZeromVideo>();
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			qb.where(Properties.UpdateTime.lt(updateTime));
			// Sorts only by scaned ascending, so the order among rows with equal scaned is not
			// fixed.
			qb.orderAsc(Properties.Scaned);
			videos.addAll(qb.list());
		} catch (Exception e) {
			Logger.error(e);
		}
		// The file check runs outside the try block. After a failed query it loops over an empty
		// list, and an exception thrown by isVideoFileValid here reaches the caller instead of
		// being logged.
		for(int i = 0; i < videos.size(); i++){
			if(!StorageUtils.isVideoFileValid(videos.get(i).wid)){
				videos.remove(i);
				i--;
			}
		}
		return videos;
	}

	/**
	 * The comparison is strict, so a row whose updateTime equals the argument is excluded. Rows
	 * without a video file are removed afterwards.
	 */
	public List<ZeromVideo> loadNewerThan(long updateTime) {
		List<ZeromVideo> videos = new ArrayList<ZeromVideo>();
		try {
			QueryBuilder<ZeromVideo> qb = queryBuilder();
			// Sorted only by scaned ascending, as in loadOlderThan.
			qb.where(Properties.UpdateTime.gt(updateTime));
			qb.orderAsc(Properties.Scaned);
			videos.addAll(qb.list());
		} catch (Exception e) {
			Logger.error(e);
		}
		// As in loadOlderThan, this filter sits outside the try block, so exceptions from
		// isVideoFileValid are not caught.
		for(int i = 0; i < videos.size(); i++){
			if(!StorageUtils.isVideoFileValid(videos.get(i).wid)){
				videos.remove(i);
				i--;
			}
		}
		return videos;
	}
}
