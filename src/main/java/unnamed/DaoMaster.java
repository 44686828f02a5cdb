/*
 * Holds the database schema for greenDAO. The static createAllTables runs each DAO's createTable,
 * and DatabaseOpenHelper calls it both for a new database and on upgrade. The constructor
 * registers a DaoConfig for each DAO class in the inherited daoConfigMap. Each newSession hands
 * that map and the database to a fresh DaoSession, which clones the configs. A DAO has to appear
 * in three places: a createTable call and a registerDaoClass call here, and an add call in
 * DaoSession. Without all three, its table, config or instance is missing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.belvilor.android.framework.store.dao.AdvertisementDao;
import com.belvilor.android.framework.store.dao.AppInfoDao;
import com.belvilor.android.framework.store.dao.CategoryDao;
import com.belvilor.android.framework.store.dao.ChannelDao;
import com.belvilor.android.framework.store.dao.EventDao;
import com.belvilor.android.framework.store.dao.FbMessageDao;
import com.belvilor.android.framework.store.dao.FbMessageSessionDao;
import com.belvilor.android.framework.store.dao.FeedbackDao;
import com.belvilor.android.framework.store.dao.HisVideoDao;
import com.belvilor.android.framework.store.dao.KeepVideoDao;
import com.belvilor.android.framework.store.dao.LBanEventDao;
import com.belvilor.android.framework.store.dao.LPlwEventDao;
import com.belvilor.android.framework.store.dao.LadEventDao;
import com.belvilor.android.framework.store.dao.LcwEventDao;
import com.belvilor.android.framework.store.dao.LdwEventDao;
import com.belvilor.android.framework.store.dao.LpLiveEventDao;
import com.belvilor.android.framework.store.dao.LpwEventDao;
import com.belvilor.android.framework.store.dao.MTDownloadSplitterDao;
import com.belvilor.android.framework.store.dao.MessageDao;
import com.belvilor.android.framework.store.dao.PlaylistDao;
import com.belvilor.android.framework.store.dao.ScanVideoDao;
import com.belvilor.android.framework.store.dao.SearchHistoryDao;
import com.belvilor.android.framework.store.dao.SearchTopicHistoryDao;
import com.belvilor.android.framework.store.dao.SongDao;
import com.belvilor.android.framework.store.dao.TopicDao;
import com.belvilor.android.framework.store.dao.UploadingVideoDao;
import com.belvilor.android.framework.store.dao.UserInfoDao;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * The schema of the app database: registers the 28 DAOs, creates or drops their tables and opens
 * sessions on the database.
 */
public class DaoMaster extends AbstractDaoMaster {

    /** Creates the tables of all DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The flag goes unchanged to each DAO. DatabaseOpenHelper passes false for a new database
        // and true on upgrade, where greenDAO's generated createTable uses IF NOT EXISTS, so an
        // existing table keeps its rows and its old columns.
        AdvertisementDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        ChannelDao.createTable(db, ifNotExists);
        EventDao.createTable(db, ifNotExists);
        FbMessageDao.createTable(db, ifNotExists);
        FbMessageSessionDao.createTable(db, ifNotExists);
        FeedbackDao.createTable(db, ifNotExists);
        HisVideoDao.createTable(db, ifNotExists);
        KeepVideoDao.createTable(db, ifNotExists);
        LBanEventDao.createTable(db, ifNotExists);
        LPlwEventDao.createTable(db, ifNotExists);
        LadEventDao.createTable(db, ifNotExists);
        LcwEventDao.createTable(db, ifNotExists);
        LdwEventDao.createTable(db, ifNotExists);
        LpLiveEventDao.createTable(db, ifNotExists);
        LpwEventDao.createTable(db, ifNotExists);
        MTDownloadSplitterDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        PlaylistDao.createTable(db, ifNotExists);
        ScanVideoDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SearchTopicHistoryDao.createTable(db, ifNotExists);
        SongDao.createTable(db, ifNotExists);
        TopicDao.createTable(db, ifNotExists);
        UploadingVideoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        // Any DAO added to the schema needs its own createTable line in this list.
        ZeromVideoDao.createTable(db, ifNotExists);
    }

    // The DAOs declared on raw BaseDao are registered through a raw Class.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DaoMaster(SQLiteDatabase db, int schemaVersion) {
        // Stores the database and schema version first, because each registration below builds its
        // DaoConfig against that database.
        super(db, schemaVersion);
        // registerDaoClass builds a DaoConfig for the class and stores it under the DAO class.
        // DaoSession.config later looks it up by that same key, so a DAO missing here breaks
        // session creation.
        registerDaoClass(AdvertisementDao.class);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(ChannelDao.class);
        registerDaoClass(EventDao.class);
        registerDaoClass(FbMessageDao.class);
        registerDaoClass(FbMessageSessionDao.class);
        registerDaoClass(FeedbackDao.class);
        registerDaoClass(HisVideoDao.class);
        registerDaoClass(KeepVideoDao.class);
        // The raw cast only quiets the generic check; after erasure the call runs the same as for
        // the typed DAOs.
        registerDaoClass((Class) LBanEventDao.class);
        registerDaoClass((Class) LPlwEventDao.class);
        registerDaoClass(LadEventDao.class);
        registerDaoClass(LcwEventDao.class);
        registerDaoClass(LdwEventDao.class);
        registerDaoClass((Class) LpLiveEventDao.class);
        registerDaoClass((Class) LpwEventDao.class);
        registerDaoClass((Class) MTDownloadSplitterDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(PlaylistDao.class);
        registerDaoClass(ScanVideoDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass((Class) SearchTopicHistoryDao.class);
        registerDaoClass((Class) SongDao.class);
        registerDaoClass((Class) TopicDao.class);
        registerDaoClass(UploadingVideoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass((Class) ZeromVideoDao.class);
    }

    /**
     * A default session uses the Session identity scope: within one session, loading the same key
     * again can return the same cached entity object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Every session shares the database and this master's config map; DaoSession clones each
     * config, so identity scopes stay per session.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
