/*
 * Maps rows of the fifteen-column SQLite table "ldw" to LdwEvent objects and back, and provides
 * queries over isSend, where 0 marks an unsent event and 1 a sent one. bindEvent writes each field
 * to the statement parameter one above its Properties ordinal. readEvent, readEntity and readKeyAt
 * read the column at offset plus that ordinal, so the ordinals, the CREATE TABLE column order and
 * these positions form one contract. Numeric fields are bound only when non-null, but every read
 * turns NULL into 0 or "", so nulls do not survive a round trip. The query helpers catch and log
 * every exception.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LdwEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LdwEventDao extends BaseDao<LdwEvent, String> {

    public static final String TABLENAME = "ldw";

    /**
     * Properties of entity LdwEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 14; for example keepable, ordinal 12, is read at offset + 12 and
         * bound at parameter 13.
         */
        public static final Property id = new Property(0, String.class,"id", true, "id");
        public static final Property wid = new Property(1, String.class,"wid", false, "wid");
        public static final Property ctag = new Property(2, String.class,"ctag", false, "ctag");
        public static final Property refer = new Property(3, String.class,"refer", false, "refer");
        public static final Property cid = new Property(4, String.class,"cid", false, "cid");
        public static final Property referWid = new Property(5, String.class,"referWid", false, "referWid");
        public static final Property referCid = new Property(6, String.class,"referCid", false, "referCid");
        public static final Property rseq = new Property(7, Long.class,"rseq", false, "rseq");
        public static final Property query = new Property(8, String.class,"query", false, "query");
        public static final Property isSend = new Property(9, Integer.class,"isSend", false, "isSend");
        public static final Property position = new Property(10, Integer.class,"position", false, "position");
        public static final Property offlineable = new Property(11, Integer.class,"offlineable", false, "offlineable");
        public static final Property keepable = new Property(12, Integer.class,"keepable", false, "keepable");
        public static final Property autoOffline = new Property(13, Integer.class,"autoOffline", false, "autoOffline");
        public static final Property otherInfo = new Property(14, String.class,"otherInfo", false, "otherInfo");
    }

    public LdwEventDao(DaoConfig config) {
        super(config);
    }

    public LdwEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The fifteen columns appear in ordinal order; SELECT * in loadUnsentGroupedByRefer
        // returns them in this order, which readEntity depends on. With ifNotExists true, a
        // repeated call on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' " +
                "('id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'wid' TEXT," + // 1: wid
                "'ctag' TEXT," + // 2: ctag
                "'refer' TEXT," + // 3: refer
                "'cid' TEXT," + // 4: cid
                "'referWid' TEXT," + // 5: referWid
                "'referCid' TEXT," + // 6: referCid
                "'rseq' INTEGER," + // 7: rseq
                "'query' TEXT," + // 8: query
                "'isSend' INTEGER," + // 9: isSend
                "'position' INTEGER," + // 10: position
                "'offlineable' INTEGER," + // 11: offlineable
                "'keepable' INTEGER," + // 12: keepable
                "'autoOffline' INTEGER," + // 13: autoOffline
                "'otherInfo' TEXT);"); // 14: otherInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LdwEvent entity) {
        bindEvent(stmt, entity);
    }

    protected void bindEvent(SQLiteStatement stmt, LdwEvent entity) {
        // Clearing first resets all fifteen parameters to NULL, so every field skipped below stays
        // NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
        // bindString rejects null, so id must be set before the entity is written.
        stmt.bindString(1, entity.id);

        String wid = entity.wid;
        if (wid != null) {
            stmt.bindString(2, wid);
        }

        String ctag = entity.ctag;
        if (ctag != null) {
            stmt.bindString(3, ctag);
        }

        String refer = entity.refer;
        if (refer != null) {
            stmt.bindString(4, refer);
        }

        String cid = entity.cid;
        if (cid != null) {
            stmt.bindString(5, cid);
        }

        String referWid = entity.referWid;
        if (referWid != null) {
            stmt.bindString(6, referWid);
        }

        String referCid = entity.referCid;
        if (referCid != null) {
            stmt.bindString(7, referCid);
        }

        // rseq and the numeric fields after it are copied into boxed locals and each is bound only
        // when non-null; a null value leaves its column NULL.
        Long rseq = entity.rseq;
        if (rseq != null) {
            stmt.bindLong(8, rseq);
        }

        String query= entity.query;
        if (query != null) {
            stmt.bindString(9, query);
        }

        Integer isSend = entity.isSend;

        // An isSend left NULL matches neither isSend = 0 in loadUnsentByRefer nor isSend = 1 in
        // deleteSent, since NULL compares equal to nothing in SQL.
        if(isSend != null) {
            stmt.bindLong(10, isSend);
        }

        Integer position = entity.position;

        if(position != null) {
            stmt.bindLong(11, position);
        }

        Integer offlineable = entity.offlineable;

        if(offlineable != null) {
            stmt.bindLong(12, offlineable);
        }

        Integer keepable = entity.keepable;

        if(keepable != null) {
            stmt.bindLong(13, keepable);
        }

        Integer autoOffline = entity.autoOffline;

        if(autoOffline != null) {
            stmt.bindLong(14, autoOffline);
        }

        // Unlike the other columns, otherInfo is always bound, with "" written for a null value,
        // so this DAO never writes NULL to it.
        stmt.bindString(15, entity.otherInfo == null ? "" : entity.otherInfo);
    }

    @Override
    protected String updateKeyAfterInsert(LdwEvent entity, long rowId) {
        // The row id from the insert is ignored because the key is the caller-supplied text id.
        return entity.id;
    }

    @Override
    public String getKey(LdwEvent entity) {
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
        // The key is always the first column of the entity's span, so it is read at offset itself.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LdwEvent readEntity(Cursor cursor, int offset) {
       return readEvent(cursor, offset);
    }

    public LdwEvent readEvent(Cursor cursor, int offset) {
        // Every NULL is replaced on the way in: text becomes "" and numbers 0. For example, an
        // entity saved with autoOffline null has NULL in column 13, and reading it yields
        // autoOffline 0, which a caller cannot tell apart from an explicit 0.
        LdwEvent entity = new LdwEvent(
                cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // wid
                cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // ctag
                cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // refer
                cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // cid
                cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // referWid
                cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6), // referCid
                cursor.isNull(offset + 7) ? 0 : cursor.getLong(offset + 7), // rseq
                cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // query
                cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9), // issend

                cursor.isNull(offset + 10) ? 0 : cursor.getInt(offset + 10), // position

                cursor.isNull(offset + 11) ? 0 : cursor.getInt(offset + 11), // offlineable
                cursor.isNull(offset + 12) ? 0 : cursor.getInt(offset + 12), // keepable
                cursor.isNull(offset + 13) ? 0 : cursor.getInt(offset + 13), // autoOffline
                cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14) // otherInfo
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LdwEvent entity, int offset) {
        // Overwrites all fifteen fields of an existing instance from the same positions and with
        // the same defaults as readEvent.
        entity.id = cursor.getString(offset + 0);
        entity.wid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.ctag = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.refer = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
        entity.cid = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);
        entity.referWid = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.referCid = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
        entity.rseq = cursor.isNull(offset + 7) ? 0 : cursor.getLong(offset + 7);
        entity.query = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
        entity.isSend = cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9);
        entity.position = cursor.isNull(offset + 10) ?0 : cursor.getInt(offset + 10);

        entity.offlineable = cursor.isNull(offset + 11) ? 0 : cursor.getInt(offset + 11);
        entity.keepable = cursor.isNull(offset + 12) ? 0 : cursor.getInt(offset + 12);
        entity.autoOffline = cursor.isNull(offset + 13) ? 0 : cursor.getInt(offset + 13);

        entity.otherInfo = cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14);
    }

    public String keyOf(LdwEvent entity) {
        // Returns null for a null entity rather than throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 加载refer下所有未发送日志
     */
    public List<LdwEvent> loadUnsentByRefer(String refer) {
        List<LdwEvent> events;
        try {
            QueryBuilder<LdwEvent> qb = queryBuilder();
            // The two conditions are combined with AND, so only unsent rows whose refer equals the
            // argument come back; on any exception the result is a new empty list.
            qb.where(Properties.isSend.eq(0), Properties.refer.eq(refer));
            events = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LdwEvent>();
        }
        return events;
    }

    /**
     * 加载所有refer不同的未发送日志
     */
    public List<LdwEvent> loadUnsentGroupedByRefer() {
        List<LdwEvent> events;
        try {
            // One row comes back per distinct refer among unsent rows, and SQLite takes the
            // remaining columns from an arbitrary row in each group, so which wid or rseq a caller
            // sees is not fixed; NULL refers share one group. The text parameter "0" matches
            // integer 0 because isSend has INTEGER affinity.
            Cursor cursor = db.rawQuery("SELECT * FROM ldw WHERE isSend = ? GROUP BY refer", new String[]{"0"});
            events = loadAllAndCloseCursor(cursor);
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LdwEvent>();
        }
        return events;
    }

    public void deleteSent() {
        try {
            QueryBuilder<LdwEvent> qb = queryBuilder();
            qb.where(Properties.isSend.eq(1));
            List<LdwEvent> list = qb.list();
            // Only a non-empty result is passed to deleteInTx; an exception in either step is
            // logged and swallowed, so the method gives no sign of success or failure.
            if(!ListUtils.isEmpty(list)) {
                deleteInTx(list);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
