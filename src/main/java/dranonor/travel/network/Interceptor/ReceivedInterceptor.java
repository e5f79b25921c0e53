/*
 * Keeps the cookies a server sets so later requests can send them. Each Set-Cookie value is cut to
 * its name=value part and handed to RetrofitRequestTool.addHeader as a Cookie header, with the
 * shared SP; the response itself is returned unchanged.
 */
package dranonor.travel.network.Interceptor;

import java.io.IOException;

import dranonor.travel.network.RetrofitRequestTool;
import dranonor.travel.utils.SP;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;

/**
 * 将响应中的 Set-Cookie 保存为请求头 Cookie
 */
public class ReceivedInterceptor implements Interceptor {

    private final SP mSP;

    public ReceivedInterceptor(SP sp) {
        this.mSP = sp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            StringBuffer cookieBuffer = new StringBuffer();
            // Only the text before the first semicolon is kept, so "sid=abc; Path=/" becomes
            // "sid=abc". Each cookie is added separately.
            Observable.from(originalResponse.headers("Set-Cookie"))
                    .map(s -> s.split(";")[0])
                    .subscribe(cookie -> RetrofitRequestTool.addHeader(mSP, "Cookie", cookie));
        }
        return originalResponse;
    }
}
