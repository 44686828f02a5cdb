/*
 * Stores Event records in the "events" table, keyed by an autoincrement integer id, with a long
 * time value and an info text that is read and written through the entity's accessors. When an
 * event is inserted without an id, SQLite assigns one and updateKeyAfterInsert copies it back into
 * the entity. Query helpers list events at or before a time, find the newest time, fetch up to
 * 2000 of the newest events and delete a given batch. The deprecated helpers sit alongside the
 * loadRecent and deleteEvents pair. Failures are logged rather than thrown, except for non-SQL
 * exceptions in getLatestTime.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Event;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

/** 
 * DAO for table "events".
*/
public class EventDao extends BaseDao<Event, Long> {

    public static final String TABLENAME = "events";

    /**
     * Properties of entity Event.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Time = new Property(1, Long.class, "time", false, "time");
        public final static Property Info = new Property(2, String.class, "info", false, "info");
    }

    public EventDao(DaoConfig config) {
        super(config);
    }
    
    public EventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick an id for a row inserted with a NULL id, and ids are not
        // reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "'events' (" +
                "'id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'time' INTEGER," + // 1: time
                "'info' TEXT);"); // 2: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'events'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Event entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, which stores NULL into the integer primary key and lets
        // SQLite assign the next id.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // time is always bound, so events stored through this path never have a NULL time.
        stmt.bindLong(2, entity.time);
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, info);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // null means the row has no id value, and readEntity keeps the id as null too rather than
        // substituting a default.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Event readEntity(Cursor cursor, int offset) {
        Event entity = new Event(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? 0 : cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2) // info
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Event entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.time = cursor.isNull(offset + 1) ? 0 : cursor.getLong(offset + 1);
        entity.setInfo(cursor.isNull(offset + 2) ? "" : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Event entity, long rowId) {
        // Writes the SQLite row id back into the entity. For example, the first event ever
        // inserted into the table with a null id gets rowId 1, and entity.id becomes 1.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Event entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Deprecated
    public List<Event> loadBefore(long time) {
        List<Event> events;
        try {
            QueryBuilder<Event> qb = queryBuilder();
            // le makes the bound inclusive: with time 100, events at 100 and earlier are returned.
            qb.where(Properties.Time.le(time));
            events = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            events = new ArrayList<Event>();
        }
        return events;
    }

    @Deprecated
    public long getLatestTime() {
        long time;
        try {
            QueryBuilder<Event> qb = queryBuilder();
            qb.orderDesc(Properties.Time);
            // Sorting by time, descending, and taking one row yields the newest event; an empty
            // table gives -1.
            List<Event> events = qb.limit(1).list();
            time = ListUtils.isEmpty(events) ? -1 : events.get(0).time;
        } catch (SQLException e) {
            Logger.error(e);
            time = -1;
        }
        return time;
    }

    @Deprecated
    public void deleteBefore(long time) {
        try {
            // Reuses loadBefore, so events at exactly the given time are deleted too. If that load
            // fails it returns an empty list, and nothing is deleted.
            List<Event> events = loadBefore(time);
            if (!ListUtils.isEmpty(events)) {
                for (Event event : events) {
                    // Each event is detached from the DAO before all of the rows are removed in
                    // one transaction.
                    detach(event);
                }
                deleteInTx(events);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /** Returns up to 2000 newest events, or null if the query fails. */
    public List<Event> loadRecent() {
        List<Event> events = null;
        try {
            QueryBuilder<Event> qb = queryBuilder();
            qb.orderDesc(Properties.Time);
            // Results come newest first; with 2500 stored events, only the 2000 latest by time are
            // returned.
            events = qb.limit(2000).list();
        } catch (Exception e) {
            Logger.error(e);
        }
        return events;
    }

    public void deleteEvents(List<Event> events) {
        try {
            // A null or empty list does nothing. Otherwise the whole batch is deleted in one
            // transaction, and any error is only logged.
            if (!ListUtils.isEmpty(events)) {
                for (Event event : events) {
                    detach(event);
                }
                deleteInTx(events);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
