/*
 * Serves the driver app's user-data interface by turning each remote-facing call into an
 * Observable from the DriverApi or RootApi network interfaces, mostly passing arguments straight
 * through. A few methods shape the request first: the verification-code request is signed with
 * getClientSign, insurance and training submissions pack their fields into a map, vehicle files
 * read the car id from InfoUtils, and avatar and cleaning uploads wrap their data in a multipart
 * part or a CleanUpload. getUserInfo hands out one shared driver-detail Observable within a
 * 3-second window, and refreshUserInfo clears it. Interface members that make no request here do
 * nothing or return null, false or 0.
 */
package dranonor.travel.driver.data.user.remote;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.api.RootApi;
import dranonor.travel.driver.config.CodeType;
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
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.driver.data.entity.oss.CleanUpload;
import dranonor.travel.driver.data.user.UserSource;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.driver.socket.utils.InfoUtils;
import dranonor.travel.network.RetrofitUtil;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.security.EncryptionUtil;

import okhttp3.MultipartBody;

import rx.Observable;

public class UserRemoteSource implements UserSource {
    private final DriverApi mDriverApi;
    private final RootApi mRootApi;
    private final Context mContext;

    /**
     * Millisecond time at which the shared driver-detail Observable was last built; getUserInfo
     * compares it with the clock to decide whether to reuse mShareGetUserInfoObservable.
     */
    private long mLastGetUserInfoStamp;
    /**
     * Shared driver-detail request handed to every getUserInfo caller inside the reuse window;
     * null until the first call and again after refreshUserInfo.
     */
    private Observable<DriverEntity> mShareGetUserInfoObservable;

    /**
     * Package-private so that UserRemoteSource_Factory, in the same package, can construct it with
     * the injected APIs and context.
     */
    @Inject
    UserRemoteSource(DriverApi driverApi, RootApi rootApi, Context context) {
        mDriverApi = driverApi;
        mRootApi = rootApi;
        mContext = context;
    }

    @Override
    public Observable<String> reqVerifyCode(String telephone) {
        // The same stamp string is both signed and sent as the nonce, so the signature always
        // matches the value the request carries.
        String stamp = System.currentTimeMillis() + "";
        String clientSign = getClientSign(telephone, stamp);
        return mDriverApi.requestNewIdentify(telephone, stamp, clientSign);
    }

    @Override
    public Observable<String> reqLogout() {
        // Delegates to the map overload with an empty map, so this logout sends no extra
        // parameters.
        return reqLogout(new HashMap<String, String>());
    }

    @Override
    public void setIsDependDriver(int isDependDriver) {

    }

    @Override
    public SP getSP() {
        return null;
    }

    @Override
    public Observable<String> reqLogout(HashMap<String, String> params) {
        return mDriverApi.logout(params);
    }

    @Override
    public DriverEntity getUserInfoFromLocal() {
        return null;
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Example: built at stamp 10000, a call at 12500 tests 13000 < 12500, which is false, so
        // the old Observable is returned; a call at 13001 tests 13000 < 13001, which is true, so a
        // new one is built. A null field forces a rebuild whatever the stamp.
        if (mShareGetUserInfoObservable == null || mLastGetUserInfoStamp + 3000 < System.currentTimeMillis()) {
            // The stamp is taken when the Observable is built, not when the response arrives, so
            // the window is measured from request creation.
            mLastGetUserInfoStamp = System.currentTimeMillis();
            // the request is reused for up to 3 seconds
            mShareGetUserInfoObservable = mDriverApi.getDriverDetail().share();
        }
        // With RxJava's share(), subscribers that overlap while the request is running get one
        // upstream call; a subscriber arriving after it has finished starts a new call even inside
        // the window.
        return mShareGetUserInfoObservable;
    }

    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        // Goes through the same shared path, so the 3-second reuse also applies to this method.
        return getUserInfo();
    }

    @Override
    public void refreshUserInfo() {
        // Only drops the cached reference, so the next getUserInfo builds a new request whatever
        // the timestamp; subscribers already attached to the old Observable are not affected.
        mShareGetUserInfoObservable = null;
    }

    @Override
    public void setUserInfo(DriverEntity info) {

    }

    @Override
    public String getUserUuid() {
        return null;
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    @Override
    public void setTempDriverEntity(DriverEntity driverEntity) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page) {
        return mDriverApi.listWithdrawalRecords(page);
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int limit, String year, String month, String orderType) {
        return mDriverApi.listBills(page, limit, year, month, orderType);
    }

    @Override
    public Observable<BillEntity> reqMyBills(Map<String, String> params) {
        return mDriverApi.listAllBills(params);
    }

    @Override
    public void saveProvince(String city) {

    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public void saveCity(String city) {

    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.listProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mDriverApi.listFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String content) {
        return mDriverApi.addFeedback(content);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String positionSharingId) {
        return mDriverApi.getWithdrawalDetail(positionSharingId);
    }

    @Override
    public Observable<String> withdrawal(HashMap<String, String> params) {
        return mDriverApi.addCashWithdrawal(params);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startDate, String endDate) {
        return mDriverApi.getWorkStats(startDate, endDate);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getRateCount();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mDriverApi.listComments(page);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mDriverApi.listMessages(page);
    }

    @Override
    public Observable<String> deleteMsg() {
        return mDriverApi.deleteAllMessages();
    }

    @Override
    public void setIsOnSetting(boolean isOnSetting) {

    }

    @Override
    public int getMileType() {
        return 0;
    }

    @Override
    public Observable<String> sendCode(String phone) {
        // Requests a code of the LOGIN type, while verifyCode checks codes of the MODIFY type, so
        // a code sent here is checked under a different type there.
        return mDriverApi.sendIdentifyCode(phone, CodeType.LOGIN.getType());
    }

    @Override
    public Observable<String> validate(String user, String pwd) {
        return null;
    }

    @Override
    public boolean isOnSetting() {
        return false;
    }

    @Override
    public Observable<String> verifyCode(String identity, String code) {
        return mDriverApi.checkIdentifyCode(identity, code, CodeType.MODIFY.getType());
    }

    @Override
    public Observable<String> resetPw(String phone, String pwd) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String identity, String code, String newPwd, String confirmPwd) {
        return null;
    }

    @Override
    public Observable<String> checkPwd(String pwd) {
        return null;
    }

    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> params) {
        // The login parameters, including the entered code, are passed through unchanged; building
        // the map is left to the caller.
        return mDriverApi.loginWithIdentifyCode(params);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.getHomeDetail();
    }

    @Override
    public LocationEntity getCurrentLocation() {
        return null;
    }

    @Override
    public void setCurrentLocation(LocationEntity entity) {

    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.listCancelReasons(0);
    }

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        return null;
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> list) {

    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.listComplaints(0);
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> list) {

    }

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        return null;
    }

    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return mDriverApi.listTasks();
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String taskUuid) {
        return mDriverApi.getTaskDetail(taskUuid);
    }

    /**
     * Builds "mobile=<telephone>&noncestr=<stamp>&key=<fixed key>", takes its MD5 hex digest and
     * uppercases it. Example: telephone "13800000000" with stamp "12345" signs
     * "mobile=13800000000&noncestr=12345&key=" followed by the key. Any change in field order,
     * separators or key changes the digest. A null telephone is concatenated as the text "null".
     */
    public static String getClientSign(String telephone, String stamp) {
        String str = "mobile=" + telephone + "&noncestr=" + stamp;
        str += "&key=" + "CLIENT_SIGN_KEY_PLACEHOLDER";
        // Uppercasing makes the hex letters A to F capitals, so the signature's case is fixed
        // whatever case md5Hex returns.
        String str1 = EncryptionUtil.md5Hex(str).toUpperCase();
        return str1;
    }

    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return mDriverApi.getCashSetting();
    }

    @Override
    public Observable<FenceAreaEntity> getFence() {
        return null;
    }

    @Override
    public Observable<String> testSystemPush(HashMap<String, String> params) {
        return mDriverApi.testPush(params);
    }

    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        // Withdrawal rules come from RootApi rather than DriverApi, like reqAd below.
        return mRootApi.listWithdrawRules();
    }

    @Override
    public void setFAQList(List<ProblemEntity> list) {

    }

    @Override
    public List<ProblemEntity> getFAQList() {
        return null;
    }

    @Override
    public void setBankListToLocal(List<BankEntity> list) {

    }

    @Override
    public List<BankEntity> getBankListFromLocal() {
        return null;
    }

    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return mDriverApi.listBanks();
    }

    @Override
    public Observable<CheckStatusEntity> checkStatus() {
        return mDriverApi.getListenInfo();
    }

    @Override
    public Observable<String> recording(HashMap<String, String> param) {
        return mDriverApi.uploadRecording(param);
    }

    @Override
    public Observable<List<NoticeEntity>> getNoticeList(String type) {
        return mDriverApi.listNotices(type);
    }

    @Override
    public void setLocalNoticeList(List<NoticeEntity> list) {

    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return null;
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return mDriverApi.listPayTypes();
    }

    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> list) {

    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return null;
    }

    @Override
    public Observable<SysConfigEntity> sysConfig() {
        return mDriverApi.getSysConfig();
    }

    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        return mDriverApi.getLogButtonConfig();
    }

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity entity) {

    }

    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return null;
    }

    @Override
    public Observable<String> selectCar(String carId) {
        return mDriverApi.selectCar(carId);
    }

    @Override
    public Observable<SafeAdEntity> reqAd() {
        // The path string and "2" are fixed arguments sent to getSafeAd as given; callers cannot
        // change them.
        return mRootApi.getSafeAd("api/driver/safeWarn/query", "2");
    }

    @Override
    public Observable<List<DriverTrainingEntity>> getTrainingData() {
        return mDriverApi.listDriverTraining();
    }

    @Override
    public Observable<List<CarInsuranceEntity>> getInsuranceData() {
        return mDriverApi.listCarInsurances();
    }

    @Override
    public Observable<CarInsuranceEntity> submitInsuranceData(String insurCom, String insurNum, String insurType,
                                                              String insurCount, String insurEff, String insurExp) {
        // The keys are the parameter names the API call receives, so renaming one changes the
        // request. HashMap accepts null values, so a missing field is put into the map as null
        // rather than rejected.
        HashMap<String, Object> param = new HashMap<>();
        param.put("insurCom", insurCom);
        param.put("insurNum", insurNum);
        param.put("insurType", insurType);
        param.put("insurCount", insurCount);
        param.put("insurEff", insurEff);
        param.put("insurExp", insurExp);
        return mDriverApi.addCarInsurance(param);
    }

    @Override
    public Observable<DriverTrainingEntity> submitTrainingData(String courseName, String courseDate,
                                                               String startTime, String stopTime, String duration) {
        // Built the same way as the insurance map above: each argument is stored under its own
        // name as an Object value.
        HashMap<String, Object> param = new HashMap<>();
        param.put("courseName", courseName);
        param.put("courseDate", courseDate);
        param.put("startTime", startTime);
        param.put("stopTime", stopTime);
        param.put("duration", duration);
        return mDriverApi.addDriverTraining(param);
    }

    @Override
    public Observable<DriverInformationEntity> getDriverFiles() {
        return mDriverApi.getDriverInformation();
    }

    @Override
    public Observable<VehicleFileEntity> getCarFiles() {
        // The car id is not a parameter; it is read from the InfoUtils singleton at call time, so
        // the result follows whichever car that singleton holds.
        String carUuid = InfoUtils.getInstance().getCarUuid();
        return mDriverApi.getVehicleInfo(carUuid);
    }

    /**
     * This overload sends the map together with multipart file parts; the overload below sends
     * only the map through a separate API call.
     */
    @Override
    public Observable<VehicleFileEntity> submitCarFilesP(HashMap<String, Object> hashMap,
                                                         MultipartBody.Part[] parts) {
        return mDriverApi.uploadVehicleInfoParts(hashMap, parts);
    }

    @Override
    public Observable<VehicleFileEntity> submitCarFilesP(HashMap<String, Object> hashMap) {
        return mDriverApi.submitVehicleInformation(hashMap);
    }

    @Override
    public Observable<String> getNewUnReadMessage() {
        return mDriverApi.getUnreadMessageCount();
    }

    @Override
    public Observable<String> upload(String path) {
        // The path is wrapped as a File under the part name "avatar"; nothing here checks that the
        // file exists before the request is built.
        MultipartBody.Part part = RetrofitUtil.getRequestPart("avatar", new File(path));
        return mDriverApi.uploadUserSetting(part);
    }

    @Override
    public Observable<MineOrderCountEntity> geOrderInfor() {
        return mDriverApi.getMineOrderCount();
    }

    @Override
    public Observable<List<WatiOrderEntity>> getAwaitOrder() {
        return mDriverApi.listWaitingOrders();
    }

    public Observable<FenceAreaEntity> getFence(String areaUuid) {
        return mDriverApi.getFenceArea(areaUuid);
    }

    /**
     * As with the vehicle-file overloads, this one uploads file parts with the map and the one
     * below submits the map alone.
     */
    @Override
    public Observable<DriverInformationEntity> submitDriverFiles(HashMap<String, Object> hashMap,
                                                                 MultipartBody.Part[] parts) {
        return mDriverApi.uploadDriverInfoParts(hashMap, parts);
    }

    @Override
    public Observable<DriverInformationEntity> submitDriverFiles(HashMap<String, Object> hashMap) {
        return mDriverApi.submitDriverInformation(hashMap);
    }

    @Override
    public Observable<List<CleanRecord>> getCleanList(Map<String, String> params) {
        return mDriverApi.listVehicleCleanRecords(params);
    }

    @Override
    public Observable<CleanDetail> getCleanDetail(String uuid) {
        return mDriverApi.getVehicleCleanDetail(uuid);
    }

    @Override
    public Observable<List<ReportItem>> getReportList(int index) {
        return mDriverApi.listAccidentReports(index);
    }

    @Override
    public Observable<ReportDetail> getReportDetail(String uuid) {
        return mDriverApi.getAccidentDetail(uuid);
    }

    @Override
    public void setReportAll(boolean isAll) {

    }

    @Override
    public boolean isReportAll() {
        return false;
    }

    @Override
    public boolean getIsDependDriver() {
        return false;
    }

    @Override
    public Observable<String> postClean(String carUuid, List<OssImageInfo> sysPhotoBeanList) {
        // Packs the car id and the photo list into one CleanUpload object, which becomes the
        // request payload; the list is passed on without copying.
        CleanUpload cleanUpload = new CleanUpload();
        cleanUpload.setVehicleUUid(carUuid);
        cleanUpload.setSysPhotoBeanList(sysPhotoBeanList);
        return mDriverApi.uploadVehicleClean(cleanUpload);
    }

    @Override
    public Observable<String> postAccidentInfo(PostAccident content) {
        return mDriverApi.uploadAccident(content);
    }

    @Override
    public void setDebugEmulator(boolean isDebugEmulator) {

    }

    @Override
    public boolean getDebugEmulator() {
        return false;
    }

    @Override
    public void setNetworkStatus(boolean b) {

    }

    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String currentVersion) {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        return null;
    }

    /**
     * Not an interface member, so callers need the concrete type; the car id, page size and page
     * number are passed through in that order.
     */
    public Observable<List<CarMaintenItem>> getMaintenList(String carUuid, int pageSize, int page) {
        return mDriverApi.listCarMaintenance(carUuid, pageSize, page);
    }

    /**
     * Returns the raw fastjson JSONObject rather than a typed entity, leaving field parsing to the
     * caller.
     */
    public Observable<JSONObject> getPreMaintenRecord(String uuid) {
        return mDriverApi.getMaintenancePeriod(uuid);
    }

    @Override
    public Observable<PassUrgentListEntity> getContacts() {
        return mDriverApi.listUrgentContacts();
    }
}
