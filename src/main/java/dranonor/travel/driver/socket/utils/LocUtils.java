/*
 * Lazily created singleton that runs continuous high-accuracy AMap location updates and turns them
 * into shared driver location state and outgoing upload messages. start is gated on a stored flag
 * and creates the client once, with a ten-second interval. Each usable fix updates the point,
 * time, bearing and area code, and saves the province, city and a LocationEntity to the
 * UserRepository. buildUploadMessage reads that state back through getInstance and adds order or
 * dispatch data plus the distance since the last saved point. A concurrent map of pending
 * UploadPosition entries, keyed by uuid, is kept alongside for callers.
 */
package dranonor.travel.driver.socket.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dranonor.travel.driver.client.message.body.UploadPosition;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.entity.UploadOrderEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.socket.message.UploadLocationMessage;
import dranonor.travel.utils.BackgroundUtil;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.SP;

/**
 * 地址信息
 * 1. 当前位置坐标：currentPoint
 * 2. 当前行政区域代码：adCode
 * 3. 定位时间：timeStamp
 * 4. 角度：angle
 * 5. 当前订单：order
 */
public class LocUtils implements AMapLocationListener {
    public final static String TAG = "LocUtils";
    private static LocUtils instance;

    public UserRepository userRepository;
    public SP prefs;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;
    boolean firstLocation = true;

    String adCode;
    long timeStamp;
    LatLng currentPoint;
    double angle;

    UploadOrderEntity order;


    /**
     * Pending positions keyed by location uuid. The concurrent map lets add, remove and list run
     * on different threads without extra locking, and a repeated uuid replaces the earlier entry.
     */
    private Map<String, UploadPosition> positions = new ConcurrentHashMap<>();

    private LocUtils() {
    }

    public static LocUtils getInstance() {
        if (instance == null) {
            synchronized (LocUtils.class) {
                if (instance == null) {
                    instance = new LocUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before start and before the first fix, since start reads prefs and
     * onLocationChanged writes through userRepository.
     */
    public void init(SP prefs, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.prefs = prefs;
    }

    /**
     * Only drops references: stopLocation is not called on the client and the positions map is
     * left as it is. firstLocation returns to true, so the next fix is saved to the repository
     * again.
     */
    public void reset() {
        this.userRepository = null;
        this.prefs = null;
        this.clientOption = null;
        this.locationClient = null;
        this.firstLocation = true;

        this.adCode = null;
        this.timeStamp = 0;
        this.currentPoint = null;
        this.angle = 0;

        this.order = null;
    }

    /**
     * A non-null order overrides the time, point and angle with the order's own values until the
     * next fix replaces them; a null order leaves them unchanged.
     */
    public void setOrder(UploadOrderEntity ofoOrder) {
        this.order = ofoOrder;
        if (this.order != null) {
            this.timeStamp = this.order.timeStamp;
            this.currentPoint = this.order.currentPoint;
            this.angle = this.order.angle;
        }
    }

    public UploadOrderEntity getOrder() {
        return order;
    }

    public LatLng getCurrentPoint() {
        return currentPoint;
    }

    /**
     * Snapshot of the map's values, so callers can iterate or change the list without touching the
     * map; the order follows the map's iteration, not insertion.
     */
    private ArrayList<UploadPosition> copyPositions(){
      return   new ArrayList<UploadPosition>(positions.values());
    }
    /**
     * Logs the snapshot's uuids as one string; for example, entries a and b produce "a,b," with a
     * trailing comma.
     */
    public List<UploadPosition> getPositionList() {
        ArrayList<UploadPosition> positionList=  copyPositions();

        StringBuilder builder = new StringBuilder();
        for (UploadPosition uploadPosition:positionList){
            builder.append(uploadPosition.getLocationUuid());
            builder.append(",");
        }
        Logger.log(TAG, "positions: " + builder.toString());

        return  positionList;
    }

    /**
     * A null uuid is skipped because ConcurrentHashMap rejects null keys; the map also throws for
     * a null uploadPosition.
     */
    public void addPosition(String uuid, UploadPosition uploadPosition){
        if (uuid == null) {
            return;
        }
        Logger.log(TAG, "添加position uuid: " + uuid);
        positions.put(uuid, uploadPosition);

    }

    /**
     * A null uuid is skipped for the same reason, and removing an absent uuid does nothing.
     */
    public void removePosition(String uuid){
        if (uuid == null) {
            return;
        }
        Logger.log(TAG, "移除position uuid: " + uuid);
        positions.remove(uuid);
    }

    public void clearPositions(){
        Logger.log(TAG, "清空positions");
        positions.clear();

    }


    public long getTimeStamp() {
        return timeStamp;
    }

    public double getAngle() {
        return angle;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Does nothing unless prefs holds true for FIRST_INSTALL. The client is created only while
     * none exists, so repeated calls do not restart it, and a new one is built after stop.
     */
    public void start(Context context) {
        if(!prefs.getBoolean("FIRST_INSTALL")){
            return;
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            clientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode with one fix every 10000 ms, rather than a single fix.
            clientOption.setInterval(10000);
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }

    }


    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        locationClient = null;
        clientOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes, and those with an exact zero latitude or longitude, leave all state
        // untouched.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }

        timeStamp = System.currentTimeMillis();
        currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
        if (firstLocation && currentPoint.latitude != 0 && currentPoint.longitude != 0) {
            firstLocation = false;
            userRepository.saveLatLng(currentPoint);
        }

        //省
        userRepository.saveProvince(location.getProvince());
        //市
        String rawCity = location.getCity();
        // A city name ending in 市 is saved without that last character; a null city reaches the
        // repository as null.
        if (rawCity != null && rawCity.endsWith("市")) {
            rawCity = rawCity.substring(0, rawCity.length() - 1);
        }
        userRepository.saveCity(rawCity);

        //朝向角（0点为北方）
        angle = location.getBearing();
        //行政编码，为空时取上次保存的值
        String locationAdcode = location.getAdCode();
        // An empty area code falls back to the last value saved under ADCODE, or "0" when nothing
        // was saved; a non-empty code becomes the new saved value.
        if (TextUtils.isEmpty(locationAdcode)) {
            adCode = prefs.getString("ADCODE", "0");
        } else {
            adCode = locationAdcode;
            prefs.putString("ADCODE", adCode);
        }


        // For the address the POI name is preferred. For the title, the POI name is used, or else
        // the address with the province, city and district removed.
        LocationEntity locationEntity = new LocationEntity();
        locationEntity.lat = location.getLatitude();
        locationEntity.lng = location.getLongitude();
        locationEntity.adcode = adCode;
        locationEntity.timeStmap = System.currentTimeMillis();
        locationEntity.angle = location.getBearing();
        locationEntity.speed = location.getSpeed();
        locationEntity.address = TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName();
        locationEntity.city = location.getCity();

        locationEntity.addressTitle = TextUtils.isEmpty(location.getPoiName()) ? trimAddress(location) : location.getPoiName();
        locationEntity.addressDetail = location.getAddress();
        locationEntity.accuracy = location.getAccuracy();
        userRepository.setCurrentLocation(locationEntity);

        Logger.log(
                "－－－－－ 高德定位 －－－－－\n" +
                        "触发时间：" + timeStamp
                        + "\n位置：" + currentPoint.toString()
                        + "\n角度：" + angle
                        + "\n行政区域编码：" + adCode
                        + "\n省：" + location.getProvince()
                        + "\n市：" + location.getCity()
                        + "\n行政编码：" + location.getAdCode()
                        + "\nPoiName：" + location.getPoiName()
                        + "\naddressTitle：" + locationEntity.addressTitle
                        + "\nAddress：" + location.getAddress()
        );

    }

    /**
     * Returns null when InfoUtils has no uuid or the current point is missing or has a
     * non-positive latitude or longitude, so callers must handle a null message.
     */
    public UploadLocationMessage buildUploadMessage(Context context,DutyRepository dutyRepository, DispatchRepository dispatchRepository) {

        LatLng latLng = LocUtils.getInstance().getCurrentPoint();
        String Uuid = InfoUtils.getInstance().getUuid();
        if (Uuid == null || latLng == null || latLng.latitude <= 0 || latLng.longitude <= 0) {
            return null;
        }
        long timeStamp = LocUtils.getInstance().getTimeStamp();
        UploadOrderEntity orderEntity = LocUtils.getInstance().getOrder();
        double angle = LocUtils.getInstance().getAngle();
        String adCode = LocUtils.getInstance().getAdCode();
        String userId = InfoUtils.getInstance().getUserId();
        String cityId = InfoUtils.getInstance().getCityId();
        int workID = InfoUtils.getInstance().getWorkId();
        int processId = InfoUtils.getInstance().getProcessId();
        //计算与上次位置的距离
        LatLng lastLatLng = userRepository.getLatLng();
        // While an order is being served, its stored point replaces the live fix for both the
        // distance and the coordinates sent.
        if (orderEntity != null) {
            latLng = orderEntity.currentPoint;
        }
        // Straight-line distance from the last saved point, in kilometres; for example, 1500 m
        // becomes 1.5. With no saved point it stays 0.
        double distance = 0f;
        if (lastLatLng != null) {
            distance = (AMapUtils.calculateLineDistance(latLng, lastLatLng)) / 1000f;
        }
        // Saving the point here makes the next call measure from it, so each call moves the
        // reference point forward.
        userRepository.saveLatLng(latLng);

        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage(
                "" + timeStamp,
                Uuid,
                userId,
                cityId,
                distance,
                latLng.latitude,
                latLng.longitude,
                angle,
                0.0,
                TextUtils.isEmpty(adCode) ? "0" : adCode,
                workID,
                processId,
                BackgroundUtil.getAppState(context),
                2
        );


        //是否听单
        uploadLocationMessage.setIsListen(dutyRepository.getIsOnDuty());
        // Starts as the fix time; when an order is present, the order's own uploadTime overwrites
        // it.
        uploadLocationMessage.setUploadTime(timeStamp);

        //服务订单
        if (orderEntity != null) {
            // Order fields take priority; the dispatch branch below is reached only when no order
            // is set.
            uploadLocationMessage.setOrderUuid(orderEntity.orderUuid);
            uploadLocationMessage.setPassengerUuid(orderEntity.passengerUuid);
            uploadLocationMessage.setMileage(orderEntity.mileage);
            uploadLocationMessage.setUploadTime(orderEntity.uploadTime);
            uploadLocationMessage.setOrderStatus(orderEntity.orderStatus);
            uploadLocationMessage.setSpeed(orderEntity.speed);
            uploadLocationMessage.setIsNavigation(orderEntity.isNavigation);
        }
        //派单上传
        else if (dispatchRepository.getDispatch() != null) {
            //派单uuid
            uploadLocationMessage.setDispatchUuid(dispatchRepository.getDispatch().getUuid());
            //总公里数
            uploadLocationMessage.setMileage(dispatchRepository.queryTotalDistance());
            //派单当前位置
            LatLng dispatchCurrentLatLng = dispatchRepository.getDispatchCurrentLatLng();
            // With an active dispatch, a known dispatch position overrides the coordinates and
            // sets navigation to 1; without a position, the fix coordinates stay.
            if (dispatchCurrentLatLng != null) {
                uploadLocationMessage.setLat(dispatchCurrentLatLng.latitude);
                uploadLocationMessage.setLng(dispatchCurrentLatLng.longitude);
                uploadLocationMessage.setIsNavigation(1);
            }
        }

        uploadLocationMessage.setClientUuid(Uuid);

        return uploadLocationMessage;
    }
    /**
     * Throws IllegalArgumentException for a null location; otherwise removes every occurrence of
     * the province, city and district names from the full address.
     */
    public String trimAddress(AMapLocation aMapLocation) {
        // 参数不能为空
        if (aMapLocation == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        return aMapLocation.getAddress()
                .replace(aMapLocation.getProvince(), "")
                .replace(aMapLocation.getCity(), "")
                .replace(aMapLocation.getDistrict(), "");
    }

}
