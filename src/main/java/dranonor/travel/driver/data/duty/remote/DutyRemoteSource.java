/*
 * Wraps DriverApi calls for the driver's duty: going on duty, going off duty, querying duty
 * status, uploading a face photo and saving the order-listening settings. Each result comes back
 * as an rx Observable of String. The on-duty and off-duty requests both start from
 * getLocationParams, which reads the current location from UserRepository. Both requests therefore
 * depend on that repository's state at the moment they are called.
 */
package dranonor.travel.driver.data.duty.remote;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.user.UserRepository;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 出车/收车/出车状态与人脸照片上传。出车和收车带上司机当前位置（已知时）。
 */
public class DutyRemoteSource {

    private final DriverApi mDriverApi;
    private final UserRepository mUserRepository;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, UserRepository userRepository) {
        this.mDriverApi = driverApi;
        this.mUserRepository = userRepository;
    }

    /**
     * 出车。force 为 "1" 时强制出车（车辆被他人占用时顶替）；faceImage 为人脸核验照片的 base64，
     * 没有时不发。
     */
    public Observable<String> reqOnDuty(boolean force, String faceImage) {
        HashMap<String, String> params = getLocationParams();
        // The force key is always sent, as "1" or "0". It is still sent when the location is
        // unknown and the map holds nothing else.
        params.put("force", force ? "1" : "0");
        // An empty string is handled like null: the key is left out rather than sent with an empty
        // value.
        if (faceImage != null && !faceImage.isEmpty()) {
            params.put("faceImage", faceImage);
        }
        return mDriverApi.goOnline(params);
    }

    public Observable<String> reqOffDuty() {
        return mDriverApi.goOffline(getLocationParams());
    }

    /**
     * 出车状态："1" 为出车中。
     */
    public Observable<String> reqDutyStatus() {
        return mDriverApi.updateWorkStatus();
    }

    /**
     * 上传人脸照片（multipart 字段 file）。
     */
    public Observable<String> upLoad(File file) {
        // The content type is fixed at image/jpeg whatever the file holds, and the part is named
        // by the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return mDriverApi.uploadAvatar(part);
    }

    /**
     * 提交听单设置：remindType 与预约单时间段（毫秒文本，空串为不限）。
     */
    public Observable<String> reqSaveListenerSetting(int remindType, String startTime, String endTime) {
        return mDriverApi.setRemindSetting(remindType, startTime, endTime);
    }

    /**
     * A new map is built on every call, so extra keys added by reqOnDuty never leak into later
     * requests. When getCurrentLocation returns null the map stays empty and the request goes out
     * without adcode, lng or lat. Coordinates become text through String.valueOf, so 116.4 is sent
     * as "116.4".
     */
    private HashMap<String, String> getLocationParams() {
        HashMap<String, String> params = new HashMap<>();
        LocationEntity entity = mUserRepository.getCurrentLocation();
        if (entity != null) {
            params.put("adcode", entity.adcode);
            params.put("lng", String.valueOf(entity.lng));
            params.put("lat", String.valueOf(entity.lat));
        }
        return params;
    }
}
