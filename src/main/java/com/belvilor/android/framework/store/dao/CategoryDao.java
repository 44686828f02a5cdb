/*
 * Maps Category rows in the "category" table, keyed by the text cid, with a name and five integer
 * columns (ver, seq, fav, hot, init_line). Besides the binding and reading hooks, it adds list
 * queries built with the query builder. These return all rows, the favorite or non-favorite
 * subsets ordered by seq from highest to lowest, or the rows whose cid is outside a given set.
 * Each query logs any exception and returns an empty list, so a failed read gives the caller a
 * list rather than an exception.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Category;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.Logger;

/** 
 * DAO for table "category".
*/
public class CategoryDao extends BaseDao<Category, String> {

    public static final String TABLENAME = "category";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        public final static Property Cid = new Property(0, String.class, "cid", true, "cid");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * These int.class properties map to INTEGER columns, which readEntity turns into 0 when
         * they hold NULL.
         */
        public final static Property Ver = new Property(2, int.class, "ver", false, "ver");
        public final static Property Seq = new Property(3, int.class, "seq", false, "seq");
        public final static Property Fav = new Property(4, int.class, "fav", false, "fav");
        public final static Property Hot = new Property(5, int.class, "hot", false, "hot");
        public final static Property InitLine = new Property(6, int.class, "init_line", false,
                "init_line");
    }

    public CategoryDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Properties ordinals and with the bind
        // indices 1 to 7.
        db.execSQL("CREATE TABLE " + constraint + "'category' (" +
                "'cid' TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "'name' TEXT," + // 1: name
                "'ver' INTEGER," + // 2: ver
                "'seq' INTEGER," + // 3: seq
                "'fav' INTEGER," + // 4: fav
                "'hot' INTEGER," + // 5: hot
                "'init_line' INTEGER);"); // 6: init_line
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'category'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Category entity) {
        // Clearing matters for the two text columns, which are skipped when null. The five int
        // fields are always bound, so this path never stores NULL in them.
        stmt.clearBindings();
 
        String cid = entity.cid;
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.ver);
        stmt.bindLong(4, entity.seq);
        stmt.bindLong(5, entity.fav);
        stmt.bindLong(6, entity.hot);
        stmt.bindLong(7, entity.init_line);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // NULL text becomes "" and NULL integers become 0; for example, a row whose ver is NULL
        // yields ver 0.
        Category entity = new Category(
            cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2), // ver
            cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // seq
            cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // fav
            cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5), // hot
            cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6) // init_line
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.cid = cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
        entity.ver = cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2);
        entity.seq = cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3);
        entity.fav = cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4);
        entity.hot = cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5);
        entity.init_line = cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Category entity, long rowId) {
        // The row id is not used; the cid string is the key and is returned unchanged.
        return entity.cid;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Category entity) {
        if(entity != null) {
            return entity.cid;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Overrides the plain load so every full listing comes back ordered by seq, descending. For
     * example, seq values 3, 9 and 5 are returned as 9, 5, 3.
     */
    @Override
    public List<Category> loadAll() {
        List<Category> categories;
        try {
            QueryBuilder<Category> qb = queryBuilder();
            qb.orderDesc(Properties.Seq);
            categories = qb.list();
        } catch (Exception e) {
            // Any failure is logged and swallowed, and the caller gets an empty list.
            Logger.error(e);
            categories = new ArrayList<Category>();
        }
        return categories;
    }

    /**
     * 获取标记为收藏的兴趣标签
     */
    public List<Category> loadFavorites() {
        List<Category> categories;
        try {
            QueryBuilder<Category> qb = queryBuilder();
            // Only rows whose fav equals exactly 1 match; a fav of 2 or NULL is excluded here.
            qb.where(Properties.Fav.eq(1));
            qb.orderDesc(Properties.Seq);
            categories = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            categories = new ArrayList<Category>();
        }
        return categories;
    }

    /**
     * 获取未标记为收藏的兴趣标签
     */
    public List<Category> loadNonFavorites() {
        List<Category> categories;
        try {
            QueryBuilder<Category> qb = queryBuilder();
            // Matches fav equal to 0 only, so rows with other values such as 2, or with NULL, fall
            // in neither this list nor loadFavorites.
            qb.where(Properties.Fav.eq(0));
            qb.orderDesc(Properties.Seq);
            categories = qb.list();
        } catch (Exception e) {
            Logger.error(e);
            categories = new ArrayList<Category>();
        }
        return categories;
    }

    /**
     * 查询不在参数指定的category id 中的Category
     */
    public List<Category> loadExcludingCids(Object... cids) {
        List<Category> categories;
        try {
            QueryBuilder<Category> qb = queryBuilder();
            // The cids become the value list of a NOT IN clause on the cid column. No ordering is
            // applied, so rows come back in whatever order the database returns them.
            qb.where(Properties.Cid.notIn(cids));
            categories = qb.list();
        } catch (Exception e) {
            // An error yields an empty list, the same result as when every row is excluded, so
            // callers cannot tell the two cases apart.
            Logger.error(e);
            categories = new ArrayList<Category>();
        }
        return categories;
    }

}
