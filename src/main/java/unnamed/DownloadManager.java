/*
 * Runs each video download as a task on one background thread, so downloads queue up and run one
 * after another. Around the fetch, setStatus stores the video with its status in the keep or
 * zero-traffic table, chosen by the video's type, and a failed fetch also raises its try count.
 * The video is then broadcast with ACTION_DOWNLOAD_STATE whether it succeeded or not.
 */
package unnamed;

import android.content.Intent;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.store.dao.KeepVideoDao;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.framework.store.model.DownloadableVideo;
import com.belvilor.android.framework.store.model.KeepVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.greenrobot.dao.AbstractDao;

/**
 * Downloads a video's file off the main thread, one at a time, keeps its download status in the
 * video's own table and broadcasts the result.
 */
public class DownloadManager {

    /** Broadcast after each download, with the video. */
    public static final String ACTION_DOWNLOAD_STATE = "com.belvilor.android.guitar.action.DOWNLOAD_STATE";
    public static final String EXTRA_VIDEO = "video";

    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_ERROR = 4;

    private static final DownloadManager instance = new DownloadManager();

    /**
     * A single worker thread: tasks run in submission order and never two at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void download(final DownloadableVideo video) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The video is stored as downloading before any network work, so its row exists
                // even if the fetch throws.
                setStatus(video, STATUS_DOWNLOADING);
                boolean ok = false;
                try {
                    ok = fetch(video);
                } catch (Exception e) {
                    Logger.error(e);
                }
                if (!ok) {
                    // A false result and an exception both count as one failed try; the new
                    // tryCount is written by the setStatus call below.
                    video.tryCount++;
                }
                setStatus(video, ok ? STATUS_FINISHED : STATUS_ERROR);
                Intent intent = new Intent(ACTION_DOWNLOAD_STATE);
                intent.putExtra(EXTRA_VIDEO, video);
                Application.getInstance().sendBroadcast(intent);
            }
        });
    }

    /**
     * Writes the first download url to a temporary file, then moves it to the video's file.
     */
    private boolean fetch(DownloadableVideo video) throws Exception {
        String urls = video.getDownloadUrlStr();
        if (StringUtils.isEmpty(urls)) {
            return false;
        }
        File file = StorageUtils.getVideoFile(video.wid);
        file.getParentFile().mkdirs();
        // Bytes go to a .tmp file beside the target, so the video's own file appears only when a
        // finished copy is renamed onto it.
        File tmp = new File(file.getPath() + ".tmp");
        // Only the first of the tilde-separated urls is tried; for "a~b" the download comes from
        // a.
        HttpURLConnection conn = (HttpURLConnection) new URL(urls.split(AppConstants.TILDE_SEPARATOR)[0]).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        // The rename result is the download result, so a failed rename reports an error even after
        // every byte was fetched.
        return tmp.renameTo(file);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setStatus(DownloadableVideo video, int status) {
        video.downloadStatus = status;
        // KeepVideo rows go to KeepVideoDao and any other DownloadableVideo to ZeromVideoDao;
        // insertOrReplace writes the whole video, status and try count included.
        AbstractDao dao = video instanceof KeepVideo
                ? DaoManager.getDao(KeepVideoDao.class) : DaoManager.getDao(ZeromVideoDao.class);
        dao.insertOrReplace(video);
    }
}
