/*
 * Retrofit converter factory backed by fastjson: every response type, whatever its annotations,
 * goes to FastJsonResponseBodyConverter with the target Type, and every request body object is
 * serialized to a JSON string sent as UTF-8 application/json. Because both methods accept every
 * type, any converter factory added after this one is never consulted.
 */
package dranonor.travel.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 fastjson 转换工厂：响应走 FastJsonResponseBodyConverter，@Body 以 json 发出。
 */
public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * Parsed once and shared by every request body the factory creates.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
    }
}
