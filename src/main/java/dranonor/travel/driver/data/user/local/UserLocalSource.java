/*
 * Implements UserSource from device-local storage rather than the network. Province, city,
 * notices, pay types, the toggle config and the temporary driver live only in fields of this
 * object, so they are gone once the object is recreated. Location, cancel and complaint reasons,
 * FAQ, bank and withdraw-rule lists, mileage type and the driver-type flag are written to SP under
 * string keys, some as fastjson text. Search-history addresses come from LitePal tables. The
 * logged-in driver and the token are cached in fields; when those are unset, getUserUuid and
 * isLogin read SP instead.
 */
package dranonor.travel.driver.data.user.local;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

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
import dranonor.travel.driver.data.user.UserSource;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.network.RetrofitRequestTool;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.TypeUtil;

import okhttp3.MultipartBody;

import org.litepal.crud.DataSupport;

import rx.Observable;

public class UserLocalSource implements UserSource {

    /**
     * Held only in memory and never written to SP; setTempDriverEntity and getTempDriverEntity
     * share it.
     */
    private DriverEntity mTempDriverEntity;

    private SP mSP;
    /**
     * Current driver entity. Null means it has not been set or refreshUserInfo cleared it, and
     * then getUserUuid reads the USER_UUID key from SP.
     */
    private DriverEntity mUserInfo;
    /**
     * In-memory copy of the login token. isLogin reloads it from SP whenever it is empty, and
     * reqLogout sets it back to null.
     */
    private String token;

    /**
     * Province and city are kept only in fields and stay null until saveProvince or saveCity is
     * called.
     */
    private String mProvince;
    private String mCity;
    private boolean mIsDisconnect;

    /**
     * SP keys shared by the setter and getter pairs below. Renaming one means values already
     * stored under the old key are no longer found.
     */
    private static final String CANCEL_MSG_LIST = "CANCEL_MSG_LIST";
    private static final String COMPLAIN_MSG_LIST = "COMPLAIN_MSG_LIST";
    private static final String LOCATION = "LOCATION";

    private static final String WITHDRAW_RULE = "WITHDRAW_RULE";
    @Inject
    public UserLocalSource(SP sp) {
        this.mSP = sp;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mTempDriverEntity = entity;
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mTempDriverEntity;
    }

    @Override
    public String getLocalDriverUuid() {
        return getUserUuid();
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        // Reads every stored address row. The code treats the front of the list as the oldest
        // entries.
        List<AddressVO> voList = DataSupport.findAll(AddressVO.class);
        // keep only the 10 most recent addresses
        int extra = voList.size() - 10;
        // Trims to the 10 kept addresses by deleting from the LitePal table as well as the list.
        // For example, 13 rows give extra = 3, so the first three are deleted and 10 remain. With
        // 10 or fewer rows, extra is zero or negative and nothing is deleted.
        if (extra > 0) {
            for (int i = 0; i < extra; i++) {
                // Index 0 is used on each pass because remove(0) shifts the next oldest entry to
                // the front.
                voList.get(0).delete();
                voList.remove(0);
            }
        }

        // Reversed so the caller gets the kept addresses with the front-of-table entries last.
        Collections.reverse(voList);
        return voList;
    }

    @Override
    public void saveProvince(String pro) {
        mProvince = pro;
    }

    @Override
    public void saveCity(String city) {
        mCity = city;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        mIsDisconnect = isDisconnect;
    }

    @Override
    public void setCurrentLocation(LocationEntity info) {
        mCurrentLocation = info;
        // Persisted as JSON text so getCurrentLocation can rebuild the location from SP after this
        // object is recreated and the field is null.
        mSP.put(LOCATION, (Object) JSON.toJSONString(mCurrentLocation));
    }

    /**
     * Cache for the location, filled by setCurrentLocation or by the first successful SP read.
     */
    LocationEntity mCurrentLocation;

    @Override
    public LocationEntity getCurrentLocation() {
        try {
            // Lazy load: SP is only read while the field is still null, and the result is cached
            // for later calls.
            if (mCurrentLocation == null) mCurrentLocation = mSP.getObject(LOCATION, LocationEntity.class);
            // With nothing stored, a fresh empty LocationEntity is returned. It is not cached, so
            // the next call tries SP again.
            if (mCurrentLocation == null) return new LocationEntity();
            // A missing adcode is filled from the separate ADCODE key, defaulting to "0". This
            // also changes the cached object.
            if (TextUtils.isEmpty(mCurrentLocation.adcode)) mCurrentLocation.adcode = mSP.getString("ADCODE", "0");
            return mCurrentLocation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LocationEntity();
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> msgList) {
        // A null list is stored as an empty string, which getCancelMsgList turns back into an
        // empty list.
        String json = "";
        if (msgList!=null) {
            json = JSON.toJSONString(msgList);
        }
        mSP.putString(CANCEL_MSG_LIST, json);
    }

    /**
     * The stored cancel reasons (empty when none are stored).
     */
    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        // Wraps the synchronous read in an Observable that emits once, so callers of the
        // remote-style API can use local data.
        return Observable.just(getCancelMsgList());
    }

    /**
     * The stored complaint reasons (empty when none are stored).
     */
    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return Observable.just(getComplainMsgList());
    }

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        // An absent key and a stored empty string are treated alike, and both give a new empty
        // list.
        String listString = mSP.getString(CANCEL_MSG_LIST,"");
        if (TextUtils.isEmpty(listString)){
            return new ArrayList<>();
        }
        try {
            // Parses the JSON array stored by setCancelMsgList. If the text is malformed, the
            // catch below returns an empty list instead.
            return JSON.parseArray(listString, CancelReasonEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> msgList) {
        // Same storage pattern as the cancel list: null is stored as an empty string, and anything
        // else as fastjson text.
        String json = "";
        if (msgList!=null) {
            json = JSON.toJSONString(msgList);
        }
        mSP.putString(COMPLAIN_MSG_LIST, json);
    }

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        // Mirrors getCancelMsgList: an empty value or a parse failure gives an empty list, never
        // an exception.
        String listString = mSP.getString(COMPLAIN_MSG_LIST,"");
        if (TextUtils.isEmpty(listString)){
            return new ArrayList<>();
        }
        try {
            return JSON.parseArray(listString, ComplainEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    @Override
    public void setFAQList(List<ProblemEntity> problemList) {
        // Stored through SP.put and read back by getFAQList with getList and the element class,
        // under the same literal key.
        mSP.put("FAQList", problemList);
    }

    @Override
    public List<ProblemEntity> getFAQList() {
        return mSP.getList("FAQList", ProblemEntity.class);
    }

    @Override
    public String getUserUuid() {
        // Prefers the uuid of the in-memory driver and falls back to the USER_UUID value in SP
        // only while mUserInfo is null.
        if (mUserInfo == null)
            return TypeUtil.getValue(mSP.getString("USER_UUID"));

        return TypeUtil.getValue(mUserInfo.uuid);
    }

    @Override
    public void setIsDependDriver(int i) {
        // Stored as an int, and read back by getIsDependDriver.
        mSP.put("depend", Integer.valueOf(i));
    }

    @Override
    public boolean getIsDependDriver() {
        // Only the value 1 counts as true. Zero, the default when nothing is stored, and any other
        // number give false.
        return mSP.getInt("depend", 0) == 1;
    }

    @Override
    public List<BankEntity> getBankListFromLocal() {
        return mSP.getList("banklist", BankEntity.class);
    }

    @Override
    public void setBankListToLocal(List<BankEntity> list) {
        mSP.put("banklist", list);
    }

    @Override
    public int getMileType() {
        // Written by setUserInfo. Until that has run, the default of 1 is returned.
        return mSP.getInt("MILE_TYPE", 1);
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Emits the current field as it is, including null when no driver has been set or after
        // refreshUserInfo.
        return Observable.just(mUserInfo);
    }

    @Override
    public DriverEntity getUserInfoFromLocal() {
        return mUserInfo;
    }

    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return null;
    }

    @Override
    public void refreshUserInfo() {
        // Clears only the in-memory driver. SP is left alone, so getUserUuid falls back to the
        // stored USER_UUID.
        mUserInfo = null;
    }

    @Override
    public void setUserInfo(DriverEntity entity) {
        mUserInfo = entity;
        // The entity must be non-null because its mileType is read here. The mileage type is
        // persisted so getMileType still works after a restart, using 1 when TypeUtil gives no
        // value.
        mSP.put("MILE_TYPE", Integer.valueOf(TypeUtil.getValue(entity.mileType, 1)));
    }

    @Override
    public boolean isLogin() {
        // The token is fetched through RetrofitRequestTool only while the cached copy is empty, so
        // a token that is found is reused on later calls.
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(mSP);
        }

        // Each call rewrites the ISLOGIN flag in SP to match the token check, which keeps that
        // stored flag in step with this method's result.
        mSP.put("ISLOGIN", Boolean.valueOf(!TextUtils.isEmpty(token)));

        return !TextUtils.isEmpty(token);
    }


    @Override
    public Observable<String> addFeedback(String content) {
        return null;
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderUuid, String content) {
        return null;
    }

    @Override
    public Observable<String> postClean(String orderId, List<OssImageInfo> ossImageInfoList) {
        return null;
    }

    @Override
    public Observable<CleanDetail> getCleanDetail(String orderId) {
        return null;
    }


    @Override
    public boolean getDebugEmulator() {
        return false;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int displayType) {
        return null;
    }

    @Override
    public void setDebugEmulator(boolean debugEmulator) {
    }

    private List<NoticeEntity> mNoticeList;
    private List<PayTypeEntity> mPayTypeList;

    @Override
    public void setLocalNoticeList(List<NoticeEntity> noticeList) {
        mNoticeList = noticeList;
    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return mNoticeList;
    }

    @Override
    public Observable<List<NoticeEntity>> getNoticeList(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> getNewUnReadMessage() {
        return null;
    }

    @Override
    public Observable<String> deleteMsg() {
        return null;
    }

    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        return null;
    }

    @Override
    public Observable<SysConfigEntity> sysConfig() {
        return null;
    }

    @Override
    public Observable<String> recording(HashMap<String, String> map) {
        return null;
    }


    @Override
    public Observable<String> verifyCode(String phone, String code) {
        return null;
    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return mPayTypeList;
    }

    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> payTypeEntities) {
        mPayTypeList = payTypeEntities;
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return null;
    }

    @Override
    public Observable<String> postAccidentInfo(PostAccident postAccident) {
        return null;
    }

    @Override
    public Observable<List<ReportItem>> getReportList(int taskUuid) {
        return null;
    }

    @Override
    public Observable<ReportDetail> getReportDetail(String reportUuid) {
        return null;
    }




    @Override
    public boolean isReportAll() {
        return false;
    }

    @Override
    public void setReportAll(boolean isReportAll) {

    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int index) {
        return null;
    }

    @Override
    public Observable<String> withdrawal(HashMap<String, String> map) {
        return null;
    }

    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        return null;
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String routeUuid) {
        return null;
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public Observable<String> selectCar(String carUuid) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String,String> param) {
        return null;
    }


    @Override
    public SP getSP() {
        return null;
    }

    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> param) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String phone, String newPwd, String confirmPwd,String verifyCode) {
        return null;
    }

    @Override
    public Observable<String> reqVerifyCode(String content) {
        return null;
    }

    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return null;
    }

    @Override
    public Observable<FenceAreaEntity> getFence() {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int pageNum, int pageSize, String recordsUuid, String orderUuid, String extractUuid) {
        return null;
    }

    @Override
    public Observable<BillEntity> reqMyBills(Map<String, String> param) {
        return null;
    }

    @Override
    public Observable<String> upload(String imagePath) {
        return null;
    }

    @Override
    public Observable<SafeAdEntity> reqAd() {
        return null;
    }

    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return null;
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return null;
    }

    @Override
    public Observable<String> validate(String phone, String verifyCode) {
        return null;
    }

    @Override
    public Observable<String> reqLogout() {
        // The no-argument form delegates with a null parameter map, which the overload below does
        // not read.
        return reqLogout(null);
    }

    @Override
    public Observable<String> reqLogout(HashMap<String,String> param) {
        // Only the cached field is cleared, so the next isLogin call asks RetrofitRequestTool for
        // the token again. The Observable emits this null value.
        token = null;
        return Observable.just(token);
    }

    @Override
    public Observable<List<CleanRecord>> getCleanList(Map<String,String> param) {
        return null;
    }

    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return null;
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String uuid) {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int index) {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<PassUrgentListEntity> getContacts() {
        return null;
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int count) {
        return null;
    }

    @Override
    public Observable<CheckStatusEntity> checkStatus() {
        return null;
    }

    @Override
    public boolean isOnSetting() {
        return false;
    }

    @Override
    public void setIsOnSetting(boolean isOnSetting) {

    }


    @Override
    public Observable<String> resetPw(String phone, String password) {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }

    @Override
    public Observable<String> checkPwd(String password) {
        return null;
    }

    @Override
    public Observable<List<WatiOrderEntity>> getAwaitOrder() {
        return null;
    }

    @Override
    public Observable<CarInsuranceEntity> submitInsuranceData(String beginTime, String endTime, String number, String insuranceCompany, String url, String typeUrl) {
        return null;
    }
    @Override
    public Observable<DriverTrainingEntity> submitTrainingData(String beginTime, String endTime, String number, String trainingCompany, String url) {
        return null;
    }
    @Override
    public Observable<List<CarInsuranceEntity>> getInsuranceData() {
        return null;
    }
    @Override
    public Observable<List<DriverTrainingEntity>> getTrainingData() {
        return null;
    }

    @Override
    public Observable<VehicleFileEntity> submitCarFilesP(HashMap<String, Object> jsonMap, MultipartBody.Part[] parts) {
        return null;
    }

    @Override
    public Observable<VehicleFileEntity> submitCarFilesP(HashMap<String, Object> jsonMap) {
        return null;
    }

    @Override
    public Observable<VehicleFileEntity> getCarFiles() {
        return null;
    }

    @Override
    public Observable<DriverInformationEntity> submitDriverFiles(HashMap<String, Object> jsonMap, MultipartBody.Part[] parts) {
        return null;
    }

    @Override
    public Observable<DriverInformationEntity> submitDriverFiles(HashMap<String, Object> jsonMap) {
        return null;
    }

    @Override
    public Observable<DriverInformationEntity> getDriverFiles() {
        return null;
    }

    @Override
    public Observable<String> testSystemPush(HashMap<String, String> jsonMap) {
        return null;
    }

    @Override
    public Observable<MineOrderCountEntity> geOrderInfor() {
        return null;
    }

    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String code) {
        return null;
    }

    /**
     * Not part of UserSource. The setter and getter share the WITHDRAW_RULE key, with the list
     * stored via SP.put and read back via getList.
     */
    public void setWithdrawRuleLocal(List<WithdrawRuleEntity> wrl) {
        mSP.put(WITHDRAW_RULE, wrl);
    }
    public List<WithdrawRuleEntity> getWithdrawRuleLocal() {
        return mSP.getList(WITHDRAW_RULE, WithdrawRuleEntity.class);
    }

    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return mToggleConfigEntity;
    }

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity toggleConfigEntity) {
        mToggleConfigEntity = toggleConfigEntity;
    }
    /**
     * Held only in memory, so it is null until setToggleConfigEntity is called on this instance.
     */
    private ToggleConfigEntity mToggleConfigEntity;
}
