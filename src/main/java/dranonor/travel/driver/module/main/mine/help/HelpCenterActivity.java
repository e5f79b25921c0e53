/*
 * Shows the help center: a FAQ list plus rows for reporting an error, calling support, sending
 * feedback and a listener check. onCreate binds the views, injects the presenter with this
 * activity as its view, sets up the list and starts the presenter, which returns entries through
 * showProblems. A tapped entry opens its detail, and each row is handled either by the presenter
 * or here.
 */
package dranonor.travel.driver.module.main.mine.help;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.ProblemEntity;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import dranonor.travel.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import dranonor.travel.driver.module.main.mine.help.dragger.HelpCenterModule;
import dranonor.travel.driver.module.vo.FaqVO;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.BarUtils;

public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View {

  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;

  @BindView(R.id.tv_tag)
  TextView mTvTag;

  @Inject
  HelpCenterPresenter presenter;

  LinearLayoutManager layoutManager;
  FaqAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BarUtils.setTransparentStatusBar(this);
    BarUtils.setStatusBarLightMode(this, true);
    setContentView(R.layout.activity_help_center);
    // Binding must follow setContentView, because required views are looked up in the inflated
    // layout and would otherwise be missing.
    ButterKnife.bind(this);
    // presenter stays null until inject returns, so start2 has to stay after this chain.
    DaggerHelpCenterComponent.builder()
        .appComponent(Application.getAppComponent())
        .helpCenterModule(new HelpCenterModule(this))
        .build()
        .inject(this);

    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recycler_view.setLayoutManager(layoutManager);
    adapter = new FaqAdapter(this);
    recycler_view.setAdapter(adapter);
    // With nested scrolling off, the list does not send nested scroll events to its parent.
    recycler_view.setNestedScrollingEnabled(false);
    adapter.setOnItemClickListener((vh, view, data) -> {
      onFaqClick(vh, view, data);
    });
    presenter.start2();
  }

  private void onFaqClick(int vh, View view, ProblemEntity data) {
    // Null entries are ignored; any other entry is turned into a FaqVO before navigation.
    if (data==null)return;
    Navigate.openFaqDetail(this, FaqVO.createFrom(data));
  }

  @OnClick({R.id.rl_upload_error, R.id.rl_contact_customer_service, R.id.rl_advice_feedback,
      R.id.rl_listener_check}) @SensorsDataInstrumented
  public void onClick(View view) {
    // Dialing support and the listener check are handled here directly; error upload and feedback
    // go through the presenter.
    switch (view.getId()) {
      case R.id.rl_upload_error:
        presenter.openUploadError();
        break;
      case R.id.rl_contact_customer_service:
        // 拨打客服电话
        SysConfigUtils.getInstance().dialServicePhone(this);
        break;
      case R.id.rl_advice_feedback: // 建议反馈
        presenter.openAdviceFeedback();
        break;
      case R.id.rl_listener_check:
        ListenerCheckActivity.start(this);
        break;
    }
    // The click is reported to the analytics helper after every branch, even for an id that
    // matches no case.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);

  }

  @Override
  public void showProblems(List<ProblemEntity> list) {
    // The tv_tag header shows only when there is at least one entry; a null or empty list hides
    // it.
    if (list != null && list.size() > 0) {
      mTvTag.setVisibility(View.VISIBLE);
    } else {
      mTvTag.setVisibility(View.GONE);
    }
    adapter.replaceAll(list);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public boolean isLoadingShown() {
    return false;
  }

}
