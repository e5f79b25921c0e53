/*
 * Binds the banner view inside a MainFragment.ViewHolder from a given root view and clears that
 * reference again on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package dranonor.travel.driver.module.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import dranonor.travel.driver.R;

public class MainFragment$ViewHolder_ViewBinding<T extends MainFragment.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public MainFragment$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already cleared and throws rather than silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mBanner = null;

		this.target = null;
	}
}
