/*
 * Stores LBannerEvent records in the SQLite table lban through the BaseDao hooks. Writes go
 * through bindValues, which fills a prepared statement by column position, and reads go through
 * readKey and readEntity, which map cursor columns back starting at a given offset. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must all keep
 * the same order. The query helpers treat isSend 0 as pending and 1 as sent, so a row drops out of
 * loadUnsent and becomes a target of deleteSent once its isSend is 1.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.LBannerEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class LBanEventDao extends BaseDao {

    /**
     * Also spliced into the raw SQL of loadGroupedUnsent, so it must match the name written out in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "lban";

    /**
     * Column descriptors for the query builder; each ordinal is the column's position in the table
     * and one less than its bind index in bindEntity.
     */
    public static class Properties {

        public final static Property id = new Property(0, String.class, "id", true, "id");
        public final static Property opid = new Property(1, String.class, "opid", false, "opid");
        public final static Property qdid = new Property(2, String.class, "qdid", false, "qdid");
        public final static Property refer = new Property(3, String.class, "refer", false, "refer");
        public final static Property rseq = new Property(4, Long.class, "rseq", false, "rseq");
        public final static Property position = new Property(5, int.class, "position", false, "position");
        public final static Property isSend = new Property(6, int.class, "isSend", false, "isSend");
        public final static Property type = new Property(7, String.class, "type", false, "type");
        public final static Property referCid = new Property(8, Long.class, "referCid", false, "referCid");
    }

    public LBanEventDao(DaoConfig config) {
        super(config);
    }

    public LBanEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table already exists; with false,
     * execSQL throws on an existing table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        StringBuilder stmt = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            stmt.append("IF NOT EXISTS ");
        }
        stmt.append("'lban' (")
                .append("'id' TEXT PRIMARY KEY NOT NULL ,") // id
                .append("'opid' TEXT,")  // opid
                .append("'qdid' TEXT,")  // qdid
                .append("'refer' TEXT,") // refer
                .append("'rseq' INTEGER,")   // rseq
                .append("'position' INTEGER,")  // position
                .append("'isSend' INTEGER,")    //isSend
                .append("'type' TEXT,")//type
                .append("'referCid' TEXT);");//referCid
        db.execSQL(stmt.toString());
    }

    /**
     * Drops the table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        StringBuilder stmt = new StringBuilder();
        stmt.append("DROP TABLE ");
        if (ifExists) {
            stmt.append("IF EXISTS ");
        }
        stmt.append("'lban'");
        db.execSQL(stmt.toString());
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object object) {
        bindEntity(statement, (LBannerEvent) object);
    }

    /**
     * Parameter indexes are 1-based, one above the Properties ordinal. clearBindings runs first so
     * that a skipped null string is written as NULL rather than keeping a value bound for an
     * earlier entity on the same statement.
     */
    protected void bindEntity(SQLiteStatement statement, LBannerEvent event) {
        statement.clearBindings();

        // The id is bound without a null check: Android's bindString rejects null, so an entity
        // must carry its id before it is saved.
        statement.bindString(1, event.id);
        if (event.opid != null) {
            statement.bindString(2, event.opid);
        }
        if (event.qdid != null) {
            statement.bindString(3, event.qdid);
        }
        if (event.refer != null) {
            statement.bindString(4, event.refer);
        }

        // The numeric fields are bound every time, so rows saved here never hold NULL in these
        // columns.
        statement.bindLong(5, event.rseq);
        statement.bindLong(6, event.position);
        statement.bindLong(7, event.isSend);
        if (event.type != null) {
            statement.bindString(8, event.type);
        }
        if (event.referCid != null) {
            statement.bindString(9, event.referCid);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readId(cursor, offset);
    }

    /**
     * The key is the text id column at the row's offset, not the SQLite rowid.
     */
    public String readId(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readEvent(cursor, offset);
    }

    /**
     * NULL text columns come back as "" and NULL numbers as 0. A string field saved as null
     * therefore reads back as an empty string: an event with opid null has opid "" after a reload.
     */
    public LBannerEvent readEvent(Cursor cursor, int offset) {
        LBannerEvent event = new LBannerEvent(
                //id
                cursor.getString(offset),
                //opid
                cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1),
                //qdid
                cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2),
                //refer
                cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3),
                //rseq
                cursor.isNull(offset + 4) ? 0 : cursor.getLong(offset + 4),
                //position
                cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5),
                //isSend
                cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6),
                //type
                cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7)
                , cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8)//referCid
        );
        return event;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillEntity(cursor, (LBannerEvent) entity, offset);
    }

    /**
     * Must keep the same mapping as readEvent, so that a fresh load and a refill of an existing
     * instance give the same field values.
     */
    public void fillEntity(Cursor cursor, LBannerEvent event, int offset) {
        event.id = cursor.getString(offset);
        event.opid = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        event.qdid = cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2);
        event.refer = cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3);
        event.rseq = cursor.isNull(offset + 4) ? 0 : cursor.getLong(offset + 4);
        event.position = cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5);
        event.isSend = cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6);
        event.type = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7);
        event.referCid = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return getKeyAfterInsert((LBannerEvent) entity, rowId);
    }

    /**
     * The key is the caller-set text id, so the rowid returned by the insert is ignored.
     */
    protected String getKeyAfterInsert(LBannerEvent entity, long insertId) {
        return entity.id;
    }

    public String getId(LBannerEvent entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public Object getKey(Object entity) {
        return getId((LBannerEvent) entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Returns every row whose isSend is 0. Any exception is logged and replaced by an empty list,
     * so a caller cannot tell a failed query from having no pending rows.
     */
    public List<LBannerEvent> loadUnsent() {
        List<LBannerEvent> bans;
        try {
            QueryBuilder<LBannerEvent> queryBuilder = this.queryBuilder();
            queryBuilder.where(Properties.isSend.eq(0));
            bans = queryBuilder.list();
        } catch (Exception e) {
            Logger.error(e);
            bans = new ArrayList<>();
        }
        return bans;
    }

    //根据refer获取未发送的event
    public List<LBannerEvent> loadUnsentByRefer(String refer) {
        List<LBannerEvent> events;
        try {
            QueryBuilder<LBannerEvent> queryBuilder = this.queryBuilder();
            // The two conditions are combined with AND, giving the pending rows for exactly this
            // refer value.
            queryBuilder.where(Properties.isSend.eq(0), Properties.refer.eq(refer));
            events = queryBuilder.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<>();
        }
        return events;
    }

    //将未发送的event按refer分组
    public List<LBannerEvent> loadGroupedUnsent() {
        List<LBannerEvent> evs;
        try {
            // SELECT * with GROUP BY and no aggregate makes SQLite return one row per distinct
            // refer, with the other columns taken from one pending row of that group. For pending
            // rows with refer A, A and B the result holds two events. The bound text "0" still
            // matches stored 0 because isSend has INTEGER affinity.
            final Cursor c = db.rawQuery("SELECT * FROM " + TABLENAME + " WHERE isSend = ? GROUP BY refer", new String[]{"0"});
            // SELECT * yields columns in table order, so they line up with the offsets readEvent
            // expects.
            evs = loadAllAndCloseCursor(c);
        } catch (Exception e) {
            Logger.error(e);
            evs = new ArrayList<LBannerEvent>();
        }
        return evs;
    }

    public void deleteSent() {
        try {
            QueryBuilder<LBannerEvent> queryBuilder = this.queryBuilder();
            // Only isSend 1 is removed; a row holding any value other than 0 or 1 is neither
            // loaded by the unsent queries nor deleted here.
            queryBuilder.where(Properties.isSend.eq(1));
            List<LBannerEvent> list = queryBuilder.list();
            if (!ListUtils.isEmpty(list)) {
                // All sent rows are deleted in one transaction; an exception is logged and leaves
                // the method without rethrowing.
                this.deleteInTx(list);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
