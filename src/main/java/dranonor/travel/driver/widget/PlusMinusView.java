/*
 * Counter widget holding an integer shown with a 元 suffix, stepped by the minus and plus buttons,
 * which clamp it to MIN_VALUE–MAX_VALUE. Every change path refreshes the label and button selected
 * states through updateView. Clicks and setCurrentValue report the value to an optional
 * ChangeListener.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;

/**
 * 加减数值控件
 */

public class PlusMinusView extends LinearLayout {
    @BindView(R.id.imgMinus)
    ImageView mImgMinus;

    @BindView(R.id.tvInput)
    TextView mTvInput;

    @BindView(R.id.imgPlus)
    ImageView mImgPlus;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 999;
    private int value;
    ChangeListener changeListener;

    public PlusMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout is inflated detached, bound, then added. Binding must come before updateView,
     * which reads the bound views.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_plus_minus, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        updateView();
    }

    @OnClick({R.id.imgMinus, R.id.imgPlus})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMinus:
                decrement();
                // The listener fires even when the value was already at a bound and did not move.
                notifyChange();
                break;
            case R.id.imgPlus:
                increment();
                notifyChange();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only the upper bound is enforced here: a value above 999 left by setCurrentValue snaps down,
     * so 1200 becomes 999.
     */
    public void increment() {
        if (value >= MAX_VALUE) {
            value = MAX_VALUE;
        } else {
            value++;
        }
        updateView();
    }

    /**
     * Only the lower bound is enforced here: from 1200 it only steps to 1199, and from -5 it snaps
     * to 0.
     */
    public void decrement() {
        if (value <= MIN_VALUE) {
            value = MIN_VALUE;
        } else {
            value--;
        }
        updateView();
    }

    public void updateView() {
        mTvInput.setText(value + "元");
        // The selected states show which steps are still possible. At 0 the label and minus are
        // unselected while plus stays selected.
        mTvInput.setSelected(value > MIN_VALUE);
        mImgMinus.setSelected(value > MIN_VALUE);
        mImgPlus.setSelected(value < MAX_VALUE);
    }

    public void setCenterListener(OnClickListener l) {
        mTvInput.setOnClickListener(l);
    }

    /**
     * The value is stored as given without clamping, then shown and reported.
     */
    public void setCurrentValue(int value) {
        this.value = value;
        updateView();
        notifyChange();
    }

    public void notifyChange() {
        if (changeListener != null) {
            changeListener.onValueChanged(value);
        }
    }

    public void setChangeListener(ChangeListener l) {
        changeListener = l;
    }

    public interface ChangeListener {
        void onValueChanged(int value);
    }
}
