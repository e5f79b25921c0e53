/*
 * Declares the driver-side user data contract. It mixes Observable-returning requests with
 * synchronous getters and setters. The requests cover withdrawals, bills, evaluations, notices,
 * login, uploads of licence and vehicle documents, training, insurance, tasks, accident reports
 * and clean records. The getters and setters hold lists, the driver entity, location, province,
 * city and flags. Several setter/getter pairs take the same list types that a matching request
 * emits, such as setCancelMsgList with reqCancelMsg, so a fetched result can be stored and read
 * back without a new request. Document and vehicle submissions come as overloads with and without
 * multipart image parts.
 */
package dranonor.travel.driver.data.user;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.utils.SP;

import okhttp3.MultipartBody;

import rx.Observable;

public interface UserSource {
    /**
     * 获取bank名称列表
     *
     * @return
     */
    Observable<List<BankEntity>> reqBankList();

    /**
     * Returns the list directly rather than as an Observable; it is the reader for
     * setBankListToLocal.
     */
    List<BankEntity> getBankListFromLocal();
    /**
     * Counterpart of getBankListFromLocal; it takes the same List<BankEntity> type that
     * reqBankList emits.
     */
    void setBankListToLocal(List<BankEntity> bankLists);
    /**
     * 取现
     *
     * @return
     */
     Observable<String> withdrawal(HashMap<String,String> params);

    /**
     * 积分提现规则接口
     *
     * @return
     */
   Observable<List<WithdrawRuleEntity>> withdrawRule();

    /**
     * 查看更多提现记录
     *
     * @return
     */
    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page);

    /**
     * 提现详情接口
     *
     * @return
     */
   Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid);

    /**
     * 成绩单
     *
     * @return
     */
    Observable<EvaluateEntity> getEvaluates();

    /**
     * 昨日评价
     *
     * @return
     */
    Observable<List<CommentEntity>> getYesterdayEvaluates(int limit);

    /**
     * 取消原因
     *
     * @return
     */
    Observable<List<CancelReasonEntity>> reqCancelMsg();

    /***
     * 投诉信息
     * @return
     */
    Observable<List<ComplainEntity>> reqComplainMsg();



    /**
     * Takes the list type that reqCancelMsg emits; getCancelMsgList is the matching reader.
     */
    void setCancelMsgList(List<CancelReasonEntity> cancelList);

    /**
     * Takes the list type that reqComplainMsg emits; getComplainMsgList is the matching reader.
     */
    void setComplainMsgList(List<ComplainEntity> cancelList);

    /**
     * Synchronous reader for the list set by setFAQList; the elements are ProblemEntity, the same
     * type getProblems emits.
     */
    List<ProblemEntity> getFAQList();

    void setFAQList(List<ProblemEntity> faqList);

    /**
     * Synchronous reader for the list given to setLocalNoticeList; the element type matches what
     * getNoticeList emits.
     */
    List<NoticeEntity> getLocalNoticeList();


    void setLocalNoticeList(List<NoticeEntity> newNoticeList);

    /**
     * A DriverEntity held through its own pair, separate from setUserInfo and
     * getUserInfoFromLocal.
     */
    DriverEntity getTempDriverEntity();

    void setTempDriverEntity(DriverEntity driverEntity);

    /**
     * app配置
     *
     * @return
     */
    Observable<SysConfigEntity> sysConfig();


    /**
     * 公告
     *
     * @return
     */
    Observable<List<NoticeEntity>> getNoticeList(String moudle);

    /**
     * Page-numbered message list; unlike getNoticeList it takes no module string.
     */
    Observable<List<MessageEntity>> getMsgList(int page);

    /**
     * 获取账单列表
     *
     * @return
     */
    Observable<BillEntity> reqBills(int pageNum, int pageSize, String recordsUuid, String orderUuid, String extractUuid);

    /**
     * 我的账单列表
     *
     * @param params
     * @return
     */
    Observable<BillEntity> reqMyBills(Map<String, String> params);

    /**
     * 获取问题列表
     *
     * @return
     */
    Observable<List<ProblemEntity>> getProblems();

    /**
     * 抢单状态
     *
     * @return
     */
    Observable<CheckStatusEntity> checkStatus();

    /**
     * 更新属性配置
     *
     * @return
     */
    Observable<ToggleConfigEntity> logBtn();

    /**
     * A fence-area request with no parameters, delivered asynchronously.
     */
    Observable<FenceAreaEntity> getFence();

    /**
     * 紧急联系人
     *
     * @return
     */
    Observable<PassUrgentListEntity> getContacts();


    /**
     * Boolean flag read synchronously; setReportAll writes it.
     */
    boolean isReportAll();

    void setReportAll(boolean isOrder);

    /**
     * The getter returns boolean while setIsDependDriver takes an int. How an int maps to true is
     * up to the implementation.
     */
    boolean getIsDependDriver();

    void setIsDependDriver(int isDependDriver);

    /**
     * Reader for setLocalPayTypeList; its elements match what getPayTypeList emits.
     */
    List<PayTypeEntity> getLocalPayTypeList();

    void setLocalPayTypeList(List<PayTypeEntity> payTypeList);

    /**
     * Returned synchronously as an int, with no request and no setter in this interface.
     */
    int getMileType();

    /**
     * History addresses are returned synchronously as AddressVO items, with no paging parameter.
     */
    List<AddressVO> getHistoryAddr();


    /**
     * 获取支持的终端列表
     *
     * @return
     */
    Observable<List<PayTypeEntity>> getPayTypeList();

    /**
     * 登录
     * @param params
     * @return
     */
    Observable<DriverEntity> reqLogin(HashMap<String, String> params);
    /**
     * Same parameter and result types as reqLogin, declared as a separate login entry.
     */
    Observable<DriverEntity> checkAndLogin(HashMap<String, String> params);
    /**
     * 退出登录
     *
     * @return
     */
    Observable<String> reqLogout();

    /**
     * Overload of reqLogout that sends a string map instead of no arguments.
     */
    Observable<String> reqLogout(HashMap<String, String> params);

    Observable<SafeAdEntity> reqAd();

    /**
     * Takes only a phone number; sendCode has the same signature.
     */
    Observable<String> reqVerifyCode(String phone);

    /**
     * 司机信息
     *
     * @return
     */
   Observable<DriverEntity> getUserInfo();

    /**
     * A third way to get DriverEntity, besides getUserInfo and the synchronous
     * getUserInfoFromLocal.
     */
    Observable<DriverEntity> getUserInfoFromRemote();

    /**
     * 获取司机信息
     * @return 司机信息
     */
    DriverEntity getUserInfoFromLocal();

    /**
     * 刷新缓存中的userInfo
     */
    void refreshUserInfo();

    /**
     * 沙箱模式
     * @param isSandbox
     */
    void setDebugEmulator(boolean isSandbox);

    /**
     * 获取是否为沙箱模式
     * @return
     */
    boolean getDebugEmulator();

    /**
     * Boolean flag pair with setIsOnSetting; neither returns an Observable.
     */
    boolean isOnSetting();

    void setIsOnSetting(boolean isOnSetting);

    /**
     * 取消原因列表
     *
     * @return
     */
    List<CancelReasonEntity> getCancelMsgList();

    /**
     * 投诉原因列表
     */
    List<ComplainEntity>getComplainMsgList();

    /**
     * 新的未读消息
     *
     * @return
     */
    Observable<String> getNewUnReadMessage();

    /**
     * 待处理订单列表
     *
     * @return
     */
    Observable<List<WatiOrderEntity>> getAwaitOrder();

    /**
     * 上传文件
     * @param filePath 文件地址
     * @return 图片链接
     */
    Observable<String> upload(String filePath);

    /**
     * 司机行车、驾驶证信息
     */
    Observable<DriverInformationEntity> getDriverFiles();

    /**
     * 2B司机上传行车证驾驶证
     * @param params
     * @param imgs
     */
    Observable<DriverInformationEntity> submitDriverFiles(HashMap<String,Object> params, MultipartBody.Part[] imgs);

    /**
     * 2C司机上传行车证驾驶证
     * @param params
     */
    Observable<DriverInformationEntity> submitDriverFiles(HashMap<String,Object> params);

    /**
     * 车辆照片
     * @return
     */
    Observable<VehicleFileEntity> getCarFiles();

    /**
     * 提交车辆照片数据
     * @param params
     * @return
     */
    Observable<VehicleFileEntity> submitCarFilesP(HashMap<String,Object> params,MultipartBody.Part[] imgs);

    /**
     * Overload of submitCarFilesP without image parts, like the two submitDriverFiles overloads.
     */
    Observable<VehicleFileEntity> submitCarFilesP(HashMap<String,Object> params);
    /**
     * 司机培训列表
     * @return
     */
    Observable<List<DriverTrainingEntity>> getTrainingData();

    /**
     * 添加司机培训信息
     */
    Observable<DriverTrainingEntity> submitTrainingData(String trainingName,
                                       String startTime,
                                       String endTime,
                                       String score,
                                       String teacherName);

    /**
     * 保险列表
     * @return
     */
    Observable<List<CarInsuranceEntity>> getInsuranceData();

    /**
     * 添加保险
     * @param carUuid
     * @param companyName
     * @param policyNumber
     * @param startTime
     * @param endTime
     * @param premium
     */
    Observable<CarInsuranceEntity> submitInsuranceData(String carUuid,
                                      String companyName,
                                      String policyNumber,
                                      String startTime,
                                      String endTime,
                                      String premium);


    /**
     *  意见反馈
     *
     * @param info
     * @return
     */
    Observable<String> addFeedback(String info);

    /**
     * Takes no parameters and emits a HomeEntity.
     */
    Observable<HomeEntity> reqWorkInfo();

    /**
     * Sends a string map and emits a plain String result.
     */
    Observable<String> recording(HashMap<String, String> params);

    /**
     * 发送验证码
     *
     * @param phone
     * @return
     */
    Observable<String> sendCode(String phone);

    /**
     * 验证验证码是否正确
     *
     * @param phone
     * @param code
     * @return
     */
    Observable<String> validate(String phone, String code);

    /**
     * 重设密码
     *
     * @param phone
     * @param password
     * @param confirm
     * @param code
     * @return
     */
    Observable<String> resetPwd(String phone, String password, String confirm, String code);

    /***
     * 判断密码是否正确
     * @param pwd
     * @return
     */
    Observable<String> checkPwd(String pwd);

    /**
     * 设置user信息
     *
     * @param userinfo
     */
    void setUserInfo(DriverEntity userinfo);


    /**
     * 获取user_uuid
     *
     * @return
     */
    String getUserUuid();

    /**
     * 是否已登录
     * @return
     */
    boolean isLogin();

    /**
     * 验证验证码是否正确
     *
     * @param phone
     * @param pw
     * @return
     */
    Observable<String> verifyCode(String phone, String pw);


    /**
     * 获取sp
     *
     * @return
     */
    SP getSP();

    /**
     * 任务列表
     *
     * @return
     */
    Observable<List<TaskListEntity>> getTaskList();

    /**
     * 任务详情
     *
     * @param taskUuid
     * @return
     */
    Observable<TaskDetailEntity> getTaskDetail(String taskUuid);

    /**
     * 上报列表
     *
     * @param page
     * @return
     */
    Observable<List<ReportItem>> getReportList(int page);

    /**
     * 上报详情
     *
     * @param taskUuid
     * @return
     */
    Observable<ReportDetail> getReportDetail(String taskUuid);

    /**
     * 提交事故信息
     *
     * @param postAccident
     * @return
     */
    Observable<String> postAccidentInfo(PostAccident postAccident);

    /**
     * 考核信息
     *
     * @return
     */
    Observable<AssessmentEntity> reqAssessment(String startTime, String endTime);

    /**
     * 意见反馈列表
     *
     * @param page
     * @return
     */
    Observable<List<FeedBackEntity>> getFeedbacks(int page);

    /**
     * 打卡记录列表
     * @param map
     * @return
     */
    Observable<List<CleanRecord>> getCleanList(Map<String, String> map);

    /**
     * 获取打卡记录详情
     *
     * @param uuid
     * @return
     */
    Observable<CleanDetail> getCleanDetail(String uuid);

    /**
     * 提交打卡记录
     *
     * @param taskUuid
     * @param cleanImages
     * @return
     */
    Observable<String> postClean(String taskUuid, List<OssImageInfo> cleanImages);

    /**
     * 获取账户信息
     *
     * @return
     */
    Observable<CashSettingEntity> getCashSetting();


    /**
     * 更新地址
     *
     * @param location
     */
    void setCurrentLocation(LocationEntity location);

    /**
     * 保存省份
     * @param provinceName
     */
    void saveProvince(String provinceName);
    /**
     * Reader for saveProvince.
     */
    String getProvince();
    /**
     * Stores the city name that getCity returns.
     */
    void saveCity(String cityName);

    String getCity();
    /**
     * 获取当前位置
     *
     */
    LocationEntity getCurrentLocation();

    /**
     * 选择接单车辆
     *
     * @param chooseCarUuid
     * @return
     */
    Observable<String> selectCar(String chooseCarUuid);

    /**
     * 重置密码
     *
     * @param phone
     * @param pw
     * @return
     */
    Observable<String> resetPw(String phone, String pw);

    /**
     *删除消息
     * @return
     */
    Observable<String> deleteMsg();

    /**
     * Takes no arguments and emits order counts as a MineOrderCountEntity.
     */
    Observable<MineOrderCountEntity> geOrderInfor();


    /**
     * A synchronous String, declared separately from getUserUuid.
     */
    String getLocalDriverUuid();
    /**
     * Holds the ToggleConfigEntity type that logBtn emits; getToggleConfigEntity reads it back.
     */
    void setToggleConfigEntity(ToggleConfigEntity toggleConfigEntity);
    ToggleConfigEntity getToggleConfigEntity();

    /**
     * The upgrade lookup is keyed by a single string.
     */
    Observable<UpgradeEntity> getUpgradeInfo(String key);

    /**
     * Only writes a network flag; this interface declares no getter for it.
     */
    void setNetworkStatus(boolean network);

    /**
     * Sends a string map and emits a String, like recording.
     */
    Observable<String> testSystemPush(HashMap<String, String> params);
}
