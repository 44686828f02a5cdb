package unnamed;

import android.util.ArrayMap;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.dao.EventDao;
import com.belvilor.android.framework.store.model.Event;
import com.belvilor.android.framework.store.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the app's events in EventDao. commit sends the stored ones to the stat host and deletes
 * the ones sent once the host has them.
 */
public class StatsManager {
    private static StatsManager instance;

    /**
     * Ids of the events in a commit not answered yet; a later commit leaves them out, so none is
     * sent twice.
     */
    private final Set<Long> sending = new HashSet<Long>();

    public static synchronized StatsManager getInstance() {
        if (instance == null) {
            instance = new StatsManager();
        }
        return instance;
    }

    /**
     * args are "key:value" strings.
     */
    public void addEvent(String type, String... args) {
        // Only stored here; nothing is sent until commit.
        DaoManager.getDao(EventDao.class).insert(new Event(type, getUinfo(), args));
    }

    public void sendEvent(String type, String... args) {
        addEvent(type, args);
        commit();
    }

    /**
     * Posts the events as the common params plus "data", their infos joined by "|". On failure
     * they stay stored for the next commit.
     */
    public synchronized void commit() {
        // This list may include events that are still in flight; those are filtered out below.
        List<Event> stored = DaoManager.getDao(EventDao.class).loadRecent();
        if (ListUtils.isEmpty(stored)) {
            return;
        }
        final List<Event> events = new ArrayList<Event>();
        for (Event event : stored) {
            // add returns false for an id already in flight, so that event is skipped.
            if (sending.add(event.id)) {
                events.add(event);
            }
        }
        // Every stored event is already in flight, so no request is made.
        if (events.isEmpty()) {
            return;
        }
        String[] infos = new String[events.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = events.get(i).getInfo();
        }
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        CommonParams.putCommonParams(params);
        // join drops null infos, so data may hold fewer entries than there are events.
        params.put("data", StringUtils.join(infos, "|"));
        RequestManager manager = RequestManager.getInstance();
        manager.addRequest(new TokenPostRequest(manager, Request.Method.POST, ApiUrls.getInstance().statUploadUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Events are deleted only after the host answers, and are then released from
                // sending.
                DaoManager.getDao(EventDao.class).deleteEvents(events);
                finish(events);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the events stay stored and are released, so the next commit sends them
                // again.
                finish(events);
            }
        }, params));
    }

    /**
     * Synchronized with commit, so a reply cannot change sending while commit is reading it.
     */
    private synchronized void finish(List<Event> events) {
        for (Event event : events) {
            sending.remove(event.id);
        }
    }

    /**
     * The logged-in user's uid, otherwise the device's sid.
     */
    private String getUinfo() {
        try {
            UserInfo userInfo = Session.getInstance().getUserInfo();
            // A sid user, or no user at all (the exception), falls back to the device's sid.
            if (!userInfo.isSidUser()) {
                return userInfo.uid;
            }
        } catch (UserInfoException e) {
            Logger.error(e);
        }
        return SessionUtils.getSid();
    }
}
