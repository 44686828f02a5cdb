/*
 * Maps Channel rows in the "channels" table, which has six columns and no primary key, so the key
 * type is Void. bindValues writes the channel id, name, two counts, picture URL and like value
 * into a statement. The readEntity overloads read them back, replacing NULL with "" or 0. Because
 * every key hook returns null, stored channels have no key the DAO can identify them by; they are
 * found through column queries instead.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Channel;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.BaseDao;
import unnamed.DaoSession;

/** 
 * DAO for table "channels".
*/
public class ChannelDao extends BaseDao<Channel, Void> {

    public static final String TABLENAME = "channels";

    /**
     * Properties of entity Channel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each property passes false for the primary-key flag, which matches the CREATE
         * statement's lack of a PRIMARY KEY.
         */
        public final static Property ChannelWid = new Property(0, String.class, "channelWid", false,
                "channelWid");
        public final static Property ChannelName = new Property(1, String.class, "channelName", false,
                "channelName");
        /**
         * The counts are declared with Integer.class and read with getInt, and they come back as 0
         * when the column is NULL.
         */
        public final static Property LikeCount = new Property(2, Integer.class, "likeCount", false,
                "likeCount");
        public final static Property VideoCount = new Property(3, Integer.class, "videoCount", false,
                "videoCount");
        public final static Property Picurl = new Property(4, String.class, "picurl", false, "picurl");
        public final static Property Like = new Property(5, Integer.class, "like", false, "like");
    }

    public ChannelDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable and none is unique, so inserting the same channel twice yields
        // two rows.
        db.execSQL("CREATE TABLE " + constraint + "'channels' (" +
                "'channelWid' TEXT," + // 0: channelWid
                "'channelName' TEXT," + // 1: channelName
                "'likeCount' INTEGER," + // 2: likeCount
                "'videoCount' INTEGER," + // 3: videoCount
                "'picurl' TEXT," + // 4: picurl
                "'like' INTEGER);"); // 5: like
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'channels'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Channel entity) {
        // Clearing drops values left from the previous entity. The three text fields are bound
        // only when non-null and otherwise stay NULL.
        stmt.clearBindings();
 
        String channelWid = entity.channelWid;
        if (channelWid != null) {
            stmt.bindString(1, channelWid);
        }
 
        String channelName = entity.channelName;
        if (channelName != null) {
            stmt.bindString(2, channelName);
        }
        // The three numeric fields are bound on every call, so this path never writes NULL into
        // likeCount, videoCount or like.
        stmt.bindLong(3, entity.likeCount);
        stmt.bindLong(4, entity.videoCount);
 
        String picurl = entity.picurl;
        if (picurl != null) {
            stmt.bindString(5, picurl);
        }
        stmt.bindLong(6, entity.like);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Channel readEntity(Cursor cursor, int offset) {
        // Text columns fall back to "" and integer columns to 0; for example, a NULL picurl yields
        // picurl "".
        Channel entity = new Channel(
            cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0), // channelWid
            cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // channelName
            cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2), // likeCount
            cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // videoCount
            cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // picurl
            cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5) // like
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Channel entity, int offset) {
        entity.channelWid = cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0);
        entity.channelName = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.likeCount = cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2);
        entity.videoCount = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
        entity.picurl = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);
        entity.like = cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5);
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Channel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Channel entity) {
        // Because this returns null for any entity, no stored channel ever has a key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
