package dranonor.travel.driver.api;

import java.util.List;

import dranonor.travel.driver.data.entity.SafeAdEntity;
import dranonor.travel.driver.data.entity.WithdrawRuleEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 站点根路径下的接口：路径相对于 ApiConfig.getRootUrl()（https://host），不带 /api/driver/ 前缀。
 */
public interface RootApi {

    /**
     * 提现规则（钱包 - 提现说明）
     */
    @POST("api/common/withdrawRule/list")
    Observable<List<WithdrawRuleEntity>> listWithdrawRules();

    /**
     * 安全提示广告（启动页）。url 由调用方给出（"api/driver/safeWarn/query"），type 为端类型（司机端 "2"）。
     */
    @FormUrlEncoded
    @POST
    Observable<SafeAdEntity> getSafeAd(@Url String url, @Field("type") String type);
}
