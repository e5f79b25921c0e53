/*
 * Goes from the mine screen to settings and through the two-step in-app password change. The
 * old-password step checks with the server before the new-password step opens. On the new step,
 * abc_123 is refused locally with hint3. abc123 is then accepted after the test waits out the
 * submit button's one-second buffer. Success closes both steps but leaves settings open.
 */
package dranonor.travel.driver.module.account.newpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity;

/** Settings -> change password: the old password is checked, then the new one is set. */
public class InnerPwdChangeTest extends PhoneTest {

    @Test
    public void oldPasswordThenNewPasswordFromSettings() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = Phone.nextScreen(SettingActivity.class);
        setting.findViewById(R.id.tv_modify).performClick();

        InnerOldPwdActivity oldPwd = Phone.nextScreen(InnerOldPwdActivity.class);
        ((EditText) oldPwd.findViewById(R.id.et_new_pwd)).setText("123456");
        oldPwd.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("the new password step", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);

        InnerNewPwdActivity newPwd = Phone.nextScreen(InnerNewPwdActivity.class);
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("abc_123");
        newPwd.findViewById(R.id.btn_submit).performClick();
        assertEquals(newPwd.getString(R.string.hint3), ShadowToast.getTextOfLatestToast());
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("abc123");
        // A second press within one second of the first is ignored, so the test lets 1 s of
        // wall-clock time pass before pressing again.
        long pressed = System.currentTimeMillis();
        Phone.waitUntil("the button's 1 s buffer", () -> System.currentTimeMillis() - pressed > 1000, 3000);
        newPwd.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("both steps to close", () -> newPwd.isFinishing() && oldPwd.isFinishing(), 10000);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!setting.isFinishing());
    }
}
