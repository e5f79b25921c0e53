/*
 * Connects the push channel, then opens the dispatch screen with a DispatchVO in the PARAMS extra.
 * It checks the two header texts built from the end address and range, then pushes type 20204 to
 * the driver and waits for the screen to finish. The channel must be up before the push, or the
 * push would never reach the app.
 */
package dranonor.travel.driver.module.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.socket.SocketService;

/** Following a dispatch shows its target; the dispatch server's change push (20204) closes it. */
public class DispatchActivityTest extends PhoneTest {

    @Test
    public void showsTheTargetAndClosesWhenTheDispatchChanges() {
        Phone.agreedAndSignedIn("13800000001");
        SocketService service = Robolectric.buildService(SocketService.class).create().get();
        // Advancing one heartbeat interval fires the first heartbeat, which opens the channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.getHeartbeatInterval()));
        waitForPushChannel();

        DispatchVO vo = new DispatchVO();
        vo.uuid = "dp1";
        vo.endAddress = "北京南站";
        vo.endLat = 39.8652;
        vo.endLng = 116.3785;
        // A range of 500 appears in the second header as 500 米.
        vo.endRange = 500;
        DispatchActivity screen = Robolectric.buildActivity(DispatchActivity.class,
                new Intent(Phone.app(), DispatchActivity.class).putExtra("PARAMS", vo)).setup().get();
        assertEquals("调度至 北京南站", ((TextView) screen.findViewById(R.id.tv_top_start)).getText().toString());
        assertEquals("到达目的地 500 米范围内即完成调度", ((TextView) screen.findViewById(R.id.tv_top_more)).getText().toString());

        // The pushed data is empty and does not name dp1, so closing depends on the type alone.
        server.push.push("d0001", 20204, "{\"pushUuid\":\"dp-change\",\"alert\":\"调度已完成\",\"data\":{}}");
        Phone.waitUntil("the dispatch screen to close", screen::isFinishing, 10000);
    }
}
