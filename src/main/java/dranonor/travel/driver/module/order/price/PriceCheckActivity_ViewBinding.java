/*
 * Butter Knife binding for PriceCheckActivity. The constructor finds each annotated view in source
 * by id, casts it to the field's type, stores it on the target, and wires tv_error to
 * target.onClick through a debouncing listener. unbind nulls those fields and removes the click
 * listener. It may run only once per binding, and a second call throws IllegalStateException.
 */
package dranonor.travel.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.view.HeadView;

public class PriceCheckActivity_ViewBinding<T extends PriceCheckActivity> implements Unbinder {
	protected T target;

	private View errorView;

	@UiThread
	public PriceCheckActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
		target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
		target.rcvCosts = Utils.findRequiredViewAsType(source, R.id.rcv_costs, "field 'rcvCosts'", RecyclerView.class);
		target.etRoadFare = Utils.findRequiredViewAsType(source, R.id.et_road_fare, "field 'etRoadFare'", TextView.class);
		target.etParkingFare = Utils.findRequiredViewAsType(source, R.id.et_parking_fare, "field 'etParkingFare'", TextView.class);
		target.etOtherFare = Utils.findRequiredViewAsType(source, R.id.et_other_fare, "field 'etOtherFare'", TextView.class);
		// Throws if tv_error is absent from source. The description names both the field and the
		// method so the error message points at both.
		View view = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onClick'");
		target.mTvError = Utils.castView(view, R.id.tv_error, "field 'mTvError'", TextView.class);
		// Kept separately so that unbind can still remove the listener after the target's fields
		// are cleared.
		errorView = view;
		// The debouncing listener drops a rapid repeat click, so onClick runs once per tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mHeadView = null;
		target.tvAmount = null;
		target.rcvCosts = null;
		target.etRoadFare = null;
		target.etParkingFare = null;
		target.etOtherFare = null;
		target.mTvError = null;
		target.mSlideView = null;

		errorView.setOnClickListener(null);
		errorView = null;

		this.target = null;
	}
}
