/*
 * Stores Topic records in the v_topic table keyed by cid, along with name, counters, two flags and
 * the status, ver, seq and cf fields. Conversion follows the Properties ordinals: bindEntity
 * writes parameters 1 to 11, and readTopic and fillTopic read offset to offset + 10, turning NULLs
 * into "", 0 or false. The query helpers filter on status and fall back to an empty list or false
 * when a query throws. saveAll merges incoming topics with stored rows and keeps the stored
 * status, ver, seq and cf. deleteOnlineTopics removes the rows that listOnlineTopics returns.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Topic;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;

public class TopicDao extends BaseDao {

    public static final String TABLENAME = "v_topic";

    /**
     * Ordinals 0..10 must match the createTable column order, the bind indices (ordinal + 1) and the
     * cursor offset + ordinal. cid is the primary key. The liked and headline Boolean properties
     * are stored as INTEGER 0/1. For status, 1 is what listOnlineTopics and isOnlineTopic select, and
     * listActiveTopics excludes 0.
     */
    public static class Properties {
        public static final Property cid = new Property(0, String.class, "cid", true, "cid");
        public static final Property name = new Property(1, String.class, "name", false, "name");
        public static final Property lastUpdate = new Property(2, Long.class, "lastUpdate", false, "lastUpdate");
        public static final Property videoCount = new Property(3, Integer.class, "videoCount", false, "videoCount");
        public static final Property likeCount = new Property(4, Integer.class, "likeCount", false, "likeCount");
        public static final Property liked = new Property(5, Boolean.class, "liked", false, "liked");
        public static final Property headline = new Property(6, Boolean.class, "headline", false, "headline");
        public static final Property status = new Property(7, Integer.class, "status", false, "status");
        public static final Property ver = new Property(8, Integer.class, "ver", false, "ver");
        public static final Property seq = new Property(9, Integer.class, "seq", false, "seq");
        public static final Property cf = new Property(10, String.class, "cf", false, "cf");
    }

    public TopicDao(DaoConfig config) {
        super(config);
    }

    public TopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must stay in step with the Properties ordinals. The liked and
        // headline flags are declared INTEGER because SQLite has no boolean column type.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'cid' TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "'name' TEXT," + // 1: name
                "'lastUpdate' INTEGER," + // 2: lastUpdate
                "'videoCount' INTEGER," + // 3: videoCount
                "'likeCount' INTEGER," + // 4: likeCount
                "'liked' INTEGER," + // 5: liked
                "'headline' INTEGER," + // 6: headline
                "'status' INTEGER," + // 7: status
                "'ver' INTEGER," + // 8: ver
                "'seq' INTEGER," + // 9: seq
                "'cf' TEXT);"); // 10: cf
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindEntity(stmt, (Topic) entity);
    }

    protected void bindEntity(SQLiteStatement stmt, Topic entity) {
        // Cleared so that a null cid, name or cf skipped below is stored as NULL instead of
        // keeping a value bound by an earlier use.
        stmt.clearBindings();

        String cid = entity.cid;
        if (cid != null) {
            stmt.bindString(1, cid);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        // The numeric fields are always bound, so this method never stores them as NULL.
        stmt.bindLong(3, entity.lastUpdate);
        stmt.bindLong(4, entity.videoCount);
        stmt.bindLong(5, entity.likeCount);
        // Flags are stored as 1 for true and 0 for false; reading treats any non-zero value as
        // true.
        stmt.bindLong(6, entity.liked ? 1l : 0l);
        stmt.bindLong(7, entity.headline ? 1l : 0l);
        stmt.bindLong(8, entity.status);
        stmt.bindLong(9, entity.ver);
        stmt.bindLong(10, entity.seq);

        String cf = entity.cf;
        if (cf != null) {
            stmt.bindString(11, cf);
        }
    }

    public String readKeyString(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readTopic(cursor, offset);
    }

    public Topic readTopic(Cursor cursor, int offset) {
        // A NULL string becomes "", a NULL number becomes 0 and a NULL flag becomes false. A flag
        // column holding 2 reads as true, because any non-zero short counts as true.
        Topic topic = new Topic( //
                cursor.isNull(offset) ? "" : cursor.getString(offset), // cid
                cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? 0 : cursor.getLong(offset + 2), // lastUpdate
                cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // videoCount
                cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // likeCount
                cursor.isNull(offset + 5) ? false : cursor.getShort(offset + 5) != 0, // liked
                cursor.isNull(offset + 6) ? false : cursor.getShort(offset + 6) != 0, // headline
                cursor.isNull(offset + 7) ? 0 : cursor.getInt(offset + 7), // status
                cursor.isNull(offset + 8) ? 0 : cursor.getInt(offset + 8), // ver
                cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9), // seq
                cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10) // cf
        );
        return topic;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillTopic(cursor, (Topic) entity, offset);
    }

    public void fillTopic(Cursor cursor, Topic entity, int offset) {
        // Applies the same conversions as readTopic to an existing instance, so the caller can
        // reuse one object across rows.
        entity.cid = cursor.isNull(offset) ? "" : cursor.getString(offset);
        entity.name = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.lastUpdate = cursor.isNull(offset + 2) ? 0 : cursor.getLong(offset + 2);
        entity.videoCount = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
        entity.likeCount = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
        entity.liked = cursor.isNull(offset + 5) ? false : cursor.getShort(offset + 5) != 0;
        entity.headline = cursor.isNull(offset + 6) ? false : cursor.getShort(offset + 6) != 0;
        entity.status = cursor.isNull(offset + 7) ? 0 : cursor.getInt(offset + 7);
        entity.ver = cursor.isNull(offset + 8) ? 0 : cursor.getInt(offset + 8);
        entity.seq = cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9);
        entity.cf = cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10);
    }

    /** @inheritdoc */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsert((Topic) entity, rowId);
    }

    protected String keyAfterInsert(Topic entity, long rowId) {
        // cid is the key, so the rowId from the insert is ignored.
        return entity.cid;
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKeyString(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((Topic) entity);
    }

    public String keyOf(Topic entity) {
        // A null entity gives a null key instead of a NullPointerException.
        return entity != null ? entity.cid : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    public List<Topic> listOnlineTopics() {
        List<Topic> topics = new ArrayList<Topic>();
        try {
            QueryBuilder<Topic> qb = queryBuilder();
            // Only rows with status 1 qualify, sorted by seq ascending, so a topic with seq 1
            // comes before one with seq 3.
            qb.orderAsc(Properties.seq);
            qb.where(Properties.status.eq(1));
            // If any exception is thrown, topics stays the empty list created above, and nothing
            // is logged.
            topics = qb.list();
        } catch (Exception e) {
            // query failed: fall back to an empty list
        }
        return topics;
    }

    public List<Topic> listActiveTopics() {
        List<Topic> topics = new ArrayList<Topic>();
        try {
            QueryBuilder<Topic> qb = queryBuilder();
            // Keeps every row whose status is not 0, so rows with status 1, 2 or -1 all appear. No
            // ordering is applied.
            qb.where(Properties.status.notEq(0));
            topics = qb.list();
        } catch (Exception e) {
            // query failed: fall back to an empty list
        }
        return topics;
    }

    public boolean isOnlineTopic(String cid) {
        try {
            QueryBuilder<Topic> qb = queryBuilder();
            // Both conditions must hold, so a topic stored with cid "a" and status 2 makes
            // isOnlineTopic("a") return false.
            qb.where(Properties.cid.eq(cid), Properties.status.eq(1));
            List<Topic> topics = qb.list();
            if (topics.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            // query failed: treat as not online
        }
        return false;
    }

    /**
     * synchronized, so concurrent calls on the same instance run one at a time.
     */
    public synchronized List<Topic> findByCids(Class<Topic> clz, String columnName, Collection<String> values) {
        List<Topic> topics = new ArrayList<Topic>();
        try {
            QueryBuilder<Topic> qb = queryBuilder();
            // Matches cid against the values with an SQL IN list. Only
            // android.database.SQLException is caught here; other runtime exceptions reach the
            // caller.
            qb.where(Properties.cid.in(values));
            topics = qb.list();
        } catch (SQLException e) {
            // query failed: fall back to an empty list
        }
        return topics;
    }

    @Override
    public void saveAll(List list, boolean inTx) {
        // Returns early when ListUtils.isEmpty reports nothing to save.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        try {
            // Topics are handled one at a time and null entries are skipped. An exception ends the
            // loop and is logged, so the topics after the failing one are not processed.
            for (Topic topic : (List<Topic>) list) {
                if (topic != null) {
                    Topic old = (Topic) load(topic.cid);
                    if (old != null) {
                        // The stored copy wins for these four fields, and the incoming object is
                        // changed in place. For example, if the stored row has status 1 and seq 5
                        // and the incoming topic has status 0 and seq 9, the row is updated with
                        // status 1 and seq 5. Name, counts and flags still come from the incoming
                        // topic.
                        topic.status = old.status;
                        topic.ver = old.ver;
                        topic.seq = old.seq;
                        topic.cf = old.cf;
                        update(topic);
                    } else {
                        // A topic not yet stored is inserted with the status, ver, seq and cf it
                        // carries.
                        insert(topic);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    public void deleteOnlineTopics() {
        try {
            // Deletes the rows that listOnlineTopics returns. If that query fails it returns an
            // empty list, so nothing is deleted.
            deleteInTx(listOnlineTopics());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
