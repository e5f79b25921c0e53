/*
 * Hosts a WebView that onCreate sets up once: the settings, the two clients, the optional bridge
 * and then the start URL. Bridge calls reach the screen through three listeners that hop to the UI
 * thread. A photo request runs pickImage, which parks the page's ids in fields, and then
 * onActivityResult, which reads those ids, encodes the picture on an IO thread and hands the
 * result back through callJs. The wait dialog, the running encode and the WebView are held in
 * fields that onDestroy releases, and webView is cleared there, which is why callJs and
 * onBackPressed test it for null.
 */
package dranonor.travel.driver.module.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网页: shows a remote page or a bundled local one (file:///android_asset/...) under a title bar.
 * The title is the one given, or the page's own when none is given. Back goes back in the page
 * history first.
 * <p>
 * With the native bridge (the default) the page reaches {@link NativeObject} as
 * {@code window.NativeObject}: loading(type, notice) shows or hides a wait dialog;
 * UploadImage(viewId, imgkey) picks a photo (camera or album) and hands it to the page's
 * {@code uploadImageCallback(viewId, imgkey, dataUrl)} as a JPEG data URL ("" when it can't be
 * read), for the page to send on; identityVerify(url) runs the real-person
 * check and calls the page's {@code verifyCallback(status)} with 1 passed, 2 failed, 3 in review,
 * 4 not verified, 5 error. Pages from outside the app (an ad's link) are opened without it.
 */
public class WebActivity extends BaseActivity {

    /**
     * Intent extra keys read back in onCreate; the page client also rereads EXTRA_URL to judge
     * which links belong to the app.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_NATIVE_BRIDGE = "nativeBridge";

    /** Name under which the page sees the bridge. */
    public static final String JS_BRIDGE_NAME = "NativeObject";

    /** Results of the photo choice: camera and album. */
    private static final int REQUEST_CAMERA = 10001;
    private static final int REQUEST_ALBUM = 10002;

    /** Longest side, in pixels, of a picture handed to the page, and its JPEG quality. */
    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int IMAGE_QUALITY = 70;

    private WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;
    private ProgressDialog loadingDialog;

    private String fixedTitle;
    private NativeObject nativeObject;
    /**
     * The ids of the page's latest photo request, kept from pickImage until the chooser's result
     * returns; a later request overwrites them.
     */
    private String pendingViewId;
    private String pendingImgKey;
    /**
     * The encode in flight, if any; a newer result replaces it and onDestroy unsubscribes it, so a
     * stale result never calls into the page.
     */
    private Subscription uploadSubscription;

    public static void actionStart(Context context, String url, String title) {
        actionStart(context, url, title, true);
    }

    /**
     * @param nativeBridge whether the page gets the app's JS bridge; false for pages from outside
     *                     the app
     */
    public static void actionStart(Context context, String url, String title, boolean nativeBridge) {
        // getIntent carries only the URL and title, so the bridge flag is added here.
        Intent intent = getIntent(context, url, title);
        intent.putExtra(EXTRA_NATIVE_BRIDGE, nativeBridge);
        // Starting an activity from a non-Activity context such as a service requires
        // FLAG_ACTIVITY_NEW_TASK, because there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The intent has no bridge flag, so a caller that starts it directly gets the bridge, since
     * onCreate reads the flag with a default of true.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.web_view);
        titleView = (TextView) findViewById(R.id.web_title);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());

        String url = getIntent().getStringExtra(EXTRA_URL);
        fixedTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty title leaves fixedTitle empty, which lets onReceivedTitle show the
        // page's own title instead.
        titleView.setText(fixedTitle);

        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the bridge and for anything callJs sends to run; the overview
        // and wide-viewport settings fit wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        // The bridge is added before loadUrl so the page's scripts already find it on the first
        // load.
        if (getIntent().getBooleanExtra(EXTRA_NATIVE_BRIDGE, true)) {
            nativeObject = new NativeObject(this);
            bindBridgeListeners();
            webView.addJavascriptInterface(nativeObject, JS_BRIDGE_NAME);
        }

        // The URL is checked only after setup, so an empty one finishes the screen with the same
        // fields set that onDestroy releases.
        if (TextUtils.isEmpty(url)) {
            Logger.e("WebActivity: no url");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Pages are read before the user has agreed to the terms too (the consent dialog's links), so
     * this screen never starts the push service itself.
     */
    @Override
    protected boolean checkServiceOnCreate() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bridge's listeners are shared by every NativeObject; the page in front owns them.
        if (nativeObject != null) {
            bindBridgeListeners();
        }
    }

    /**
     * Called from onCreate and again on every resume. Each listener goes through runOnUiThread
     * because dialogs, startActivityForResult and evaluateJavascript must run on the main thread.
     */
    private void bindBridgeListeners() {
        // The bridge calls in on a background thread; the work is moved to the UI thread.
        nativeObject.setLisenter((loading, notice) -> runOnUiThread(() -> showLoading(loading, notice)));
        nativeObject.setImageListener((viewId, imgkey) -> runOnUiThread(() -> pickImage(viewId, imgkey)));
        nativeObject.setVerifyListener(status -> runOnUiThread(() -> callJs("verifyCallback", status)));
    }

    private void showLoading(boolean loading, String notice) {
        // A bridge call can arrive while the screen is closing; no dialog is shown on a window
        // that is going away.
        if (isFinishing()) {
            return;
        }
        if (loading) {
            // One dialog is created lazily and reused, so repeated loading calls only update its
            // message, while a hide request before any show does nothing.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.setMessage(TextUtils.isEmpty(notice) ? "加载中..." : notice);
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void pickImage(String viewId, String imgkey) {
        // The ids are saved in fields because the chooser's result comes back later in
        // onActivityResult, not in this call.
        pendingViewId = viewId;
        pendingImgKey = imgkey;
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    Intent intent;
                    int requestCode;
                    // Item 0 is the camera and any other choice is the album. Each has its own
                    // request code, so onActivityResult can ignore unrelated results.
                    if (which == 0) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        requestCode = REQUEST_CAMERA;
                    } else {
                        intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        requestCode = REQUEST_ALBUM;
                    }
                    try {
                        startActivityForResult(intent, requestCode);
                    } catch (ActivityNotFoundException e) {
                        Logger.e("WebActivity: nothing handles " + intent);
                        callJs("uploadImageCallback", viewId, imgkey, "");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        // A cancelled chooser, a missing Intent or no pending request ends here, and the page gets
        // no callback.
        if (resultCode != RESULT_OK || data == null || pendingViewId == null) {
            return;
        }
        // The ids are copied into finals because the lambdas below run later, after a new
        // pickImage may have replaced the fields.
        final String viewId = pendingViewId;
        final String imgkey = pendingImgKey;
        final Uri image = data.getData();
        // The camera app hands back a preview bitmap; the album a content Uri.
        final Bitmap preview = image == null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        // With neither a Uri nor a preview bitmap there is nothing to read, so no callback is
        // made.
        if (image == null && preview == null) {
            return;
        }
        showLoading(true, "处理中...");
        // A still-running encode is cancelled so that only the newest picture reaches the page.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        // The background read needs only a ContentResolver, taken from the application context
        // rather than the activity.
        final Context appContext = getApplicationContext();
        // The encode runs on an IO thread and its result is delivered on the main thread, where
        // showLoading and callJs touch views. Any exception, including the IOException from
        // encodeImage, goes to the error branch and gives the page an empty string.
        uploadSubscription = Observable.fromCallable(() -> image != null ? encodeImage(appContext, image) : toDataUrl(preview))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataUrl -> {
                    showLoading(false, null);
                    callJs("uploadImageCallback", viewId, imgkey, dataUrl);
                }, e -> {
                    showLoading(false, null);
                    Logger.e("WebActivity image failed: " + e);
                    callJs("uploadImageCallback", viewId, imgkey, "");
                });
    }

    /**
     * Reads the picture scaled down so its longer side is at most MAX_IMAGE_SIDE and returns it as
     * a JPEG data URL.
     */
    static String encodeImage(Context context, Uri image) throws IOException {
        // The first pass decodes only the size, so no pixels are allocated.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The stream is opened twice because the bounds pass consumes it; try-with-resources
        // closes each one.
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // The sample size doubles until the longer side divided by it is at most MAX_IMAGE_SIDE.
        // For 4000×3000, 4000/1 and 4000/2 are too big and 4000/4=1000 fits, so sample is 4 and
        // the bitmap decodes at about 1000×750. If the size couldn't be read, both sides are -1,
        // the loop never runs and the second decode's null result throws below.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A null bitmap means the content couldn't be decoded as an image; the IOException reaches
        // the error branch in onActivityResult.
        if (bitmap == null) {
            throw new IOException("获取图片失败");
        }
        String dataUrl = toDataUrl(bitmap);
        // The bitmap is recycled once encoded, since only the JPEG text is kept.
        bitmap.recycle();
        return dataUrl;
    }

    /**
     * Also used directly for the camera's preview bitmap, which is not scaled. NO_WRAP keeps the
     * Base64 free of line breaks, so the data URL travels as one JSON string.
     */
    static String toDataUrl(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out);
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Calls a page function with JSON-quoted arguments, if the page defines it.
     */
    private void callJs(String function, Object... args) {
        if (webView == null) {
            return;
        }
        // Builds a guarded call. For example, callJs("uploadImageCallback", "v1", "k", "") gives
        // if (typeof window.uploadImageCallback === 'function') {
        // window.uploadImageCallback("v1","k",""); }, so a page without that function is left
        // untouched.
        StringBuilder call = new StringBuilder("if (typeof window.").append(function)
                .append(" === 'function') { window.").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            // Each argument goes through fastjson, so strings are quoted and escaped while numbers
            // stay bare.
            call.append(JSON.toJSONString(args[i]));
        }
        call.append("); }");
        // Every caller here is already on the main thread, which WebView calls require.
        webView.evaluateJavascript(call.toString(), null);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, and the screen closes only when no history is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The encode and dialog go first, then the bridge listeners, then the interface and the
        // WebView. webView is set to null so that later callJs or back presses skip it.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (nativeObject != null) {
            nativeObject.setLisenter(null);
            nativeObject.setImageListener(null);
            nativeObject.setVerifyListener(null);
        }
        if (webView != null) {
            webView.removeJavascriptInterface(JS_BRIDGE_NAME);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http, https and file links stay in a WebView; any other scheme is handed to the
            // system.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
                // With the bridge on, a link to another host opens a new WebActivity without the
                // bridge and this page stays where it is. Without the bridge, every web link loads
                // in place.
                if (nativeObject != null && !isAppPage(uri)) {
                    // A page from outside the app opens on its own, without the bridge.
                    actionStart(WebActivity.this, url, null, false);
                    return true;
                }
                // Returning false lets the WebView load the link itself.
                return false;
            }
            // tel:, mailto: and app links go to the app that handles them.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Logger.e("WebActivity: nothing handles " + url);
            }
            return true;
        }

        private boolean isAppPage(Uri uri) {
            // Compares hosts only. A file: start URL has a null host, so other file: links (also
            // null) match, while any web link opens as an outside page.
            Uri start = Uri.parse(getIntent().getStringExtra(EXTRA_URL));
            return TextUtils.equals(uri.getHost(), start.getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar once the page is done; onProgressChanged also hides it at 100.
            progressBar.setVisibility(View.GONE);
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Any progress below 100 shows the bar again, so a new navigation brings it back after
            // onPageFinished hid it.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A given title always wins; the page's title is used only when none was passed, and
            // an empty page title is ignored.
            if (TextUtils.isEmpty(fixedTitle) && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }
}
