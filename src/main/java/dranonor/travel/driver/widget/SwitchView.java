/*
 * An ImageView that flips its own selected state on each click and reports the new state to a
 * SelectListener; every constructor makes it clickable and registers it as its own click listener.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SwitchView extends ImageView implements View.OnClickListener {
    private SelectListener selectListener;

    public SwitchView(Context context) {
        super(context);

        initView();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Setting the negated state first means the listener receives the state now shown. The
        // listener is called without a null check, so setOnSelectListener must run before the
        // first click.
        boolean curSelectState = !v.isSelected();

        v.setSelected(curSelectState);

        selectListener.onSelectChanged(curSelectState);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSelectListener(SelectListener s) {
        selectListener = s;
    }

    public interface SelectListener {
        void onSelectChanged(boolean isSelect);
    }
}
