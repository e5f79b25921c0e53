/*
 * Serves as the single data gateway for the driver account, answering each call from the remote
 * source, directly from DriverApi, or from the local source and SP preferences. Many remote
 * fetches attach doOnNext so that a successful response is written to the local cache before the
 * subscriber receives it, and matching getters later read that copy without any network call. Both
 * login paths end in loginSuccess and both logout outcomes end in logout, which set or reset the
 * token and the screen and volume preferences and post events on the default EventBus. Most
 * request bodies are built by getParamsBuilder, which adds the cached current location, so adcode,
 * lng and lat are sent only after setCurrentLocation has stored a location.
 */
package dranonor.travel.driver.data.user;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.data.entity.AssessmentEntity;
import dranonor.travel.driver.data.entity.BankEntity;
import dranonor.travel.driver.data.entity.BillEntity;
import dranonor.travel.driver.data.entity.CancelReasonEntity;
import dranonor.travel.driver.data.entity.CarInsuranceEntity;
import dranonor.travel.driver.data.entity.CashSettingEntity;
import dranonor.travel.driver.data.entity.CheckStatusEntity;
import dranonor.travel.driver.data.entity.CleanDetail;
import dranonor.travel.driver.data.entity.CleanRecord;
import dranonor.travel.driver.data.entity.CommentEntity;
import dranonor.travel.driver.data.entity.ComplainEntity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.DriverInformationEntity;
import dranonor.travel.driver.data.entity.DriverTrainingEntity;
import dranonor.travel.driver.data.entity.EvaluateEntity;
import dranonor.travel.driver.data.entity.FeedBackEntity;
import dranonor.travel.driver.data.entity.FenceAreaEntity;
import dranonor.travel.driver.data.entity.HomeEntity;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.entity.MessageEntity;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.data.entity.PassUrgentListEntity;
import dranonor.travel.driver.data.entity.PayTypeEntity;
import dranonor.travel.driver.data.entity.ProblemEntity;
import dranonor.travel.driver.data.entity.SafeAdEntity;
import dranonor.travel.driver.data.entity.SysConfigEntity;
import dranonor.travel.driver.data.entity.TaskDetailEntity;
import dranonor.travel.driver.data.entity.TaskListEntity;
import dranonor.travel.driver.data.entity.ToggleConfigEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.entity.VehicleFileEntity;
import dranonor.travel.driver.data.entity.WatiOrderEntity;
import dranonor.travel.driver.data.entity.WithdrawRuleEntity;
import dranonor.travel.driver.data.entity.WithdrawalDetailsEntity;
import dranonor.travel.driver.data.entity.WithdrawaleRecordEntity;
import dranonor.travel.driver.data.entity.accident.PostAccident;
import dranonor.travel.driver.data.entity.accident.ReportDetail;
import dranonor.travel.driver.data.entity.accident.ReportItem;
import dranonor.travel.driver.data.entity.mainten.CarMaintenDetail;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.driver.data.entity.mainten.UploadCarMainten;
import dranonor.travel.driver.data.user.local.UserLocalSource;
import dranonor.travel.driver.data.user.remote.UserRemoteSource;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.network.RequestParams;
import dranonor.travel.network.RetrofitRequestTool;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.TypeUtil;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Injected as a singleton, so every consumer shares the same SP-backed preferences and the same
 * in-memory mIsOnSetting flag.
 */
@Singleton
public class UserRepository implements UserSource {
    /**
     * Local and remote halves of the user data; most UserSource methods forward to one of them,
     * sometimes writing the remote result into the local one.
     */
    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    /**
     * Preference store holding the token, screen and volume settings, the saved account, the two
     * coordinate pairs, the report flag and USER_UUID.
     */
    private SP mSP;
    /**
     * Kept only in memory and never persisted, so it starts as false each time a new instance is
     * created.
     */
    private boolean mIsOnSetting;
    /**
     * Fixed SP keys; the same key is used by each setter and its getter, so renaming one without
     * the other loses the stored value.
     */
    private static final String SCREEN_LIGHT = "screen_light";
    private static final String LOGIN_ACCOUNT = "login_account";
    private static final String REPORT_ALL = "report_all";
    /**
     * Used directly for calls that bypass the remote source, such as password checks, version
     * checks, maintenance records and alarms.
     */
    private DriverApi mDriverApi;

    @Inject
    public UserRepository(UserLocalSource userLocalSource, UserRemoteSource userRemoteSource, SP sp, DriverApi driverApi) {
        this.mLocalSource = userLocalSource;
        this.mRemoteSource = userRemoteSource;
        mSP = sp;
        mDriverApi = driverApi;
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return mRemoteSource.reqVerifyCode(phone);
    }

    /**
     * The body holds the location fields from getParamsBuilder, then the caller's params, then
     * deviceType "1"; on each emitted driver, loginSuccess stores the session before the
     * subscriber sees it.
     */
    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String, String> params) {
        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam(params);
        requestParams.putParam("deviceType", "1");
        return mDriverApi.loginByIdentifyCode(requestParams.build())
                .doOnNext(this::loginSuccess);
    }

    /**
     * Stores the full session in one pass: user info, the depend flag derived from entity.depend,
     * the token, screen on and a fixed volume size of 100, then posts UserEvent(1).
     */
    private void loginSuccess(DriverEntity entity) {
        mLocalSource.setUserInfo(entity);
        mLocalSource.setIsDependDriver(TypeUtil.getValue(entity.depend));
        saveToken(entity.token);
        setScreenStatue(true);
        setImmobilizationVolumeSize(100);
        EventBus.getDefault().post(new UserEvent(1));
        // Written last, after the event has been posted; logout clears the same key to an empty
        // string.
        mSP.putString("USER_UUID", entity.uuid); //保存司机id
    }

    /**
     * Passing null means the logout body carries only the location fields, or nothing when no
     * location is cached.
     */
    @Override
    public Observable<String> reqLogout() {
        return reqLogout(null);
    }

    @Override
    public Observable<String> reqLogout(HashMap<String, String> params) {
        RequestParams.Builder requestParams = getParamsBuilder();
        // Null params are skipped here, so the no-argument overload can reuse this method.
        if (params != null) requestParams.putParam(params);
        // On a normal response, logout() clears local state. The lambda handed to doOnError takes the
        // throwable and also calls logout().
        return mRemoteSource.reqLogout(requestParams.build())
                .doOnNext(s -> logout())
                .doOnError(throwable -> logout());
    }

    /**
     * Public so callers can drop the session without a server request; it undoes what loginSuccess
     * set and also zeroes the system volume and turns the volume type off.
     */
    public void logout() {
        mLocalSource.reqLogout();
        // The token is replaced with an empty string rather than removed, through the same
        // RetrofitRequestTool.saveToken path used at login.
        saveToken("");
        mLocalSource.setLocalPayTypeList(null);
        setScreenStatue(false);
        setVolumeType(false);
        setImmobilizationVolumeSize(0);
        setSystemVolumeSize(0);
        // UserEvent(2) and then SocketEvent(2) are posted synchronously on the default bus, after
        // all local values above have been reset.
        EventBus.getDefault().post(new UserEvent(2));
        EventBus.getDefault().post(new SocketEvent(2));
        mSP.putString("USER_UUID", "");
    }

    /**
     * Delegates storage to RetrofitRequestTool so the token is written to the same SP instance
     * this repository reads.
     */
    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(mSP, token);
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // When not logged in, subscribers receive only onCompleted and no entity, and neither the
        // cache nor the server is queried.
        if (!isLogin()) return Observable.empty();
        // The cached entity comes first and the remote request runs only when no non-null cached
        // entity was emitted; takeFirst rejects null entities, so an empty cache never emits null.
        return Observable.concat(mLocalSource.getUserInfo(), getUserInfoFromRemote())//本地,远程,本地缓存的userInfo
                .takeFirst(driverEntity -> driverEntity != null);
    }

    /**
     * Each fetched entity is written to the local source, so a later getUserInfo call can be
     * answered from cache without a request.
     */
    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return mRemoteSource.getUserInfo().doOnNext(mLocalSource::setUserInfo);
    }


    @Override
    public DriverEntity getUserInfoFromLocal() {
        return mLocalSource.getUserInfoFromLocal();
    }

    /**
     * Remote first, then local; the order is kept as written.
     */
    @Override
    public void refreshUserInfo() {
        mRemoteSource.refreshUserInfo();
        mLocalSource.refreshUserInfo();
    }

    @Override
    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int day) {
        return mRemoteSource.widthdrawalRecord(day);
    }

    @Override
    public Observable<BillEntity> reqBills(int pn, int ps, String type, String uuid, String ignore) {
        return mRemoteSource.reqBills(pn, ps, type, uuid, ignore);
    }

    @Override
    public Observable<BillEntity> reqMyBills(Map<String, String> params) {
        return mRemoteSource.reqMyBills(params);
    }

    /**
     * The FAQ list is cached through setFAQList before it reaches the subscriber, so getFAQList
     * returns the last list fetched here.
     */
    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems().doOnNext(mLocalSource::setFAQList);
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mRemoteSource.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String content) {
        return mRemoteSource.addFeedback(content);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String weekId) {
        return mRemoteSource.getWithdrawalInfo(weekId);
    }

    @Override
    public Observable<String> withdrawal(HashMap<String, String> params) {
        return mRemoteSource.withdrawal(params);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String planUuid, String visitUuid) {
        return mRemoteSource.reqAssessment(planUuid, visitUuid);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mRemoteSource.getYesterdayEvaluates(page);
    }

    /**
     * Sent through DriverApi with the location fields from getParamsBuilder plus the password
     * under the key "password".
     */
    @Override
    public Observable<String> checkPwd(String password) {
        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam("password", password);
        return mDriverApi.checkPassword(requestParams.build());
    }

    /**
     * Both values go in one request, under keys "newPsw" and "oldPsw"; argument order here is new
     * first, old second.
     */
    @Override
    public Observable<String> resetPw(String newPsw, String oldPsw) {
        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam("newPsw", newPsw).putParam("oldPsw", oldPsw);
        return mDriverApi.updatePassword(requestParams.build());
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mRemoteSource.getMsgList(page);
    }

    @Override
    public Observable<String> deleteMsg() {
        return mRemoteSource.deleteMsg();
    }

    /**
     * Calls DriverApi directly with the two raw strings; no location fields are added.
     */
    @Override
    public Observable<String> validate(String idcard, String name) {
        return mDriverApi.checkIdCard(idcard, name);
    }


    @Override
    public Observable<String> sendCode(String phone) {
        return mRemoteSource.sendCode(phone);
    }

    @Override
    public Observable<String> verifyCode(String phone, String identifyCode) {
        return mRemoteSource.verifyCode(phone, identifyCode);
    }

    /**
     * Builds the same body as reqLogin, including deviceType "1", but sends it through the remote
     * source; success runs the same loginSuccess steps.
     */
    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> params) {

        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam(params);
        requestParams.putParam("deviceType", "1");
        return mRemoteSource.checkAndLogin(requestParams.build()).doOnNext(this::loginSuccess);
    }

    @Override
    public void setUserInfo(DriverEntity entity) {

    }

    /**
     * Four fields under keys mobile, identifyCode, idcard and password, added to the location
     * fields, in one request to resetPassword.
     */
    @Override
    public Observable<String> resetPwd(String mobile, String identifyCode, String idcard, String password) {
        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam("mobile", mobile).putParam("identifyCode", identifyCode).putParam("idcard", idcard).putParam("password", password);

        return mDriverApi.resetPassword(requestParams.build());
    }

    /**
     * 暂存登录实体类信息
     *
     * @param entity
     */
    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mLocalSource.setTempDriverEntity(entity);
    }


    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    /*获取取消原因信息*/
    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        // Unlike reqComplainMsg, this result is not cached here; setCancelMsgList has to be called
        // separately for getCancelMsgList to return it.
        return mRemoteSource.reqCancelMsg();
    }

    /*获取投诉原因信息*/
    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        // Each fetched complaint list replaces the local copy before emission, so
        // getComplainMsgList reflects the most recent successful call.
        return mRemoteSource.reqComplainMsg().doOnNext(mLocalSource::setComplainMsgList);
    }


    @Override
    public String getLocalDriverUuid() {
        return mLocalSource.getLocalDriverUuid();
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return mLocalSource.getHistoryAddr();
    }

    @Override
    public void saveProvince(String cityName) {
        mLocalSource.saveProvince(cityName);
    }

    @Override
    public void saveCity(String cityCode) {
        mLocalSource.saveCity(cityCode);
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public void setNetworkStatus(boolean isConnected) {
        mLocalSource.setNetworkStatus(isConnected);
    }

    @Override
    public void setCurrentLocation(LocationEntity entity) {
        mLocalSource.setCurrentLocation(entity);
    }

    @Override
    public LocationEntity getCurrentLocation() {
        return mLocalSource.getCurrentLocation();
    }

    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return mRemoteSource.getTaskList();
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String taskId) {
        return mRemoteSource.getTaskDetail(taskId);
    }

    /**
     * Stored under SCREEN_LIGHT; loginSuccess sets it to true and logout to false.
     */
    public void setScreenStatue(boolean statue) {
        mSP.put(SCREEN_LIGHT, statue);
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(SCREEN_LIGHT);
    }

    /**
     * Selects which stored size getXFVolumeSize returns: true picks the immobilization size, false
     * the system size.
     */
    public void setVolumeType(boolean type) {
        mSP.put("volume_type", type);
    }

    public boolean isImmobilizationVolum() {
        return mSP.getBoolean("volume_type");
    }

    /**
     * loginSuccess writes 100 here and logout writes 0; the value is stored as given, without any
     * range check.
     */
    public void setImmobilizationVolumeSize(int size) {
        mSP.put("immobilization_volume_size", size);
    }

    public int getImmobilizationVolumeSize() {
        return mSP.getInt("immobilization_volume_size");
    }

    public void setSystemVolumeSize(int size) {
        mSP.put("system_volume_size", size);
    }

    public int getSystemVolumeSize() {
        return mSP.getInt("system_volume_size");
    }

    /**
     * Example: with volume_type true and sizes 100 and 40, the result is 100; with volume_type
     * false it is 40; after logout both sizes are 0, so the result is 0.
     */
    public int getXFVolumeSize() {
        if (isImmobilizationVolum()) return getImmobilizationVolumeSize();
        else return getSystemVolumeSize();
    }

    /**
     * Not touched by logout, so the saved account survives a logout and can be read again by
     * getAccount.
     */
    public void saveAccount(String account) {
        mSP.putString(LOGIN_ACCOUNT, account);
    }

    public String getAccount() {
        return mSP.getString(LOGIN_ACCOUNT);
    }

    /**
     * Only positive latitude and longitude are stored; for example (30.5, 114.3) is saved as the
     * strings "30.5" and "114.3", while null, (0, 114.3) or (30.5, -1) returns early and the
     * previous pair stays.
     */
    public void saveLatLng(LatLng latLng) {
        if (latLng == null || latLng.latitude <= 0 || latLng.longitude <= 0) return;
        mSP.putString("lat", String.valueOf(latLng.latitude));
        mSP.putString("lng", String.valueOf(latLng.longitude));
    }

    /**
     * Missing keys default to "0" and unparsable text becomes 0 through getDoubleValue; any value
     * not above zero yields null, so callers must handle a null result.
     */
    public LatLng getLatLng() {
        double lat = getDoubleValue(mSP.getString("lat", "0"));
        double lng = getDoubleValue(mSP.getString("lng", "0"));
        if (lat <= 0 || lng <= 0) {
            return null;
        }
        return new LatLng(lat, lng);
    }

    /**
     * Same rules as saveLatLng but under the separate keys latNew and lngNew, so the two stored
     * positions never overwrite each other.
     */
    public void saveLatLngNew(LatLng latLng) {
        if (latLng == null || latLng.latitude <= 0 || latLng.longitude <= 0) return;
        mSP.putString("latNew", String.valueOf(latLng.latitude));
        mSP.putString("lngNew", String.valueOf(latLng.longitude));
    }

    /**
     * Mirrors getLatLng for the latNew and lngNew keys; for example stored "abc" for latNew parses
     * to 0 and the method returns null.
     */
    public LatLng getLatLngNew() {
        double lat = getDoubleValue(mSP.getString("latNew", "0"));
        double lng = getDoubleValue(mSP.getString("lngNew", "0"));
        if (lat <= 0 || lng <= 0) {
            return null;
        }
        return new LatLng(lat, lng);
    }

    /**
     * Catches any exception, including a null or non-numeric string, and returns 0, which the
     * coordinate getters then treat as no stored value.
     */
    private double getDoubleValue(String value) {
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> list) {
        mLocalSource.setCancelMsgList(list);
    }

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        return mLocalSource.getCancelMsgList();
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> list) {
        mLocalSource.setComplainMsgList(list);
    }

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        return mLocalSource.getComplainMsgList();
    }

    @Override
    public void setDebugEmulator(boolean emulator) {
        mLocalSource.setDebugEmulator(emulator);
    }

    @Override
    public boolean getDebugEmulator() {
        return mLocalSource.getDebugEmulator();
    }

    @Override
    public void setFAQList(List<ProblemEntity> list) {
        mLocalSource.setFAQList(list);
    }

    @Override
    public List<ProblemEntity> getFAQList() {
        return mLocalSource.getFAQList();
    }

    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return mRemoteSource.getCashSetting();
    }

    @Override
    public Observable<String> testSystemPush(HashMap<String, String> params) {
        return mRemoteSource.testSystemPush(params);
    }

    @Override
    public String getUserUuid() {
        return mLocalSource.getUserUuid();
    }

    /**
     * Uses a plain map rather than getParamsBuilder: platform is always "android", versionNo is
     * the given version, and adcode is added only when a location is cached, with no lat or lng.
     */
    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String version) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("versionNo", version);
        LocationEntity location = mLocalSource.getCurrentLocation();
        if (location != null) {
            params.put("adcode", location.adcode);
        }
        return mDriverApi.checkVersion(params);
    }

    @Override
    public void setIsDependDriver(int isDependDriver) {
        mLocalSource.setIsDependDriver(isDependDriver);
    }

    @Override
    public boolean getIsDependDriver() {
        return mLocalSource.getIsDependDriver();
    }

    /**
     * Each fetched bank list is passed to setBankListToLocal before emission, so
     * getBankListFromLocal returns the latest successful response.
     */
    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return mRemoteSource.reqBankList().doOnNext(this::setBankListToLocal);
    }

    @Override
    public List<BankEntity> getBankListFromLocal() {
        return mLocalSource.getBankListFromLocal();
    }

    @Override
    public void setBankListToLocal(List<BankEntity> bankList) {
        mLocalSource.setBankListToLocal(bankList);
    }

    @Override
    public Observable<CheckStatusEntity> checkStatus() {
        return mRemoteSource.checkStatus();
    }

    @Override
    public int getMileType() {
        return mLocalSource.getMileType();
    }

    /**
     * Builds the body exactly as the login calls do, with location fields, caller params and
     * deviceType "1", but caches nothing from the response.
     */
    @Override
    public Observable<String> recording(HashMap<String, String> params) {
        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam(params);
        requestParams.putParam("deviceType", "1");
        return mRemoteSource.recording(requestParams.build());
    }

    /**
     * Exposes the same SP instance this repository writes, so values changed through it are
     * visible to every getter here.
     */
    @Override
    public SP getSP() {
        return mSP;
    }

    /**
     * The notice list is stored locally on each emission; getLocalNoticeList returns it until the
     * next successful fetch replaces it.
     */
    @Override
    public Observable<List<NoticeEntity>> getNoticeList(String outType) {
        return mRemoteSource.getNoticeList(outType)
                .doOnNext(this::setLocalNoticeList);
    }

    @Override
    public void setLocalNoticeList(List<NoticeEntity> noticeList) {
        mLocalSource.setLocalNoticeList(noticeList);
    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return mLocalSource.getLocalNoticeList();
    }

    /**
     * Cached on each emission; logout sets this local list to null, so getLocalPayTypeList can
     * return null after logging out until it is fetched again.
     */
    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return mRemoteSource.getPayTypeList()
                .doOnNext(this::setLocalPayTypeList);
    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return mLocalSource.getLocalPayTypeList();
    }

    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> payTypeList) {
        mLocalSource.setLocalPayTypeList(payTypeList);
    }

    @Override
    public Observable<SysConfigEntity> sysConfig() {
        return mRemoteSource.sysConfig().doOnNext(sysConfigEntity -> {
            // The configuration is handed to the process-wide SysConfigUtils instance instead of
            // the local source, so it is read from there, not from this repository.
            SysConfigUtils.getInstance().setConfig(sysConfigEntity);
        });
    }

    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        // The toggle configuration is cached through setToggleConfigEntity before emission, so
        // getToggleConfigEntity returns the last one fetched.
        return mRemoteSource.logBtn().doOnNext(this::setToggleConfigEntity);
    }

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity toggleConfigEntity) {
        mLocalSource.setToggleConfigEntity(toggleConfigEntity);
    }

    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return mLocalSource.getToggleConfigEntity();
    }

    /**
     * After the server accepts the plate, the cached driver's vehicleNo is set to plateNo and
     * saved back; for example selecting "ABC123" makes the next getUserInfo from cache show
     * vehicleNo "ABC123".
     */
    @Override
    public Observable<String> selectCar(String plateNo) {
        return mRemoteSource.selectCar(plateNo).doOnNext(s -> {
            DriverEntity driverEntity = mLocalSource.getUserInfoFromLocal();
            // With no cached driver, the server result is still emitted but nothing is changed
            // locally.
            if (driverEntity == null) return;
            driverEntity.vehicleNo = plateNo;
            mLocalSource.setUserInfo(driverEntity);
        });
    }

    /**
     * Defaults to true when REPORT_ALL has never been written.
     */
    @Override
    public boolean isReportAll() {
        return mSP.getBoolean(REPORT_ALL, true);
    }

    @Override
    public void setReportAll(boolean reportAll) {
        mSP.put(REPORT_ALL, reportAll);
    }

    /**
     * Plain field access with no synchronization; the value is shared by all users of this
     * singleton.
     */
    @Override
    public boolean isOnSetting() {
        return mIsOnSetting;
    }

    @Override
    public void setIsOnSetting(boolean isOnSetting) {
        mIsOnSetting = isOnSetting;
    }

    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        // Stores each fetched rule list locally so getWithdrawRuleFromLocal can return it without
        // a request.
        return mRemoteSource.withdrawRule().doOnNext(mLocalSource::setWithdrawRuleLocal);
    }

    @Override
    public Observable<SafeAdEntity> reqAd() {
        return mRemoteSource.reqAd();
    }

    public List<WithdrawRuleEntity> getWithdrawRuleFromLocal() {
        return mLocalSource.getWithdrawRuleLocal();
    }

    private HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        LocationEntity locationEntity = mLocalSource.getCurrentLocation();
        if (locationEntity == null) return params;
        params.put("adcode", locationEntity.adcode);
        params.put("lng", String.valueOf(locationEntity.lng));
        params.put("lat", String.valueOf(locationEntity.lat));
        return params;
    }

    /**
     * Returns a new builder each call; when a location is cached it starts with adcode, lng and
     * lat, so callers only add their own fields on top.
     */
    private RequestParams.Builder getParamsBuilder() {
        RequestParams.Builder params = new RequestParams.Builder();
        LocationEntity locationEntity = mLocalSource.getCurrentLocation();
        // Without a cached location, the builder is returned empty and requests go out with no
        // location fields.
        if (locationEntity == null) return params;
        params.putParam("adcode", locationEntity.adcode);
        params.putParam("lng", locationEntity.lng);
        params.putParam("lat", locationEntity.lat);
        return params;
    }

    @Override
    public Observable<List<DriverTrainingEntity>> getTrainingData() {
        return mRemoteSource.getTrainingData();
    }

    @Override
    public Observable<List<CarInsuranceEntity>> getInsuranceData() {
        return mRemoteSource.getInsuranceData();
    }

    @Override
    public Observable<CarInsuranceEntity> submitInsuranceData(String startDate, String endDate, String insuranceNo, String compulsoryUrl, String commercialUrl, String uuid) {
        return mRemoteSource.submitInsuranceData(startDate, endDate, insuranceNo, compulsoryUrl, commercialUrl, uuid);
    }

    @Override
    public Observable<DriverTrainingEntity> submitTrainingData(String entryDate, String exitDate, String photoUrl, String uuid, String status) {
        return mRemoteSource.submitTrainingData(entryDate, exitDate, photoUrl, uuid, status);
    }

    @Override
    public Observable<DriverInformationEntity> getDriverFiles() {
        return mRemoteSource.getDriverFiles();
    }

    @Override
    public Observable<VehicleFileEntity> getCarFiles() {
        return mRemoteSource.getCarFiles();
    }

    @Override
    public Observable<VehicleFileEntity> submitCarFilesP(HashMap<String, Object> params, MultipartBody.Part[] part) {
        return mRemoteSource.submitCarFilesP(params, part);
    }

    @Override
    public Observable<VehicleFileEntity> submitCarFilesP(HashMap<String, Object> params) {
        return mRemoteSource.submitCarFilesP(params);
    }

    @Override
    public Observable<FenceAreaEntity> getFence() {
        // The location is read once, when getFence is called rather than when the Observable is
        // subscribed, and only its adcode is sent.
        LocationEntity entity = mLocalSource.getCurrentLocation();
        return mRemoteSource.getFence(entity.adcode);
    }

    @Override
    public Observable<String> getNewUnReadMessage() {
        return mRemoteSource.getNewUnReadMessage();
    }

    @Override
    public Observable<String> upload(String cleanUrl) {
        return mRemoteSource.upload(cleanUrl);
    }


    @Override
    public Observable<MineOrderCountEntity> geOrderInfor() {
        return mRemoteSource.geOrderInfor();
    }

    @Override
    public Observable<List<WatiOrderEntity>> getAwaitOrder() {
        return mRemoteSource.getAwaitOrder();
    }

    @Override
    public Observable<String> postClean(String vehicleNo, List<OssImageInfo> cleans) {
        return mRemoteSource.postClean(vehicleNo, cleans);
    }

    @Override
    public Observable<List<CleanRecord>> getCleanList(Map<String, String> params) {
        return mRemoteSource.getCleanList(params);
    }

    @Override
    public Observable<CleanDetail> getCleanDetail(String id) {
        return mRemoteSource.getCleanDetail(id);
    }

    /**
     * Builds a plain map inline with adcode and the coordinates converted to strings, skipping all
     * three when no location is cached, and sends it to queryListenInfo.
     */
    public Observable<CheckStatusEntity> checkStatusIsOperation() {
        HashMap<String, String> params = new HashMap<>();
        LocationEntity locationEntity = mLocalSource.getCurrentLocation();
        if (locationEntity != null) {
            params.put("adcode", locationEntity.adcode);
            params.put("lng", String.valueOf(locationEntity.lng));
            params.put("lat", String.valueOf(locationEntity.lat));
        }
        return mDriverApi.queryListenInfo(params);
    }

    @Override
    public Observable<DriverInformationEntity> submitDriverFiles(HashMap<String, Object> params, MultipartBody.Part[] part) {
        return mRemoteSource.submitDriverFiles(params, part);
    }

    @Override
    public Observable<DriverInformationEntity> submitDriverFiles(HashMap<String, Object> params) {
        return mRemoteSource.submitDriverFiles(params);
    }

    @Override
    public Observable<List<ReportItem>> getReportList(int pageNo) {
        return mRemoteSource.getReportList(pageNo);
    }

    @Override
    public Observable<ReportDetail> getReportDetail(String reportId) {
        return mRemoteSource.getReportDetail(reportId);
    }

    @Override
    public Observable<String> postAccidentInfo(PostAccident postAccident) {
        return mRemoteSource.postAccidentInfo(postAccident);
    }

    /**
     * Vehicle maintenance calls; this one goes through the remote source, the ones below call
     * DriverApi directly.
     */
    public Observable<List<CarMaintenItem>> getMaintenList(String vehicleCode, int page, int size) {
        return mRemoteSource.getMaintenList(vehicleCode, page, size);
    }

    /**
     * Returns the raw JSONObject from the API, so callers read the fields themselves.
     */
    public Observable<JSONObject> getPreMaintenRecord(String uid) {
        return mDriverApi.getMaintenancePeriod(uid);
    }

    public Observable<String> postCarMainten(UploadCarMainten uploadCarMainten) {
        return mDriverApi.addCarMaintenance(uploadCarMainten);
    }

    public Observable<CarMaintenDetail> getCarMaintenDetail(String id) {
        return mDriverApi.getMaintenanceDetail(id);
    }

    public Observable<String> upkeepRead(String uuid) {
        return mDriverApi.markMaintenanceRead(uuid);
    }

    public Observable<String> cancelUpkeep(String uuid) {
        return mDriverApi.cancelMaintenance(uuid);
    }

    /**
     * Emits the count as an Integer, queried by licenseNo.
     */
    public Observable<Integer> getMaintenUnread(String licenseNo) {
        return mDriverApi.getUnreadMaintenanceCount(licenseNo);
    }

    /**
     * The given id is sent under the key "alarmAddress", together with the location fields from
     * getParamsBuilder.
     */
    public Observable<String> sendPolice(String id) {
        RequestParams.Builder requestParams = getParamsBuilder();
        requestParams.putParam("alarmAddress", id);
        return mDriverApi.dealAlarm(requestParams.build());
    }

    @Override
    public Observable<PassUrgentListEntity> getContacts() {
        return mRemoteSource.getContacts();
    }
}
