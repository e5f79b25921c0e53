/*
 * Expandable panel with a title, a content text and an arrow. collapse hides the content and sets
 * the arrow to 0°; expand shows every line and turns the arrow 180°. Tapping the arrow row does
 * not switch state by itself: it only forwards to the nested OnClickListener, and the caller
 * decides by calling expand or collapse. The panel starts collapsed.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;

public class ScalingTextView extends RelativeLayout implements View.OnClickListener {

    /**
     * stateNone and stateHidden share the value 0. The state field is set by collapse and expand.
     */
    private final int stateNone = 0;
    private final int stateHidden = 0;
    private final int stateCollapsed = 1;
    private final int stateExpanded = 2;

    private int state = stateCollapsed;

    private TextView mTvTitle;
    private TextView mTvContent;
    private ImageView mIvArrow;
    private LinearLayout mLlArrow;
    private OnClickListener mClickListener;


    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // The layout is inflated without a parent, so its root's own layout attributes are dropped
        // and addView gives it default layout params.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_scaling_text_view, null);
        mTvTitle = (TextView) root.findViewById(R.id.tv_title);
        mTvContent = (TextView) root.findViewById(R.id.tv_content);
        mTvContent.setMaxLines(0);
        mTvContent.requestLayout();
        mIvArrow = (ImageView) root.findViewById(R.id.iv_arrow);
        mLlArrow = (LinearLayout) root.findViewById(R.id.ll_arrow);
        mLlArrow.setOnClickListener(this);
        addView(root);
        collapse();
    }


    public void setTitle(String title) {
        mTvTitle.setText(title);

    }


    public void setContent(String content) {
        mTvContent.setText(content);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_arrow:
                if (mClickListener != null) {
                    mClickListener.onClick();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void collapse() {
        mTvContent.setVisibility(GONE);
        // collapse sets both GONE and zero max lines; expand undoes both.
        mTvContent.setMaxLines(0);
        mTvContent.requestLayout();
        mIvArrow.setRotation(0);
        state = stateCollapsed;
    }

    public void expand() {
        mTvContent.setVisibility(VISIBLE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvContent.requestLayout();
        mIvArrow.setRotation(180);
        state = stateExpanded;
    }

    /**
     * Inside this class the nested OnClickListener hides View.OnClickListener, so this is an
     * overload of View.setOnClickListener, not an override. It stores the callback for arrow taps
     * and leaves the view's own click handling unchanged.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Single no-argument callback for arrow-row taps; it carries no view or state.
     */
    public interface OnClickListener {
        void onClick();
    }
}
