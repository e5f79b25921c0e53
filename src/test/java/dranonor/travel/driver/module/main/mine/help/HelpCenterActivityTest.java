/*
 * Drives the help centre, reached from Mine through helpCentre(), which signs in, taps the row and
 * waits until exactly two FAQs are loaded. One test wraps the stub server's log-upload route to
 * capture the uploaded file, then checks the toast and the log's content. The other test lays out
 * the FAQ list and opens the second article in ProblemActivity. tap() idles the main looper after
 * each click, so work the click posted has run before the next assertion.
 */
package dranonor.travel.driver.module.main.mine.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemActivity;
import stubserver.StubServer;

/** Help centre and log upload, a FAQ article. */
public class HelpCenterActivityTest extends PhoneTest {

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HelpCenterActivity helpCentre() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        tap(mine, R.id.rl_helper_center);
        HelpCenterActivity help = Phone.nextScreen(HelpCenterActivity.class);
        // Exactly two items are required because the tests read item 0's title and click the row
        // at position 1.
        Phone.waitUntil("the FAQs", () -> help.adapter.getData().size() == 2, 10000);
        return help;
    }

    @Test
    public void helpCentreListsFaqsAndUploadsTheLog() throws Exception {
        // Keeps the current handler so the wrapper can delegate to it and the finally block can
        // restore it, leaving later tests with the normal route.
        StubServer.Route original = route("token/log/local/upload");
        AtomicReference<String> uploaded = new AtomicReference<>();
        server.route("token/log/local/upload", c -> {
            // Decodes the first uploaded file's bytes as UTF-8; if the request carried no file,
            // next() throws inside the handler and nothing is recorded.
            uploaded.set(new String(c.files.values().iterator().next(), StandardCharsets.UTF_8));
            return original.handle(c);
        });
        try {
            HelpCenterActivity help = helpCentre();
            assertEquals(View.VISIBLE, help.findViewById(R.id.tv_tag).getVisibility());
            assertEquals("如何出车听单？", help.adapter.getItem(0).getTitle());
            tap(help, R.id.rl_upload_error);
            // The toast is checked right after the tap and before the upload is seen, so it must
            // be raised once the upload is submitted, not when it completes.
            assertEquals("日志已提交上传，感谢您的反馈", ShadowToast.getTextOfLatestToast());
            Phone.waitUntil("the log upload", () -> uploaded.get() != null, 10000);
            // The uploaded log must contain this marker line, so the app has to write it into the
            // log before the file is sent.
            assertTrue(uploaded.get().contains("司机在帮助中心手动上传日志"));
        } finally {
            server.route("token/log/local/upload", original);
        }
    }

    @Test
    public void faqOpensItsArticle() {
        HelpCenterActivity help = helpCentre();
        RecyclerView list = help.findViewById(R.id.recycler_view);
        // An exact 1000 by 2000 px layout leaves room for both rows, so position 1 has a view
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ProblemActivity article = Phone.nextScreen(ProblemActivity.class);
        assertEquals("如何提现？", ((TextView) article.findViewById(R.id.tv_head_title)).getText().toString());
        WebView page = article.findViewById(R.id.web_view);
        // The article's page is expected at /h5/help.html on the stub server's API port, as last
        // loaded by the web view.
        assertEquals("https://127.0.0.1:" + server.apiPort() + "/h5/help.html", shadowOf(page).getLastLoadedUrl());
    }
}
