/*
 * Shows one guide page. NewInstance stores an image resource and a flag in the fragment arguments,
 * and onCreateView reads them back. It uses them to load the image with Glide and to show or hide
 * the start button. Clicking start hands control to the hosting GuideActivity's finishGuide.
 */
package dranonor.travel.driver.module.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;

/**
 * 引导页
 */
public class GuideItemFragment extends BaseFragment{

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    @BindView(R.id.tv_start)
    TextView mTvStart;

    /**
     * The values go through the arguments Bundle rather than fields, so they survive when the
     * system recreates the fragment.
     */
    public static GuideItemFragment newInstance(int imageRes,boolean showSkip){
        GuideItemFragment fragment = new GuideItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageRes", imageRes);
        bundle.putBoolean("showSkip", showSkip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guide_item,container,false);
        ButterKnife.bind(this,rootView);

        Bundle bundle = getArguments();
        // A missing key falls back to 0 and false, so such a page passes resource 0 to Glide and
        // hides the start button.
        int imageRes = bundle.getInt("imageRes",0);
        Glide.with(getContext())
                .load(imageRes)
                .into(mIvBg);

        boolean showSkip = bundle.getBoolean("showSkip",false);
        mTvStart.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @OnClick(R.id.tv_start)
    public void onClick(){
        // The instanceof check makes the click do nothing when the context is not a GuideActivity,
        // including when getContext returns null.
        if(getContext() instanceof GuideActivity){
            ((GuideActivity)getContext()).finishGuide();
        }
    }
}
