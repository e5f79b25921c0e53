/*
 * Opens the feedback screen through Mine and the help centre, types a text made unique with
 * System.nanoTime() and sends it. The test then waits for the driver's list to contain that exact
 * text and checks the success toast, the cleared input and the stub store's first feedback entry.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.help.HelpCenterActivity;

/** Send feedback from the help centre; it joins the driver's list. */
public class FeedbackActivityTest extends PhoneTest {

    @Test
    public void feedbackIsSentAndListed() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_helper_center).performClick();
        // Idling runs the click's posted work, so the help centre's start is queued before
        // nextScreen takes it.
        shadowOf(Looper.getMainLooper()).idle();
        HelpCenterActivity help = Phone.nextScreen(HelpCenterActivity.class);
        help.findViewById(R.id.rl_advice_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackActivity feedback = Phone.nextScreen(FeedbackActivity.class);
        // Waits for tv_tag to become GONE, which the test takes as the sign that the first list
        // page has arrived.
        Phone.waitUntil("the first page", () -> feedback.findViewById(R.id.tv_tag).getVisibility() == android.view.View.GONE, 10000);

        // The send button is disabled while the input is empty and turns enabled as soon as text
        // is set.
        assertFalse(feedback.findViewById(R.id.btn_push).isEnabled());
        // The nanoTime suffix keeps the match from hitting feedback with the same wording already
        // in the store.
        String words = "导航偶尔不准 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_content)).setText(words);
        assertTrue(feedback.findViewById(R.id.btn_push).isEnabled());
        feedback.findViewById(R.id.btn_push).performClick();
        Phone.waitUntil("the list with the new feedback", () -> !feedback.adapter.getData().isEmpty()
                && feedback.adapter.getData().stream().anyMatch(f -> words.equals(f.content)), 10000);
        assertEquals(feedback.getString(R.string.push_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
        // Assumes the newly sent feedback is at index 0 of the store's feedbacks list.
        assertEquals(words, server.store.list("feedbacks").getJSONObject(0).getString("content"));
    }
}
