/*
 * Maps Advertisement objects to the ad_table SQLite table through greenDAO, keyed by the text
 * adid. The Properties ordinals, the column order in createTable, the 1-based indices in
 * bindValues and the cursor offsets in both readEntity methods all follow one column order, so
 * adding or moving a column means changing all four together. Saves are insert-or-replace, so
 * storing an ad whose adid already exists overwrites its row. The load methods return an empty
 * list instead of throwing when the query fails.
 */
package com.belvilor.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvilor.android.framework.store.model.Advertisement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDao;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.StringUtils;

public class AdvertisementDao extends BaseDao<Advertisement,String> {

    public static final String TABLENAME = "ad_table";

    /**
     * Properties of entity Advertisement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * true marks adid as primary key; each ordinal is the column position, used as cursor
         * offset and, plus one, as bind index, e.g. pos at ordinal 1 is bound at 2.
         */
        public final static Property adid = new Property(0, String.class, "adid", true, "adid");
        public final static Property pos = new Property(1, int.class, "pos", false, "pos");
        public final static Property of = new Property(2, int.class, "of", false, "of");
        public final static Property ratio = new Property(3, float.class, "ratio", false, "ratio");
        public final static Property downloadUrl = new Property(4, String.class, "download_url", false, "download_url");
        public final static Property downloadAppname = new Property(5, String.class, "download_appname", false, "download_appname");
        public final static Property downloadPkgname = new Property(6, String.class, "download_pkgname", false, "download_pkgname");
        public final static Property openUrl = new Property(7, String.class, "openUrl", false, "openUrl");
        public final static Property adType = new Property(8, String.class, "ad_type", false, "ad_type");
        public final static Property duration = new Property(9, int.class, "duration", false, "duration");
        public final static Property image = new Property(10, String.class, "image", false, "image");
        public final static Property video = new Property(11, String.class, "video", false, "video");
        public final static Property desc = new Property(12, String.class, "desc", false, "desc");
        public final static Property downloadDesc = new Property(13, String.class, "download_desc", false, "download_desc");
        public final static Property closeDesc = new Property(14, String.class, "close_desc", false, "close_desc");
        public final static Property confirmIcon = new Property(15, String.class, "confirm_icon", false, "confirm_icon");
        public final static Property confirmBg = new Property(16, String.class, "confirm_bg", false, "confirm_bg");
        public final static Property adDataType = new Property(17, String.class, "ad_data_type", false, "ad_data_type");
        /**
         * seq and updateTime are stored as INTEGER; updateTime drives the newest-first order of
         * loadAllByUpdateTime.
         */
        public final static Property seq = new Property(18, long.class, "seq", false, "seq");
        public final static Property updateTime = new Property(19, long.class, "updateTime", false, "updateTime");
        public final static Property bannerUrl= new Property(20, long.class, "bannerUrl", false, "bannerUrl");
    }


    /**
     * Both constructors pass straight to BaseDao; which one is used depends on whether a
     * DaoSession is available.
     */
    public AdvertisementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public AdvertisementDao(DaoConfig config) {
        super(config);
    }

    @Override
    public void save(Advertisement entity) {
        // insertOrReplace replaces any row with the same adid; errors are logged and swallowed, so
        // the caller gets no signal of failure.
        try {
            insertOrReplace(entity);
        }  catch (Exception e){
            Logger.error(e);
        }
    }

    public void saveAdvertisements(List<Advertisement> advertisements) {
        // Null or empty lists do nothing; each ad is saved by a separate call, so one failing ad
        // does not stop the rest.
        if(!ListUtils.isEmpty(advertisements)){
            for(Advertisement a: advertisements)
                save(a);
        }
    }

    public List<Advertisement> loadAllByUpdateTime() {
        List<Advertisement> advertisements = null;
        try {
            QueryBuilder<Advertisement> qb = queryBuilder();
            // Descending, so the most recently updated ad comes first; ties have no defined order.
            qb.orderDesc(Properties.updateTime);
            advertisements = qb.list();
        } catch(Exception e){
            Logger.error(e);
            // Failure is logged and turned into an empty, mutable list so callers can iterate
            // without a null check.
            advertisements = new ArrayList<Advertisement>();
        }
        return  advertisements;
    }


    public List<Advertisement> loadByAdDataType(String adDataType) {
        List<Advertisement> advertisements = null;
        try {
            QueryBuilder<Advertisement> qb = queryBuilder();
            // Exact match on ad_data_type; ads stored with an empty type have a NULL column and
            // never match here.
            qb.where(Properties.adDataType.eq(adDataType));
            advertisements = qb.list();
        } catch(Exception e){
            // Query failure is not logged; the caller gets an empty list, the same as for no
            // matches.
            advertisements = new ArrayList<Advertisement>();
        }
        return  advertisements;
    }


    public List<Advertisement> loadByAdDataTypeAndOf(String adDataType, int of) {
        List<Advertisement> advertisements = null;
        try {
            QueryBuilder<Advertisement> qb = queryBuilder();
            // The two conditions are combined with AND.
            qb.where(Properties.adDataType.eq(adDataType),Properties.of.eq(of));
            advertisements = qb.list();
        } catch(Exception e){
            advertisements = new ArrayList<Advertisement>();
        }
        return  advertisements;
    }

    public List<Advertisement> loadByAdDataTypeAndPosUpTo(String adDataType, int pos) {
        List<Advertisement> advertisements = null;
        try {
            QueryBuilder<Advertisement> qb = queryBuilder();
            // le keeps ads whose pos is at most the argument: with pos 3, ads of that type at 0,
            // 1, 2 and 3 are returned.
            qb.where(Properties.adDataType.eq(adDataType),Properties.pos.le(pos));
            advertisements = qb.list();
        } catch(Exception e){
            advertisements = new ArrayList<Advertisement>();
        }
        return  advertisements;
    }


    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS lets the statement succeed when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the indices used by bindValues and readEntity: 21 columns,
        // adid at 0 through bannerUrl at 20.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'adid' TEXT PRIMARY KEY NOT NULL ," + // 0: adid
                "'pos' INTEGER," + // 1: pos
                "'of' INTEGER," + // 2: of
                "'ratio' REAL," +
                "'download_url' TEXT," + // 4: download_url
                "'download_appname' TEXT," + // 5: download_appname
                "'download_pkgname' TEXT," + // 6: download_pkgname
                "'openUrl' TEXT," + // 7: openUrl
                "'ad_type' TEXT," + // 8: adType
                "'duration' INTEGER," + // 9: duration
                "'image' TEXT," + // 10: image
                "'video' TEXT," + // 11: video
                "'desc' TEXT," +
                "'download_desc' TEXT," +
                "'close_desc' TEXT," +
                "'confirm_icon' TEXT," +
                "'confirm_bg' TEXT," +
                "'ad_data_type' TEXT," +
                "'seq' INTEGER," +
                "'updateTime' INTEGER," +
                "'bannerUrl' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is already missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Advertisement entity) {
        // Clears earlier bindings so string columns skipped below are written as NULL rather than
        // carrying a value bound for a previous entity.
        stmt.clearBindings();
        // adid is bound without a check; Android's bindString throws on null, so every saved ad
        // needs an adid.
        stmt.bindString(1, entity.adid);
        // Primitive fields are always bound, so pos, of, ratio, duration, seq and updateTime are
        // never NULL in rows written here.
        stmt.bindLong(2, entity.pos);
        stmt.bindLong(3, entity.of);
        // ratio is a float widened to double for the REAL column.
        stmt.bindDouble(4, entity.ratio);

        // Empty or null strings are skipped and stored as NULL; readEntity reads NULL back as "",
        // so empty and missing values cannot be told apart after a round trip.
        if(!StringUtils.isEmpty(entity.download_url)) {
            stmt.bindString(5, entity.download_url);
        }

        if(!StringUtils.isEmpty(entity.download_appname)) {
            stmt.bindString(6, entity.download_appname);
        }

        if(!StringUtils.isEmpty(entity.download_pkgname)) {
            stmt.bindString(7, entity.download_pkgname);
        }

        if(!StringUtils.isEmpty(entity.openUrl)) {
            stmt.bindString(8, entity.openUrl);
        }

        if(!StringUtils.isEmpty(entity.ad_type)) {
            stmt.bindString(9, entity.ad_type);
        }
        stmt.bindLong(10, entity.duration);

        if(!StringUtils.isEmpty(entity.image)) {
            stmt.bindString(11, entity.image);
        }

        if(!StringUtils.isEmpty(entity.video)) {
            stmt.bindString(12, entity.video);
        }
        if(!StringUtils.isEmpty(entity.desc)) {
            stmt.bindString(13, entity.desc);
        }

        if(!StringUtils.isEmpty(entity.download_desc)) {
            stmt.bindString(14, entity.download_desc);
        }

        if(!StringUtils.isEmpty(entity.close_desc)) {
            stmt.bindString(15, entity.close_desc);
        }

        if(!StringUtils.isEmpty(entity.confirm_icon)) {
            stmt.bindString(16, entity.confirm_icon);
        }

        if(!StringUtils.isEmpty(entity.confirm_bg)) {
            stmt.bindString(17, entity.confirm_bg);
        }

        if(!StringUtils.isEmpty(entity.ad_data_type)) {
            stmt.bindString(18, entity.ad_data_type);
        }

        // Indices 19 and 20 hold seq and updateTime, ordinals 18 and 19.
        stmt.bindLong(19, entity.seq);
        stmt.bindLong(20, entity.updateTime);


        if(!StringUtils.isEmpty(entity.bannerUrl)) {
            // Index 21 is bannerUrl, ordinal 20, the last column.
            stmt.bindString(21, entity.bannerUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, which starts at offset.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Advertisement readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and the Advertisement constructor must take them in
        // this same order. NULL columns become 0, 0.0f or "" so no field is null, except that a
        // NULL updateTime becomes the current time in milliseconds.
        Advertisement entity = new Advertisement( //
                cursor.getString(offset + 0), // adid
                cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1), // pos
                cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2), // of
                cursor.isNull(offset + 3) ? 0.0f : cursor.getFloat(offset + 3), // ratio
                cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4), // download_url
                cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5), // download_appname
                cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6), // download_pkgname
                cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7), // openUrl
                cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8), // adType
                cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9), // duration
                cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10), // image
                cursor.isNull(offset + 11) ? "" : cursor.getString(offset + 11), // video
                cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? "" : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? "" : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? 0 : cursor.getLong(offset + 18),
                cursor.isNull(offset + 19) ? System.currentTimeMillis() : cursor.getLong(offset + 19),
                cursor.isNull(offset + 20) ? "" : cursor.getString(offset + 20)
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Advertisement entity, int offset) {
        // Fills an existing object field by field with the same defaults as the constructor form;
        // keep the two in step.
        entity.adid = cursor.getString(offset + 0);
        entity.pos = cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1);
        entity.of = cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2);
        entity.ratio = cursor.isNull(offset + 3) ? 0.0f : cursor.getFloat(offset + 3);
        entity.download_url = cursor.isNull(offset + 4) ? "" : cursor.getString(offset + 4);
        entity.download_appname = cursor.isNull(offset + 5) ? "" : cursor.getString(offset + 5);
        entity.download_pkgname = cursor.isNull(offset + 6) ? "" : cursor.getString(offset + 6);
        entity.openUrl = cursor.isNull(offset + 7) ? "" : cursor.getString(offset + 7);
        entity.ad_type = cursor.isNull(offset + 8) ? "" : cursor.getString(offset + 8);
        entity.duration = cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9);
        entity.image = cursor.isNull(offset + 10) ? "" : cursor.getString(offset + 10);
        entity.video = cursor.isNull(offset + 11) ? "" : cursor.getString(offset + 11);
        entity.desc = cursor.isNull(offset + 12) ? "" : cursor.getString(offset + 12);
        entity.download_desc = cursor.isNull(offset + 13) ? "" : cursor.getString(offset + 13);
        entity.close_desc = cursor.isNull(offset + 14) ? "" : cursor.getString(offset + 14);
        entity.confirm_icon = cursor.isNull(offset + 15) ? "" : cursor.getString(offset + 15);
        entity.confirm_bg = cursor.isNull(offset + 16) ? "" : cursor.getString(offset + 16);
        entity.ad_data_type = cursor.isNull(offset + 17) ? "" : cursor.getString(offset + 17);
        entity.seq = cursor.isNull(offset + 18) ? 0 : cursor.getLong(offset + 18);
        // Rows written by bindValues always have updateTime, so this default applies only to rows
        // stored some other way.
        entity.updateTime = cursor.isNull(offset + 19) ? System.currentTimeMillis() : cursor.getLong(offset + 19);
        entity.bannerUrl = cursor.isNull(offset + 20) ? "" : cursor.getString(offset + 20);
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Advertisement entity, long rowId) {
        // The key is the text adid, so the SQLite rowId is ignored.
        return entity.adid;
    }

    /** @inheritdoc */
    @Override
    public String getKey(Advertisement entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.adid;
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
