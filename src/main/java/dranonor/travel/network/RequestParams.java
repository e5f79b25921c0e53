/*
 * Form-parameter map whose values are all strings, assembled through the nested Builder, which
 * drops null values and stringifies the rest, then copies its map into a new RequestParams on
 * build.
 */
package dranonor.travel.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单参数（@FieldMap），值都转成字符串。用 {@link Builder} 拼装。
 */
public class RequestParams extends HashMap<String, String> {

    public RequestParams() {
    }

    public RequestParams(Map<String, String> params) {
        super(params);
    }

    public static class Builder {

        /**
         * build copies this map, so further puts on the same Builder do not change instances
         * already built.
         */
        private final HashMap<String, String> params = new HashMap<>();

        /**
         * 值以 String.valueOf 转成字符串，同名键后放的覆盖先放的；null 值不放入
         * （Retrofit 的 @FieldMap 不接受 null 值）。
         */
        public Builder putParam(String key, Object value) {
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * 放入整个 map；map 为 null 时不变。
         */
        public Builder putParam(Map<String, String> map) {
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Each entry goes through the single-value putParam, so null values inside the
                    // map are skipped as well and existing keys are overwritten.
                    putParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public RequestParams build() {
            return new RequestParams(params);
        }
    }
}
