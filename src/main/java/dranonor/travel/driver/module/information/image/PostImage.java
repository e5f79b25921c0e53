/*
 * Pairs a locally chosen image Uri with OssImageInfo. The OssImageInfo starts null and is set
 * later through setOssImageInfo, and PostImageAdapter keeps a list of these and loads each image
 * from its Uri.
 */
package dranonor.travel.driver.module.information.image;

import android.net.Uri;

import dranonor.travel.driver.oss.OssImageInfo;

public class PostImage {

    Uri uri;
    OssImageInfo ossImageInfo;

    public PostImage(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public OssImageInfo getOssImageInfo() {
        return ossImageInfo;
    }

    public void setOssImageInfo(OssImageInfo ossImageInfo) {
        this.ossImageInfo = ossImageInfo;
    }
}
