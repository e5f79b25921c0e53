package dranonor.travel.driver.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

import java.io.InputStream;
import java.util.Properties;

import dranonor.travel.driver.common.AppConfig;

public class AliOss {
    public static final String OSS_HOST = "aliyuncs.com";
    public static OSS sClient;
    public static final String END_POINT = "http://oss-cn-hangzhou.aliyuncs.com";
    public static final String BUCKET_NAME = "demo-bucket";
    public static final String IMAGE_URL = "http://demo-bucket.oss.example";
    /** Setting that points uploads at another OSS endpoint (runs use the backend stand-in). */
    public static final String KEY_OSS_ENDPOINT = "oss.endpoint";

    /**
     * Public address of an uploaded object, IMAGE_URL joined to the key with "/".
     */
    public static String getImageUrl(String objectKey) {
        return IMAGE_URL + "/" + objectKey;
    }

    /**
     * Created lazily on first use and then shared. Synchronized so concurrent first calls from
     * upload threads build only one client.
     */
    public static synchronized OSS get(Context context) {
        if (sClient == null) {
            sClient = init(context);
        }
        return sClient;
    }

    /**
     * The client holds no fixed keys. Each request gets temporary credentials through
     * MyOSSAuthCredentialsProvider.
     */
    private static OSS init(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时 15 秒
        conf.setConnectionTimeout(15 * 1000);
        // Socket 超时 15 秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数 5 个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数 2 次
        conf.setMaxErrorRetry(2);
        MyOSSAuthCredentialsProvider provider = new MyOSSAuthCredentialsProvider(context);
        return new OSSClient(context, getEndPoint(context), provider, conf);
    }

    /**
     * The "oss.endpoint" setting, read like the app's other settings: a system property first,
     * then the settings asset; END_POINT when neither has it.
     */
    static String getEndPoint(Context context) {
        String value = System.getProperty(KEY_OSS_ENDPOINT);
        if (value == null || value.trim().isEmpty()) {
            Properties props = new Properties();
            try (InputStream in = context.getAssets().open(AppConfig.SETTINGS_ASSET)) {
                props.load(in);
                value = props.getProperty(KEY_OSS_ENDPOINT);
            } catch (Exception e) {
                // No settings asset: the default endpoint.
            }
        }
        return value == null || value.trim().isEmpty() ? END_POINT : value.trim();
    }
}
