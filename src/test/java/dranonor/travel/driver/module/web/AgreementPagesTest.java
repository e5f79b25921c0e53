/*
 * Checks where the user agreement and privacy policy links lead from the first-launch consent
 * dialog, the login screen, the terms screen and the rules page. Online, every link must open the
 * URL from the remote config that ParseUtils loads from the test server, so tests wait for that
 * config before clicking. With no active network, the same links must fall back to the HTML pages
 * bundled in the app's assets. assertPage takes the WebActivity the app started and checks its
 * title and the URL its WebView last loaded.
 */
package dranonor.travel.driver.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.module.launch.LaunchActivity;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.login.protocol.ProtocolActivity;
import dranonor.travel.driver.module.main.mine.rule.ProtocolRuleActivity;
import dranonor.travel.driver.widget.UserProtocolDialog;

/** The user agreement and privacy policy, from the consent dialog, the login screen, the terms screen and the rules page. */
public class AgreementPagesTest extends PhoneTest {

    /**
     * Robolectric records the last URL given to the WebView instead of loading it.
     */
    private static String loadedUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The WebActivity the app started: its title and the page it loads. */
    private static void assertPage(String title, String url) {
        WebActivity web = Phone.nextScreen(WebActivity.class);
        assertEquals(title, ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        assertEquals(url, loadedUrl(web.findViewById(R.id.web_view)));
    }

    @Test
    public void consentDialogLinksOpenTheServersPages() {
        // No sign-in here, so the launch screen runs its first-start path and shows the consent
        // dialog.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View skip = launch.findViewById(R.id.tv_jump);
        // The skip button is waited for, and so is the remote config, because the dialog's links
        // open config URLs and a missing config would change the pages opened.
        Phone.waitUntil("the safety ad", () -> skip.getVisibility() == View.VISIBLE, 10000);
        Phone.waitUntil("the remote config", () -> ParseUtils.getInstance().getConfig() != null, 10000);
        skip.performClick();
        Phone.waitUntil("the consent dialog", () -> ShadowDialog.getLatestDialog() instanceof UserProtocolDialog, 5000);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The dialog text holds exactly two clickable spans: the first opens the privacy policy
        // and the second the user agreement.
        assertEquals(2, links.length);
        MyConfig config = ParseUtils.getInstance().getConfig();

        links[0].onClick(content);
        assertPage(launch.getString(R.string.private_protocol), config.getUserPrivacyPolicy());
        links[1].onClick(content);
        assertPage(launch.getString(R.string.user_protocol), config.getUserAgreement());
        // The config URLs point at the test server's h5 path, proving they came from the remote
        // config.
        assertTrue(config.getUserAgreement().startsWith("https://127.0.0.1:" + server.apiPort() + "/h5/"));
    }

    @Test
    public void termsScreenTabsAndRulesPageShowBothPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Phone.waitUntil("the remote config", () -> ParseUtils.getInstance().getConfig() != null, 10000);
        MyConfig config = ParseUtils.getInstance().getConfig();
        // The login screen's privacy link opens the configured privacy page.
        login.findViewById(R.id.tv_private_protocol).performClick();
        assertPage(login.getString(R.string.private_protocol), config.getUserPrivacyPolicy());

        ProtocolActivity terms = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView webView = terms.findViewById(R.id.web_view);
        // The terms screen opens on the agreement and swaps pages in one WebView when the second
        // tab is selected.
        assertEquals(config.getUserAgreement(), loadedUrl(webView));
        TabLayout tabs = terms.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        assertEquals(config.getUserPrivacyPolicy(), loadedUrl(webView));

        ProtocolRuleActivity rules = Robolectric.buildActivity(ProtocolRuleActivity.class).setup().get();
        rules.findViewById(R.id.ll_conceal_protocol).performClick();
        assertPage(rules.getString(R.string.private_protocol), config.getUserPrivacyPolicy());
        // Draining the main looper between two taps on the same screen lets the second click be
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        rules.findViewById(R.id.ll_user_protocol).performClick();
        assertPage(rules.getString(R.string.user_protocol), config.getUserAgreement());
    }

    @Test
    public void offlineTheBundledPagesOpen() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_terms).performClick();
        // Offline, the link loads the bundled asset page instead of a configured URL.
        assertPage(login.getString(R.string.user_protocol), "file:///android_asset/user_agreement.html");

        ProtocolActivity terms = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView webView = terms.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(webView));
        ((TabLayout) terms.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(webView));
        // Both bundled pages must exist and be non-empty, or the offline fallback would open
        // nothing.
        for (String page : new String[]{"user_agreement.html", "privacy_policy.html"}) {
            try (InputStream in = Phone.app().getAssets().open(page)) {
                assertNotNull(in);
                assertTrue(in.available() > 0);
            }
        }
    }
}
