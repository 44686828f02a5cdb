/*
 * Stores LPlwEvent records in the SQLite table lplw, following the same BaseDao pattern as the
 * lban table but with fifteen columns. bindValues writes an entity into a prepared statement by
 * position, and readKey, readEntity and fillEntity read one back from a cursor at a given offset.
 * The Properties ordinals, the column list in createTable, the bind indexes (ordinal plus one) and
 * the cursor offsets must stay in step; inserting a column in the middle means renumbering all
 * four. Rows with isSend 0 are pending, the query helpers return them per refer or one per refer,
 * and deleteSent removes rows marked 1.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LPlwEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LPlwEventDao extends BaseDao {

    /**
     * Used both in the DDL strings and in the raw query of loadGroupedUnsent.
     */
    public static final String TABLENAME = "lplw";

    /**
     * Ordinal order here is the storage order; it differs from the lban table, where isSend sits
     * before type, so the two DAOs cannot share offset code.
     */
    public static class Properties {

        public final static Property id = new Property(0, String.class, "id", true, "id");
        public final static Property plid = new Property(1, String.class, "plid", false, "plid");
        public final static Property refer = new Property(2, String.class, "refer", false, "refer");
        public final static Property cid = new Property(3, String.class, "cid", false, "cid");
        public final static Property syb = new Property(4, Long.class, "syb", false, "syb");
        public final static Property wids = new Property(5, String.class, "wids", false, "wids");
        public final static Property referWid = new Property(6, String.class, "referWid", false, "referWid");
        public final static Property referCid = new Property(7, String.class, "referCid", false, "referCid");
        public final static Property rseq = new Property(8, Long.class, "rseq", false, "rseq");
        public final static Property query = new Property(9, String.class, "query", false, "query");
        /**
         * Ordinal 10, so it is bound at index 11 in bindEntity and read at offset + 10.
         */
        public final static Property isSend = new Property(10, Integer.class, "isSend", false, "isSend");
        public final static Property position = new Property(11, Integer.class, "position", false, "position");
        public final static Property ctag = new Property(12, String.class, "ctag", false, "ctag");
        public final static Property hot = new Property(13, String.class, "hot", false, "hot");
        public final static Property otherInfo = new Property(14, String.class, "otherInfo", false, "otherInfo");
    }

    public LPlwEventDao(DaoConfig config) {
        super(config);
    }

    public LPlwEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The table name is taken from TABLENAME and quoted, so renaming the constant renames the
        // table on the next creation; an existing table under the old name is not touched.
        String stmt = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'" + TABLENAME + "' (" +
                "'id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'plid' TEXT," + // 1: plid
                "'refer' TEXT," + // 2: refer
                "'cid' TEXT," + // 3: cid
                "'syb' INTEGER," + // 4: syb
                "'wids' TEXT," + // 5: wids
                "'referWid' TEXT," + // 6: referWid
                "'referCid' TEXT," + // 7: referCid
                "'rseq' INTEGER," + // 8: rseq
                "'query' TEXT," + // 9: query
                "'isSend' INTEGER," + // 10: isSend
                "'position' INTEGER," + // 11: position
                "'ctag' TEXT," + // 12: ctag
                "'hot' INTEGER," + // 13: hot
                "'otherInfo' TEXT" + // 14: otherInfo
                ");";
        db.execSQL(stmt);
    }

    /**
     * Drops the table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object object) {
        bindEntity(statement, (LPlwEvent) object);
    }

    /**
     * clearBindings first makes each skipped null string land as NULL instead of a value left over
     * from the previous entity bound to the same reused statement. Each index is the Properties
     * ordinal plus one, e.g. otherInfo, ordinal 14, goes to index 15.
     */
    protected void bindEntity(SQLiteStatement stmt, LPlwEvent entity) {
        stmt.clearBindings();

        // bindString does not accept null, so the id must be set before the entity reaches this
        // DAO.
        stmt.bindString(1, entity.id);

        String plid = entity.plid;
        if (plid != null) {
            stmt.bindString(2, plid);
        }

        String refer = entity.refer;
        if (refer != null) {
            stmt.bindString(3, refer);
        }

        String cid = entity.cid;
        if (cid != null) {
            stmt.bindString(4, cid);
        }

        // Numeric fields have no null branch and are always bound, so syb, rseq, isSend, position
        // and hot are never NULL for rows written here.
        stmt.bindLong(5, entity.syb);

        String wids = entity.wids;
        if (wids != null) {
            stmt.bindString(6, wids);
        }

        String referWid = entity.referWid;
        if (referWid != null) {
            stmt.bindString(7, referWid);
        }

        String referCid = entity.referCid;
        if (referCid != null) {
            stmt.bindString(8, referCid);
        }

        stmt.bindLong(9, entity.rseq);

        String query = entity.query;
        if (query != null) {
            stmt.bindString(10, query);
        }
        stmt.bindLong(11, entity.isSend);
        stmt.bindLong(12, entity.position);
        if (entity.ctag != null) {
            stmt.bindString(13, entity.ctag);
        }
        // hot goes into an INTEGER column, and fillEntity reads it back with getInt.
        stmt.bindLong(14, entity.hot);
        if (entity.otherInfo != null) {
            stmt.bindString(15, entity.otherInfo);
        }

    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readId(cursor, offset);
    }

    /**
     * The key column is the first one of the row, at the given offset; the rowid is not used as a
     * key.
     */
    public String readId(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readEvent(cursor, offset);
    }

    /**
     * Text NULLs become "" and numeric NULLs 0. For a row whose cid and syb are NULL, the entity
     * gets cid "" and syb 0, so a null set before saving is not seen again after a load.
     */
    public LPlwEvent readEvent(Cursor cursor, int offset) {
        LPlwEvent entity = new LPlwEvent(
                cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // plid
                cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2), // refer
                cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3), // cid
                cursor.isNull(offset + 4) ? 0 : cursor.getLong(offset + 4), // syb
                cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // wids
                cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6), // referWid
                cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7), // referCid
                cursor.isNull(offset + 8) ? 0 : cursor.getLong(offset + 8), // rseq
                cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9), // query
                cursor.isNull(offset + 10) ? 0 : cursor.getInt(offset + 10), //isSend
                cursor.isNull(offset + 11) ? 0 : cursor.getInt(offset + 11), //position
                cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12), //ctag
                cursor.isNull(offset + 13) ? 0 : cursor.getInt(offset + 13), //hot
                cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14) //otherInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillEntity(cursor, (LPlwEvent) entity, offset);
    }

    /**
     * Uses the same offsets and NULL defaults as readEvent; both have to change together when a
     * column is added.
     */
    public void fillEntity(Cursor cursor, LPlwEvent entity, int offset) {
        entity.id = cursor.getString(offset + 0);
        entity.plid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.refer = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        entity.cid = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
        entity.syb = cursor.isNull(offset + 4) ? 0 : cursor.getLong(offset + 4);
        entity.wids = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.referWid = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
        entity.referCid = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7);
        entity.rseq = cursor.isNull(offset + 8) ? 0 : cursor.getLong(offset + 8);
        entity.query = cursor.isNull(offset + 9) ? "" : cursor.getString(offset + 9);
        entity.isSend = cursor.isNull(offset + 10) ? 0 : cursor.getInt(offset + 10);
        entity.position = cursor.isNull(offset + 11) ? 0 : cursor.getInt(offset + 11);
        entity.ctag = cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12);
        entity.hot = cursor.isNull(offset + 13) ? 0 : cursor.getInt(offset + 13);
        entity.otherInfo = cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14);

    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return getKeyAfterInsert((LPlwEvent) entity, rowId);
    }

    /**
     * The key stays the id the caller assigned; the insert's rowid is ignored because the primary
     * key is text.
     */
    protected String getKeyAfterInsert(LPlwEvent entity, long insertId) {
        return entity.id;
    }

    /**
     * Returns null for a null entity instead of throwing, so a key lookup on nothing yields no
     * key.
     */
    public String getId(LPlwEvent entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public Object getKey(Object entity) {
        return getId((LPlwEvent) entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    //根据refer获取未发送的event
    public List<LPlwEvent> loadUnsentByRefer(String refer) {
        List<LPlwEvent> events;
        try {
            QueryBuilder<LPlwEvent> queryBuilder = this.queryBuilder();
            // Both conditions must hold; a failed query is logged and reported as an empty list,
            // the same as when no pending row matches.
            queryBuilder.where(Properties.isSend.eq(0), Properties.refer.eq(refer));
            events = queryBuilder.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<LPlwEvent>();
        }
        return events;
    }

    //将未发送的event按refer分组
    public List<LPlwEvent> loadGroupedUnsent() {
        List<LPlwEvent> evs;
        try {
            // With no aggregate, SQLite keeps one row per distinct refer, its other columns from
            // one pending row of that group, and all NULL refers share one group. Pending rows
            // with refer X, Y, Y give two entities. The string parameter "0" compares as a number
            // because the isSend column has INTEGER affinity.
            final Cursor c = db.rawQuery("SELECT * FROM " + TABLENAME + " WHERE isSend = ? GROUP BY refer", new String[]{"0"});
            // SELECT * returns the columns in declared order, which is what the offsets in
            // readEvent assume.
            evs = loadAllAndCloseCursor(c);
        } catch (Exception e) {
            Logger.error(e);
            evs = new ArrayList<LPlwEvent>();
        }
        return evs;
    }

    public void deleteSent() {
        try {
            QueryBuilder<LPlwEvent> queryBuilder = this.queryBuilder();
            // Only rows marked exactly 1 are selected; pending rows with isSend 0 stay in place.
            queryBuilder.where(Properties.isSend.eq(1));
            List<LPlwEvent> list = queryBuilder.list();
            if (!ListUtils.isEmpty(list)) {
                // Deletes the selected rows together in one transaction; any failure is logged and
                // not rethrown, so the caller is never told that sent rows remain.
                this.deleteInTx(list);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
