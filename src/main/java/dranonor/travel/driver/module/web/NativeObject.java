/*
 * Bridges a WebView page's JavaScript calls to native listeners: page loading and photo requests
 * are handed straight on, and face verification runs through RPVerify before its result is turned
 * into an integer code. The listeners live in static fields, so every instance shares them. A
 * caller builds an instance with a Context and registers listeners before the page calls in.
 */
package dranonor.travel.driver.module.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;

import dranonor.travel.utils.Logger;

public class NativeObject {

    /**
     * Because these are static, a setter on any instance replaces the listener for all instances;
     * calls that arrive with no listener set are dropped.
     */
    private static LoadingListener   mLisenter;
    private static ImageListener     mImageListener;
    private static VerifyListener    mVerifyListener;

    private Context mContext;

    public NativeObject(Context context) {
        // This runs once per instance, so RPVerify is initialised before identityVerify can start
        // a session with the same context.
        RPVerify.init(context);
        mContext = context;
    }

    /**
     * 数据加载 H5页面等待
     *
     * @param onLoadListener
     */
    public void setLisenter(LoadingListener onLoadListener) {
        this.mLisenter = onLoadListener;
    }

    public interface LoadingListener {
        void onLoad(boolean type, String notice);
    }


    /**
     * 拍照点击事件  监听
     *
     * @param onImageListener
     */
    public void setImageListener(ImageListener onImageListener) {
        this.mImageListener = onImageListener;
    }

    public interface ImageListener {
        void onImageClick(String viewId, String imgkey);
    }


    /**
     * 人脸识别点击事件   监听
     *
     * @param verifyListener
     */
    public void setVerifyListener(VerifyListener verifyListener) {
        this.mVerifyListener = verifyListener;
    }

    public interface VerifyListener {
        void onVerifyClick(int verify_status);
    }


    /**
     * H5页面等待
     *
     * @param webParams
     */
    @JavascriptInterface
    public static void loading(String... webParams) {
        // The page must pass at least two strings; with fewer, the array access throws
        // ArrayIndexOutOfBoundsException.
        String type = webParams[0];
        String notice = webParams[1];
        Logger.e("type = "+type+"  | notice = "+notice);
        if (mLisenter != null) {
            // Only the exact string "1" becomes true, so "0", "true" or null all report false.
            mLisenter.onLoad("1".equals(type), notice);
        }
    }

    /**
     * H5页面拍照事件
     *
     * @param webParams
     */
    @JavascriptInterface
    public static void UploadImage(String... webParams) {
        Logger.e("触发UploadImage～");
        // The same two-argument rule applies: the first string is the view id and the second is
        // the image key.
        String viewId = webParams[0];
        String imgkey = webParams[1];
        Logger.e("viewId = "+viewId+" | scale = "+imgkey);
        if (mImageListener != null) {
            mImageListener.onImageClick(viewId, imgkey);
        }
    }

    /**
     * H5页面人脸识别
     *
     * @param url
     */
    @JavascriptInterface
    public void identityVerify(String url) {
        RPVerify.start(mContext, url, new RPEventListener() {
            @Override
            public void onFinish(RPResult rpResult, String code, String msg) {
                // The listener is read when the result arrives, so one set after the session
                // started still gets the code.
                if (mVerifyListener == null) {
                    return;
                }
                // Results map to 1 pass, 2 fail, 3 in review, 4 not verified and 5 error; any
                // other RPResult sends nothing.
                if (rpResult == RPResult.AUDIT_PASS) {
                    //认证通过
                    mVerifyListener.onVerifyClick(1);
                } else if (rpResult == RPResult.AUDIT_FAIL) {
                    //认证不通过
                    mVerifyListener.onVerifyClick(2);
                } else if (rpResult == RPResult.AUDIT_IN_AUDIT) {
                    //认证审核中
                    mVerifyListener.onVerifyClick(3);
                } else if (rpResult == RPResult.AUDIT_NOT) {
                    //未认证
                    mVerifyListener.onVerifyClick(4);
                } else if(rpResult == RPResult.AUDIT_EXCEPTION){
                    //认证异常
                    mVerifyListener.onVerifyClick(5);
                }

            }
        });
    }


}
