/*
 * Maps KeepVideo objects to rows of the SQLite table v_keep and back, and builds filtered, ordered
 * lists of them for callers. bindValues writes an entity into a statement by column position, and
 * the two readEntity methods rebuild or refill an entity from a cursor row in that same column
 * order, while Properties gives each column's position and name for queries. The write methods
 * force hotness to 1, and save and saveAll also fill cid from topicids, before handing off to the
 * base DAO. Many list methods run a QueryBuilder query and then keep or drop rows by whether
 * StorageUtils reports a valid video file for the row's wid. Many methods log and swallow
 * exceptions rather than throw them.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.model.KeepVideo;
import com.belvilor.android.framework.store.model.UserInfo;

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
import unnamed.StorageUtils;
import unnamed.Logger;
import unnamed.Prefs;
import unnamed.StringUtils;

/**
 * DAO for KeepVideo rows keyed by the String wid; the entity's table column order is fixed by
 * Properties, createTable, bindValues and readEntity together.
 */
public class KeepVideoDao extends BaseDao<KeepVideo, String> {
	/**
	 * Same name that createTable and dropTable spell out literally in their SQL.
	 */
	public static final String TABLENAME = "v_keep";
	
	/**
	 * Column metadata for queries: each ordinal is the zero-based column index, so bindValues uses
	 * ordinal + 1 and readEntity reads offset + ordinal; the fourth argument marks the primary
	 * key.
	 */
	public static class Properties {
		/**
		 * The only property flagged as primary key, matching the TEXT PRIMARY KEY NOT NULL column.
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
        public final static Property DownloadUrl = new Property(17, String.class, "download_url", false, "download_url");
        public final static Property VideoSize = new Property(18, String.class, "videoSize", false, "videoSize");
        public final static Property Ctag = new Property(19, String.class, "ctag", false, "ctag");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0.
         */
        public final static Property Predl = new Property(20, Boolean.class, "predl", false, "predl");
        public final static Property Loop = new Property(21, Boolean.class, "loop", false, "loop");
        public final static Property Slow = new Property(22, Boolean.class, "slow", false, "slow");
        public final static Property Hotness = new Property(23, Float.class, "hotness", false, "hotness");
        public final static Property Playlist = new Property(24, String.class, "playlist", false, "playlist");
        public final static Property Cid = new Property(25, String.class, "cid", false, "cid");
        public final static Property PlayUrls = new Property(26, String.class, "playUrls", false, "playUrls");
        /**
         * Compared in queries with DownloadManager constants and with 0, and reset in memory from
         * 3 to 0 by getPlayableVideos.
         */
        public final static Property DownloadStatus = new Property(27, Integer.class, "downloadStatus", false, "downloadStatus");
        public final static Property TryCount = new Property(28, Integer.class, "tryCount", false, "tryCount");
        public final static Property Scaned = new Property(29, Integer.class, "scaned", false, "scaned");
        /**
         * getFinishedDownloads takes rows where this equals 3; getPlayableVideos drops rows where
         * it equals 2.
         */
        public final static Property KeepDownload = new Property(30, Integer.class, "keepDownload", false, "keepDownload");
        /**
         * Sort key for getOrderedVideos; most other lists sort by UpdateTime.
         */
        public final static Property Favtime = new Property(31, Long.class, "favtime", false, "favtime");
        public final static Property SeqEvent = new Property(32, Long.class, "seqEvent", false, "seqEvent");
        public final static Property DownloadUrlStr = new Property(33, String.class, "downloadUrlStr", false, "downloadUrlStr");
        public final static Property Saved = new Property(34, Boolean.class, "saved", false, "saved");
        public final static Property AlbumId = new Property(35, String.class, "albumId", false, "albumId");
        public final static Property CommentCount = new Property(36, Integer.class, "commentCount", false, "commentCount");
    }

    public KeepVideoDao(DaoConfig config) {
        super(config);
    }

    public KeepVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the bind indexes in bindValues and
        // the cursor offsets in readEntity; moving a column means changing all four.
        db.execSQL("CREATE TABLE " + constraint + "'v_keep' (" +
                "'wid' TEXT PRIMARY KEY NOT NULL ," +
                "'title' TEXT," +
                "'url' TEXT," +
                "'flashUrl' TEXT," +
                "'imgUrl' TEXT," +
                "'bigImgUrl' TEXT," +
                "'watchCount' INTEGER," +
                "'createTime' TEXT," +
                "'uploadTime' TEXT," +
                "'favCount' INTEGER," +
                "'fileSize' INTEGER," +
                "'duration' INTEGER," +
                "'tags' TEXT," +
                "'imdbScore' REAL," +
                "'sourceType' INTEGER," +
                "'updateTime' INTEGER," +
                "'preview' TEXT," +
                "'download_url' TEXT," +
                "'videoSize' TEXT," +
                "'ctag' TEXT," +
                "'predl' INTEGER," +
                "'loop' INTEGER," +
                "'slow' INTEGER," +
                "'hotness' REAL," +
                "'playlist' TEXT," +
                "'cid' TEXT," +
                "'playUrls' TEXT," +
                "'downloadStatus' INTEGER," +
                "'tryCount' INTEGER," +
                "'scaned' INTEGER," +
                "'keepDownload' INTEGER," +
                "'favtime' INTEGER," +
                "'seqEvent' INTEGER," +
                "'downloadUrlStr' TEXT," +
                "'saved' INTEGER," +
                "'albumId' TEXT," +
                "'commentCount' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'v_keep'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KeepVideo entity) {
        // Clearing first matters because a statement can be reused: any string column skipped
        // below for being null then binds as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // Bound with no null check; Android's bindString rejects a null value, so an entity
        // without a wid cannot be written.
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
 
        // Numeric columns are bound without a null check, unlike the strings.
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
        // Read through the getter, and written back in readEntity through setUpdateTime, rather
        // than by field access.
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
 
        // true becomes 1 and false 0; readEntity turns any nonzero value back into true.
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
 
        // Uses getPlayUrls, as downloadUrlStr uses its getter below.
        String playUrls = entity.getPlayUrls();
        if (playUrls != null) {
            stmt.bindString(27, playUrls);
        }
 
        stmt.bindLong(28, entity.downloadStatus);
        stmt.bindLong(29, entity.tryCount);
        stmt.bindLong(30, entity.scaned);
        stmt.bindLong(31, entity.keepDownload);
        stmt.bindLong(32, entity.favtime);
        stmt.bindLong(33, entity.seqEvent);
 
        String downloadUrlStr = entity.getDownloadUrlStr();
        if (downloadUrlStr != null) {
            stmt.bindString(34, downloadUrlStr);
        }
 
        stmt.bindLong(35, entity.saved ? 1L: 0L);
        // A null albumId is left unbound and stored as NULL.
        if(null != entity.albumId){
        	stmt.bindString(36, entity.albumId);
        }
        stmt.bindLong(37, entity.commentCount);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, the wid.
        return cursor.getString(offset);
    }

    /** @inheritdoc */
    @Override
    public KeepVideo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column to the constructor in column order; NULL
        // text becomes an empty string and NULL numbers or flags become 0 or false. For example, a
        // row written with a null title reads back with title "".
        KeepVideo entity = new KeepVideo( //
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
            cursor.isNull(offset + 10) ? 0 : cursor.getLong(offset+10), // fileSize
            cursor.isNull(offset + 11) ? 0 : cursor.getLong(offset+11), // duration
            cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), // tags
            cursor.isNull(offset + 13) ? 0 : cursor.getFloat(offset + 13), // imdbScore
            cursor.isNull(offset + 14) ? 0 : cursor.getInt(offset + 14), // sourceType
            cursor.isNull(offset + 15) ? 0 : cursor.getLong(offset+15), // updateTime
            cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16), // preview
            cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17), // download_url
            cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18), // videoSize
            cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19), // ctag
            cursor.isNull(offset + 20) ? false : cursor.getShort(offset + 20) != 0, // predl
            cursor.isNull(offset + 21) ? false : cursor.getShort(offset + 21) != 0, // loop
            cursor.isNull(offset + 22) ? false : cursor.getShort(offset + 22) != 0, // slow
            cursor.isNull(offset + 23) ? 0 : cursor.getFloat(offset + 23), // hotness
            cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24), // playlist
            cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25), // cid
            cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26), // playUrls
            cursor.isNull(offset + 27) ? 0 : cursor.getInt(offset + 27), // downloadStatus
            cursor.isNull(offset + 28) ? 0 : cursor.getInt(offset + 28), // tryCount
            cursor.isNull(offset + 29) ? 0 : cursor.getInt(offset + 29), // scaned
            cursor.isNull(offset + 30) ? 0 : cursor.getInt(offset + 30), // keepDownload
            cursor.isNull(offset + 31) ? 0 : cursor.getLong(offset+31), // favtime
            cursor.isNull(offset + 32) ? 0 : cursor.getLong(offset+32), // seqEvent
            cursor.isNull(offset + 33) ? "" : cursor.getString(offset + 33), // downloadUrlStr
            cursor.isNull(offset + 34) ? false : cursor.getShort(offset + 34) != 0, // saved
            cursor.isNull(offset + 35) ? "" : cursor.getString(offset + 35), // albumId
            cursor.isNull(offset + 36) ? 0 : cursor.getInt(offset + 36) // commentCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeepVideo entity, int offset) {
        // Refills an existing entity in place with the same NULL defaults as the constructor path,
        // using setters for updateTime, playUrls and downloadUrlStr.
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
        entity.setUpdateTime(cursor.isNull(offset + 15) ? 0 : cursor.getLong(offset+15));
        entity.preview = cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16);
        entity.download_url = cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17);
        entity.videoSize = cursor.isNull(offset + 18) ? "" : cursor.getString(offset + 18);
        entity.ctag = cursor.isNull(offset + 19) ? "" : cursor.getString(offset + 19);
        entity.predl = cursor.isNull(offset + 20) ? false : cursor.getShort(offset + 20) != 0;
        entity.loop = cursor.isNull(offset + 21) ? false : cursor.getShort(offset + 21) != 0;
        entity.slow = cursor.isNull(offset + 22) ? false : cursor.getShort(offset + 22) != 0;
        entity.hotness = cursor.isNull(offset + 23) ? 0 : cursor.getFloat(offset + 23);
        entity.playlist = cursor.isNull(offset + 24) ? "" : cursor.getString(offset + 24);
        entity.cid = cursor.isNull(offset + 25) ? "" : cursor.getString(offset + 25);
        entity.setPlayUrls(cursor.isNull(offset + 26) ? "" : cursor.getString(offset + 26));
        entity.downloadStatus = cursor.isNull(offset + 27) ? 0 : cursor.getInt(offset + 27);
        entity.tryCount = cursor.isNull(offset + 28) ? 0 : cursor.getInt(offset + 28);
        entity.scaned = cursor.isNull(offset + 29) ? 0 : cursor.getInt(offset + 29);
        entity.keepDownload = cursor.isNull(offset + 30) ? 0 : cursor.getInt(offset + 30);
        entity.favtime = cursor.isNull(offset + 31) ? 0 : cursor.getLong(offset + 31);
        entity.seqEvent = cursor.isNull(offset + 32) ? 0 : cursor.getLong(offset + 32);
        entity.setDownloadUrlStr(cursor.isNull(offset + 33) ? "" : cursor.getString(offset + 33));
        entity.saved = cursor.isNull(offset + 34) ? false : cursor.getShort(offset + 34) != 0;
        entity.albumId = cursor.isNull(offset + 35) ? "" : cursor.getString(offset + 35);
        entity.commentCount = cursor.isNull(offset+36) ? 0 : cursor.getInt(offset+36);
    }
     
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(KeepVideo entity, long rowId) {
        // The key is the text wid, so the SQLite row id from the insert is ignored.
        return entity.wid;
    }
     
    /** @inheritdoc */
    @Override
    public String getKey(KeepVideo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.wid;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets the base DAO update existing rows and refill entities in place.
        return true;
    }
    
    @Override
    public void save(KeepVideo video) {
		// A null video is ignored; any exception from the insert is logged and not rethrown.
		if (video != null) {
			try {
				// When cid is empty and topicids has entries, cid becomes them joined with commas,
				// e.g. topicids [a, b] gives cid "a,b".
				if (TextUtils.isEmpty(video.cid) && !ListUtils.isEmpty(video.topicids)) {
					video.cid = StringUtils.join(video.topicids, ",");
				}
				// Every row written through save, saveAll, update or insertRaw carries hotness 1.
				video.hotness = 1;
				insert(video);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	@Override
	public void saveAll(List<KeepVideo> videos, boolean useTx) {
		// A null or empty list does nothing.
		if (!ListUtils.isEmpty(videos)) {
			try {
				for (KeepVideo video : videos) {
					if (TextUtils.isEmpty(video.cid) && !ListUtils.isEmpty(video.topicids)) {
						video.cid = StringUtils.join(video.topicids, ",");
					}
					video.hotness = 1;
					// Without a transaction, each video goes through save, which logs
					// its own failure, so one bad row does not stop the rest. The cid step repeats
					// there but changes nothing, because cid is now set.
					if (!useTx) {
						save(video);
					}
				}
				// The whole list is inserted by one insertInTx call after all entities are
				// prepared; an exception is logged and not rethrown.
				if (useTx) {
					insertInTx(videos);
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
	
	@Override
	public void update(KeepVideo video) {
		// hotness is set only for a non-null video, but super.update still receives the argument,
		// null or not, and any exception is logged.
		try {
			if (video != null) {
				video.hotness = 1;
			}
			super.update(video);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	@Override
	public void insertRaw(KeepVideo video) {
		if (video != null) {
			video.hotness = 1;
		}
		super.insertRaw(video);
	}

	/**
	 * Rows with scaned equal to 0, newest updateTime first.
	 */
	public List<KeepVideo> getUnwatchedVideos() {
		List<KeepVideo> keepVideos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.where(Properties.Scaned.eq(0));
			qb.orderDesc(Properties.UpdateTime);
			keepVideos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		// Callers always get a mutable list: an empty ArrayList when the query throws.
		if (keepVideos == null) {
			keepVideos = new ArrayList<KeepVideo>();
		}
		return keepVideos;
	}
	
	public List<KeepVideo> getAllVideos() {
		List<KeepVideo> keepVideos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.orderDesc(Properties.UpdateTime);
			keepVideos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if (keepVideos == null) {
			keepVideos = new ArrayList<KeepVideo>();
		}
		return keepVideos;
	}
	
	/**
	 * Optionally filters by title substring and by a valid local video file; without a keyword
	 * every row is returned, newest updateTime first.
	 */
	public List<KeepVideo> searchVideos(String keyWord,boolean check) {
		List<KeepVideo> keepVideos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.orderDesc(Properties.UpdateTime);
			if (!StringUtils.isEmpty(keyWord)) {
				// The keyword is wrapped in % for a substring match, e.g. "cat" matches "Black
				// cat"; a % or _ inside keyWord acts as a LIKE wildcard.
				qb.where(Properties.Title.like("%" + keyWord + "%"));
			}
			keepVideos = qb.list();
			// With check true, rows are kept only if StorageUtils reports a valid file for their
			// wid.
			if(check){
				List<KeepVideo> checkedKeepVideo = new ArrayList<KeepVideo>();
				for(KeepVideo video : keepVideos){
					if(StorageUtils.isVideoFileValid(video.wid))
						checkedKeepVideo.add(video);
				}
				keepVideos.clear();
				keepVideos = checkedKeepVideo;
			}
			
		} catch (Exception e) {
			Logger.error(e);
			// On failure the result is Collections.emptyList(), which is immutable, so callers
			// must not add to it.
			keepVideos = Collections.emptyList();
		}
		if (keepVideos == null) {
			keepVideos = Collections.emptyList();
		}
		return keepVideos;
	}
	
	/**
	 * Both conditions apply together: finished download status and keepDownload 3. If the query
	 * throws, the result is null.
	 */
	public List<KeepVideo> getFinishedDownloads() {
		List<KeepVideo> videos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.where(Properties.DownloadStatus.eq(DownloadManager.STATUS_FINISHED), Properties.KeepDownload.eq(3));
			videos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		return videos;
	}

	/**
	 * Returns finished rows whose video file is valid, with the last-played video first, then
	 * those in STATUS_DOWNLOADING, then the rest, each group newest updateTime first.
	 */
	public List<KeepVideo> getPlayableVideos(boolean containShared) {
		List<KeepVideo> tempList = new ArrayList<KeepVideo>();
		List<KeepVideo> videos;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			if(containShared){
				// Both cases take downloadStatus 2 and exclude keepDownload 2. Saved is a Boolean
				// property, so a saved <= 3 test cannot be built for the case without shared items.
				qb.where(Properties.DownloadStatus.eq(DownloadManager.STATUS_FINISHED), Properties.KeepDownload.notEq(2));
			}else{
				qb.where(Properties.DownloadStatus.eq(DownloadManager.STATUS_FINISHED), Properties.KeepDownload.notEq(2));
			}
			qb.orderDesc(Properties.UpdateTime);
			videos = qb.list();
			// When the query finds nothing, its own result is returned, not the new list.
			if (ListUtils.isEmpty(videos)) {
				return videos;
			}
			KeepVideo playingVideo = null;
			// The wid saved for the current session user under latest_keep_vide_wid marks the
			// last-played video.
			String playingVideoId = Prefs.getString(Session.getInstance().getUserInfo(), "latest_keep_vide_wid", "");
			List<KeepVideo> downloadingVideos = new ArrayList<KeepVideo>();
			for (KeepVideo v : videos) {
				// Rows whose file is not valid are left out entirely.
				if(StorageUtils.isVideoFileValid(v.wid)){
					// The reset to 0 changes only the in-memory object; nothing here writes it
					// back to the table.
					if (v.downloadStatus == 3) {
						v.downloadStatus = 0;
					}
					if (v.wid.equals(playingVideoId)) {
						playingVideo = v;
					} else if (v.downloadStatus == DownloadManager.STATUS_DOWNLOADING) {
						downloadingVideos.add(v);
					} else {
						tempList.add(v);
					}
				}
			}
			// Downloading videos go before the others, and the playing video is then put before
			// both; e.g. others [C, D], downloading [B], playing A give [A, B, C, D].
			if (!ListUtils.isEmpty(downloadingVideos)) {
				tempList.addAll(0, downloadingVideos);
			}
			if (playingVideo != null) {
				tempList.add(0, playingVideo);
			}
		} catch (Exception e) {
			// On an exception the list built so far is returned, possibly partial or empty.
			Logger.error(e);
		}
		return tempList;
	}
	
	/**
	 * Mirror of getPlayableVideos for rows with any nonzero downloadStatus whose file is not yet
	 * valid, ordered the same way.
	 */
	public List<KeepVideo> getDownloadingVideos() {
		List<KeepVideo> tempList = new ArrayList<KeepVideo>();
		List<KeepVideo> videos;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.where(Properties.DownloadStatus.notEq(0));
			qb.orderDesc(Properties.UpdateTime);
			videos = qb.list();
			if (ListUtils.isEmpty(videos)) {
				return videos;
			}
			KeepVideo playingVideo = null;
			String playingVideoId = Prefs.getString(Session.getInstance().getUserInfo(), "latest_keep_vide_wid", "");
			List<KeepVideo> downloadingVideos = new ArrayList<KeepVideo>();
			for (KeepVideo v : videos) {
				// The inverted file check keeps only videos without a valid local file.
				if(!StorageUtils.isVideoFileValid(v.wid)){
					if (v.wid.equals(playingVideoId)) {
						playingVideo = v;
					} else if (v.downloadStatus == DownloadManager.STATUS_DOWNLOADING) {
						downloadingVideos.add(v);
					} else {
						tempList.add(v);
					}
				}
			}
			if (!ListUtils.isEmpty(downloadingVideos)) {
				tempList.addAll(0, downloadingVideos);
			}
			if (playingVideo != null) {
				tempList.add(0, playingVideo);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return tempList;
	}
	
	/**
	 * Rows with downloadStatus 0, newest first; on failure the result is an immutable empty list.
	 */
	public List<KeepVideo> getIdleVideos() {
		List<KeepVideo> keepVideos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.where(Properties.DownloadStatus.eq(0));
			qb.orderDesc(Properties.UpdateTime);
			keepVideos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if (keepVideos == null) {
			keepVideos = Collections.emptyList();
		}
		return keepVideos;
	}
	
	
	/**
	 * Filters getAllVideos down to rows with a valid file; an empty input list is returned as is.
	 */
	public List<KeepVideo> getValidVideos(){
		List<KeepVideo> videos = getAllVideos();
		if(!ListUtils.isEmpty(videos)){
			// Sized to the full list, the most rows that can pass the filter.
			List<KeepVideo> validVideos = new ArrayList<KeepVideo>(videos.size());
			for(KeepVideo video : videos){
				if(StorageUtils.isVideoFileValid(video.wid))
					validVideos.add(video);
			}
			videos = validVideos;
		}
		return videos;
	}
	
	/**
	 * Same file filter as getValidVideos, but over rows ordered by favtime.
	 */
	public List<KeepVideo> getValidOrderedVideos(){
		List<KeepVideo> videos = getOrderedVideos();
		if(!ListUtils.isEmpty(videos)){
			ArrayList<KeepVideo> validVideos = new ArrayList<KeepVideo>();
			for(KeepVideo video : videos){
				if(StorageUtils.isVideoFileValid(video.wid))
					validVideos.add(video);
			}
			videos = validVideos;
		}
		return videos;
	}
	
	/**
	 * All rows, latest favtime first; never null.
	 */
	public List<KeepVideo> getOrderedVideos(){
		List<KeepVideo> videos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.orderDesc(Properties.Favtime);
			videos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if(videos == null) {
			videos = new ArrayList<KeepVideo>(); 
		}
		return videos;
	}
	
	/**
	 * Keeps the rows that StorageUtils assigns to the given user, from all rows ordered by
	 * updateTime.
	 */
	public List<KeepVideo> getVideosForUser(UserInfo userInfo){
		List<KeepVideo> videos = getAllVideos();
		if(!ListUtils.isEmpty(videos)){
			List<KeepVideo> ownerVideos = new ArrayList<KeepVideo>(videos.size());
			for(KeepVideo video : videos){
				if(StorageUtils.isVideoOfUser(userInfo, video.wid))
					ownerVideos.add(video);
			}
			videos = ownerVideos;
		}
		return videos;
	}
	
	/**
	 * Deletes all rows whose scaned value is not zero in one transaction; errors are logged.
	 */
	public void deleteNonZeroVideos(){
		try{
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.where(Properties.Scaned.notEq("0"));
			List<KeepVideo> nonZeroVideos = qb.list();
			if(!ListUtils.isEmpty(nonZeroVideos)){
				deleteInTx(nonZeroVideos);
			}
		}catch(Exception e){
			Logger.error(e);
		}
	}
	
	/**
	 * Rows with updateTime strictly below before, newest first, keeping only those with a valid
	 * file.
	 */
	public List<KeepVideo> getVideosBefore(long before) {
		List<KeepVideo> videos = new ArrayList<KeepVideo>();
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.orderDesc(Properties.UpdateTime);
			qb.where(Properties.UpdateTime.lt(before));
			videos.addAll(qb.list());
		} catch (Exception e) {
			Logger.error(e);
		}
		
		// Removing at index i shifts later items left, so i is stepped back to test the item that
		// moved into slot i; e.g. with [A, B] and A invalid, B moves to 0 and is checked next.
		for(int i = 0; i < videos.size(); i++){
			if(!StorageUtils.isVideoFileValid(videos.get(i).wid)){
				videos.remove(i);
				i--;
			}
		}
		return videos;
	}
	
	/**
	 * Rows with updateTime strictly above after, newest first, with the same in-place file filter.
	 */
	public List<KeepVideo> getVideosAfter(long after) {
		List<KeepVideo> videos = new ArrayList<KeepVideo>();
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.orderDesc(Properties.UpdateTime);
			qb.where(Properties.UpdateTime.gt(after));
			videos.addAll(qb.list());
		} catch (Exception e) {
			Logger.error(e);
		}
		
		for(int i = 0; i < videos.size(); i++){
			if(!StorageUtils.isVideoFileValid(videos.get(i).wid)){
				videos.remove(i);
				i--;
			}
		}
		return videos;
	}
	
	/**
	 * Rows with scaned equal to 0, newest first; never null.
	 */
	public List<KeepVideo> loadUnwatchedVideos() {
		List<KeepVideo> keepVideos = null;
		try {
			QueryBuilder<KeepVideo> qb = queryBuilder();
			qb.where(Properties.Scaned.eq(0));
			qb.orderDesc(Properties.UpdateTime);
			keepVideos = qb.list();
		} catch (Exception e) {
			Logger.error(e);
		}
		if (keepVideos == null) {
			keepVideos = new ArrayList<KeepVideo>();
		}
		return keepVideos;
	}

	/**
	 * Deletes unwatched rows that StorageUtils does not assign to the given user; rows with
	 * nonzero scaned are kept whoever owns them. Exceptions from deleteInTx are not caught here.
	 */
	public void deleteVideosForUser(UserInfo userInfo){
		List<KeepVideo> unwatchedVideos = loadUnwatchedVideos();
		List<KeepVideo> specialVideos = new ArrayList<KeepVideo>();
		for(KeepVideo video : unwatchedVideos){
			if(!StorageUtils.isVideoOfUser(userInfo, video.wid))
				specialVideos.add(video);
		}
		deleteInTx(specialVideos);
	}

}
