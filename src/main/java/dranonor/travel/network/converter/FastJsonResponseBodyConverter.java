/*
 * Turns a JSON response into the requested type in two steps. The whole body is parsed as a
 * RequestBean envelope, and a non-success code throws RequestError. Otherwise the envelope's data
 * string is returned as is, or parsed into the target type.
 */
package dranonor.travel.network.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import dranonor.travel.network.RequestBean;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.Logger;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Fastjson 自定义转换器
 */
public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        String response = responseBody.string();
        Logger.printJson(response);
        // 服务器返回的 json 先解析为外层实体
        RequestBean result = JSON.parseObject(response, RequestBean.class);
        // Any returnCode other than 10000 ends conversion with a RequestError that carries the
        // parsed envelope.
        if (result.getReturnCode() != 10000) {//服务器没有返回成功的标志
            //服务器返回错误处理方式
            throw new RequestError(result);
        }

        // For String, the data string is returned unparsed, so no second JSON pass is made.
        if (type == String.class) {
            return (T) result.getData();
        } else {
            return JSON.parseObject(result.getData(), type);
        }
    }
}
