/*
 * Builds one instance of each DAO for a single session and indexes each one twice.
 * AbstractDaoSession.registerDao keys it by entity class, for the session's generic entity
 * methods. The session's own map keys it by DAO class, which getDaoOf reads, as DaoManager does on
 * the application's session. Each DAO gets a clone of its registered DaoConfig with a fresh
 * identity scope of the session's type, so sessions never share cached entities. The cloned
 * configs are kept in a list so clear can empty each scope.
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
import com.belvilor.android.framework.store.model.Advertisement;
import com.belvilor.android.framework.store.model.AppInfo;
import com.belvilor.android.framework.store.model.Category;
import com.belvilor.android.framework.store.model.Channel;
import com.belvilor.android.framework.store.model.Event;
import com.belvilor.android.framework.store.model.FbMessage;
import com.belvilor.android.framework.store.model.FbMessageSession;
import com.belvilor.android.framework.store.model.Feedback;
import com.belvilor.android.framework.store.model.HisVideo;
import com.belvilor.android.framework.store.model.KeepVideo;
import com.belvilor.android.framework.store.model.LBannerEvent;
import com.belvilor.android.framework.store.model.LPLiveEvent;
import com.belvilor.android.framework.store.model.LPlwEvent;
import com.belvilor.android.framework.store.model.LadEvent;
import com.belvilor.android.framework.store.model.LcwEvent;
import com.belvilor.android.framework.store.model.LdwEvent;
import com.belvilor.android.framework.store.model.LpwEvent;
import com.belvilor.android.framework.store.model.MTDownloadSplitter;
import com.belvilor.android.framework.store.model.Message;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.ScanVideo;
import com.belvilor.android.framework.store.model.SearchHistory;
import com.belvilor.android.framework.store.model.SearchTopicHistory;
import com.belvilor.android.framework.store.model.Song;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.UploadingVideo;
import com.belvilor.android.framework.store.model.UserInfo;
import com.belvilor.android.framework.store.model.ZeromVideo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A session on the app database: one instance of each of the 28 DAOs, each with its own copy of
 * the DAO's config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final IdentityScopeType type;
    /**
     * The DaoMaster's shared map of registered configs; it is only read here, and each entry is
     * cloned before a scope is set on it.
     */
    private final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap;
    /**
     * Every config handed out by config(), so clear can reach each identity scope.
     */
    private final List<DaoConfig> daoConfigs = new ArrayList<DaoConfig>();
    /**
     * DAO instances keyed by their exact runtime class, for getDaoOf; filled only in the
     * constructor.
     */
    private final Map<Class<?>, AbstractDao<?, ?>> daos = new HashMap<Class<?>, AbstractDao<?, ?>>();

    // The DAOs declared on raw BaseDao are registered with an unchecked conversion.
    @SuppressWarnings("unchecked")
    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Both fields are assigned before the first add because config() reads them; below the
        // adds it would get null.
        this.type = type;
        this.daoConfigMap = daoConfigMap;
        // Each line pairs an entity class with its DAO, built on its own cloned config and bound
        // to this session.
        add(Advertisement.class, new AdvertisementDao(config(AdvertisementDao.class), this));
        add(AppInfo.class, new AppInfoDao(config(AppInfoDao.class), this));
        add(Category.class, new CategoryDao(config(CategoryDao.class), this));
        add(Channel.class, new ChannelDao(config(ChannelDao.class), this));
        add(Event.class, new EventDao(config(EventDao.class), this));
        add(FbMessage.class, new FbMessageDao(config(FbMessageDao.class), this));
        add(FbMessageSession.class, new FbMessageSessionDao(config(FbMessageSessionDao.class), this));
        add(Feedback.class, new FeedbackDao(config(FeedbackDao.class), this));
        add(HisVideo.class, new HisVideoDao(config(HisVideoDao.class), this));
        add(KeepVideo.class, new KeepVideoDao(config(KeepVideoDao.class), this));
        add(LBannerEvent.class, new LBanEventDao(config(LBanEventDao.class), this));
        add(LPlwEvent.class, new LPlwEventDao(config(LPlwEventDao.class), this));
        add(LadEvent.class, new LadEventDao(config(LadEventDao.class), this));
        add(LcwEvent.class, new LcwEventDao(config(LcwEventDao.class), this));
        add(LdwEvent.class, new LdwEventDao(config(LdwEventDao.class), this));
        add(LPLiveEvent.class, new LpLiveEventDao(config(LpLiveEventDao.class), this));
        add(LpwEvent.class, new LpwEventDao(config(LpwEventDao.class), this));
        add(MTDownloadSplitter.class, new MTDownloadSplitterDao(config(MTDownloadSplitterDao.class), this));
        add(Message.class, new MessageDao(config(MessageDao.class), this));
        add(PlayList.class, new PlaylistDao(config(PlaylistDao.class), this));
        add(ScanVideo.class, new ScanVideoDao(config(ScanVideoDao.class), this));
        add(SearchHistory.class, new SearchHistoryDao(config(SearchHistoryDao.class), this));
        add(SearchTopicHistory.class, new SearchTopicHistoryDao(config(SearchTopicHistoryDao.class), this));
        // SongDao is one of the DAOs on raw BaseDao, so add's type parameter cannot tie Song to
        // it; a mismatched entity class here would still compile.
        add(Song.class, new SongDao(config(SongDao.class), this));
        add(Topic.class, new TopicDao(config(TopicDao.class), this));
        add(UploadingVideo.class, new UploadingVideoDao(config(UploadingVideoDao.class), this));
        add(UserInfo.class, new UserInfoDao(config(UserInfoDao.class), this));
        // The 28th add, matching the 28 registrations in DaoMaster.
        add(ZeromVideo.class, new ZeromVideoDao(config(ZeromVideoDao.class), this));
    }

    private DaoConfig config(Class<? extends AbstractDao> daoClass) {
        // If DaoMaster never registered daoClass, get returns null and clone throws
        // NullPointerException. Otherwise it copies the master's entry: config(SongDao.class)
        // clones what registerDaoClass(SongDao.class) stored.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Gives the copy a fresh scope of this session's kind, so entities cached here stay out of
        // other sessions.
        config.initIdentityScope(type);
        daoConfigs.add(config);
        return config;
    }

    private <T> void add(Class<T> entityClass, AbstractDao<T, ?> dao) {
        // Fills AbstractDaoSession's entity-class map, which its generic methods such as
        // insert(entity) use to find the DAO for an object.
        registerDao(entityClass, dao);
        // A second DAO of the same class would replace the first here.
        daos.put(dao.getClass(), dao);
    }

    /** Clears the identity scope of every DAO. */
    public void clear() {
        // Empties each DAO's cache of loaded entities, so the next load reads from the database;
        // stored rows are untouched.
        for (DaoConfig config : daoConfigs) {
            config.getIdentityScope().clear();
        }
    }

    /** The DAO of the given class. */
    public <D> D getDaoOf(Class<D> daoClass) {
        // A class never added yields null, and cast(null) returns null, so the caller gets null
        // rather than an exception. Lookup is by exact class: SongDao.class finds its DAO, while
        // BaseDao.class finds nothing.
        return daoClass.cast(daos.get(daoClass));
    }
}
