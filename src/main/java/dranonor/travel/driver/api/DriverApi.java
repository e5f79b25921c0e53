/*
 * Retrofit service interface for the driver app's account, vehicle, billing, messaging, task and
 * work-status calls. Each method names a path relative to the Retrofit base URL and returns an
 * RxJava 1 Observable of the parsed reply; some declare String as the result. Form methods send
 * @Field or @FieldMap entries in the body, GET methods put @Query or @QueryMap entries in the URL,
 * @Body methods hand an object to the Retrofit converter, and multipart methods send files as
 * parts. Several paths are shared by more than one method with different encodings.
 */
package dranonor.travel.driver.api;

import com.alibaba.fastjson.JSONObject;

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
import dranonor.travel.driver.data.entity.MessageEntity;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.data.entity.PassUrgentListEntity;
import dranonor.travel.driver.data.entity.PayTypeEntity;
import dranonor.travel.driver.data.entity.ProblemEntity;
import dranonor.travel.driver.data.entity.SysConfigEntity;
import dranonor.travel.driver.data.entity.TaskDetailEntity;
import dranonor.travel.driver.data.entity.TaskListEntity;
import dranonor.travel.driver.data.entity.ToggleConfigEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.entity.VehicleFileEntity;
import dranonor.travel.driver.data.entity.WatiOrderEntity;
import dranonor.travel.driver.data.entity.WithdrawalDetailsEntity;
import dranonor.travel.driver.data.entity.WithdrawaleRecordEntity;
import dranonor.travel.driver.data.entity.accident.PostAccident;
import dranonor.travel.driver.data.entity.accident.ReportDetail;
import dranonor.travel.driver.data.entity.accident.ReportItem;
import dranonor.travel.driver.data.entity.mainten.CarMaintenDetail;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.driver.data.entity.mainten.UploadCarMainten;
import dranonor.travel.driver.data.entity.oss.CleanUpload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DriverApi {

    @POST("token/user/info/detail")
    Observable<DriverEntity> getDriverDetail();

    /**
     * nowPage selects which page the server returns; the same field drives listCancelReasons,
     * listMessages, listFeedbacks, listComments and listWithdrawalRecords.
     */
    @FormUrlEncoded
    @POST("common/tag/complain/list")
    Observable<List<ComplainEntity>> listComplaints(@Field("nowPage") int nowPage);

    /**
     * startTime and endTime go out as the fields start and end. The int fields are always sent,
     * while Retrofit leaves out any String field that is null.
     */
    @FormUrlEncoded
    @POST("token/user/bill/list")
    Observable<BillEntity> listBills(@Field("nowPage") int nowPage, @Field("dateType") int dateType, @Field("start") String startTime,
                                     @Field("end") String endTime, @Field("type") String type);

    /**
     * The isClose argument is sent under the field name remindType, so the server never sees a
     * field called isClose.
     */
    @FormUrlEncoded
    @POST("token/user/remind/setting")
    Observable<String> setRemindSetting(@Field("remindType") int isClose, @Field("appointTimeStart") String startTime,
                                        @Field("appointTimeEnd") String endTime);

    @FormUrlEncoded
    @POST("token/user/support/Fence")
    Observable<FenceAreaEntity> getFenceArea(@Field("adcode") String adcode);

    /**
     * accountName is sent as mobile. checkIdentifyCode sends the same mobile and type fields plus
     * identifyCode.
     */
    @FormUrlEncoded
    @POST("common/idCode/send")
    Observable<String> sendIdentifyCode(@Field("mobile") String accountName, @Field("type") int type);

    /**
     * A GET, so vehicleNo, upkeepType and nowPage are added to the URL query string rather than a
     * form body. A null vehicleNo is left out.
     */
    @GET("token/vehicle/upkeep/list")
    Observable<List<CarMaintenItem>> listCarMaintenance(@Query("vehicleNo") String vehicleNo, @Query("upkeepType") int upkeepType
            , @Query("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("user/idcard/check")
    Observable<String> checkIdCard(@Field("mobile") String accountName, @Field("idcard") String idcard);

    @FormUrlEncoded
    @POST("common/idCode/check")
    Observable<String> checkIdentifyCode(@Field("mobile") String accountName, @Field("identifyCode") String identifyCode,
                                         @Field("type") int type);

    @FormUrlEncoded
    @POST("common/newIdentify")
    Observable<String> requestNewIdentify(@Field("mobile") String accountName, @Field("noncestr") String noncestr, @Field("sign") String sign);

    /**
     * Sends every map entry as a form field, and Retrofit throws if the map holds a null key or
     * value. loginWithIdentifyCode posts to the same path the same way.
     */
    @FormUrlEncoded
    @POST("common/idCode/check/login")
    Observable<DriverEntity> loginByIdentifyCode(@FieldMap HashMap<String, String> param);

    /**
     * 提交司机信息
     */
    @Multipart
    @POST("token/user/driver/infoAdd")
    Observable<DriverInformationEntity> uploadDriverInfo(@QueryMap HashMap<String, Object> paramMap,
                                                         @Part MultipartBody.Part frontPart, @Part MultipartBody.Part verPart, @Part MultipartBody.Part backPart);

    /**
     * 提交车辆信息
     */
    @Multipart
    @POST("token/user/vehicle/infoAdd")
    Observable<VehicleFileEntity> uploadVehicleInfo(@QueryMap HashMap<String, Object> params,
                                                    @Part MultipartBody.Part ver, @Part MultipartBody.Part front, @Part MultipartBody.Part people, @Part MultipartBody.Part schedule);

    /**
     * Posts to the same path as uploadDriverInfo and submitDriverInformation. Here the text values
     * travel in the URL query through paramMap, while the array lets the caller send any number of
     * file parts, each carrying its own form name.
     */
    @Multipart
    @POST("token/user/driver/infoAdd")
    Observable<DriverInformationEntity> uploadDriverInfoParts(@QueryMap HashMap<String, Object> paramMap,
                                                              @Part MultipartBody.Part[] parts);

    /**
     * Each map entry becomes a query parameter; a null key or value makes Retrofit throw instead
     * of sending.
     */
    @GET("token/user/allBill/list")
    Observable<BillEntity> listAllBills(@QueryMap Map<String, String> paramMap);

    /**
     * The report object becomes the request body through the converter the Retrofit instance is
     * built with, not as form fields.
     */
    @POST("token/user/vehicle/accidentUpload")
    Observable<String> uploadAccident(@Body PostAccident report);

    @POST("token/vehicle/upkeep/add")
    Observable<String> addCarMaintenance(@Body UploadCarMainten carMainten);

    @POST("token/user/vehicle/cleanUpload")
    Observable<String> uploadVehicleClean(@Body CleanUpload cleanInfo);

    @Multipart
    @POST("token/user/info/setAvatar")
    Observable<String> uploadAvatar(@Part MultipartBody.Part part);

    @Multipart
    @POST("token/log/path/upload")
    Observable<String> uploadLogPath(@Part("orderUuid") RequestBody orderUuid, @Part MultipartBody.Part log);

    @POST("token/user/work/status")
    Observable<String> updateWorkStatus();

    @FormUrlEncoded
    @POST("common/tag/cancel/list")
    Observable<List<CancelReasonEntity>> listCancelReasons(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/user/cash/detail")
    Observable<WithdrawalDetailsEntity> getWithdrawalDetail(@Field("cashUuid") String uuid);

    @FormUrlEncoded
    @POST("token/user/work/workstats")
    Observable<AssessmentEntity> getWorkStats(@Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Same path and encoding as loginByIdentifyCode.
     */
    @FormUrlEncoded
    @POST("common/idCode/check/login")
    Observable<DriverEntity> loginWithIdentifyCode(@FieldMap HashMap<String, String> formair);

    /**
     * Multipart twin of submitVehicleInformation on the same infoAdd path: values go in the query
     * string, files in the parts.
     */
    @Multipart
    @POST("token/user/vehicle/infoAdd")
    Observable<VehicleFileEntity> uploadVehicleInfoParts(@QueryMap HashMap<String, Object> mapStr, @Part MultipartBody.Part[] parts);

    @GET("token/user/vehicle/cleanList")
    Observable<List<CleanRecord>> listVehicleCleanRecords(@QueryMap Map<String, String> mapStr);

    @Multipart
    @POST("token/user/info/setting")
    Observable<String> uploadUserSetting(@Part MultipartBody.Part setting);

    /**
     * Same shape as uploadLogPath, with the text part named fileName instead of orderUuid.
     */
    @Multipart
    @POST("token/log/local/upload")
    Observable<String> uploadLocalLog(@Part("fileName") RequestBody fileName, @Part MultipartBody.Part log);

    @POST("token/order/homepage/detail")
    Observable<HomeEntity> getHomeDetail();

    @FormUrlEncoded
    @POST("token/user/cash/list")
    Observable<List<WithdrawaleRecordEntity>> listWithdrawalRecords(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/user/feedback/add")
    Observable<String> addFeedback(@Field("content") String content);

    @FormUrlEncoded
    @POST("token/logout")
    Observable<String> logout(@FieldMap HashMap<String, String> params);

    @POST("token/user/msg/all/del")
    Observable<String> deleteAllMessages();

    @FormUrlEncoded
    @POST("token/user/msg/list")
    Observable<List<MessageEntity>> listMessages(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/task/detail")
    Observable<TaskDetailEntity> getTaskDetail(@Field("taskUuid") String taskUuid);

    /**
     * goOnline and goOffline each take a free-form map, so the caller alone decides which fields
     * are sent.
     */
    @FormUrlEncoded
    @POST("token/user/work/on")
    Observable<String> goOnline(@FieldMap HashMap<String, String> params);

    @POST("common/tag/problem/list")
    Observable<List<ProblemEntity>> listProblems();

    @FormUrlEncoded
    @POST("token/user/feedback/list")
    Observable<List<FeedBackEntity>> listFeedbacks(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/common/annc/noticeList")
    Observable<List<NoticeEntity>> listNotices(@Field("isHome") String isHome);

    @FormUrlEncoded
    @POST("token/user/work/off")
    Observable<String> goOffline(@FieldMap HashMap<String, String> params);

    @POST("token/user/rate/count")
    Observable<EvaluateEntity> getRateCount();

    @FormUrlEncoded
    @POST("token/user/rate/list")
    Observable<List<CommentEntity>> listComments(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/user/selectCar")
    Observable<String> selectCar(@Field("vehicleNo") String vehicleNo);

    /**
     * Unlike most calls here, the path has no token/ prefix, as with the identify-code and login
     * paths.
     */
    @FormUrlEncoded
    @POST("user/pwd/reset")
    Observable<String> resetPassword(@FieldMap HashMap<String, String> params);

    @POST("token/task/list")
    Observable<List<TaskListEntity>> listTasks();

    @GET("token/user/vehicle/accidentList")
    Observable<List<ReportItem>> listAccidentReports(@Query("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/user/vehicle/getInfo")
    Observable<VehicleFileEntity> getVehicleInfo(@Field("vehUuid") String vehicleUuid);

    @FormUrlEncoded
    @POST("token/user/pwd/upd")
    Observable<String> updatePassword(@FieldMap HashMap<String, String> params);

    @POST("token/user/cash/setting")
    Observable<CashSettingEntity> getCashSetting();

    @GET("token/user/vehicle/cleanDetail")
    Observable<CleanDetail> getVehicleCleanDetail(@Query("vehicleCleanId") String vehicleCleanId);

    @FormUrlEncoded
    @POST("token/user/pwd/check")
    Observable<String> checkPassword(@FieldMap HashMap<String, String> params);

    @POST("common/bank/list")
    Observable<List<BankEntity>> listBanks();

    @GET("token/user/vehicle/accidentDetail")
    Observable<ReportDetail> getAccidentDetail(@Query("vehicleAccidentId") String id);

    @FormUrlEncoded
    @POST("token/user/cash/add")
    Observable<String> addCashWithdrawal(@FieldMap HashMap<String, String> params);

    /**
     * Posts with no body; queryListenInfo hits the same path but sends form fields from a map.
     */
    @POST("token/user/listen/info")
    Observable<CheckStatusEntity> getListenInfo();

    /**
     * Returns a raw fastjson JSONObject instead of an entity, so callers read its fields by key.
     */
    @GET("token/vehicle/upkeep/period")
    Observable<JSONObject> getMaintenancePeriod(@Query("vehicleNo") String vehicleNo);

    @FormUrlEncoded
    @POST("token/push/test")
    Observable<String> testPush(@FieldMap HashMap<String, String> params);

    @POST("token/pay/payType/list")
    Observable<List<PayTypeEntity>> listPayTypes();

    @GET("token/vehicle/upkeep/detail")
    Observable<CarMaintenDetail> getMaintenanceDetail(@Query("id") String id);

    @FormUrlEncoded
    @POST("common/version/check")
    Observable<UpgradeEntity> checkVersion(@FieldMap HashMap<String, String> params);

    @POST("common/sysConfig")
    Observable<SysConfigEntity> getSysConfig();

    /**
     * Emits a boxed Integer parsed from the reply by the Retrofit converter.
     */
    @GET("token/vehicle/upkeep/unread")
    Observable<Integer> getUnreadMaintenanceCount(@Query("vehicleNo") String vehicleNo);

    @FormUrlEncoded
    @POST("token/user/listen/info")
    Observable<CheckStatusEntity> queryListenInfo(@FieldMap HashMap<String, String> params);

    @POST("config/driver/logBtn")
    Observable<ToggleConfigEntity> getLogButtonConfig();

    /**
     * markMaintenanceRead and cancelMaintenance both identify the record only by the id query
     * parameter.
     */
    @GET("token/vehicle/upkeep/read")
    Observable<String> markMaintenanceRead(@Query("id") String id);

    @FormUrlEncoded
    @POST("token/recording")
    Observable<String> uploadRecording(@FieldMap HashMap<String, String> params);

    @POST("token/user/educate/list")
    Observable<List<DriverTrainingEntity>> listDriverTraining();

    @GET("token/vehicle/upkeep/cancel")
    Observable<String> cancelMaintenance(@Query("id") String id);

    /**
     * Map values are Objects. Retrofit turns each into text with its string converter, by default
     * toString, and throws on a null value.
     */
    @FormUrlEncoded
    @POST("token/user/insurance/add")
    Observable<CarInsuranceEntity> addCarInsurance(@FieldMap HashMap<String, Object> params);

    @POST("token/user/insurance/list")
    Observable<List<CarInsuranceEntity>> listCarInsurances();

    @FormUrlEncoded
    @POST("token/user/educate/add")
    Observable<DriverTrainingEntity> addDriverTraining(@FieldMap HashMap<String, Object> params);

    @POST("token/user/driver/getInfo")
    Observable<DriverInformationEntity> getDriverInformation();

    /**
     * Form-encoded variant of the infoAdd upload: the fields go in the body and no files are sent.
     */
    @FormUrlEncoded
    @POST("token/user/driver/infoAdd")
    Observable<DriverInformationEntity> submitDriverInformation(@FieldMap HashMap<String, Object> params);

    /**
     * The unread count comes back as a String rather than a number.
     */
    @POST("token/user/msg/unread/message")
    Observable<String> getUnreadMessageCount();

    /**
     * Does for the vehicle infoAdd path what submitDriverInformation does for the driver one.
     */
    @FormUrlEncoded
    @POST("token/user/vehicle/infoAdd")
    Observable<VehicleFileEntity> submitVehicleInformation(@FieldMap HashMap<String, Object> params);

    @GET("token/order/statistics/info")
    Observable<MineOrderCountEntity> getMineOrderCount();

    @FormUrlEncoded
    @POST("token/alarm/deal")
    Observable<String> dealAlarm(@FieldMap HashMap<String, String> params);

    @GET("token/order/await")
    Observable<List<WatiOrderEntity>> listWaitingOrders();

    /**
     * Returns a single PassUrgentListEntity wrapper rather than a List.
     */
    @POST("token/urgentContact/list")
    Observable<PassUrgentListEntity> listUrgentContacts();
}
