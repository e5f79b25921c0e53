/*
 * Buffers runtime logs in three in-memory lists (business events, location points and navigation
 * points), each stamped with the order uuid set by syncOrderInfo. needUploadLog reports when 200
 * entries have built up or ten minutes have passed since the last upload. uploadLogData then moves
 * every buffered entry into one LogUploadData, writes it to a temp file as UTF-8 json, and posts
 * it with the user uuid from SP. All list access is synchronized on the instance, and mUploading
 * blocks a second upload while one runs. On failure the entries go back to the front of the lists.
 */
package dranonor.travel.driver.data.analyze;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.data.entity.LogCommon;
import dranonor.travel.driver.data.entity.LogLocationPoint;
import dranonor.travel.driver.data.entity.LogNaviPoint;
import dranonor.travel.driver.data.entity.LogUploadData;
import dranonor.travel.utils.SP;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

/**
 * 运行日志：业务事件、定位点、导航点先存在内存里，攒够或隔一段时间后打成一个 json 文本文件，
 * 经 token/log/local/upload 上传（multipart 字段 logFile）。
 */
@Singleton
public class AnalyzeRepository {

    /**
     * 攒到这么多条就上传
     */
    private static final int UPLOAD_COUNT = 200;
    /**
     * 距上次上传超过这么久、且有日志时上传
     */
    private static final long UPLOAD_INTERVAL = 10 * 60 * 1000L;
    /**
     * 内存里最多保留的条数，超出时丢掉最早的
     */
    private static final int MAX_COUNT = 2000;

    private final DriverApi mDriverApi;
    private final SP mSP;

    /**
     * add and restore cap each list at MAX_COUNT separately, so memory holds at most 3 × 2000 =
     * 6000 entries.
     */
    private final List<LogCommon> mCommons = new ArrayList<>();
    private final List<LogNaviPoint> mNaviPoints = new ArrayList<>();
    private final List<LogLocationPoint> mLocationPoints = new ArrayList<>();

    private String mOrderUuid;
    private Integer mOrderStatus;
    /**
     * Starts at construction, so the time trigger first fires ten minutes after the repository is
     * built, once there is at least one entry.
     */
    private long mLastUploadTime = System.currentTimeMillis();
    /**
     * True from the moment entries are taken for upload until the request ends; both needUploadLog
     * and uploadLogData check it.
     */
    private boolean mUploading;

    @Inject
    public AnalyzeRepository(DriverApi driverApi, SP sp) {
        this.mDriverApi = driverApi;
        this.mSP = sp;
    }

    /**
     * 记下当前服务的订单与状态，之后的日志都带上它。
     */
    public synchronized void syncOrderInfo(String orderUuid, Integer orderStatus) {
        this.mOrderUuid = orderUuid;
        this.mOrderStatus = orderStatus;
    }

    public synchronized void insertCommonLog(int type, String content) {
        LogCommon log = new LogCommon();
        log.type = type;
        log.content = content;
        // Common logs take the device clock at insert time.
        log.time = System.currentTimeMillis();
        log.orderUuid = mOrderUuid;
        log.orderStatus = mOrderStatus;
        add(mCommons, log);
    }

    public synchronized void insertLocationPointLog(AMapLocation location) {
        if (location == null) {
            return;
        }
        LogLocationPoint point = new LogLocationPoint();
        point.lat = location.getLatitude();
        point.lng = location.getLongitude();
        point.speed = location.getSpeed();
        point.bearing = location.getBearing();
        point.accuracy = location.getAccuracy();
        // Location points keep the provider's own time, not the insert time; navigation points
        // below use the insert time instead.
        point.time = location.getTime();
        point.orderUuid = mOrderUuid;
        add(mLocationPoints, point);
    }

    public synchronized void insertNaviPointLog(AMapNaviLocation location) {
        if (location == null || location.getCoord() == null) {
            return;
        }
        LogNaviPoint point = new LogNaviPoint();
        point.lat = location.getCoord().getLatitude();
        point.lng = location.getCoord().getLongitude();
        point.speed = location.getSpeed();
        point.bearing = location.getBearing();
        point.accuracy = location.getAccuracy();
        point.time = System.currentTimeMillis();
        point.orderUuid = mOrderUuid;
        add(mNaviPoints, point);
    }

    /**
     * 一次导航的结果（标题、起终点、结果类型）记为一条业务日志。
     */
    public void insertNaviResult(String title, LatLng start, LatLng end, int type) {
        // Builds one text entry, logged as common type 3; a missing start or end prints as null
        // instead of throwing.
        insertCommonLog(3, "导航结果 title=" + title
                + " start=" + (start == null ? "null" : start.latitude + "," + start.longitude)
                + " end=" + (end == null ? "null" : end.latitude + "," + end.longitude)
                + " type=" + type);
    }

    public synchronized boolean needUploadLog() {
        if (mUploading) {
            return false;
        }
        // Counts all three lists together. For example, 150 events plus 50 points reaches the 200
        // threshold.
        int count = mCommons.size() + mNaviPoints.size() + mLocationPoints.size();
        if (count == 0) {
            return false;
        }
        // Time trigger: with 5 entries and the last upload 600000 ms ago, this returns true.
        return count >= UPLOAD_COUNT || System.currentTimeMillis() - mLastUploadTime >= UPLOAD_INTERVAL;
    }

    /**
     * 把内存里的日志写成文件并上传；成功后文件删除，失败时日志放回去等下次。
     */
    public void uploadLogData() {
        final LogUploadData data;
        // Copies and empties the lists under the lock, so entries added during the upload go into
        // the emptied lists and are not sent twice.
        synchronized (this) {
            if (mUploading) {
                return;
            }
            // Sends an empty string when no user uuid is saved.
            data = new LogUploadData(mSP.getString("USER_UUID", ""));
            data.commons = new ArrayList<>(mCommons);
            data.naviPoints = new ArrayList<>(mNaviPoints);
            data.locationPoints = new ArrayList<>(mLocationPoints);
            mCommons.clear();
            mNaviPoints.clear();
            mLocationPoints.clear();
            mUploading = true;
        }
        final File file;
        try {
            // The file is written outside the lock, so inserts are not blocked during disk IO.
            file = writeFile(data);
        } catch (IOException e) {
            // restore puts the entries back and clears mUploading; returning without it would
            // leave the flag true and block every later upload.
            restore(data);
            return;
        }
        // The file name goes both as a separate text part and as the filename of the logFile part.
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        MultipartBody.Part part = MultipartBody.Part.createFormData("logFile", file.getName(),
                RequestBody.create(MediaType.parse("text/plain"), file));
        // The request and both callbacks run on an IO thread, which is why the flag is cleared
        // under an explicit lock.
        mDriverApi.uploadLocalLog(fileName, part)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                    file.delete();
                    synchronized (AnalyzeRepository.this) {
                        mUploading = false;
                        mLastUploadTime = System.currentTimeMillis();
                    }
                }, e -> {
                    // The temp file is deleted on failure too; data still holds the entries for
                    // restore.
                    file.delete();
                    restore(data);
                });
    }

    /**
     * Puts the failed batch in front of entries that arrived meanwhile, which keeps time order,
     * then trims. For example, 1900 restored plus 300 new gives 2200, so trim drops the 200 oldest
     * restored entries.
     */
    private synchronized void restore(LogUploadData data) {
        mCommons.addAll(0, data.commons);
        mNaviPoints.addAll(0, data.naviPoints);
        mLocationPoints.addAll(0, data.locationPoints);
        trim(mCommons);
        trim(mNaviPoints);
        trim(mLocationPoints);
        mUploading = false;
        // Counting the failure as an upload time delays the next time-based retry by a full
        // interval.
        mLastUploadTime = System.currentTimeMillis();
    }

    private static File writeFile(LogUploadData data) throws IOException {
        // Created in the default temp directory; createTempFile adds a unique part after the
        // timestamp prefix.
        File file = File.createTempFile("log_" + System.currentTimeMillis() + "_", ".txt");
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(JSON.toJSONString(data).getBytes(Charset.forName("UTF-8")));
        } finally {
            // Closes the stream even when writing throws; the IOException then reaches
            // uploadLogData, which restores the batch.
            out.close();
        }
        return file;
    }

    private static <T> void add(List<T> list, T item) {
        list.add(item);
        trim(list);
    }

    /**
     * Removes from the front, so the oldest entries go first.
     */
    private static <T> void trim(List<T> list) {
        while (list.size() > MAX_COUNT) {
            list.remove(0);
        }
    }
}
