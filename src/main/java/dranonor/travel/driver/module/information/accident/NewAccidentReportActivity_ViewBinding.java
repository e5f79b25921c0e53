/*
 * Wires the accident report screen's views to fields of the activity and sends clicks on the
 * accident type, notice and submit views to its onViewClick, while unbind undoes all of it. The
 * constructor looks up each view by id in source and casts the ones that back a field. It also
 * keeps its own references to the three clickable views so that unbind can detach their listeners
 * after the activity's fields are nulled. A binding can be released once; a second unbind finds
 * target already null and throws.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class NewAccidentReportActivity_ViewBinding<T extends NewAccidentReportActivity> implements Unbinder {
    /**
     * Held until unbind and set to null afterwards, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from the activity's fields so unbind can remove the listeners; the submit button
     * has no field on the activity at all.
     */
    private View tvAccidentTypeView;
    private View tvAccidentNoticeView;
    private View btnSubmitView;

    @UiThread
    public NewAccidentReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.etCarPlate = Utils.findRequiredViewAsType(source, R.id.et_car_plate, "field 'etCarPlate'", TextView.class);
        target.etCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'etCarModel'", TextView.class);
        View view;
        // Looked up once as a plain View so the same instance both fills the field and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_accident_type, "field 'tvAccidentType' and method 'onViewClick'");
        target.tvAccidentType = Utils.castView(view, R.id.tv_accident_type, "field 'tvAccidentType'", TextView.class);
        tvAccidentTypeView = view;
        // DebouncingOnClickListener ignores a click while an earlier one is still pending, so a
        // fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accident_notice, "field 'tvAccidentNotice' and method 'onViewClick'");
        target.tvAccidentNotice = Utils.castView(view, R.id.tv_accident_notice, "field 'tvAccidentNotice'", TextView.class);
        tvAccidentNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etAccidentDesc = Utils.findRequiredViewAsType(source, R.id.et_accident_desc, "field 'etAccidentDesc'", EditText.class);
        target.etAccidentUser = Utils.findRequiredViewAsType(source, R.id.et_accident_user, "field 'etAccidentUser'", EditText.class);
        target.rcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcvImgs'", RecyclerView.class);
        // Only a listener is bound here, because the activity keeps no field for the submit
        // button.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Detects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;
        target.etCarPlate = null;
        target.etCarModel = null;
        target.tvAccidentType = null;
        target.tvAccidentNotice = null;
        target.etAccidentDesc = null;
        target.etAccidentUser = null;
        target.rcvImgs = null;

        // Clearing the listeners stops the views from holding the anonymous classes, which
        // reference the activity.
        tvAccidentTypeView.setOnClickListener(null);
        tvAccidentTypeView = null;
        tvAccidentNoticeView.setOnClickListener(null);
        tvAccidentNoticeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
