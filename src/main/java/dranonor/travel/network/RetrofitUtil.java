/*
 * Builds Retrofit service proxies, each on its own new OkHttp client with 30-second connect, read
 * and write timeouts and two application interceptors added in order, RequestInterceptor first and
 * ReceivedInterceptor second, both sharing the caller's SP. Bodies go through
 * FastJsonConverterFactory and calls are adapted to RxJava 1 Observables. A separate helper wraps
 * a file as a multipart form part for uploads.
 */
package dranonor.travel.network;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dranonor.travel.network.Interceptor.ReceivedInterceptor;
import dranonor.travel.network.Interceptor.RequestInterceptor;
import dranonor.travel.network.converter.FastJsonConverterFactory;
import dranonor.travel.utils.SP;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 创建 Retrofit 接口：请求经 RequestInterceptor 带公共参数并签名，响应的 Cookie 由 ReceivedInterceptor
 * 保存，json 由 fastjson 解析，接口方法返回 rx.Observable。
 */
public class RetrofitUtil {

    private static final long TIMEOUT_SECONDS = 30;

    public static <T> T getService(Class<T> service, String baseUrl, SP sp) {
        // Every getService call creates a separate client with its own connection pool, so callers
        // should keep and reuse the returned service.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(sp))
                .addInterceptor(new ReceivedInterceptor(sp))
                .build();
        // baseUrl must be a valid URL; Retrofit rejects an invalid one when it is set and one
        // without a trailing slash when build runs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * 文件上传的表单part，文件名取文件自身的名字。
     */
    public static MultipartBody.Part getRequestPart(String name, File file) {
        // The file's bytes are read when the request body is written, not here; the content type
        // is always multipart/form-data whatever the file holds.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
