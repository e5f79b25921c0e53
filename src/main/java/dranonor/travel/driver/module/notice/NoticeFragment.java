/*
 * Shows a rotating notice banner. onAttach builds the Dagger component with a NoticeModule made
 * from this fragment and injects the presenter. onCreateView binds the views and asks the
 * presenter to load notices, and the presenter answers through showNotices. The bar hides on an
 * empty list or a tap on the close icon, while a tap on the text or the bar opens
 * NoticeListActivity. onResume calls mTvNotice.a() and presenter.start2(), and onStop pairs them
 * with mTvNotice.b() and presenter.detach().
 */
package dranonor.travel.driver.module.notice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.notice.dagger.DaggerNoticeComponent;
import dranonor.travel.driver.module.notice.dagger.NoticeModule;
import dranonor.travel.driver.module.notice.list.NoticeListActivity;

public class NoticeFragment extends BaseFragment implements NoticeContract.View {
    /**
     * Set in onAttach, which runs before onCreateView, where loadNotices is first called on it.
     */
    @Inject
    NoticePresenter presenter;

    private Unbinder unbinder;
    @BindView(R.id.tv_notice)
    VerticalTextview mTvNotice;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        setupView();

        // Must come after binding, because the result arrives in showNotices, which writes to
        // mLayoutNotice and mTvNotice.
        presenter.loadNotices();
        return rootView;
    }

    private void setupView() {
        mTvNotice.a(14, 0, getResources().getColor(R.color.main_notice_color));
        mTvNotice.setTextStillTime(3000);
        mTvNotice.setAnimTime(300);

        // The tapped index is passed along, but openNoticeList opens the same list screen for
        // every item.
        mTvNotice.setOnItemClickListener((i) -> openNoticeList(i));
    }

    private void openNoticeList(int i) {
        NoticeListActivity.start(getContext());
    }

    /**
     * 使用Dagger传递构造参数进presenter
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must finish before onCreateView uses the presenter; NoticeModule is built from this
        // fragment.
        DaggerNoticeComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new NoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTvNotice.a();
        presenter.start2();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTvNotice.b();
        // detach runs in onStop rather than onDestroyView, so start2 in onResume is its
        // counterpart when the fragment returns.
        presenter.detach();
    }

    @Override
    public void showNotices(List<String> list) {
        // Null and empty lists both hide the whole bar. Any other list shows it, and the cast
        // requires that list to be an ArrayList.
        if (list == null || list.isEmpty()) {
            mLayoutNotice.setVisibility(View.GONE);
        } else {
            mLayoutNotice.setVisibility(View.VISIBLE);
            mTvNotice.setTextList((ArrayList<String>) list);
        }
    }

    @OnClick({R.id.tv_notice, R.id.img_close, R.id.layout_notice})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // The text and its enclosing bar both open the notice list. The close icon only hides
            // the bar, which shows again the next time showNotices gets a non-empty list.
            case R.id.tv_notice:
            case R.id.layout_notice:
                NoticeListActivity.start(getContext());
                break;
            case R.id.img_close:
                mLayoutNotice.setVisibility(View.GONE);
                break;
        }
        // The click is reported to the analytics helper after the switch, including for ids that
        // match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran, since that is the only place it is set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
