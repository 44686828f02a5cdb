/*
 * Maps Feedback objects to rows of the "feedback" SQLite table through the greenDAO base class.
 * Each field's position is shared by Properties, the createTable column list, bindValues and the
 * readEntity overloads, so adding or reordering a column means changing all four together. The id
 * column uses AUTOINCREMENT: an entity written with a null id gets its key from SQLite, and
 * updateKeyAfterInsert copies that key back. Text stored as NULL is read back as "", while a NULL
 * id stays null.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Feedback;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.BaseDao;
import unnamed.DaoSession;

/** 
 * DAO for table "feedback".
*/
public class FeedbackDao extends BaseDao<Feedback, Long> {

    public static final String TABLENAME = "feedback";

    /**
     * Properties of entity Feedback.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals cursor offset and bind index minus one; here messageId is a String stored
         * as TEXT, unlike the INTEGER key of the fb_ms table.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property info = new Property(1, String.class, "info", false, "info");
        public final static Property contact = new Property(2, String.class, "contact", false, "contact");
        public final static Property preInfoIds = new Property(3, String.class, "preInfoIds", false, "preInfoIds");
        public final static Property videoWid = new Property(4, String.class, "videoWid", false, "videoWid");
        public final static Property videoTitle = new Property(5, String.class, "videoTitle", false, "videoTitle");
        public final static Property videoUrl = new Property(6, String.class, "videoUrl", false, "videoUrl");
        public final static Property sessId = new Property(7, String.class, "sessId", false, "sessId");
        public final static Property messageId = new Property(8, String.class, "messageId", false, "messageId");
        public final static Property feedbackType = new Property(9, Integer.class, "feedbackType", false, "feedbackType");
        public final static Property pageSource = new Property(10, String.class, "pageSource", false, "pageSource");
    };


    public FeedbackDao(DaoConfig config) {
        super(config);
    }
    
    public FeedbackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used before in this
        // table, so deleted ids are not reused.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'info' TEXT," + // 1: info
                "'contact' TEXT," + // 2: contact
                "'preInfoIds' TEXT," + // 3: preInfoIds
                "'videoWid' TEXT," + // 4: videoWid
                "'videoTitle' TEXT," + // 5: videoTitle
                "'videoUrl' TEXT," + // 6: videoUrl
                "'sessId' TEXT," + // 7: sessId
                "'messageId' TEXT," + // 8: messageId
                "'feedbackType' INTEGER," + // 9: feedbackType
                "'pageSource' TEXT);"); // 10: pageSource
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Feedback entity) {
        // The statement is reused between entities, so clearing ensures that skipped indices are
        // bound as NULL rather than left with the last entity's values.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, which lets SQLite assign the next id; a non-null id is
        // written as the row's key.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.info;
        if (info != null) {
            stmt.bindString(2, info);
        }
 
        String contact = entity.contact;
        if (contact != null) {
            stmt.bindString(3, contact);
        }
 
        String preInfoIds = entity.preInfoIds;
        if (preInfoIds != null) {
            stmt.bindString(4, preInfoIds);
        }

        String videoWid = entity.videoWid;
        if (videoWid != null) {
            stmt.bindString(5, videoWid);
        }

        String videoTitle = entity.videoTitle;
        if (videoTitle != null) {
            stmt.bindString(6, videoTitle);
        }

        String videoUrl = entity.videoUrl;
        if (videoUrl != null) {
            stmt.bindString(7, videoUrl);
        }

        String sessId = entity.sessId;
        if (sessId != null) {
            stmt.bindString(8, sessId);
        }

        String messageId = entity.messageId;
        if (messageId != null) {
            stmt.bindString(9, messageId);
        }

        // feedbackType is bound even when it holds 0, so the column is never NULL for rows written
        // here.
        stmt.bindLong(10, entity.feedbackType);

        // Unlike the fields above, pageSource is read straight from the entity without a local
        // copy; a null value is still left as NULL.
        if (entity.pageSource != null) {
            stmt.bindString(11, entity.pageSource);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL id, matching the nullable id the readEntity overloads keep.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public Feedback readEntity(Cursor cursor, int offset) {
        // The id stays null when its column is NULL, while every NULL text column becomes "" and a
        // NULL feedbackType becomes 0.
        Feedback entity = new Feedback( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // info
            cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // contact
            cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // preInfoIds
            cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // videoWid
            cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // videoTitle
            cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6), // videoUrl
            cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7), // sessId
            cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // messageId
            cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9),// feedbackType
            cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10)// pageSource
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Feedback entity, int offset) {
        // Fills an existing object with the same mapping as the constructor form, overwriting all
        // eleven fields.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.info = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.contact = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.preInfoIds = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
        entity.videoWid = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);
        entity.videoTitle = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.videoUrl = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
        entity.sessId = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7);
        entity.messageId = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
        entity.feedbackType = cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9);
        entity.pageSource = cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Feedback entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so an entity inserted with a null id
        // holds its real key afterwards.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Feedback entity) {
        // An entity that has not been inserted yet may hold a null id, so this can return null
        // even for a non-null entity.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows existing feedback rows to be updated and entities to be refreshed in place.
        return true;
    }
    
}
