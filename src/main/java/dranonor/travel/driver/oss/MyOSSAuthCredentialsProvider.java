/*
 * Supplies the OSS SDK with temporary credentials fetched from the app's backend. The SDK calls
 * getFederationToken whenever it needs credentials; the call blocks on an HTTP request to OssApi,
 * checks the HTTP status and then the backend's returnCode, and turns the "credentials" object
 * into an OSSFederationToken. Any failure reaches the SDK as a ClientException.
 */
package dranonor.travel.driver.oss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.api.OssApi;
import dranonor.travel.network.RetrofitUtil;
import dranonor.travel.utils.SP;

import retrofit2.Call;
import retrofit2.Response;

public class MyOSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private final Context mContext;
    private final OssApi mOssApi;

    public MyOSSAuthCredentialsProvider(Context context) {
        // Holds the application context, so a provider built from an activity does not keep that
        // activity alive.
        mContext = context.getApplicationContext();
        mOssApi = RetrofitUtil.getService(OssApi.class, ApiConfig.getBaseApiUrl(), SP.getInstance(mContext));
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            Call<String> credentials = mOssApi.getCredentials();
            // execute() is synchronous, so this runs on whatever thread the SDK uses for the
            // upload, never the main thread if uploads stay off it.
            Response<String> response = credentials.execute();
            String body = response.body();
            // A non-200 status or an empty body fails with the HTTP code and the error body text.
            if (response.code() != 200 || body == null) {
                String errorCode = Integer.toString(response.code());
                String errorMessage = response.errorBody() != null ? response.errorBody().string() : "";
                throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
            }
            JSONObject jsonObject = JSON.parseObject(body);
            // getIntValue yields 0 when returnCode is missing, so a body without it is treated as
            // success.
            int returnCode = jsonObject.getIntValue("returnCode");
            if (returnCode != 0) {
                String errorCode = jsonObject.getString("returnCode");
                String errorMessage = jsonObject.getString("msg");
                throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
            }
            // If "credentials" is absent this is null and the next line throws, which the catch
            // below wraps.
            JSONObject credentialsJson = jsonObject.getJSONObject("credentials");
            String ak = credentialsJson.getString("accessKeyId");
            String sk = credentialsJson.getString("accessKeySecret");
            String token = credentialsJson.getString("securityToken");
            String expirationStr = credentialsJson.getString("expiration");
            return new OSSFederationToken(ak, sk, token, expirationStr);
        } catch (Exception e) {
            // The ClientExceptions thrown above are also caught here and wrapped again, so the
            // original message ends up as the cause.
            throw new ClientException(e);
        }
    }
}
