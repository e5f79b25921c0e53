/*
 * Exercises the JavaScript bridge that WebActivity exposes to its pages under JS_BRIDGE_NAME.
 * Calls from the page run on a separate thread, so the app has to hand their work to the UI
 * thread. The answers travel back as JavaScript the activity evaluates in the WebView. One test
 * runs a wait dialog, a camera photo handed back as a data URI, and the real-person check. The
 * other checks that a page started with the bridge turned off gets no interface at all.
 */
package dranonor.travel.driver.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;

/** A web page's calls into the app through window.NativeObject, and the app's answers to the page. */
public class JsBridgeTest extends PhoneTest {

    /** The page calls the bridge on the WebView's own thread, as a real WebView does. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // The call runs on its own thread and is joined, so it has returned before the test moves
        // on, while the UI work it posts still needs waiting for.
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.start();
        bridge.join();
    }

    @Test
    public void pageShowsWaitDialogPicksPhotoAndRunsRealPersonCheck() throws Exception {
        String url = "https://127.0.0.1:" + server.apiPort() + "/h5/help.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, WebActivity.getIntent(Phone.app(), url, "帮助")).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The object the activity registered on the WebView, fetched to call the bridge methods
        // that are not static.
        NativeObject bridge = (NativeObject) shadowOf(webView).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);

        fromPage(() -> NativeObject.loading("1", "正在提交"));
        // loading with "1" shows a progress dialog with the given text; "0" closes it.
        Phone.waitUntil("the wait dialog", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog, 2000);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        fromPage(() -> NativeObject.loading("0", ""));
        Phone.waitUntil("the wait dialog to close", () -> !wait.isShowing(), 2000);

        fromPage(() -> NativeObject.UploadImage("img_front", "idCardFront"));
        Phone.waitUntil("the photo choice", () -> ShadowAlertDialog.getLatestAlertDialog() != null, 2000);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The first item of the photo choice starts the camera for a result.
        shadowOf(choice).clickOnItem(0);
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's result is faked as a small bitmap under the "data" extra, the key a camera
        // thumbnail is returned under.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, photo);
        // The photo is handed back through evaluated JavaScript, so the test polls the last script
        // evaluated.
        Phone.waitUntil("the photo handed to the page",
                () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("uploadImageCallback"), 5000);
        // The callback gets the image id and field name the page passed, then the photo as a
        // base64 JPEG data URI.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript()
                .contains("window.uploadImageCallback(\"img_front\",\"idCardFront\",\"data:image/jpeg;base64,"));

        fromPage(() -> bridge.identityVerify("https://127.0.0.1/verify"));
        Phone.waitUntil("the check's result handed to the page",
                () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("verifyCallback"), 5000);
        // The check's result reaches the page as a call to verifyCallback with 4.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.verifyCallback(4)"));
    }

    @Test
    public void outsidePagesGetNoBridge() {
        // Opened on the same host as the page above but with the last argument false, so the
        // missing interface follows from how the screen is started, not from the URL.
        WebActivity.actionStart(Phone.app(), "https://127.0.0.1:" + server.apiPort() + "/h5/safe.html", "安全驾驶", false);
        WebActivity web = Phone.nextScreen(WebActivity.class);
        assertEquals(null, shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME));
        assertFalse(web.isFinishing());
    }
}
