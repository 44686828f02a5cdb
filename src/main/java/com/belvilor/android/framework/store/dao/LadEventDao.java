/*
 * Maps rows of the SQLite table "lad" to LadEvent objects and back, and adds queries over the
 * isSend column, where 0 marks an event not yet sent and 1 one that was. Writes go through
 * bindEvent, which fills a prepared statement by parameter position. Reads go through readEvent,
 * readEntity and readKeyAt, which take the same columns from a cursor starting at an offset, so
 * the Properties ordinals, the CREATE TABLE column order and these positions must stay in step.
 * The query helpers log any exception and return an empty list or nothing, so callers never see a
 * database error from them.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LadEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LadEventDao extends BaseDao<LadEvent, String> {

    public static final String TABLENAME = "lad";

    /**
     * Properties of entity LadEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor column used by the readers and one less than the
         * statement parameter in bindEvent; for example position has ordinal 3, is read at offset
         * + 3 and bound at index 4.
         */
        public static final Property id = new Property(0, String.class,"id", true, "id");
        public static final Property adid = new Property(1, String.class,"adid", false, "adid");
        public static final Property refer = new Property(2, String.class,"refer", false, "refer");
        public static final Property position = new Property(3, int.class,"position", false, "position");
        public static final Property isSend = new Property(4, int.class,"isSend", false, "isSend");
        public static final Property type = new Property(5, String.class,"type", false, "type");
        public static final Property rseq = new Property(6, Long.class,"rseq", false, "rseq");
        public static final Property title = new Property(7, Long.class,"title", false, "title");
        public static final Property otherinfo = new Property(8, Long.class,"otherinfo", false, "otherinfo");
    }

    public LadEventDao(DaoConfig config) {
        super(config);
    }

    public LadEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated call on an existing table into a no-op instead of an
        // error; the column order here is the order that the positional reads and SELECT * rely
        // on.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' " +
                "('id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'adid' TEXT," + // 1: adid
                "'refer' TEXT," + // 2: refer
                "'position' INTEGER," + // 3: position
                "'isSend' INTEGER," + // 4: isSend
                "'type' TEXT," + // 5: type
                "'rseq' INTEGER," + // 6: rseq
                "'title' TEXT," + // 7: title
                "'otherinfo' TEXT);"); // 8: otherinfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LadEvent entity) {
        bindEvent(stmt, entity);
    }

    /**
     * Clearing first sets every parameter to NULL, so when the statement is reused a null string
     * field leaves its column NULL instead of carrying the previous entity's value.
     */
    protected void bindEvent(SQLiteStatement stmt, LadEvent entity) {
        stmt.clearBindings();
        // bindString rejects null, so id must be set before any insert or update.
        stmt.bindString(1, entity.id);

        String adid = entity.adid;
        if (adid != null) {
            stmt.bindString(2, adid);
        }

        String refer = entity.refer;
        if (refer != null) {
            stmt.bindString(3, refer);
        }
        stmt.bindLong(4, entity.position);
        stmt.bindLong(5, entity.isSend);

        String type = entity.type;
        if (type != null) {
            stmt.bindString(6, type);
        }
        stmt.bindLong(7, entity.rseq);

        String title = entity.title;
        if (title != null) {
            stmt.bindString(8, title);
        }

        String otherinfo = entity.otherinfo;
        if (otherinfo != null) {
            stmt.bindString(9, otherinfo);
        }
    }

    @Override
    protected String updateKeyAfterInsert(LadEvent entity, long rowId) {
        // The key is the caller-supplied text id, so the SQLite row id from the insert is ignored.
        return entity.id;
    }

    @Override
    public String getKey(LadEvent entity) {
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
    public LadEvent readEntity(Cursor cursor, int offset) {
       return readEvent(cursor, offset);
    }

    public LadEvent readEvent(Cursor cursor, int offset) {
        // A NULL column becomes "" for text or 0 for numbers, so a string field stored as null
        // reads back as "" rather than null.
        LadEvent entity = new LadEvent(
                cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // adid
                cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // refer
                cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // position
                cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // issend
                cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // type
                cursor.isNull(offset + 6) ? 0 : cursor.getLong(offset + 6), // rseq
                cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7), // title
                cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8) // otherinfo
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LadEvent entity, int offset) {
        // Fills an existing instance from the same positions and with the same NULL defaults as
        // readEvent.
        entity.id = cursor.getString(offset + 0);
        entity.adid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.refer = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.position = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
        entity.isSend = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
        entity.type = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.rseq = cursor.isNull(offset + 6) ? 0 : cursor.getLong(offset + 6);
        entity.title = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7);
        entity.otherinfo = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
    }

    public String keyOf(LadEvent entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 加载所有未发送日志
     */
    public List<LadEvent> loadUnsent() {
        List<LadEvent> events;
        try {
            QueryBuilder<LadEvent> qb = queryBuilder();
            // Any failure while building or running the query is logged and replaced by a new
            // empty list.
            qb.where(Properties.isSend.eq(0));
            events = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LadEvent>();
        }
        return events;
    }
    /**
     * 加载refer下所有未发送日志
     */
    public List<LadEvent> loadUnsentByRefer(String refer) {
        List<LadEvent> events;
        try {
            QueryBuilder<LadEvent> qb = queryBuilder();
            qb.where(Properties.isSend.eq(0), Properties.refer.eq(refer));
            events = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LadEvent>();
        }
        return events;
    }

    /**
     * 加载所有refer不同的未发送日志
     */
    public List<LadEvent> loadUnsentGroupedByRefer() {
        List<LadEvent> events;
        try {
            // GROUP BY refer returns one row per distinct refer among unsent rows, with the other
            // columns taken from an arbitrary row of each group; all NULL refers form a single
            // group. The text "0" still matches isSend 0 because the column's INTEGER affinity
            // converts it.
            Cursor cursor = db.rawQuery("SELECT * FROM lad WHERE isSend = ? GROUP BY refer", new String[]{"0"});
            events = loadAllAndCloseCursor(cursor);
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LadEvent>();
        }
        return events;
    }

    public void deleteSent() {
        try {
            QueryBuilder<LadEvent> qb = queryBuilder();
            qb.where(Properties.isSend.eq(1));
            List<LadEvent> list = qb.list();
            // The delete runs only when the load found rows; a failure in either step is logged
            // and the method returns normally, so callers cannot tell whether anything was
            // removed.
            if(!ListUtils.isEmpty(list)) {
                deleteInTx(list);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
