/*
 * Builds image URLs that ask Aliyun OSS to process an image on the fly (blur, watermark, width
 * resize, fill-crop) by appending an x-oss-process query. Each method parses the URL with OkHttp
 * and appends only when the host ends with AliOss.OSS_HOST, so other URLs, and unparseable ones
 * for which HttpUrl.parse gives null, come back unchanged.
 */
package dranonor.travel.driver.oss;

import java.util.Locale;

import okhttp3.HttpUrl;

public class AliOssImageUtils {
    public static String watermark(String imageUrl) {
        // Uses a fixed encoded watermark value as the watermark image.
        return watermark(imageUrl, "cGFueGkucG5nP3gtb3NzLXByb2Nlc3M9aW1hZ2UvcmVzaXplLFBfMzA=");
    }

    /**
     * p is the resize percentage, r the blur radius and s the standard deviation; for example
     * p=50, r=3, s=2 appends "?x-oss-process=image/resize,p_50,image/blur,r_3,s_2".
     */
    public static String blur(String imageUrl, int p, int r, int s) {
        try {
            // 缩放百分比, blur半径, 标准差
            HttpUrl httpUrl = HttpUrl.parse(imageUrl);
            String queryValue = String.format(Locale.US, "?x-oss-process=image/resize,p_%1$d,image/blur,r_%2$d,s_%3$d", p, r, s);
            if (httpUrl != null && httpUrl.host().endsWith(AliOss.OSS_HOST)) {
                imageUrl += queryValue;
            }
        } catch (Exception ignore) {
        }

        return imageUrl;
    }

    public static String watermark(String imageUrl, String watermarkUrl) {
        try {
            HttpUrl httpUrl = HttpUrl.parse(imageUrl);
            // The watermark is placed at the bottom-right corner (g_se), 50 px in from the side
            // and 30 px up from the bottom, at 90% opacity.
            String watermarkQuery = String.format(Locale.US, "?x-oss-process=image/watermark,image_%1$s,t_90,g_se,x_50,y_30", watermarkUrl);
            if (httpUrl != null && httpUrl.host().endsWith(AliOss.OSS_HOST)) {
                imageUrl += watermarkQuery;
            }
        } catch (Exception ignore) {
        }

        return imageUrl;
    }

    public static String resizeWidth(String imageUrl, int width) {
        String widthQuery = String.format(Locale.US, "?x-oss-process=image/resize,w_%1$s", width);
        try {
            HttpUrl httpUrl = HttpUrl.parse(imageUrl);
            if (httpUrl != null && httpUrl.host().endsWith(AliOss.OSS_HOST)) {
                imageUrl += widthQuery;
            }
        } catch (Exception ignore) {

        }
        return imageUrl;
    }

    public static String square(String imageUrl, int side) {
        return rect(imageUrl, side, side);
    }

    /**
     * A single width gives a square, the same as square().
     */
    public static String rect(String imageUrl, int width) {
        return rect(imageUrl, width, width);
    }

    public static String rect(String imageUrl, int width, int height) {
        // m_fill scales the image to cover the box and crops the overflow; the format puts height
        // before width, so rect(url, 300, 200) appends "h_200,w_300".
        String query = String.format(Locale.US, "?x-oss-process=image/resize,m_fill,h_%1$d,w_%2$d", height, width);
        try {
            HttpUrl httpUrl = HttpUrl.parse(imageUrl);
            if (httpUrl != null && httpUrl.host().endsWith(AliOss.OSS_HOST)) {
                imageUrl += query;
            }
        } catch (Exception ignore) {

        }
        return imageUrl;
    }
}
