/*
 * Exercises the app's network layer under Robolectric against the local test server in
 * TestApp.server. It covers the service config and topic fetches, the feedback count and upload,
 * sync GET and POST with token headers, error-message mapping, JSON status dispatch, event commits
 * and the DNS check. The helpers read both sides of each exchange: stored() scans the local
 * EventDao, received() filters the server's event log by this device's sid and event type, and
 * sizes() and tabs() read the saved config back from Prefs. Asynchronous results are awaited with
 * TestSupport.await. Blocking sync calls go through offMain so that the main looper stays free to
 * deliver Volley's answers.
 */
package com.belvilor.android.guitar;

import static com.belvilor.android.guitar.TestSupport.await;
import static org.junit.Assert.*;

import android.content.Context;
import android.util.ArrayMap;

import com.android.volley.*;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.dao.EventDao;
import com.belvilor.android.framework.store.dao.FeedbackDao;
import com.belvilor.android.framework.store.model.Event;
import com.belvilor.android.framework.store.model.Feedback;
import com.belvilor.android.framework.store.model.UserInfo;
import com.belvilor.android.guitar.content.ServiceConfigContent;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Base URL of the test server, ending in a slash; expected page and endpoint URLs are built by
     * appending paths such as "pages/hot.html".
     */
    private final String base = TestApp.server.baseUrl();

    /** Runs a blocking call on its own thread while the main looper delivers Volley's answers. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // The worker thread makes the blocking call while the test thread only polls isDone.
        // Calling task.get() first would block the main looper, which must deliver the answer the
        // worker is waiting for.
        FutureTask<T> task = new FutureTask<T>(call);
        new Thread(task).start();
        await(task::isDone);
        // By now the task is done, so get() returns at once or rethrows the call's failure wrapped
        // in an ExecutionException.
        return task.get();
    }

    /**
     * True if any locally stored event has an info starting with "t:<type>,". The trailing comma
     * keeps a longer type such as "ntonce2" from matching "ntonce".
     */
    private static boolean stored(String type) {
        for (Event event : DaoManager.getDao(EventDao.class).loadAll()) {
            if (event.getInfo().startsWith("t:" + type + ",")) return true;
        }
        return false;
    }

    /** The infos of this device's events of the type that the stand-in received. */
    private static List<String> received(String type) {
        List<String> infos = new ArrayList<String>();
        for (Map<String, String> event : TestApp.server.events()) {
            // The server's log may also hold events from other sids, so only entries with this
            // device's sid and the exact type are kept, in log order.
            if (SessionUtils.getSid().equals(event.get("sid")) && type.equals(event.get("t"))) {
                infos.add(event.get("info"));
            }
        }
        return infos;
    }

    /**
     * Joins the four ServiceConfigLoader size getters with single spaces in the order M, Z, K, R;
     * for example "4 5 6 8".
     */
    private static String sizes() {
        return ServiceConfigLoader.getMPlaylistSize() + " " + ServiceConfigLoader.getZVideoSize() + " "
                + ServiceConfigLoader.getKVideoSize() + " " + ServiceConfigLoader.getRTopicSize();
    }

    /**
     * Six fields in the order third name, url, pic, then forth name, url, pic, each followed by
     * '|'. "n|u|p||||" means the third tab is set and the forth is empty.
     */
    private static String tabs() {
        StringBuilder tabs = new StringBuilder();
        for (String tab : new String[] {"third", "forth"}) {
            for (String key : new String[] {"name", "url", "pic"}) {
                tabs.append(Prefs.getString("tab_" + tab + "_" + key, null)).append('|');
            }
        }
        return tabs.toString();
    }

    /** Stores, through the loader's own save, a config answer the stand-in doesn't serve. */
    static class Loader extends ServiceConfigLoader {
        /**
         * Parses the JSON with JsonUtils into ServiceConfigContent and passes it to the inherited
         * saveServiceConfig, so tests can store configs whose fields they choose.
         */
        void save(String json) {
            saveServiceConfig(JsonUtils.fromJson(json, ServiceConfigContent.class));
        }
    }

    @Test
    public void serviceConfigIsFetchedAndStored() {
        // The config is fetched at launch; a non-empty forth tab name is taken as the sign that
        // the save has finished.
        await(() -> !Prefs.getString("tab_forth_name", "").isEmpty());
        assertEquals("4 5 6 8", sizes()); // card_zvideo_size 0 is stored as the default 5
        // Both ints are compared as one joined string, so a failure shows both values together.
        assertEquals(3000 + " " + 9, Prefs.getInt("play_i_t", 0) + " " + Prefs.getInt("sp_p_h_o_d", 0));
        assertEquals(base + "pages/hot.html", Prefs.getString("sp_hot_tab_url", null));
        String page = base + "pages/";
        assertEquals("Lessons|" + page + "lessons.html|" + page + "lessons.png|Tuner|" + page + "tuner.html|" + page
                + "tuner.png|", tabs());
    }

    @Test
    public void zeroSizesStoreTheGettersDefaultsAndMissingFuncsClearTheirTabs() {
        await(() -> !Prefs.getString("tab_forth_name", "").isEmpty());
        // Removing the four size keys with a synchronous commit makes each getter fall back to its
        // own default, which reads "3 5 5 5".
        RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .remove("sp_p_c").remove("sp_z_v_c").remove("sp_k_v_c").remove("sp_r_t_c").commit();
        assertEquals("3 5 5 5", sizes()); // nothing stored
        // A config with one func and no sizes. The sizes still read as the defaults, the single
        // func fills the third tab, and the forth tab is cleared.
        new Loader().save("{\"status\":0,\"funcs\":[{\"fname\":\"n\",\"furl\":\"u\",\"fpic\":\"p\"}]}");
        assertEquals("3 5 5 5", sizes()); // all zero
        assertEquals("n|u|p||||", tabs());
        // With no funcs at all, both tabs are cleared, so all six fields are empty.
        new Loader().save("{\"status\":0}");
        assertEquals("||||||", tabs());
    }

    @Test
    public void topicFlagsAreFetchedAndRead() {
        // Clears both the stored flag and the in-memory topicContent, so getTopics can only answer
        // from the fetch below.
        Prefs.putString("topic_show_flag", "");
        TopicManager.topicContent = null;
        new TopicManager().fetchTopicFlag();
        await(() -> !TopicManager.getTopics().isEmpty());
        assertEquals(3, TopicManager.getTopics().size());
        assertEquals("Fingerstyle", TopicManager.getTopics().get(0).name);
        // Per the server's topic data, t102 is listed as a child and t100 is not.
        assertTrue(TopicManager.containsChild("t102"));
        assertFalse(TopicManager.containsChild("t100"));
        // The fetched flag is stored raw in Prefs, where a later process parses it again.
        assertTrue(Prefs.getString("topic_show_flag", "").contains("t300"));
    }

    @Test
    public void topicsAreParsedFromTheStoredFlagAndABadFlagIsNotCached() {
        // With topicContent null, getTopics parses the stored flag again. "{not json" yields an
        // empty list, and restoring the good flag makes containsChild succeed at once, so the
        // failed parse left nothing cached.
        await(() -> !Prefs.getString("topic_show_flag", "").isEmpty()); // fetched at launch
        String flag = Prefs.getString("topic_show_flag", "");
        Prefs.putString("topic_show_flag", "{not json");
        TopicManager.topicContent = null; // as in a new process
        assertTrue(TopicManager.getTopics().isEmpty());
        assertFalse(TopicManager.containsChild("t101"));
        Prefs.putString("topic_show_flag", flag);
        assertTrue(TopicManager.containsChild("t101"));
        assertEquals("t300", TopicManager.getTopics().get(2).cid);
    }

    @Test
    public void feedbackCountAndInfoAreFetchedAndPresetsOncePerDay() {
        Prefs.putString("sid", "sid-alpha"); // the stand-in holds two unread messages for it
        List<Integer> counts = new ArrayList<Integer>();
        List<String> infos = new ArrayList<String>();
        // The listener collects each count and info in call order; the test waits on infos because
        // each execute ends with one info.
        FeedbackInfoFetchTask task = new FeedbackInfoFetchTask();
        task.setListener(new FeedbackInfoListener() {
            @Override public void onInfoReceived(String info) { infos.add(info); }
            @Override public void onCountReceived(int count) { counts.add(count); }
        });
        // Only requests made after this index are inspected below, so requests sent at launch or
        // by earlier tests don't count.
        int before = TestApp.server.requests().size();
        task.execute();
        await(() -> infos.size() == 1);
        assertEquals(Collections.singletonList(2), counts);
        assertTrue(infos.get(0).contains("I cannot sign in"));
        // The info received is also stored under flag_fetch_feedback_info.
        assertEquals(infos.get(0), Prefs.getString("flag_fetch_feedback_info", null));

        task.execute(); // the same day: no presets asked for, the stored ones stay
        await(() -> infos.size() == 2);
        assertEquals(Arrays.asList(2, 2), counts);
        assertEquals(infos.get(0), Prefs.getString("flag_fetch_feedback_info", null));
        List<Boolean> presetsAsked = new ArrayList<Boolean>();
        // Only this sid's count requests are kept. The first must carry fetchPreset=1 and the
        // second, made on the same day, must not.
        for (String request : TestApp.server.requests().subList(before, TestApp.server.requests().size())) {
            if (request.startsWith("/fetch_new_count.json?") && request.contains("sid=sid-alpha")) {
                presetsAsked.add(request.contains("fetchPreset=1"));
            }
        }
        assertEquals(Arrays.asList(true, false), presetsAsked);
    }

    @Test
    public void storedFeedbacksAreUploadedThenDeletedWithTheirScreenshots() throws Exception {
        FeedbackDao dao = DaoManager.getDao(FeedbackDao.class);
        // Stored with type 2 and page source "player". The id is assigned by insert, so the
        // screenshot file named feedback_<id>.jpg can only be written afterwards.
        Feedback shot = new Feedback(null, "nt: shot", "me@example.org", null, null, null, null, null, null, 2,
                "player");
        dao.insert(shot);
        File screenshot = new File(StorageUtils.getStoragePath() + "feedback_" + shot.id + ".jpg");
        Files.write(screenshot.toPath(), new byte[1234]);
        dao.insert(new Feedback(null, "nt: plain", null, null, null, null, null, null, null, 0, null));
        // A one-element array lets the lambda count completions, since a local int captured by a
        // lambda must be effectively final.
        int[] completions = {0};
        FeedbackManager.getInstance().setCallback(() -> completions[0]++);

        FeedbackManager.getInstance().uploadFeedbacks();
        // The callback is expected once per stored feedback, so two completions mean both uploads
        // were answered.
        await(() -> completions[0] == 2);
        assertEquals(0, dao.loadAll().size());
        assertFalse(screenshot.exists());
        Map<String, String> sent = new HashMap<String, String>();
        for (Map<String, String> f : TestApp.server.feedbacks()) {
            if (SessionUtils.getSid().equals(f.get("sid"))) {
                sent.put(f.get("info"), f.get("screen_bytes") + " " + f.get("contact") + " " + f.get("pageSource") + " "
                        + f.get("type"));
            }
        }
        assertEquals("1234 me@example.org player 2", sent.get("nt: shot"));
        // The plain feedback arrives with 0 screenshot bytes and no contact. Its page source
        // reaches the server as "ppm" although it was inserted as null.
        assertEquals("0 null ppm null", sent.get("nt: plain"));
    }

    @Test
    public void anUploadThatNamesAContentTypeStillSendsItsMultipartBoundary() {
        List<String> answers = new ArrayList<String>();
        RequestManager.getInstance().addStringRequest(new MultipartStringRequest(Request.Method.POST,
                ApiUrls.getInstance().feedbackSendUrl, answers::add, error -> answers.add("error")) {
            @Override public String getBodyContentType() { return "multipart/form-data"; }
            @Override public Map<String, String> getParams() { return Collections.singletonMap("info", "nt: typed"); }
        });
        await(() -> !answers.isEmpty());
        assertEquals("{\"status\":0}", answers.get(0));
    }

    /** The headers of RequestManager's (package-private) token requests, built as it builds them; never sent. */
    private static String tokenHeaders() throws Exception {
        // callConstructor matches constructors by the declared parameter types in each
        // ClassParameter. Null listeners are enough because these requests are only built and
        // never queued.
        ClassParameter<?> manager = ClassParameter.from(RequestManager.class, RequestManager.getInstance());
        ClassParameter<?> url = ClassParameter.from(String.class, "unsent");
        ClassParameter<?> ok = ClassParameter.from(Response.Listener.class, null);
        ClassParameter<?> error = ClassParameter.from(Response.ErrorListener.class, null);
        Request<?> get = ReflectionHelpers.callConstructor(requestClass("TokenGetRequest"), manager, url, ok, error);
        Request<?> post = ReflectionHelpers.callConstructor(requestClass("TokenPostRequest"), manager,
                ClassParameter.from(int.class, Request.Method.POST), url, ok, error,
                ClassParameter.from(ArrayMap.class, new ArrayMap<String, String>()));
        // Each side prints as a Map, for example "{token=tok-9}", or "{}" when no token header is
        // added.
        return get.getHeaders() + " " + post.getHeaders();
    }

    @SuppressWarnings("unchecked")
    private static Class<Request<?>> requestClass(String name) throws ClassNotFoundException {
        // The cast is unchecked; a wrong name fails here with ClassNotFoundException rather than
        // later.
        return (Class<Request<?>>) Class.forName("unnamed." + name);
    }

    /**
     * Puts the given token on the sid user and logs that user in, so requests built afterwards
     * take their token header from it.
     */
    private static void login(String token) {
        UserInfo user = UserUtil.getSidUser();
        user.token = token;
        Session.getInstance().login(user);
    }

    @Test
    public void syncGetAndPostReachTheStandInWithTheToken() throws Exception {
        login("tok-9");
        // getStringSync blocks until Volley answers on the main looper, so it must run through
        // offMain.
        String config = offMain(() -> RequestManager.getInstance().getStringSync(base + "v4/config/appconfig.json"));
        assertTrue(config.contains("\"card_htopic_size\": 8"));
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sid", SessionUtils.getSid());
        params.put("data", "t:ntsync,ts:1");
        String answer = offMain(() -> RequestManager.getInstance().postStringSync(base + "stat/upload.json", params));
        // The server answers with the number of events it accepted, one here, and logs the event
        // so received() can find it.
        assertEquals("{\"status\":0,\"count\":1}", answer);
        assertEquals(Collections.singletonList("t:ntsync,ts:1"), received("ntsync"));
        assertEquals("{token=tok-9} {token=tok-9}", tokenHeaders());
    }

    @Test
    public void syncCallsGiveNullOnAnErrorAndAnEmptyTokenSendsNoHeader() throws Exception {
        // A missing path and a POST with no params both fail on the server, and each sync call
        // returns null instead of throwing.
        assertNull(offMain(() -> RequestManager.getInstance().getStringSync(base + "nt/missing.json")));
        assertNull(offMain(() -> RequestManager.getInstance().postStringSync(base + "stat/upload.json",
                new ArrayMap<String, String>())));
        // An empty token is treated like no token, so neither request gets a token header.
        login("");
        assertEquals("{} {}", tokenHeaders());
    }

    private static NetworkResponse response(int code) {
        // A response with the given status code, an empty body, no headers and notModified false;
        // only the code matters to these tests.
        return new NetworkResponse(code, new byte[0], Collections.<String, String>emptyMap(), false);
    }

    @Test
    public void errorMessagesFollowTheErrorType() {
        String server = ErrorMessages.SERVER_ERROR_MESSAGE, generic = ErrorMessages.NETWORK_EXCEPTION_MESSAGE;
        // A timeout maps to the server message, while a missing connection has its own message.
        assertEquals(server, ErrorMessages.getErrorMessage(new TimeoutError()));
        assertEquals(ErrorMessages.NO_NETWORK_MESSAGE, ErrorMessages.getErrorMessage(new NoConnectionError()));
        assertEquals(server, ErrorMessages.getErrorMessage(new ServerError(response(500))));
        assertEquals(server, ErrorMessages.getErrorMessage(new AuthFailureError(response(403))));
        // When the error carries its own message, that text is returned instead of a fixed one.
        assertEquals("no such video", ErrorMessages.getErrorMessage(new ServerError(response(404)) {
            @Override public String getMessage() { return "no such video"; }
        }));
        // A ServerError without a response and a plain VolleyError with a 500 response both get
        // the generic message, so the error's class decides the message and not the status code.
        assertEquals(generic, ErrorMessages.getErrorMessage(new ServerError()));
        assertEquals(generic, ErrorMessages.getErrorMessage(new VolleyError(response(500))));
    }

    /** Records what JsonResponseListener, through which the string tasks are answered, hands on. */
    static class Probe extends BaseStringTask {
        /**
         * One entry per callback, in call order, tagged with the errorNo the listener passed on.
         */
        final List<String> outcomes = new ArrayList<String>();
        /**
         * Null is enough because Probe is only fed answers directly and never sends a request.
         */
        @Override protected String generalUrl() { return null; }
        @Override protected void onSuccess(Object info) { outcomes.add("success"); }
        @Override protected void onError(int errorNo, VolleyError error) { outcomes.add("error " + errorNo); }
        @Override protected void onAuthFailure(int errorNo) { outcomes.add("auth " + errorNo); }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aStatusOtherThanZeroOr200IsAnAuthFailure() throws Exception {
        Probe probe = new Probe();
        // The listener class is not public, so it is built by reflection with the Probe as its
        // BaseTask.
        Response.Listener<String> listener = (Response.Listener<String>) ReflectionHelpers.callConstructor(
                Class.forName("unnamed.JsonResponseListener"), ClassParameter.from(BaseTask.class, probe));
        listener.onResponse("{\"status\":0,\"topics\":[]}");
        listener.onResponse("{\"status\":3}");
        listener.onResponse("{\"status\":401,\"msg\":\"token expired\"}"); // e.g. a refused feedback upload
        // Status 0 counts as success, and 3 and 401 go to onAuthFailure with the status as
        // errorNo; onError is never reached here.
        assertEquals(Arrays.asList("success", "auth 3", "auth 401"), probe.outcomes);
    }

    @Test
    public void committedEventsAreSentOnceAndDeleted() {
        StatsManager stats = StatsManager.getInstance();
        stats.addEvent("ntonce", "k:v");
        stats.commit();
        stats.commit(); // the first is not answered yet: nothing is sent twice
        // Waits until the server has the event and it is gone locally, since the deletion follows
        // the server's answer.
        await(() -> !received("ntonce").isEmpty() && !stored("ntonce"));
        assertEquals(1, received("ntonce").size());
        // The info sent ends with the key:value pair given to addEvent.
        assertTrue(received("ntonce").get(0).endsWith(",k:v"));
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(Logger.TAG)) {
            assertFalse(log.msg, log.msg.startsWith("-----event:")); // a release build logs no event infos
        }
    }

    @Test
    public void aFailedCommitKeepsTheEventsForTheNextOne() {
        ApiUrls.getInstance().statUploadUrl = base + "nt/stat/upload.json"; // answers 404
        StatsManager stats = StatsManager.getInstance();
        stats.addEvent("ntkept");
        stats.commit();
        // Waits until the request to the 404 path has reached the server before the URL is set
        // back.
        await(() -> TestApp.server.requests().contains("/nt/stat/upload.json"));
        ApiUrls.getInstance().statUploadUrl = base + "stat/upload.json";
        await(() -> {
            stats.commit(); // commits until the failed one is answered and its events are free again
            // Passes only when the event reached the server and the local copy was deleted after
            // the success.
            return !received("ntkept").isEmpty() && !stored("ntkept");
        });
    }

    @Test
    public void dnsCheckReportsTheUnresolvedProbeHostsAndStoresTheLocalDns() throws Exception {
        // Called directly, not through DnsCheckTask: in one JVM the DnsCheckTasks of earlier tests stay blocked in
        // getStringSync (their answers went to a main looper since reset) and hold AsyncTask's serial executor.
        Prefs.putString("local_dns_ip", "");
        // Executors.callable wraps the Runnable, so offMain can run it on its own thread and wait
        // for it.
        offMain(Executors.callable(() -> new DnsChecker().checkDnsHosts()));
        offMain(Executors.callable(() -> new DnsChecker().fetchLocalDns()));
        // Under the test environment, the local DNS found is the loopback address.
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), Prefs.getString("local_dns_ip", ""));
        await(() -> !received("dnse").isEmpty());
        for (String info : received("dnse")) {
            // Each dnse report must end with 0 for both hosts it lists.
            assertTrue(info, info.endsWith(",www:0,picstat:0"));
        }
    }
}
