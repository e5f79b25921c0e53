/*
 * Screen for entering a new driver training record: title, date, start and end time, and hour
 * count, which saving passes to the injected presenter. Each time pick flows from a combo callback
 * into startTime or endTime and then to presenter.onTimeChanged, which reports back through
 * showTimeHint and sets timeValid. OnClick reads that flag, so saving is refused until a range
 * without the error marker has been reported. A successful submit ends with closeView finishing
 * the activity.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.information.drivertraining.newtraining.dagger.DaggerNewTrainingComponent;
import dranonor.travel.driver.module.information.drivertraining.newtraining.dagger.NewTrainingModule;
import dranonor.travel.driver.util.DateFormatUtils;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

public class NewTrainingActivity extends BaseActivity implements NewTrainingContract.View {
	
	public static void start(Context context) {
		Intent intent = new Intent(context, NewTrainingActivity.class);
		context.startActivity(intent);
		
		
	}
	
	@Inject
	NewTrainingPresenter presenter;
	@BindView(R.id.cle_custom_title)
	CustomLabelEditView cle_custom_title;
	@BindView(R.id.clc_training_date)
	CustomLabelCombo clc_training_date;
	@BindView(R.id.clc_start_time)
	CustomLabelCombo clc_start_time;
	@BindView(R.id.clc_end_time)
	CustomLabelCombo clc_end_time;
	@BindView(R.id.cle_tranining_count)
	CustomLabelEditView cle_tranining_count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_training);
		
		// Injection runs before the listeners are set, because both time callbacks call presenter
		// as soon as a time is picked.
		DaggerNewTrainingComponent.builder()
				.appComponent(getAppComponent())
				.module(new NewTrainingModule(this))
				.build().inject(this);
		
		// Binding must come after setContentView, since the bound views are looked up in the
		// inflated layout.
		ButterKnife.bind(this);
		clc_training_date.setRelation(clc_training_date);
		clc_start_time.setRelation(clc_start_time);
		clc_end_time.setRelation(clc_end_time);
		
		cle_tranining_count.setInputFilter("number", 2);
		cle_tranining_count.setValueRange(1, 24);
		
		//事件监听
		clc_start_time.setOnclickCallBAck(new CustomLabelCombo.clickCallBack() {
			@Override
			public void onTimeSelected(long time) {
				// Stores the pick and re-checks the range against the current end time. While
				// endTime is still 0, the presenter skips the check.
				clc_start_time.setMianText(DateFormatUtils.formatTime(time, true));
				startTime = time;
				presenter.onTimeChanged(startTime, endTime);
				
			}
		});
		
		clc_end_time.setOnclickCallBAck(new CustomLabelCombo.clickCallBack() {
			@Override
			public void onTimeSelected(long time) {
				// Mirrors the start callback, so whichever of the two times is picked second
				// triggers the first real range check.
				clc_end_time.setMianText(DateFormatUtils.formatTime(time, true));
				endTime = time;
				presenter.onTimeChanged(startTime, endTime);
			}
		});
		
	}
	
	/**
	 * Both fields start at 0, which the presenter treats as not yet chosen.
	 */
	private long startTime, endTime = 0;
	/**
	 * Stays false until the presenter reports a hint without the error marker, so a form with only
	 * one time picked cannot be saved.
	 */
	boolean timeValid = false;
	
	@OnClick(R.id.btn_save)
	public void OnClick(View v) {
		if (v.getId() == R.id.btn_save) {//保存
			if (isBtnBuffering()) return;
			
			String title = cle_custom_title.getText().toString().trim();
			String training_date = clc_training_date.getDisplayText();
			String start_time = clc_start_time.getDisplayText();
			String end_time = clc_end_time.getDisplayText();
			String training_count = cle_tranining_count.getText().toString().trim();
			
			// Empty fields are checked before the time flag, so a blank form shows the completion
			// message even if its times are also invalid. A fully typed form with only the start
			// time picked still fails, because it has an empty end time.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(training_date) || TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time) || TextUtils.isEmpty(training_count)) {
				Toast.makeText(this, "请补全信息再提交！", Toast.LENGTH_LONG).show();
				return;
			} else if (!timeValid) {
				Toast.makeText(this, "时间选择有误，请重新选择！", Toast.LENGTH_LONG).show();
				return;
			}
			// The presenter receives the displayed strings, not the startTime and endTime
			// millisecond fields.
			presenter.submit(title, training_date, start_time, end_time, training_count);
			
		}
	}
	
	@Override
	public void showTimeHint(String times) {
		// a hint containing "有误" marks the chosen time range as invalid
		if (times.contains("有误")) {
			timeValid = false;
			
		} else {
			timeValid = true;
			
		}
	}
	
	@Override
	public void closeView() {
		// Called by the presenter after a successful submit.
		finish();
		
	}
	
	@Override
	public boolean isLoadingShown() {
		return false;
	}
}
