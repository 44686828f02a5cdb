/*
 * Exercises each DAO of the app's current DaoSession against the real database. Tests save rows,
 * call reread() to drop cached entities, then check ordering, filtering, defaults and replacement
 * rules. The factory helpers at the end fill the positional constructors, setting only the fields
 * a test varies. The login state is cleared before and after each test so that user-scoped tables
 * and prefs start empty.
 */
package com.belvilor.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.download.services.KeepDownloadService;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.dao.*;
import com.belvilor.android.framework.store.model.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import unnamed.DaoManager;
import unnamed.DateUtils;
import unnamed.Prefs;
import unnamed.StorageUtils;

/**
 * One test per store job, each through the app's current session (DaoManager.getDao). reread()
 * empties the session's identity scope, so what follows it is read from the database, not from
 * cached objects.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class StoreTest {

    @Before
    @After
    public void noUserInMemory() {
        // Logging out before and after each test keeps a user logged in by one test from scoping
        // the next test's data.
        Session.getInstance().logout();
    }

    @Test
    public void loginStoresTheOneCurrentUser() throws Exception {
        Session session = Session.getInstance();
        // Logging in 41 and then 42 leaves a single user row. User 43 has an empty profile and is
        // not stored, so the user read back is 42.
        session.login(user("41"));
        session.login(user("42"));
        UserInfo noProfile = user("43");
        noProfile.profile = "";
        session.login(noProfile); // not stored
        // A new session reads the user back from the database rather than from the session that
        // logged in.
        session = TestSupport.newSession();
        reread();

        assertEquals(1, DaoManager.getDao(UserInfoDao.class).count());
        UserInfo back = session.getUserInfo();
        assertEquals("42", back.uid);
        assertEquals("Ann", back.nickName);
        session.logout();
        assertFalse(session.isLogined());
        // Logging out also deletes the stored user row.
        assertEquals(0, DaoManager.getDao(UserInfoDao.class).count());
    }

    @Test
    public void keptVideosSortIntoIdleFinishedAndPlayable() throws Exception {
        UserInfo user = user("42");
        Session.getInstance().login(user);
        KeepVideoDao dao = DaoManager.getDao(KeepVideoDao.class);
        // idleOld gets topicids, which are read back joined as the cid "a,b".
        KeepVideo idleOld = keep("idleOld", 100, 0, 0);
        idleOld.topicids = new String[]{"a", "b"};
        dao.save(idleOld);
        dao.save(keep("idleNew", 200, 0, 0));
        dao.save(keep("onDisk", 300, 2, 3));
        dao.save(keep("lost", 400, 2, 3));
        dao.save(keep("lostNew", 500, 2, 3));
        dao.save(keep("shared", 600, 2, 2));
        dao.save(keep("playing", 50, 2, 1));
        writeVideoFile("onDisk");
        writeVideoFile("playing");
        writeVideoFile("shared");
        // Marks "playing" as the last played kept video for this user, which puts it first among
        // the playable videos.
        Prefs.putString(user, KeepDownloadService.LATEST_KEEP_VIDEO_WID, "playing");
        reread();

        // Idle videos have download status 0 and come newest first: idleNew (200) before idleOld
        // (100).
        assertEquals(List.of("idleNew", "idleOld"), wids(dao.getIdleVideos()));
        assertEquals("a,b", dao.load("idleOld").cid);
        // Only status 2 with keepDownload 3 counts as finished, whether or not the file exists.
        // "shared" (keepDownload 2) and "playing" (keepDownload 1) are left out.
        assertEquals(Set.of("onDisk", "lost", "lostNew"), keySet(dao.getFinishedDownloads(), v -> v.wid));
        // finished, not shared, file on disk: the last played first, then newest first
        assertEquals(List.of("playing", "onDisk"), wids(dao.getPlayableVideos(false)));
    }

    @Test
    public void historyKeepsTheNewestThirtyAndRewatchingMovesAVideoUp() {
        HisVideoDao dao = DaoManager.getDao(HisVideoDao.class);
        // v1 to v31 get update times 10 to 310, so v31 is the newest and v1 the oldest.
        for (int i = 1; i <= 31; i++) {
            dao.save(timed(new HisVideo("v" + i), i * 10L));
        }
        HisVideo again = timed(new HisVideo("v5"), 1000);
        again.topicids = new String[]{"t1"};
        dao.save(again);
        // v31 is saved again with a newer time and v32 is added, making 32 distinct videos for the
        // history to trim.
        dao.saveVideos(List.of(timed(new HisVideo("v31"), 1100), timed(new HisVideo("v32"), 1200)));
        reread();

        List<String> order = wids(dao.loadAllHistory());
        assertEquals(HisVideoDao.MAX_COUNT, order.size());
        // Order by update time is v32 (1200), v31 (1100), v5 (1000), then v30 down to v6 and v4,
        // v3. Keeping thirty drops v1 and v2, so v3 ends at index 29.
        assertEquals(List.of("v32", "v31", "v5", "v30"), order.subList(0, 4));
        assertEquals("v3", order.get(29));
        // Rewatching v5 also replaced its topics, stored as the cid "t1".
        assertEquals("t1", dao.load("v5").cid);
    }

    @Test
    public void zeromQueueRetriesTodaysMissingVideosAndDropsOldMissingOnes() throws Exception {
        String today = DateUtils.getCurrentDate();
        String before = "2000-01-01";
        ZeromVideoDao dao = DaoManager.getDao(ZeromVideoDao.class);
        dao.saveAll(new ArrayList<>(List.of(zerom("oldMissing", before, 0, 10), zerom("oldOnDisk", before, 0, 20),
                zerom("tried3", today, 3, 30), zerom("tried4", today, 4, 40), zerom("onDisk", today, 0, 50),
                zerom("fresh", today, 0, 60))), true);
        writeVideoFile("oldOnDisk");
        writeVideoFile("onDisk");
        reread();

        // Retryable means today's rows with a try count of at most 3 and no file on disk, newest
        // first. tried4 has too many tries and onDisk has a file, which leaves fresh (60) and
        // tried3 (30).
        assertEquals(List.of("fresh", "tried3"), wids(dao.loadRetryableByDay(today)));
        // Drops rows from other days whose file is missing: only oldMissing goes, while oldOnDisk
        // is kept because its file exists.
        dao.deleteInvalidExcept(today);
        reread();
        List<ZeromVideo> left = dao.loadAll();
        assertEquals(Set.of("oldOnDisk", "tried3", "tried4", "onDisk", "fresh"), keySet(left, v -> v.wid));
        // oldOnDisk is saved again with today's date but still has a file, so it does not become
        // retryable; "next" (80) goes to the front.
        dao.saveAll(new ArrayList<>(List.of(zerom("oldOnDisk", today, 0, 70), zerom("next", today, 0, 80))), true);
        reread();
        assertEquals(List.of("next", "fresh", "tried3"), wids(dao.loadRetryableByDay(today)));
    }

    @Test
    public void playlistsGetDefaultsAndOnlyNamedOnesAreListed() {
        PlaylistDao dao = DaoManager.getDao(PlaylistDao.class);
        PlayList old = playlist("p1", "Old", 100, null);
        old.topicids = new String[]{"c1", "c2"};
        dao.save(old);
        dao.save(playlist("p2", "New", 200, null));
        dao.save(playlist("p3", null, 300, null));
        dao.save(playlist("p4", "Ordered", 50, "2"));
        reread();

        // A null orderby is stored as "1", while p4's explicit "2" is kept.
        assertEquals("1", dao.load("p1").orderby);
        assertEquals("c1,c2", dao.load("p1").cid);
        assertEquals("2", dao.load("p4").orderby);
        assertTrue(dao.existsById("p3"));
        assertFalse(dao.existsById("p9"));
        // Unnamed p3 exists but is not listed. The named lists come newest by create time first:
        // p2 (200), p1 (100), p4 (50).
        assertEquals(List.of("p2", "p1", "p4"), keys(dao.loadVisibleLists(), p -> p.id));
        assertFalse(new PlayList().equals(old));
    }

    @Test
    public void topicRefreshKeepsTheStoredSubscriptionFields() {
        TopicDao dao = DaoManager.getDao(TopicDao.class);
        dao.saveAll(new ArrayList<>(List.of(topic("a", "A", 1, 3, 2, "x"), topic("b", "B", 1, 0, 1, null),
                topic("c", "C", 0, 0, 0, null))), true);
        reread();
        // The refresh gives topic a a new name and status 0, ver 0, seq 9 and cf null.
        dao.saveAll(new ArrayList<>(List.of(topic("a", "A2", 0, 0, 9, null), topic("d", "D", 1, 0, 5, null))), true);
        reread();

        Topic a = (Topic) dao.load("a");
        assertEquals("A2", a.name);
        // Only the name changes; the stored status 1, ver 3, seq 2 and cf "x" survive the refresh.
        assertEquals(List.of(1, 3, 2, "x"), List.of(a.status, a.ver, a.seq, a.cf));
        List<Topic> online = dao.listOnlineTopics();
        // Online topics are those with status 1, in ascending seq: b (1), a (2), d (5). c with
        // status 0 is left out.
        assertEquals(List.of("b", "a", "d"), keys(online, t -> t.cid));
        assertTrue(dao.isOnlineTopic("d"));
        assertFalse(dao.isOnlineTopic("c"));
        Video video = new Video("w");
        video.cid = "c,a";
        // A video's topic comes from the first cid in its list, "c", even though that topic is
        // offline.
        assertEquals("C", video.getTopic().name);
    }

    @Test
    public void categoriesSplitIntoFavoritesByDescendingSeq() {
        CategoryDao dao = DaoManager.getDao(CategoryDao.class);
        // The fourth constructor argument (1 to 4) orders the rows, and the fifth (1 or 0) marks
        // favorites.
        dao.insertInTx(new Category("a", "A", 0, 1, 1, 0, 0), new Category("b", "B", 0, 3, 0, 0, 0),
                new Category("c", "C", 0, 2, 1, 0, 0), new Category("d", "D", 0, 4, 0, 0, 0));

        assertEquals(List.of("d", "b", "c", "a"), keys(dao.loadAll(), c -> c.cid));
        assertEquals(List.of("c", "a"), keys(dao.loadFavorites(), c -> c.cid));
        assertEquals(List.of("d", "b"), keys(dao.loadNonFavorites(), c -> c.cid));
        // Excluding cids "b" and "c" leaves "a" and "d".
        assertEquals(Set.of("a", "d"), keySet(dao.loadExcludingCids("b", "c"), c -> c.cid));
    }

    @Test
    public void channelsWithoutKeyReadBackAsSeparateRows() {
        ChannelDao dao = DaoManager.getDao(ChannelDao.class);
        dao.insert(new Channel("w1", "One", 5, 2, "p1", 1));
        dao.insert(new Channel("w2", "Two", 0, 0, null, 0));
        reread();

        Map<String, Channel> byWid = dao.loadAll().stream().collect(Collectors.toMap(c -> c.channelWid, c -> c));
        assertEquals(Set.of("w1", "w2"), byWid.keySet());
        Channel one = byWid.get("w1");
        assertEquals(List.of("One", 5, 2, "p1", 1), List.of(one.channelName, one.likeCount, one.videoCount, one.picurl, one.like));
        // A null picurl reads back as an empty string.
        assertEquals("", byWid.get("w2").picurl);
    }

    @Test
    public void videoSearchHistoryCountsOrdersAndForgets() throws Exception {
        SearchHistoryDao dao = DaoManager.getDao(SearchHistoryDao.class);
        for (String keyword : List.of("gui", "guitar", "guitar", "piano")) {
            dao.recordSearch(keyword);
            // The pause gives each search a distinct timestamp, so ordering by recency is
            // deterministic.
            Thread.sleep(5);
        }
        reread();

        assertEquals(List.of("piano", "guitar", "gui"), keys(dao.loadAllSorted(), h -> h.keyword));
        assertEquals(List.of("piano"), keys(dao.listRecentSearches(1), h -> h.keyword));
        List<SearchHistory> prefixed = dao.findByPrefix("gui");
        // Both entries start with "gui". "guitar" was searched twice and comes before "gui"; its
        // frequency of 2 is checked next.
        assertEquals(List.of("guitar", "gui"), keys(prefixed, h -> h.keyword));
        assertEquals(2, prefixed.get(0).frequency.intValue());
        dao.removeSearch("gui");
        reread();
        assertEquals(List.of("piano", "guitar"), keys(dao.loadAllSorted(), h -> h.keyword));
    }

    @Test
    public void topicSearchHistoryCountsOrdersAndForgets() throws Exception {
        SearchTopicHistoryDao dao = DaoManager.getDao(SearchTopicHistoryDao.class);
        for (String keyword : List.of("ro", "rock", "rock", "jazz")) {
            dao.recordKeyword(keyword);
            Thread.sleep(5);
        }
        reread();

        assertEquals(List.of("jazz", "rock", "ro"), keys(dao.loadAllSorted(), h -> h.keyword));
        List<SearchTopicHistory> prefixed = dao.searchByPrefix("ro");
        assertEquals(List.of("rock", "ro"), keys(prefixed, h -> h.keyword));
        assertEquals(2, prefixed.get(0).frequency.intValue());
        dao.removeKeyword("ro");
        reread();
        assertEquals(List.of("jazz", "rock"), keys(dao.loadAllSorted(), h -> h.keyword));
    }

    @Test
    public void inboxMessagesComeOldestFirst() {
        MessageDao dao = DaoManager.getDao(MessageDao.class);
        dao.insertInTx(new Message(1, 0, "b", "", "", "", 30, ""), new Message(2, 0, "a", "", "", "", 10, ""),
                new Message(3, 0, "c", "", "", "", 20, ""));
        reread();

        // Ordered by the seventh constructor argument, ascending: a (10), c (20), b (30).
        assertEquals(List.of("a", "c", "b"), keys(dao.loadAllSorted(), m -> m.title));
    }

    @Test
    public void feedbackConversationComesOldestFirst() {
        FbMessageDao messages = DaoManager.getDao(FbMessageDao.class);
        messages.insertInTx(new FbMessage(null, "late", "", 300, 1, "", ""),
                new FbMessage(null, "early", "", 100, 0, "", ""), new FbMessage(null, "mid", "", 200, 1, "", ""));
        FbMessageSessionDao sessions = DaoManager.getDao(FbMessageSessionDao.class);
        sessions.insertInTx(new FbMessageSession(7, 0, "second", "", "s2", "", "", 1, 20, ""),
                new FbMessageSession(9, 0, "first", "", "s1", "", "", 0, 10, ""));
        reread();

        // Messages come in ascending order of their fourth argument (100, 200, 300), and sessions
        // by their ninth (10 before 20).
        assertEquals(List.of("early", "mid", "late"), keys(messages.loadAllSorted(), m -> m.title));
        assertEquals(List.of("first", "second"), keys(sessions.loadAllSorted(), s -> s.title));
    }

    @Test
    public void adCacheReplacesByIdAndFiltersByType() {
        AdvertisementDao dao = DaoManager.getDao(AdvertisementDao.class);
        dao.saveAdvertisements(List.of(ad("a1", "feed", 1, 0, 100, null), ad("a2", "feed", 3, 1, 300, null),
                ad("a3", "feed", 5, 0, 200, null), ad("b1", "splash", 1, 0, 400, null)));
        // Saving a3 again replaces the stored row by adid, with pos 2, update time 500 and image
        // "new.png", so the count stays 4.
        dao.save(ad("a3", "feed", 2, 0, 500, "new.png"));
        reread();

        assertEquals(4, dao.count());
        assertEquals("new.png", dao.load("a3").image);
        // All ads, newest update time first: a3 (500), b1 (400), a2 (300), a1 (100).
        assertEquals(List.of("a3", "b1", "a2", "a1"), keys(dao.loadAllByUpdateTime(), a -> a.adid));
        assertEquals(Set.of("a1", "a2", "a3"), keySet(dao.loadByAdDataType("feed"), a -> a.adid));
        assertEquals(Set.of("a1", "a3"), keySet(dao.loadByAdDataTypeAndOf("feed", 0), a -> a.adid));
        // Feed ads with pos at most 2 are a1 (1) and the replaced a3 (2); a2 at pos 3 is excluded.
        assertEquals(Set.of("a1", "a3"), keySet(dao.loadByAdDataTypeAndPosUpTo("feed", 2), a -> a.adid));
    }

    @Test
    public void appInfosAndSongsAreKeptByName() {
        AppInfoDao apps = DaoManager.getDao(AppInfoDao.class);
        apps.insert(new AppInfo("com.a", "A"));
        // insertOrReplace on the same package name overwrites the label, leaving one row.
        apps.insertOrReplace(new AppInfo("com.a", "A2"));
        SongDao songs = DaoManager.getDao(SongDao.class);
        Song song = new Song("one.mp3", "One", "Singer", "Album");
        songs.insert(song);
        songs.insert(new Song("two.mp3", "Two", "Singer", "Album"));
        song.fileTitle = "One (live)";
        songs.update(song);
        songs.deleteByKey("two.mp3");
        reread();

        assertEquals(List.of("A2"), keys(apps.loadAll(), a -> a.label));
        List<Song> all = songs.loadAll();
        assertEquals(List.of("One (live)"), keys(all, s -> s.fileTitle));
        assertEquals("Singer", all.get(0).singer);
    }

    @Test
    public void scannedVideosAreReplacedByWidAndComeByCreateTime() {
        ScanVideoDao dao = DaoManager.getDao(ScanVideoDao.class);
        // The second batch replaces s2 by wid and adds s3; saving s1 again also replaces, so three
        // rows remain.
        dao.insertVideos(List.of(scan("s1", "2", "first"), scan("s2", "1", "x")));
        dao.insertVideos(List.of(scan("s2", "1", "x2"), scan("s3", "3", "y")));
        dao.save(scan("s1", "2", "second"));
        reread();

        assertEquals(3, dao.count());
        List<ScanVideo> found = dao.findByWids(List.of("s1", "s2"));
        // Found rows come in ascending createTime, which is stored as a String: s2 ("1") before s1
        // ("2").
        assertEquals(List.of("s2", "s1"), wids(found));
        assertEquals(List.of("x2", "second"), keys(found, v -> v.title));
    }

    @Test
    public void uploadingVideoIsUpdatedWhenTheUploadEnds() {
        UploadingVideoDao dao = DaoManager.getDao(UploadingVideoDao.class);
        UploadingVideo upload = new UploadingVideo("42", "Song", "/sd/a.mp4", "/sd/a.jpg", 1000, 60, "1700", "1699", 1, true);
        assertFalse(upload.equals(new Video("w9")));
        dao.insert(upload);
        upload.wid = "w9";
        upload.isHaveUploaded = true;
        // After insert, the same object gets a wid and the uploaded flag, and update writes both
        // to its existing row.
        dao.update(upload);
        reread();

        // The row is loaded by the "1700" value passed to the constructor, which acts as its key.
        UploadingVideo back = dao.load("1700");
        assertEquals(List.of("w9", "/sd/a.mp4", 1000L), List.of(back.wid, back.videoPath, back.size));
        assertTrue(back.isHaveUploaded);
    }

    @Test
    public void downloadSplittersAreKeptPerPath() {
        MTDownloadSplitterDao dao = DaoManager.getDao(MTDownloadSplitterDao.class);
        dao.insertSplitters("/d/a.mp4", Map.of(0, 0L, 1, 0L), 4096);
        dao.insertSplitters("/d/b.mp4", Map.of(0, 0L), 10);
        // Thread 1 of a.mp4 gets length 500. Thread 7 has no row, and no new one is created for
        // it.
        dao.updateLengths("/d/a.mp4", Map.of(1, 500L, 7, 9L));
        reread();

        List<MTDownloadSplitter> splitters = dao.findByDownloadPath("/d/a.mp4");
        assertEquals(Map.of(0, 0L, 1, 500L), splitters.stream().collect(Collectors.toMap(s -> s.threadId, s -> s.downloadLength)));
        assertTrue(splitters.stream().allMatch(s -> s.fileSize == 4096));
        dao.deleteByDownloadPath("/d/a.mp4");
        assertTrue(dao.findByDownloadPath("/d/a.mp4").isEmpty());
        assertEquals(1, dao.findByDownloadPath("/d/b.mp4").size());
    }

    @Test
    public void statEventsGoOutNewestFirstInBatchesOf2000() {
        EventDao dao = DaoManager.getDao(EventDao.class);
        dao.deleteAll(); // the start-up ping
        // Events get times 0 to 2004 and infos "e0" to "e2004".
        dao.insertInTx(IntStream.range(0, 2005).mapToObj(i -> new Event(null, i, "e" + i)).collect(Collectors.toList()));
        reread();

        List<Event> recent = dao.loadRecent();
        assertEquals(2000, recent.size());
        // One batch holds the 2000 newest, from time 2004 down to 5; deleting it leaves e0 to e4.
        assertEquals(List.of(2004L, 5L), List.of(recent.get(0).time, recent.get(1999).time));
        dao.deleteEvents(recent);
        reread();
        assertEquals(Set.of("e0", "e1", "e2", "e3", "e4"), keySet(dao.loadAll(), Event::getInfo));
    }

    @Test
    public void typedEventLogsSeparateUnsentFromSent() {
        LdwEventDao ldw = DaoManager.getDao(LdwEventDao.class);
        // isSend 0 marks an unsent event; "4", with isSend 1, is removed by deleteSent below.
        ldw.insertInTx(ldw("1", "home", 0), ldw("2", "home", 0), ldw("3", "search", 0), ldw("4", "home", 1));
        assertEquals(Set.of("1", "2"), keySet(ldw.loadUnsentByRefer("home"), e -> e.id));
        // The grouped list has one unsent event per refer; it is sorted here because its order is
        // not fixed.
        assertEquals(List.of("home", "search"), keys(ldw.loadUnsentGroupedByRefer(), e -> e.refer).stream().sorted()
                .collect(Collectors.toList()));
        ldw.deleteSent();

        LcwEventDao lcw = DaoManager.getDao(LcwEventDao.class);
        // The fifth constructor argument is the sent flag, so only "a" is unsent and "b" is
        // deleted.
        lcw.insertInTx(new LcwEvent("a", "l", "home", 0, 0, null, 1), new LcwEvent("b", "l", "home", 0, 1, null, 1));
        assertEquals(List.of("a"), keys(lcw.loadUnsent(), e -> e.id));
        lcw.deleteSent();

        LpwEventDao lpw = DaoManager.getDao(LpwEventDao.class);
        lpw.insertInTx(new LpwEvent("x", "c", "home", 0, 0, 1), new LpwEvent("y", "c", "home", 1, 0, 1),
                new LpwEvent("z", "c", "home", 2, 1, 1));
        assertEquals(Set.of("x", "y"), keySet(lpw.loadUnsentByRefer("home"), e -> e.id));
        assertEquals(1, lpw.loadUnsentGroupedByRefer().size()); // one per refer
        lpw.deleteSent();
        reread();

        assertEquals(Set.of("1", "2", "3"), keySet(ldw.loadAll(), e -> e.id));
        assertEquals(List.of("a"), keys(lcw.loadAll(), e -> e.id));
        assertEquals(Set.of("x", "y"), keySet((List<LpwEvent>) lpw.loadAll(), e -> e.id));

        // The four-argument constructor builds the id from the prefix, refer and position: "L" +
        // "home" + 4 gives "Lhome4".
        lcw.insert(new LcwEvent("L", 4, "home", 1));
        LBanEventDao banners = DaoManager.getDao(LBanEventDao.class);
        banners.insert(new LBannerEvent("c", "12", "home", 1));
        reread();
        assertEquals(4, lcw.load("Lhome4").position);
        // The banner event's key is built the same way: "c" + "12" + "home" gives "c12home".
        assertEquals("12", ((LBannerEvent) banners.load("c12home")).opid);
    }

    private static void reread() {
        // Clears the session's identity scope, so the next load builds new objects from the
        // database rows.
        Application.getInstance().getDaoSession(null).clear();
    }

    private static void writeVideoFile(String wid) throws Exception {
        // Writes a one-byte file where StorageUtils expects the video, creating the parent
        // directories first; the DAOs that check for files then treat the video as on disk.
        File file = StorageUtils.getVideoFile(wid);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
    }

    private static <T> List<String> keys(List<T> list, Function<? super T, String> key) {
        // Keeps the list's order, so it is used wherever the order is asserted.
        return list.stream().map(key).collect(Collectors.toList());
    }

    private static <T> Set<String> keySet(List<T> list, Function<? super T, String> key) {
        // For results whose order is not asserted.
        return new HashSet<>(keys(list, key));
    }

    private static List<String> wids(List<? extends Video> videos) {
        return keys(videos, v -> v.wid);
    }

    private static UserInfo user(String uid) {
        UserInfo user = new UserInfo();
        user.uid = uid;
        // A non-empty profile is needed for the login to be stored; loginStoresTheOneCurrentUser
        // shows an empty one is skipped.
        user.profile = "general_adult";
        user.source = UserInfo.USER_TYPE_QQ;
        user.nickName = "Ann";
        return user;
    }

    private static <V extends Video> V timed(V video, long updateTime) {
        // Returns the same object, so factories can set the time and then go on filling fields.
        video.setUpdateTime(updateTime);
        return video;
    }

    private static KeepVideo keep(String wid, long updateTime, int downloadStatus, int keepDownload) {
        KeepVideo video = timed(new KeepVideo(wid), updateTime);
        video.downloadStatus = downloadStatus;
        video.keepDownload = keepDownload;
        return video;
    }

    private static ZeromVideo zerom(String wid, String day, int tryCount, long updateTime) {
        ZeromVideo video = timed(new ZeromVideo(wid), updateTime);
        video.createDay = day;
        video.tryCount = tryCount;
        return video;
    }

    private static PlayList playlist(String id, String name, long createTime, String orderby) {
        // Only the id, name, create time and orderby vary; the other arguments are zeros, nulls
        // and false.
        return new PlayList(id, name, null, 0, 0, 0, 0, 0, createTime, null, null, 0, null, 0, orderby, 0, null, false);
    }

    private static Topic topic(String cid, String name, int status, int ver, int seq, String cf) {
        // The three leading counters and both flags are fixed; status, ver, seq and cf vary per
        // test.
        return new Topic(cid, name, 0, 0, 0, false, false, status, ver, seq, cf);
    }

    private static Advertisement ad(String adid, String dataType, int pos, int of, long updateTime, String image) {
        // Only the adid, pos, of, image, data type and update time vary.
        return new Advertisement(adid, pos, of, 0, null, null, null, null, null, 0, image, null, null, null, null, null,
                null, dataType, 0, updateTime, null);
    }

    private static ScanVideo scan(String wid, String createTime, String title) {
        ScanVideo video = new ScanVideo(wid);
        video.createTime = createTime;
        video.title = title;
        return video;
    }

    private static LdwEvent ldw(String id, String refer, int isSend) {
        // Only the id, refer and the isSend flag vary.
        return new LdwEvent(id, null, null, refer, null, null, null, 0, null, isSend, 0, 0, 0, 0, null);
    }
}
