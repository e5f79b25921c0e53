/*
 * Runs the first-launch guide. OnCreate binds views, injects SP and UserRepository from the
 * application component, and fills a ViewPager with one GuideItemFragment per image. The last
 * page's start button calls finishGuide. That method records that the guide has been seen and
 * opens the main or login screen depending on login state.
 */
package dranonor.travel.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.utils.SP;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Inject
    SP sp;

    @Inject
    UserRepository userRepository;

    int[] guidePages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // Injection must happen here, before any page can call finishGuide, since that method
        // reads both sp and userRepository.
        Application.getAppComponent().inject(this);

        // 引导图，最后一页显示“开始”按钮
        guidePages = new int[]{R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the final index gets the start button. With three images, position 2 passes
                // true while positions 0 and 1 pass false.
                return GuideItemFragment.newInstance(guidePages[position], position == guidePages.length - 1);
            }

            @Override
            public int getCount() {
                return guidePages.length;
            }
        });
    }

    /***
     * 结束引导
     */
    public void finishGuide() {
        sp.put("IS_NOT_FIRST", true);
        Class target = userRepository.isLogin() ? MainActivity.class : LoginActivity.class;
        startActivity(new Intent(this, target));
        // Finishing removes the guide from the back stack, so pressing Back on the next screen
        // does not return to it.
        finish();
    }

    @Override
    public int getBarColor() {
        return R.color.white;
    }
}
