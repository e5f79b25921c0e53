/*
 * Seeds eleven stored messages and delivers a twelfth through the push channel. It then walks the
 * message centre: the notices tab with two entries opening a detail screen, and the messages tab
 * paged as ten then twelve with the newest on top, whose row opens the wallet. A
 * DebugMessageFragment hosted in a bare FragmentActivity then lists the same twelve unread
 * messages, and its read button marks the newest one read. row() lays the list out on a tall
 * canvas so the requested position has a holder; open() enters the message centre from Mine.
 */
package dranonor.travel.driver.module.main.mine.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.main.debug.DebugMessageFragment;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;
import dranonor.travel.driver.module.notice.NoticeDetailActivity;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.view.refreshview.ExRefreshView;

/** The platform notices and the driver's stored and pushed messages, paged; the debug page marks one read. */
public class MessageActivityTest extends PhoneTest {

    /**
     * A 20000 px height fits all twelve rows, so any position up to 11 gets a view holder; a
     * position without one returns null and the itemView access throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MessageActivity open() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_message_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Phone.nextScreen(MessageActivity.class);
    }

    @Test
    public void noticesThenPagedMessages() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        MessageRepository messages = Application.getAppComponent().messageRepository();
        // Push times rise by 1000 ms per index, so message 11 is the newest seeded one and message
        // 1 the oldest.
        for (int i = 1; i <= 11; i++) {
            AndaMessageEntity m = new AndaMessageEntity();
            m.setUuid("msg-test-" + i);
            m.setTitle("消息" + i);
            m.setContent("余额变动" + i);
            m.setType(5);
            m.setPushTime(1765000000000L + i * 1000L);
            // Blocking on each save makes every message stored before the next one is built and
            // before the screens read them.
            messages.saveMessage(m).toBlocking().first();
        }
        // the newest one comes over the push channel
        Phone.launch(MainActivity.class);
        Phone.waitUntil("the push service", () -> SocketService.getInstance() != null, 5000);
        // Advances the main looper clock by one heartbeat interval so the push service's delayed
        // work on it runs before the test waits for the channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.getInstance().getHeartbeatInterval()));
        waitForPushChannel();
        // The payload's uuid msg-test-12 continues the seeded sequence; it reuses type 5 and
        // carries no push time of its own.
        server.push.push("d0001", 30401, "{\"pushUuid\":\"msg-test-12\",\"title\":\"消息12\",\"content\":\"余额变动12\",\"type\":5}");
        // A repository count of 12 shows the pushed message was stored alongside the eleven seeded
        // ones.
        Phone.waitUntil("the pushed message", () -> messages.getAllMessage().toBlocking().first().size() == 12, 10000);
        // Drains every start request queued so far, so the next nextScreen sees only the message
        // centre.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // prompts the app raised on its own start
        }

        MessageActivity screen = open();
        ExRefreshView refresh = screen.findViewById(R.id.rv_message);
        RecyclerView list = refresh.getRecyclerView();
        // The first tab lists the notices, expected to be exactly two.
        Phone.waitUntil("the notices", () -> screen.adapter.getData().size() == 2, 10000);
        View notice = row(list, 0);
        String title = ((TextView) notice.findViewById(R.id.tv_title)).getText().toString();
        notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Phone.nextScreen(NoticeDetailActivity.class);

        ((TabLayout) screen.findViewById(R.id.tl_message_type)).getTabAt(1).select();
        // The first page holds ten of the twelve messages.
        Phone.waitUntil("the first page", () -> screen.adapter.getData().size() == 10, 10000);
        // newest first
        assertEquals("消息12", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // Calls the presenter's loadMore directly instead of scrolling, which fetches the
        // remaining two.
        screen.presenter.loadMore();
        Phone.waitUntil("the second page", () -> screen.adapter.getData().size() == 12, 10000);
        // the screen drops a second tap within a second of the first
        Thread.sleep(1000);
        row(list, 0).performClick();
        // The newest message, type 5, is expected to open the wallet screen.
        Phone.nextScreen(MyWalletActivity.class);

        // the debug page lists the same messages and its 读 marks the newest unread one read
        DebugMessageFragment debug = DebugMessageFragment.newInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, debug).commitNow();
        RecyclerView unread = debug.getView().findViewById(R.id.recUnread);
        Phone.waitUntil("the unread messages", () -> unread.getAdapter().getItemCount() == 12, 5000);
        debug.getView().findViewById(R.id.btnRead).performClick();
        Phone.waitUntil("one read", () -> unread.getAdapter().getItemCount() == 11, 5000);
        // With message 12 read, the first unread is message 11, so the unread query lists newest
        // first and the button read message 12.
        assertEquals("消息11", messages.getUnreadMessage().toBlocking().first().get(0).getTitle());
    }
}
