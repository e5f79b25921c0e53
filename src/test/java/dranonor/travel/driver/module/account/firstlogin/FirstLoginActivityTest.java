package dranonor.travel.driver.module.account.firstlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.UIEvent;
import dranonor.travel.driver.module.main.MainActivity;

/** L10: the first-login welcome card shows the driver and the car, and its button goes on to main. */
public class FirstLoginActivityTest extends PhoneTest {

    public static class Listener {
        int type;

        @Subscribe
        public void onUIEvent(UIEvent event) {
            type = event.type;
        }
    }

    @Test
    public void welcomeCardShowsDriverAndCarThenOpensMain() {
        Phone.agreedAndSignedIn("13800000001");
        UserRepository users = Application.getAppComponent().userRepository();
        users.setTempDriverEntity(users.getUserInfoFromLocal());
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);

        FirstLoginActivity card = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        assertEquals("张师傅", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("京A12345", ((TextView) card.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("白色•大众", ((TextView) card.findViewById(R.id.tv_car_info)).getText().toString());

        card.findViewById(R.id.tv_relogin).performClick();
        Phone.nextScreen(MainActivity.class);
        assertEquals(1, listener.type);
        assertNull(users.getTempDriverEntity());
    }
}
