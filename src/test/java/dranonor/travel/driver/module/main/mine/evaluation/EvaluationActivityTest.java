/*
 * Signs a driver in, opens the Mine screen and waits for its score, then taps the passengers'
 * evaluation row and checks the ratings screen. The test expects an average score of 4.90, exactly
 * two tags, and one evaluation adapter row per comment in the stub server's store plus a summary
 * header. It then checks that the first tag's title reaches a bound row view.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;

/** The driver's ratings, tags and passengers' comments. */
public class EvaluationActivityTest extends PhoneTest {

    @Test
    public void ratingsShowScoreTagsAndComments() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView score = mine.findViewById(R.id.tv_score);
        // Waits up to ten seconds for the score text to become non-empty, so the Mine screen's
        // data has arrived before its row is tapped.
        Phone.waitUntil("the score", () -> score.getText().length() > 0, 10000);
        mine.findViewById(R.id.rl_passengers_evaluation).performClick();
        // Uses peekNextStartedActivity, which leaves the queued start in place so Phone.nextScreen
        // can still take it on the next line.
        Phone.waitUntil("the ratings", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        EvaluationActivity ratings = Phone.nextScreen(EvaluationActivity.class);

        assertEquals(View.VISIBLE, ratings.findViewById(R.id.swipe_refresh_layout).getVisibility());
        assertEquals("4.90", ((TextView) ratings.findViewById(R.id.tv_average_score)).getText().toString());
        assertEquals(2, ratings.tagAdapter.getData().size());
        assertEquals("准时", ratings.tagAdapter.getItem(0).title);
        // the summary header, then the comments
        assertEquals(1 + server.store.list("comments").size(), ratings.evaluationAdapter.getItemCount());
        RecyclerView tags = ratings.findViewById(R.id.rv_tag);
        // Measures the tag list at an exact 900 px width with an unspecified height, then lays it
        // out at its measured height. This gives findViewHolderForAdapterPosition a bound holder
        // for position 0; without it the lookup can return null.
        tags.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        tags.layout(0, 0, 900, tags.getMeasuredHeight());
        assertEquals("准时", ((TextView) tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
