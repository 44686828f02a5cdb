/*
 * Maps FbMessageSession objects to rows of the "fb_ms" SQLite table through the greenDAO base
 * class. The Properties ordinals, the column order in createTable, the statement indices in
 * bindValues and the cursor offsets in both readEntity overloads must all agree, since each maps a
 * field by position alone. Writes go through bindValues, reads through readKey and readEntity, and
 * updateKeyAfterInsert stores the row id back into the entity after an insert. loadAllSorted
 * returns every session ordered by createTime and turns query failures into an empty list.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.FbMessageSession;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.Logger;

/** 
 * DAO for table "fb_ms".
*/
public class FbMessageSessionDao extends BaseDao<FbMessageSession, Long> {

    /**
     * Used by both createTable and dropTable, so changing it renames the table in both statements.
     */
    public static final String TABLENAME = "fb_ms";

    /**
     * Properties of entity FbMessageSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the cursor offset and one less than the bind index; for example
         * newCount has ordinal 7, is bound at index 8 and is read at offset + 7.
         */
        public final static Property messageId = new Property(0, Long.class, "messageId", true, "messageId");
        public final static Property type = new Property(1, Integer.class, "type", false, "type");
        public final static Property title = new Property(2, String.class, "title", false, "title");
        public final static Property message = new Property(3, String.class, "message", false, "message");
        public final static Property sessId = new Property(4, String.class, "sessId", false, "sessId");
        public final static Property imgUrl = new Property(5, String.class, "imgUrl", false, "imgUrl");
        public final static Property url = new Property(6, String.class, "url", false, "url");
        public final static Property newCount = new Property(7, Integer.class, "newCount", false, "newCount");
        public final static Property createTime = new Property(8, Long.class, "createTime", false, "createTime");
        public final static Property selectedPresets = new Property(9, String.class, "selectedPresets", false, "selectedPresets");
    }


    public FbMessageSessionDao(DaoConfig config) {
        super(config);
    }
    
    public FbMessageSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS 'fb_ms' (...)", so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'messageId' INTEGER PRIMARY KEY ," + // 0: messageId
                "'type' INTEGER," + // 1: type
                "'title' TEXT," + // 2: title
                "'message' TEXT," + // 3: message
                "'sessId' TEXT," + // 4: sessId
                "'imgUrl' TEXT," + // 5: imgUrl
                "'url' TEXT," + // 6: url
                "'newCount' INTEGER," + // 7: newCount
                "'createTime' INTEGER," + // 8: createTime
                "'selectedPresets' TEXT);"); // 9: selectedPresets
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FbMessageSession entity) {
        // Clearing first matters because the statement is reused: any index skipped below for a
        // null field would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // messageId, type, newCount and createTime are bound unconditionally, so every insert
        // writes the entity's own messageId as the row id.
        stmt.bindLong(1, entity.messageId);
 
        stmt.bindLong(2, entity.type);
 
        // Null text fields are skipped and stored as NULL; on read they come back as "", so a null
        // title written here loads as "".
        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String message = entity.message;
        if (message != null) {
            stmt.bindString(4, message);
        }
 
        String sessId = entity.sessId;
        if (sessId != null) {
            stmt.bindString(5, sessId);
        }
 
        String imgUrl = entity.imgUrl;
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
 
        String url = entity.url;
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        stmt.bindLong(8, entity.newCount);
 
        stmt.bindLong(9, entity.createTime);
 
        String selectedPresets = entity.selectedPresets;
        if (selectedPresets != null) {
            stmt.bindString(10, selectedPresets);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike readEntity, a NULL key is returned as null here rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public FbMessageSession readEntity(Cursor cursor, int offset) {
        // NULL columns become defaults, 0 for numbers and "" for text, so an entity built here
        // never holds a null string.
        FbMessageSession entity = new FbMessageSession( //
            cursor.isNull(offset + 0) ? 0L: cursor.getLong(offset + 0), // messageId
            cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // sessId
            cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // imgUrl
            cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? 0 : cursor.getInt(offset + 7), // newCount
            cursor.isNull(offset + 8) ? 0 : cursor.getLong(offset + 8), // createTime
            cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9) // selectedPresets
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FbMessageSession entity, int offset) {
        // Same column-to-default mapping as the constructor form, but overwrites every field of an
        // existing object in place.
        entity.messageId = cursor.isNull(offset + 0) ? 0L: cursor.getLong(offset + 0);
        entity.type = cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.message = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
        entity.sessId = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);
        entity.imgUrl = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.url = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
        entity.newCount = cursor.isNull(offset + 7) ? 0 : cursor.getInt(offset + 7);
        entity.createTime = cursor.isNull(offset + 8) ? 0 : cursor.getLong(offset + 8);
        entity.selectedPresets = cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FbMessageSession entity, long rowId) {
        // Because messageId is always bound on insert, the returned rowId equals the value the
        // entity already held.
        entity.messageId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FbMessageSession entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.messageId;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows existing rows to be updated and entities to be refreshed through the in-place
        // readEntity.
        return true;
    }
    
    /** Loads all sessions ordered by creation time; an empty list if the query fails. */
    @Override
    public List<FbMessageSession> loadAllSorted() {
    	List<FbMessageSession> sessions = null;
		try {
			// Ascending createTime puts the oldest sessions first; rows with a NULL createTime
			// sort before all others in SQLite.
			QueryBuilder<FbMessageSession> qb = queryBuilder();
	    	qb.orderAsc(Properties.createTime);
	    	sessions = qb.list();
		} catch (Exception e) {
			// Any failure while building or running the query is logged and an empty list
			// returned, so callers never receive null.
			Logger.error(e);
			sessions =  new ArrayList<FbMessageSession>();
		}
		return sessions;
	}
}
