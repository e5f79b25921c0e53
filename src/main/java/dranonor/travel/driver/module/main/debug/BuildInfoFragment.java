/*
 * Shows a debug page of build details and a speech test. onCreateView inflates the layout, binds
 * tv and the button through ButterKnife, then fills tv with a newline-separated summary. The
 * summary comes from the package manager and from AppConfig values. Pressing the button shows a
 * toast and passes the xfyun_id string resource to SpeechUtil.speak.
 */
package dranonor.travel.driver.module.main.debug;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.utils.ToastUtil;

public class BuildInfoFragment extends BaseFragment {

    @BindView(R.id.tv)
    TextView tv;

    public static BuildInfoFragment newInstance() {
        return new BuildInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited rootView must be assigned before binding, because ButterKnife looks up tv
        // inside it; tv stays null until bind runs, so setText has to come after.
        rootView = inflater.inflate(R.layout.fragment_build_info, container, false);
        ButterKnife.bind(this, rootView);

        tv.setText(getBuildInfo());

        return rootView;
    }

    /**
     * Builds the text one line per entry: the package name, then versionCode and versionName, then
     * fixed labelled entries for the app key, build type, API host, Bugly id and AMap id.
     */
    private String getBuildInfo() {
        StringBuilder sb = new StringBuilder();
        String packageName = getContext().getPackageName();
        sb.append(packageName);
        try {
            PackageManager manager = getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            sb.append("\n").append(info.versionCode);
            sb.append("\n").append(info.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, only the two version lines are skipped; the stack
            // trace is printed and the remaining entries are still appended.
            e.printStackTrace();
        }
        sb.append("\n安达AppKey：").append("YOUR_APP_KEY");
        sb.append("\n版本类型：").append("Release");
        sb.append("\n服务器地址：").append(AppConfig.apiHost);
        sb.append("\nbuglyId：").append(AppConfig.buglyId);
        sb.append("\namapId：").append(AppConfig.amapId);

        return sb.toString();
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // 播报语音提示
        ToastUtil.getInstance().show("测试讯飞语音，听声音");
        SpeechUtil.speak(getContext(), getResources().getString(R.string.xfyun_id));
    }
}
