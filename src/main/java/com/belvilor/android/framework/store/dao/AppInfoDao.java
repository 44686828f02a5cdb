/*
 * Maps AppInfo objects to and from the two-column "appinfo" SQLite table, whose text packageName
 * column is the primary key. createTable and dropTable manage the schema. bindValues writes an
 * entity into a compiled statement, and the readEntity overloads rebuild one from a cursor row;
 * both use the column order declared in Properties and in the CREATE statement. The key is the
 * package name itself, so an insert never takes its key from the SQLite row id.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.AppInfo;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.BaseDao;
import unnamed.DaoSession;

/** 
 * DAO for table "appinfo".
*/
public class AppInfoDao extends BaseDao<AppInfo, String> {

    public static final String TABLENAME = "appinfo";

    /**
     * Properties of entity AppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Ordinal 0 matches the first column in createTable and bind index 1, and the true flag
         * marks it as the primary key.
         */
        public final static Property PackageName = new Property(0, String.class, "packageName", true,
                "packageName");
        public final static Property Label = new Property(1, String.class, "label", false, "label");
    }

    public AppInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'appinfo' (...),
        // so calling it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'appinfo' (" +
                "'packageName' TEXT PRIMARY KEY NOT NULL ," + // 0: packageName
                "'label' TEXT);"); // 1: label
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'appinfo'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AppInfo entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // and without the clear it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        String packageName = entity.packageName;
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }
 
        String label = entity.label;
        if (label != null) {
            stmt.bindString(2, label);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Unlike readEntity, which gives an empty string, a NULL key comes back here as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // NULL columns become empty strings, so an entity saved with a null label reads back with
        // label "" rather than null.
        AppInfo entity = new AppInfo(
            cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0), // packageName
            cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1) // label
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        entity.packageName = cursor.isNull(offset + 0) ? "" : cursor.getString(offset + 0);
        entity.label = cursor.isNull(offset + 1) ? "" : cursor.getString(offset + 1);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(AppInfo entity, long rowId) {
        // The row id is ignored because the text package name already is the key.
        return entity.packageName;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AppInfo entity) {
        if(entity != null) {
            return entity.packageName;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
