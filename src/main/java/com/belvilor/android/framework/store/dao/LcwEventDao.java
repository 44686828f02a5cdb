/*
 * Maps rows of the SQLite table "lcw" to LcwEvent objects and back, and offers two maintenance
 * queries on the isSend column: loading the rows still at 0 and deleting those at 1. bindEvent
 * writes fields to statement parameters in column order, and readEvent or readEntity read them
 * back from a cursor at an offset. The Properties ordinals, the CREATE TABLE columns and both sets
 * of positions must therefore be changed together. Errors inside the query helpers are logged and
 * never propagate.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LcwEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LcwEventDao extends BaseDao<LcwEvent, String> {

    public static final String TABLENAME = "lcw";

    /**
     * Properties of entity LcwEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read from cursor column offset + n and bound at parameter n + 1; rseq,
         * ordinal 6, is the last column and is bound at index 7.
         */
        public static final Property id = new Property(0, String.class,"id", true, "id");
        public static final Property lid = new Property(1, String.class,"lid", false, "lid");
        public static final Property refer = new Property(2, String.class,"refer", false, "refer");
        public static final Property position = new Property(3, Integer.class,"position", false, "position");
        public static final Property isSend = new Property(4, Integer.class,"isSend", false, "isSend");
        public static final Property otherinfo = new Property(5, String.class,"otherinfo", false, "otherinfo");
        public static final Property rseq = new Property(6, Long.class,"rseq", false, "rseq");
    }

    public LcwEventDao(DaoConfig config) {
        super(config);
    }

    public LcwEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Here otherinfo precedes rseq, unlike the "lad" table, so positions cannot be copied
        // between the two DAOs.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' " +
                "('id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'lid' TEXT," + // 1: lid
                "'refer' TEXT," + // 2: refer
                "'position' INTEGER," + // 3: position
                "'isSend' INTEGER," + // 4: isSend
                "'otherinfo' TEXT," + // 5: otherinfo
                "'rseq' INTEGER);"); // 6: rseq
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite reports an error for a missing table and execSQL raises it
        // as an exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LcwEvent entity) {
        bindEvent(stmt, entity);
    }

    protected void bindEvent(SQLiteStatement stmt, LcwEvent entity) {
        // clearBindings resets every parameter to NULL, which is what a skipped null lid, refer or
        // otherinfo leaves in its column when the statement is reused.
        stmt.clearBindings();
        // bindString rejects null, so an entity without an id cannot be written.
        stmt.bindString(1, entity.id);

        String lid = entity.lid;
        if (lid != null) {
            stmt.bindString(2, lid);
        }

        String refer = entity.refer;
        if (refer != null) {
            stmt.bindString(3, refer);
        }
        stmt.bindLong(4, entity.position);
        stmt.bindLong(5, entity.isSend);

        String otherinfo = entity.otherinfo;
        if (otherinfo != null) {
            stmt.bindString(6, otherinfo);
        }

        stmt.bindLong(7, entity.rseq);
    }

    @Override
    protected String updateKeyAfterInsert(LcwEvent entity, long rowId) {
        // The text id is the key, so the row id from the insert plays no part.
        return entity.id;
    }

    @Override
    public String getKey(LcwEvent entity) {
        return keyOf(entity);
    }
    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return readKeyAt(cursor, offset);
    }

    public String readKeyAt(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LcwEvent readEntity(Cursor cursor, int offset) {
       return readEvent(cursor, offset);
    }

    public LcwEvent readEvent(Cursor cursor, int offset) {
        // NULL text columns come back as "" and NULL numbers as 0, so reading never yields null
        // for these fields; a lid written as null reads back as "".
        LcwEvent entity = new LcwEvent(
                cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // lid
                cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // refer
                cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // position
                cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // issend
                cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // otherinfo
                cursor.isNull(offset + 6) ? 0 : cursor.getLong(offset + 6) // rseq
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LcwEvent entity, int offset) {
        // Refreshes an existing instance in place, using the same positions and defaults as
        // readEvent.
        entity.id = cursor.getString(offset + 0);
        entity.lid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.refer = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.position = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
        entity.isSend = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
        entity.otherinfo = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.rseq = cursor.isNull(offset + 6) ? 0 : cursor.getLong(offset + 6);
    }

    public String keyOf(LcwEvent entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 加载所有未发送日志
     */
    public List<LcwEvent> loadUnsent() {
        List<LcwEvent> events;
        try {
            QueryBuilder<LcwEvent> qb = queryBuilder();
            // Rows with isSend 0 are the unsent ones; on any exception the caller gets a new empty
            // list.
            qb.where(Properties.isSend.eq(0));
            events = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LcwEvent>();
        }
        return events;
    }

    public void deleteSent() {
        try {
            QueryBuilder<LcwEvent> qb = queryBuilder();
            qb.where(Properties.isSend.eq(1));
            List<LcwEvent> list = qb.list();
            // Deletion is skipped for an empty result, and a failure in the load or the delete is
            // only logged, leaving callers unable to tell whether rows were removed.
            if(!ListUtils.isEmpty(list)) {
                deleteInTx(list);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
