/*
 * Uploads images, given as content Uris, to the OSS bucket as RxJava observables. Each task reads
 * the Uri's name and size from its content provider, builds a date-based object key under the
 * given path, uploads synchronously through the shared AliOss client, and emits one OssImageInfo
 * describing the stored file. multiTask runs one task per Uri and collects the results into a
 * single list delivered on the main thread.
 */
package dranonor.travel.driver.oss;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import dranonor.travel.driver.util.MD5Utils;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.Logger;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxOssPutObjectTask implements Observable.OnSubscribe<OssImageInfo> {
    public static final String TAG = "RxOssPutObjectTask";
    public static final int BITMAP_SIZE_KB = 320;
    public static final int BITMAP_QUALITY = 70;
    public static final int BITMAP_MIN_QUALITY = 40;

    /**
     * A weak reference to the application context; requireContext throws if it has been cleared.
     */
    private WeakReference<Context> contextRef;
    private Uri image;
    private String filePath;
    private String objectKey;
    private final String uuid;

    /**
     * The inner observables subscribe synchronously inside flatMap, so the uploads run one after
     * another on a thread of the new pool and the list keeps the input order; an error from any
     * Uri ends the whole observable with that error and no list.
     */
    public static Observable<List<OssImageInfo>> multiTask(@NonNull final Context context, final String uuid, final String filePath, @NonNull List<Uri> data) {
        Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(3));
        return Observable.from(data)
                .flatMap(new Func1<Uri, Observable<OssImageInfo>>() {
                    @Override
                    public Observable<OssImageInfo> call(Uri uri) {
                        return Observable.create(new RxOssPutObjectTask(context, uuid, filePath, uri));
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler);
    }

    public RxOssPutObjectTask(Context context, String uuid, String filePath, Uri image) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.image = image;
        this.uuid = uuid;
        this.filePath = filePath;
    }

    /**
     * Asks OSS to send the uploaded object's size in the upload callback body.
     */
    private void setCallParams(PutObjectRequest request) {
        Map<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackBody", "size=${size}");
        JSONObject callbackVars = new JSONObject();
        request.setCallbackParam(callbackParam);
    }

    /**
     * The stream is opened only to check that the Uri can be read and is closed at once; the
     * request itself uploads from the Uri. The key is uuid/fileName, and null means the Uri could
     * not be opened.
     */
    private static PutObjectRequest createRequest(Context context, Uri uri, String uuid, String fileName) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                return null;
            }
            return new PutObjectRequest(AliOss.BUCKET_NAME, uuid + "/" + fileName, uri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void call(Subscriber<? super OssImageInfo> subscriber) {
        ContentResolver cr = requireContext().getContentResolver();
        Cursor cursor = cr.query(image, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE}, null, null, null);
        if (cursor == null) {
            subscriber.onError(new IOException("获取图片失败"));
            return;
        }
        // Only the first row is read. getColumnIndexOrThrow throws IllegalArgumentException if the
        // provider lacks the name or size column; the mime type may be absent.
        cursor.moveToFirst();
        final String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
        final long size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
        final int mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
        final String mimeType = mimeIndex >= 0 ? cursor.getString(mimeIndex) : null;
        cursor.close();

        int year = DateUtil.getYear(new Date());
        int month = DateUtil.getMonth(new Date());
        int day = DateUtil.getDay(new Date());
        // The field is rewritten here, so the date segments pile up again if one instance is
        // subscribed more than once; for a path "driver" the folder becomes
        // "driver/<year>/<month>/<day>" using DateUtil's values.
        filePath = this.filePath + "/" + year + "/" + month + "/" + day;
        // Hashing the current time with the display name makes names unique across repeated
        // uploads of the same file; the ".jpg" suffix is fixed whatever the mime type is.
        String fileName = MD5Utils.md5(System.currentTimeMillis() + displayName) + ".jpg";
        OssImageInfo ossImageInfo = new OssImageInfo();
        ossImageInfo.setFilePath(filePath + "/" + fileName);
        ossImageInfo.setExtType("png");
        ossImageInfo.setFileName(fileName);
        ossImageInfo.setFileSize(size);

        try {
            // URLEncoder leaves "x-oss-process" as is and encodes the value to
            // "image%2Fresize%2Ch_600%2Cm_lfit", a thumbnail fitted to 600 px high; if encoding
            // fails the small path stays unset.
            ossImageInfo.setSmallPath(filePath + "/" + fileName + "?" + URLEncoder.encode("x-oss-process", "UTF-8") + "=" + URLEncoder.encode("image/resize,h_600,m_lfit", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The dated folder is passed as the uuid argument, so the object key equals the filePath
        // stored in ossImageInfo.
        PutObjectRequest request = createRequest(requireContext(), image, filePath, fileName);
        if (request == null) {
            subscriber.onError(new IOException("请求失败"));
            return;
        }
        setCallParams(request);
        PutObjectResult putResult;
        long start = System.currentTimeMillis();
        try {
            // putObject blocks until the upload finishes, and may first fetch credentials through
            // MyOSSAuthCredentialsProvider.
            putResult = AliOss.get(requireContext()).putObject(request);
            if (putResult.getStatusCode() == 200) {
                Logger.e("Test", AliOss.getImageUrl(request.getObjectKey()));
                // Exactly one item is emitted per task, followed by completion.
                subscriber.onNext(ossImageInfo);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new IOException("图片上传失败"));
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
        // Logs the elapsed time whether the upload succeeded or failed.
        Log.d(TAG, "上传时间：" + (System.currentTimeMillis() - start) + "ms");
    }

    private Context requireContext() {
        Context context = contextRef.get();
        if (context != null) {
            return context;
        } else {
            throw new NullPointerException("Context is null, maybe activity/fragment is destroyed.");
        }
    }
}
