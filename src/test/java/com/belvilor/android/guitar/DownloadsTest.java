/*
 * Robolectric tests that run the download services against the test server. A sid user is logged
 * in before each test, so video files go into that user's folder. Keep downloads are started
 * directly and checked through the stored status, the written file and the user's latest wid.
 * Zero-traffic tests turn the setting on, fake Wi-Fi and follow the queue service from its list
 * request to the started download service.
 */
package com.belvilor.android.guitar;

import static com.belvilor.android.guitar.TestSupport.await;
import static com.belvilor.android.guitar.TestSupport.requested;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvilor.android.framework.download.services.AbstractDownloadService;
import com.belvilor.android.framework.download.services.KeepDownloadService;
import com.belvilor.android.framework.download.services.ZeromDownloadService;
import com.belvilor.android.framework.download.services.ZeromLoadQueueService;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.dao.KeepVideoDao;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.framework.store.model.KeepVideo;
import com.belvilor.android.framework.store.model.UserInfo;
import com.belvilor.android.framework.store.model.ZeromVideo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.DaoManager;
import unnamed.DateUtils;
import unnamed.Prefs;
import unnamed.StorageUtils;
import unnamed.UserUtil;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private UserInfo user;

    @Before
    public void login() {
        // Logging in the sid user makes StorageUtils place files in that user's folder.
        user = UserUtil.getSidUser();
        Session.getInstance().login(user);
    }

    /**
     * Builds the keep service with one video whose url points at the test server's videos folder,
     * and starts it once.
     */
    private ServiceController<KeepDownloadService> keep(String wid, String file) {
        KeepVideo video = new KeepVideo(wid);
        video.setDownloadUrlStr(TestApp.server.baseUrl() + "videos/" + file);
        Intent intent = new Intent(app, KeepDownloadService.class).putExtra(AbstractDownloadService.EXTRA_DOWNLOAD, video);
        return Robolectric.buildService(KeepDownloadService.class, intent).create().startCommand(0, 1);
    }

    private int keepStatus(String wid) {
        KeepVideo stored = DaoManager.getDao(KeepVideoDao.class).load(wid);
        // -1 means no row is stored; otherwise it is a DownloadManager status, 2 for finished and
        // 4 for error.
        return stored == null ? -1 : stored.downloadStatus;
    }

    @Test
    public void keepVideoIsDownloadedAndTheServiceStops() throws Exception {
        ServiceController<KeepDownloadService> controller = keep("keep1", "keep1.mp4");
        // The test waits until the service stops itself and takes that as the end of the single
        // download.
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(2, keepStatus("keep1"));
        // The written file must match the served file byte for byte, at the path StorageUtils
        // gives for the current user.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/videos/keep1.mp4")),
                Files.readAllBytes(StorageUtils.getVideoFile("keep1").toPath()));
        // The latest keep wid is read with the user-prefixed key, so it must have been stored for
        // this user.
        assertEquals("keep1", Prefs.getString(user, KeepDownloadService.LATEST_KEEP_VIDEO_WID, ""));
    }

    @Test
    public void badUrlEndsInError() {
        keep("gone", "gone.mp4");
        // Only the stored status is awaited: the error path sets 4 after a failed or thrown fetch,
        // and no valid file may then exist.
        await(() -> keepStatus("gone") == 4);
        assertFalse(StorageUtils.isVideoFileValid("gone"));
    }

    private void wifi() {
        // Makes a connected Wi-Fi network the active one, so NetworkUtils.isWifi returns true.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void zeroQueueLoadsTodaysListAndDownloadsTheFirst() {
        // The zero-traffic setting must be on, else the queue service stops at once, as the next
        // test shows.
        Prefs.putBoolean(ZeromLoadQueueService.zeroDownloadStatus, true);
        wifi();
        Robolectric.buildService(ZeromLoadQueueService.class).create().startCommand(0, 1);
        // Waits until the videos from the list request are stored.
        await(() -> !DaoManager.getDao(ZeromVideoDao.class).loadAll().isEmpty());
        List<ZeromVideo> stored = DaoManager.getDao(ZeromVideoDao.class).loadAll();
        assertEquals(5, stored.size());
        // The stored videos carry today's date as their day.
        assertEquals(DateUtils.getCurrentDate(), stored.get(0).createDay);

        // The first video of the list arrives as the extra of a started-service intent, and the
        // test builds the download service from that same intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ZeromDownloadService.class.getName(), next.getComponent().getClassName());
        ZeromVideo first = (ZeromVideo) next.getSerializableExtra(AbstractDownloadService.EXTRA_DOWNLOAD);
        ServiceController<ZeromDownloadService> download =
                Robolectric.buildService(ZeromDownloadService.class, next).create().startCommand(0, 1);
        await(() -> shadowOf(download.get()).isStoppedBySelf());
        // The file is in the logged-in user's folder, where isVideoFileValid looks.
        assertTrue(StorageUtils.isVideoFileValid(first.wid));
    }

    @Test
    public void zeroQueueRequestsNothingWhenOffOrAlreadyStored() {
        wifi();
        // With the setting never set, the service stops itself within startCommand, so no wait is
        // needed.
        ServiceController<ZeromLoadQueueService> off =
                Robolectric.buildService(ZeromLoadQueueService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(off.get()).isStoppedBySelf());

        Prefs.putBoolean(ZeromLoadQueueService.zeroDownloadStatus, true);
        ZeromVideo today = new ZeromVideo("zw101");
        today.createDay = DateUtils.getCurrentDate();
        // A video already stored for today makes the queue service skip the list request.
        DaoManager.getDao(ZeromVideoDao.class).insertOrReplace(today);
        ServiceController<ZeromLoadQueueService> stored =
                Robolectric.buildService(ZeromLoadQueueService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(stored.get()).isStoppedBySelf());
        // No list request is made; instead the stored video of today is handed to the download
        // service.
        assertFalse(requested("/v4/zerom/videos.json"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("zw101", ((ZeromVideo) next.getSerializableExtra(AbstractDownloadService.EXTRA_DOWNLOAD)).wid);
    }
}
