/*
 * Checks the contact row on MineActivity. With support account fields on the driver record,
 * tapping the row opens ChatActivity for that account. The header's right view then dials the
 * phone number from the app's contact_phone resource. The fields are removed in finally because
 * the record is shared. Without them, the tap shows only a toast.
 */
package dranonor.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

/** Customer service, by the IM chat when the driver has a support account, else by phone. */
public class ContactServiceTest extends PhoneTest {

    @Test
    public void serviceRowOpensTheChatAndTheHeaderDials() {
        JSONObject driver = server.store.driverByPhone("13800000001");
        // These three fields take the row down the chat path; txSupport is the account
        // ChatActivity is opened for.
        driver.put("txSupport", "support01");
        driver.put("txIdentifier", "d0001");
        driver.put("txUserSig", "sig-d0001");
        try {
            Phone.agreedAndSignedIn("13800000001");
            MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
            mine.findViewById(R.id.rl_contact_center).performClick();
            // The chat opens asynchronously, so the test waits up to 10,000 ms for a started
            // intent.
            Phone.waitUntil("the chat", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
            ChatActivity chat = Phone.nextScreen(ChatActivity.class);
            assertEquals("support01", chat.getIntent().getStringExtra(ChatActivity.EXTRA_IDENTIFY));

            ((HeadView) mine.findViewById(R.id.head_view)).getRightView().performClick();
            // The dial intent is read right after the click, without a wait.
            Intent dial = shadowOf(Phone.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The number comes from the app's contact_phone string, written as a tel: URI.
            assertEquals("tel:" + mine.getString(R.string.contact_phone), dial.getDataString());
        } finally {
            driver.remove("txSupport");
            driver.remove("txIdentifier");
            driver.remove("txUserSig");
        }
    }

    @Test
    public void withoutASupportAccountTheDriverIsTold() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Runs the looper's pending start-up work before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.rl_contact_center).performClick();
        // String.valueOf turns a missing toast into the text "null", so the comparison stays false
        // until the toast appears.
        Phone.waitUntil("the toast", () -> "未获取到客服信息".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
    }
}
