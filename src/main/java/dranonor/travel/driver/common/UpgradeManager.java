/*
 * startUpdate claims the downloading flag on the caller's thread. A worker thread then streams the
 * APK into a .part file, renames it into place and posts the result to the main looper. There
 * onDownloaded either opens the system installer or shows a failure toast. The worker updates
 * received and total, and the getters read them from any thread. One singleton and one lazily
 * built OkHttpClient serve every call.
 */
package dranonor.travel.driver.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import dranonor.travel.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new version's APK from the URL the upgrade check returned, then opens the system
 * installer for it. One download at a time; a call while one runs is ignored.
 */
public class UpgradeManager {

    public static final String APK_NAME = "driver_upgrade.apk";

    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to threads
     * that skip the lock.
     */
    private static volatile UpgradeManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in startUpdate before the worker starts and cleared in the worker's finally, whether the
     * download worked or not.
     */
    private volatile boolean downloading;

    /**
     * Bytes received so far and the expected total, for whoever wants to show progress.
     */
    private volatile long received;
    /**
     * Starts as the size passed to startUpdate and is replaced by the server's Content-Length when
     * that is positive.
     */
    private volatile long total;

    private OkHttpClient client;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the download in the background.
     *
     * @param size expected APK size in bytes, used when the server sends no length
     * @param url  where the APK is served
     */
    public void startUpdate(Context context, long size, String url) {
        // An empty URL or a running download makes the call a no-op, and no toast is shown.
        if (TextUtils.isEmpty(url) || downloading) {
            return;
        }
        downloading = true;
        received = 0;
        total = size;
        // The application context outlives the calling screen, so neither the worker thread nor
        // the posted callback holds on to an activity.
        final Context app = context.getApplicationContext();
        Toast.makeText(app, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            File apk = null;
            try {
                apk = download(app, url);
            } catch (Exception e) {
                Logger.e("下载安装包失败：" + e.getMessage());
            } finally {
                // Cleared before the result is posted, so a new startUpdate can already be
                // accepted by the time onDownloaded runs.
                downloading = false;
            }
            final File result = apk;
            // Posted to the main looper because onDownloaded shows toasts and starts an activity.
            // apk stays null on any failure, and onDownloaded turns that into the failure toast.
            mainHandler.post(() -> onDownloaded(app, result));
        }, "upgrade-download").start();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public long getReceived() {
        return received;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Where the downloaded APK is kept.
     */
    public File getApkFile(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache directory is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, APK_NAME);
    }

    private File download(Context context, String url) throws Exception {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response, and with it the connection, both on success and
        // when the checks below throw.
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength is -1 when the length is unknown. Only a positive value replaces the
            // size from the upgrade check, so a missing header never sets total to 0.
            if (body.contentLength() > 0) {
                total = body.contentLength();
            }
            File target = getApkFile(context);
            // A side file keeps a half-finished download from ever sitting under the final name;
            // the rename below puts it in place only after the stream has ended.
            File part = new File(target.getPath() + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    // Example: a 20 MiB APK read in 8192-byte chunks advances received about 2 560
                    // times.
                    received += n;
                }
            }
            // renameTo does not reliably replace an existing file, so an older APK is deleted
            // first. A failure in either step throws, and the worker treats it as a failed
            // download.
            if (target.exists() && !target.delete()) {
                throw new IllegalStateException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IllegalStateException("cannot write " + target);
            }
            return target;
        }
    }

    /**
     * synchronized so two callers cannot build two clients. The 15 s connect and 60 s read
     * timeouts make a stalled transfer fail instead of keeping downloading set indefinitely.
     */
    private synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private void onDownloaded(Context context, File apk) {
        if (apk == null) {
            Toast.makeText(context, "新版本下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        install(context, apk);
    }

    /**
     * Opens the system installer. From Android 7 the file goes through the app's FileProvider.
     */
    private void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context here is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("无法打开安装程序：" + e.getMessage());
        }
    }
}
