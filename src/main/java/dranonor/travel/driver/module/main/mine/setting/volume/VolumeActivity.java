/*
 * Lets the user choose between the system volume and an immobilization volume level set on a seek
 * bar. onCreate binds the views and injects the presenter through the volume component. It then
 * asks the presenter which type is stored, to pick the selected label and to show or hide the seek
 * bar. Label clicks and seek bar moves are written through the presenter to the user repository,
 * so the screen shows the last saved choice when it opens again.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import dranonor.travel.driver.module.main.mine.setting.volume.dagger.VolumeModule;
import dranonor.travel.driver.util.AudioUtils;

public class VolumeActivity extends BaseActivity
    implements SeekBar.OnSeekBarChangeListener, VolumeContract.View {

  @BindView(R.id.tv_system_volume)
  TextView mTvSystemVolume;

  @BindView(R.id.tv_immobilization_volume)
  TextView mTvImmobilizationVolume;

  @BindView(R.id.seek_bar)
  SeekBar mSeekBar;

  @Inject
  VolumePresenter presenter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, VolumeActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_volume);
    ButterKnife.bind(this);
    mSeekBar.setMax(AudioUtils.getMaxVolume(this));
    mSeekBar.setOnSeekBarChangeListener(this);

    DaggerVolumeComponent.builder()
        .setAppComponent(Application.getAppComponent())
        .setVolumeModule(new VolumeModule(this))
        .build()
        .inject(this);
    // presenter is null until inject runs, so injection has to come before this call.
    if (!presenter.isImmobilizationVolume()) {
      selectSystemVolume();
    } else {
      selectImmobilizationVolume();
      // A change of progress here fires onProgressChanged, which stores the value again because
      // the type is already immobilization.
      mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
    }
  }

  @OnClick({R.id.tv_immobilization_volume, R.id.tv_system_volume})
  @SensorsDataInstrumented
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_system_volume:
        selectSystemVolume();
        presenter.setVolumeType(false);
        break;
      case R.id.tv_immobilization_volume:
        selectImmobilizationVolume();
        // The type is saved before the progress is set, so the guard in onProgressChanged lets the
        // resulting callback store the value back rather than return early.
        presenter.setVolumeType(true);
        mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  private void selectSystemVolume() {
    mTvSystemVolume.setSelected(true);
    mTvImmobilizationVolume.setSelected(false);
    mSeekBar.setVisibility(View.GONE);
  }

  private void selectImmobilizationVolume() {
    mTvSystemVolume.setSelected(false);
    mTvImmobilizationVolume.setSelected(true);
    mSeekBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Ignores every change while the system volume is chosen, including changes made from code.
    if (!presenter.isImmobilizationVolume()) return;
    // Progress 0 is not stored. The bar is moved back to 1, which calls this method again with
    // progress 1 and stores that, so this method never saves a level below 1.
    if (progress == 0) {
      seekBar.setProgress(1);
    } else {
      presenter.setImmobilizationVolumeSize(progress);
    }
  }

  @Override
  public boolean isLoadingShown() {
    return false;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  @SensorsDataInstrumented
  public void onStopTrackingTouch(SeekBar seekBar) {
    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
  }
}
