/*
 * Declares the single call that fetches temporary OSS credentials as raw text, run synchronously
 * through Retrofit's Call.
 */
package dranonor.travel.driver.api;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * OSS 临时凭证（STS）。路径相对于 ApiConfig.getBaseApiUrl()（/api/），同步调用（Call）。
 * 返回的 data 原样作为字符串交给 MyOSSAuthCredentialsProvider 解析：
 * {"returnCode":0,"credentials":{"accessKeyId","accessKeySecret","securityToken","expiration"}}
 */
public interface OssApi {

    @GET("oss/sts/credentials")
    Call<String> getCredentials();
}
