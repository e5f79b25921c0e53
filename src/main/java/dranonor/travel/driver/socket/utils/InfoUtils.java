/*
 * Holds one process-wide copy of the signed-in driver's details for the push channel. getInstance
 * creates the single instance lazily, using double-checked locking on a volatile field.
 * setDriverInfo fills it from a driver entity, and clear resets every field. The writers are
 * synchronized but the getters are not, and a reader gets null or 0 before the first fill or after
 * clear.
 */
package dranonor.travel.driver.socket.utils;

import dranonor.travel.driver.data.entity.DriverEntity;

/**
 * 长连接使用的司机信息：token、司机uuid、车辆uuid 等。
 * SocketService 在发送登录前由 setDriverInfo 写入，Service 销毁时 clear。
 */
public class InfoUtils {

    private static volatile InfoUtils instance;

    private String token;
    private String uuid;
    private String userId;
    private String cityId;
    private String carUuid;
    private int depend;
    private int workId;
    private int processId;

    private InfoUtils() {
    }

    public static InfoUtils getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each creating an instance; volatile
        // makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (InfoUtils.class) {
                if (instance == null) {
                    instance = new InfoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Copies what the push channel needs; a null entity leaves the held values unchanged. The
     * user id is the driver's own uuid. DriverEntity carries no city, work or process id, so those
     * keep their last values (null and 0 after clear).
     */
    public synchronized void setDriverInfo(DriverEntity driverEntity) {
        if (driverEntity == null) {
            return;
        }
        this.token = driverEntity.token;
        this.uuid = driverEntity.uuid;
        this.userId = driverEntity.uuid;
        this.carUuid = driverEntity.vehicleUuid;
        // Unboxing a null depend would throw, so a missing value is stored as 0.
        this.depend = driverEntity.depend == null ? 0 : driverEntity.depend;
    }

    public synchronized void clear() {
        token = null;
        uuid = null;
        userId = null;
        cityId = null;
        carUuid = null;
        depend = 0;
        workId = 0;
        processId = 0;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserId() {
        return userId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public int getDepend() {
        return depend;
    }

    public int getWorkId() {
        return workId;
    }

    public int getProcessId() {
        return processId;
    }
}
