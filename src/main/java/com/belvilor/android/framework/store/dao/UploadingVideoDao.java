/*
 * Stores UploadingVideo entities in the SQLite table "uploading_video" by extending greenDAO's
 * AbstractDao, which calls the overridden hooks here when it inserts, loads and updates rows. Four
 * things share one column order: the Properties ordinals 0 to 13, the column list in createTable,
 * the 1-based bind positions in bindValues (ordinal plus one), and the cursor positions in
 * readEntity and readKey (offset plus ordinal). The key is the text column uploadTime at ordinal
 * 9, not a row id, so updateKeyAfterInsert and getKey both return that field.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.UploadingVideo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "uploading_video".
 */
public class UploadingVideoDao extends AbstractDao<UploadingVideo, String> {

    public static final String TABLENAME = "uploading_video";

    /**
     * Properties of entity UploadingVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Each Property carries its column ordinal, Java type, field name, primary-key flag and
         * column name, and the ordinal must match the position of that column in createTable.
         */
        public final static Property uidProperty = new Property(0, String.class, "uid", false, "uid");
        public final static Property widProperty = new Property(1, String.class, "wid", false, "wid");
        public final static Property titleProperty = new Property(2, String.class, "title", false, "title");
        public final static Property videoPathProperty = new Property(3, String.class, "videoPath", false, "videoPath");
        public final static Property videoImgPathProperty = new Property(4, String.class, "videoImgPath", false, "videoImgPath");
        public final static Property watchCountProperty = new Property(5, int.class, "watchCount", false, "watchCount");
        public final static Property favCountProperty = new Property(6, int.class, "favCount", false, "favCount");
        public final static Property sizeProperty = new Property(7, long.class, "size", false, "size");
        public final static Property durationProperty = new Property(8, long.class, "duration", false, "duration");
        /**
         * The only property flagged as primary key, matching the PRIMARY KEY NOT NULL column in
         * createTable.
         */
        public final static Property uploadTimeProperty = new Property(9, String.class, "uploadTime", true, "uploadTime");
        public final static Property createTimeProperty = new Property(10, String.class, "createTime", false, "createTime");
        public final static Property statusProperty = new Property(11, int.class, "status", false, "status");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0.
         */
        public final static Property isLocalProperty = new Property(12, boolean.class, "isLocal", false, "isLocal");
        public final static Property isHaveUploadedProperty = new Property(13, boolean.class, "isHaveUploaded", false, "isHaveUploaded");
    }


    public UploadingVideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-bound variant, passing the DaoSession to the superclass along with the config.
     */
    public UploadingVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement succeeds on a database where the table already
        // exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the positions that bindValues and both readEntity methods rely
        // on, so a new column must be added at the same place in all of them.
        db.execSQL("CREATE TABLE " + constraint + "'uploading_video' (" + //
                "'uid' TEXT," + // 0: uid
                "'wid' TEXT," + // 1: wid
                "'title' TEXT," + // 2: title
                "'videoPath' TEXT," + // 3: videoPath
                "'videoImgPath' TEXT," + // 4: videoImgPath
                "'watchCount' INTEGER," + // 5: watchCount
                "'favCount' INTEGER," + // 6: favCount
                "'size' INTEGER," + // 7: size
                "'duration' INTEGER," + // 8: duration
                "'uploadTime' TEXT PRIMARY KEY NOT NULL ," + // 9: uploadTime
                "'createTime' TEXT," + // 10: createTime
                "'status' INTEGER," + // 11: status
                "'isLocal' INTEGER," + // 12: isLocal
                "'isHaveUploaded' INTEGER);"); // 13: isHaveUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'uploading_video'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UploadingVideo entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Null strings are skipped, so after clearBindings their parameters stay NULL in the row.
        String uid = entity.uid;
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String wid = entity.wid;
        if (wid != null) {
            stmt.bindString(2, wid);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String videoPath = entity.videoPath;
        if (videoPath != null) {
            stmt.bindString(4, videoPath);
        }
 
        String videoImgPath = entity.videoImgPath;
        if (videoImgPath != null) {
            stmt.bindString(5, videoImgPath);
        }
        // Primitive counters and sizes have no null state and are always bound, with 0 written as
        // 0.
        stmt.bindLong(6, entity.watchCount);
        stmt.bindLong(7, entity.favCount);
        stmt.bindLong(8, entity.size);
        stmt.bindLong(9, entity.duration);
 
        // A null uploadTime leaves parameter 10 NULL, which the NOT NULL key column rejects, so
        // the insert fails.
        String uploadTime = entity.uploadTime;
        if (uploadTime != null) {
            stmt.bindString(10, uploadTime);
        }
 
        String createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
        stmt.bindLong(12, entity.status);
        // Booleans are written as 1 for true and 0 for false.
        stmt.bindLong(13, entity.isLocal ? 1L: 0L);
        stmt.bindLong(14, entity.isHaveUploaded ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 9; offset lets the entity's columns start later in
        // a wider cursor row.
        return cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }    

    /** @inheritdoc */
    @Override
    public UploadingVideo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, turning NULL strings into "", NULL numbers into
        // 0 and NULL booleans into false. Any nonzero stored flag reads as true, e.g. isLocal
        // stored as 1 gives getShort 1, then 1 != 0, so true. A title written as null therefore
        // reads back as "".
        UploadingVideo entity = new UploadingVideo( //
            cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // wid
            cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // videoPath
            cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // videoImgPath
            cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5), // watchCount
            cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // favCount
            cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7), // size
            cursor.isNull(offset + 8) ? 0L : cursor.getLong(offset + 8), // duration
            cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9), // uploadTime
            cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10), // createTime
            cursor.isNull(offset + 11) ? 0 : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? false : cursor.getShort(offset + 12) != 0, // isLocal
            cursor.isNull(offset + 13) ? false : cursor.getShort(offset + 13) != 0 // isHaveUploaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadingVideo entity, int offset) {
        // Overwrites every field of an existing entity in place, with the same null defaults as
        // the constructor path.
        entity.uid = cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0);
        entity.wid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.videoPath = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
        entity.videoImgPath = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);
        entity.watchCount = cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5);
        entity.favCount = cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6);
        entity.size = cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7);
        entity.duration = cursor.isNull(offset + 8) ? 0L : cursor.getLong(offset + 8);
        entity.uploadTime = cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9);
        entity.createTime = cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10);
        entity.status = cursor.isNull(offset + 11) ? 0 : cursor.getInt(offset + 11);
        entity.isLocal = cursor.isNull(offset + 12) ? false : cursor.getShort(offset + 12) != 0;
        entity.isHaveUploaded = cursor.isNull(offset + 13) ? false : cursor.getShort(offset + 13) != 0;
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(UploadingVideo entity, long rowId) {
        // The row id is ignored because the key is the entity's own uploadTime text, which is
        // already set before the insert.
        return entity.uploadTime;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UploadingVideo entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.uploadTime : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the superclass update stored rows from changed entities.
        return true;
    }

}
