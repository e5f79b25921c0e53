/*
 * Binds driver training records into list rows. The adapter starts with an empty list and the item
 * layout, and for each entity it fills a course-name text and a single schedule line.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining.adapter;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.DriverTrainingEntity;
import dranonor.travel.utils.DateUtil;

public class DriverTrainingAdapter extends SuperAdapter<DriverTrainingEntity> {

	public DriverTrainingAdapter(Context context) {
		super(context, new ArrayList<>(), R.layout.item_driver_training);
		
	}
	
	@Override
	public void onBind(SuperViewHolder holder, int position, int type, DriverTrainingEntity entity) {
		// A null course name shows as an empty string rather than the text "null".
		holder.setText(R.id.tv_course_name, entity.getCourseName() == null ? "" : entity.getCourseName());
		
		// Joins the course date formatted as yyyy-MM-dd, the start and stop times separated by a
		// dash, and the duration followed by the hours suffix, with two spaces between parts. A
		// null time or duration appears as "null" through string concatenation.
		String date = DateUtil.format(entity.getCourseDate(), "yyyy-MM-dd") + "  " + entity.getStartTime() + " - " + entity.getStopTime() + "  " + entity.getDuration() + "小时";
		holder.setText(R.id.tv_duration, date);
		
	}
}
