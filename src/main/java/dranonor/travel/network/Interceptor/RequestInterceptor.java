/*
 * Adds stored headers to every outgoing request and, for GET and POST, a signed set of common
 * parameters. Query parameters are gathered into a key-sorted map, along with the non-empty fields
 * of a POST form body. sign() then adds appid, noncestr, token and an MD5 sign computed over that
 * map. GET requests and POST requests whose body is neither form, empty nor multipart get the
 * signed values as query parameters. Form and multipart bodies get them appended as fields
 * instead. Each request's parameters are then logged with the token masked and saved as an
 * AnalyzeLog before the request proceeds.
 */
package dranonor.travel.network.Interceptor;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import dranonor.travel.network.RetrofitRequestTool;
import dranonor.travel.network.entity.AnalyzeLog;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.security.EncryptionUtil;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将请求参数按照字符串自然排序规则排序，带入公共参数并重新签名
 */
public class RequestInterceptor implements Interceptor {

    public static final String TAG = "RequestInterceptor";
    public static final String GET = "get", POST = "post";
    /**
     * 公共参数
     */
    private static final String KEY_APPID = "appid", KEY_NONCESTR = "noncestr",
            KEY_TOKEN = "token", KEY_SIGN = "sign";
    /**
     * Source for the token and the stored headers that RetrofitRequestTool reads.
     */
    private final SP mSP;

    private final boolean mGenSign;

    public RequestInterceptor(SP sp) {
        this(sp, true);
    }

    public RequestInterceptor(SP sp, boolean sign) {
        this.mSP = sp;
        this.mGenSign = sign;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        String url = request.url().toString();

        // Keys are kept in ascending string order, so the signature string lists them
        // alphabetically.
        SortMap params = new SortMap();
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any value the request already has under the same name.
        for (Map.Entry<String, String> entry : RetrofitRequestTool.getHeaders(mSP).entrySet()) {
            requestBuilder.header(entry.getKey(), entry.getValue());
        }

        //解析原 request 中的参数
        for (String key : request.url().queryParameterNames()) {
            // If a name repeats in the query, only its first value is kept.
            params.put(key, request.url().queryParameter(key));
        }

        // sign() writes appid, noncestr, token and sign into params itself. Writing every params
        // entry back with setQueryParameter therefore overwrites any existing values under those
        // names.
        if (GET.equalsIgnoreCase(method)) {
            /**
             * sign : {} 是因为在方法中已经修改了引用参数
             */
            sign(params);
            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            Set<String> set = params.keySet();
            for (String key : set) {
                httpBuilder.setQueryParameter(key, params.get(key));
            }
            requestBuilder.url(httpBuilder.build());
        } else if (POST.equalsIgnoreCase(method)) {
            // An empty body is treated like an empty form, so it gets a fresh FormBody that holds
            // only the signed common fields.
            if (request.body() instanceof FormBody|| request.body().contentLength() == 0) {
                FormBody.Builder builder = new FormBody.Builder();
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        String key = formBody.name(i);
                        String value = formBody.value(i);
                        // Fields with an empty name or value are dropped from both the rebuilt
                        // body and the signature.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            builder.add(key, value);
                            params.put(key, value);
                        }
                    }
                }

                // Only the four common fields returned by sign() are appended. The original fields
                // were already copied above.
                signForm(builder, sign(params));
                requestBuilder.method(request.method(), builder.build());
            } else if (request.body() instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) request.body();
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(multipartBody.boundary());
                multipartBuilder.setType(multipartBody.type());

                for (int i = 0; i < multipartBody.size(); i++) {

                    // Each original part is copied unchanged. Reflection then reads the string
                    // form of every declared field to find the Content-Disposition name and
                    // filename.
                    MultipartBody.Part part = multipartBody.parts().get(i);
                    multipartBuilder.addPart(part);
                    try {
                        Field[] fields = part.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            field.setAccessible(true);
                            String fieldString = field.get(part) + "";
                            int nameStart = fieldString.indexOf("name=");
                            int fileNameStart = fieldString.toLowerCase().indexOf("filename=");
                            if (nameStart != -1 && fileNameStart != -1) {
                                // The offset of 6 skips "name=" plus the opening quote; the 10 on
                                // the next line skips "filename=" plus its quote. Both read up to
                                // the closing quote.
                                String name = fieldString.substring(nameStart + 6, fieldString.indexOf("\"", nameStart + 6));
                                String fileName = fieldString.substring(fileNameStart + 10, fieldString.indexOf("\"", fileNameStart + 10)).replaceAll(".txt", "");
                                // For a logFile part sent to log/local/upload, the decoded file
                                // name joins params, so it is included in the signature. It is not
                                // added to the body as a field.
                                if (name.equals("logFile") && url.contains("log/local/upload")) {
                                    params.put("fileName", URLDecoder.decode(fileName));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                signMultipart(multipartBuilder, sign(params));
                requestBuilder.method(request.method(), multipartBuilder.build());
            } else {
                /**
                 * sign : {} 是因为在方法中已经修改了引用参数
                 */
                sign(params);
                // Any other POST body is left as it is, and the signed values go onto the URL
                // query instead, as with GET.
                HttpUrl.Builder httpBuilder = request.url().newBuilder();
                Set<String> set = params.keySet();
                for (String key : set) {
                    httpBuilder.setQueryParameter(key, params.get(key));
                }
                requestBuilder.url(httpBuilder.build());
            }
        }

        // Runs for every method, including ones that were neither signed nor rebuilt above.
        StringBuilder stringBuilder = new StringBuilder().append(url).append(" ");
        Logger.e(TAG, "method=" + request.method());
        Logger.e(TAG, "url=" + url);
        if(params.size() > 0) {
            for(String key : params.keySet()) {
                // token 不写入日志
                String val = key + "=" + (KEY_TOKEN.equals(key) ? "***" : params.get(key));
                stringBuilder.append(val).append(" ");
                Logger.e(TAG, val);
            }
        }
        // Whether the log entry was saved is only reported; the request proceeds either way.
        AnalyzeLog analyzeLog = new AnalyzeLog(System.currentTimeMillis(), "网络请求", stringBuilder.toString());
        boolean isSuccess = analyzeLog.save();
        Logger.print(TAG, "日志是否保存成功：" + isSuccess);
        Logger.e(TAG, "------------------------------------------------");
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Null values are skipped. sign() can leave token out, but it never stores a null.
     */
    private void signForm(FormBody.Builder builder, Map<String, String> formBodyMap) {
        for (String keyword : formBodyMap.keySet()) {
            String value = formBodyMap.get(keyword);
            if (value != null) {
                builder.add(keyword, value);
            }
        }
    }

    private void signMultipart(MultipartBody.Builder builder, Map<String, String> formBodyMap) {
        for (String keyword : formBodyMap.keySet()) {
            String value = formBodyMap.get(keyword);
            if (value != null) {
                builder.addFormDataPart(keyword, value);
            }
        }
    }

    /**
     * 带入加密算法的签名
     */
    private Map<String, String> sign(Map<String, String> params) {
        // clonedParam ends up holding only appid, noncestr, token and sign. The caller appends it
        // to the body, while params also gains the same entries for signing and the URL.
        Map<String, String> clonedParam = new ArrayMap<>();
        // 应用授权标记
        String appid = RetrofitRequestTool.getAppid();
        if (appid != null) {
            params.put(KEY_APPID, appid);
            clonedParam.put(KEY_APPID, appid);
        }
        // 随机串（取当前时间戳）
        String nonce_str = System.currentTimeMillis() + "";
        params.put(KEY_NONCESTR, nonce_str);
        clonedParam.put(KEY_NONCESTR, nonce_str);

        String token = RetrofitRequestTool.getToken(mSP);
        if (!TextUtils.isEmpty(token)) {
            params.put(KEY_TOKEN, token);
            clonedParam.put(KEY_TOKEN, token);
        }

        // 签名
        String sign = getClientSign(params);
        params.put("sign", sign);
        clonedParam.put("sign", sign);
        return clonedParam;
    }


    /**
     * 获取sign
     *
     * @param params 参数
     * @return 返回客户端sign
     */
    private static String getClientSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();

        // Iteration order matters: with the SortMap passed in, keys come out alphabetically. For
        // {appid=a, noncestr=1}, the string built is "appid=a&noncestr=1&key=K", where K is
        // RetrofitRequestTool.getKey().
        for (String key : params.keySet()) {
            String value = params.get(key);
            sb.append(key).append("=").append(value).append("&");
        }

        String tempStr = sb.append("key=" + RetrofitRequestTool.getKey()).toString();
        // The MD5 hex digest is upper-cased before it is sent.
        return EncryptionUtil.md5Hex(tempStr).toUpperCase();
    }

    /**
     * 自带排序的 Map
     */
    private static class SortMap extends TreeMap<String, String> {

        public SortMap() {
            // Negating obj2.compareTo(obj1) gives the same sign as obj1.compareTo(obj2), so the
            // keys sort in ascending natural order.
            super((obj1, obj2) -> reverseCompare(obj1, obj2));
        }
        private static int reverseCompare(String obj1, String obj2) {
            return -obj2.compareTo(obj1);
        }
    }
}
