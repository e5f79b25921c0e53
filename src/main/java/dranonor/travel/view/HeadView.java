/*
 * Builds a title bar from one inflated layout and sets it up from XML attributes. The bar holds a
 * status-bar placeholder, a back image, a title, an optional right image or right text, and a
 * bottom line. head_view_mode chooses the default or light look, which drives the fallback colors,
 * back icon, background and status-bar icon mode, and explicit attributes override those
 * fallbacks. After inflation, setters change texts and visibility, and getters expose child views
 * so callers can attach listeners.
 */
package dranonor.travel.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.base.R;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.view.statusbar.StatusBarHelper;

/**
 * 统一的顶部控件，包含状态栏占位，其高度根据headview的属性"fit_status_bar"进行控制
 */
public class HeadView extends LinearLayout {

    /**
     * Values of the head_view_mode attribute. Any value other than MODE_DEFAULT gets the light
     * colors and icons, but only MODE_LIGHT switches the status bar to light mode.
     */
    public static final int MODE_DEFAULT = 0x00;
    public static final int MODE_LIGHT = 0x01;

    private TextView titleView;
    private ImageView leftImage;
    private ImageView rightImage;
    private View headLine;
    private TextView rightText;
    private View statusBarPlaceholder;

    /**
     * The background is read through its own one-item array, so it sits at index 0 of that
     * TypedArray.
     */
    private static final int[] BACKGROUND_ATTRS = new int[]{
            android.R.attr.background
    };

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot true, the children become direct content of this LinearLayout before
        // findViewById runs.
        LayoutInflater.from(context).inflate(R.layout.anda_head_view, this, true);
        titleView = (TextView) findViewById(R.id.tv_head_title);
        leftImage = (ImageView) findViewById(R.id.img_head_left);
        rightImage = (ImageView) findViewById(R.id.img_head_right);
        rightText = (TextView) findViewById(R.id.tv_head_right);
        statusBarPlaceholder = findViewById(R.id.status_bar_placeholder);
        headLine = findViewById(R.id.head_line);

        // The lambda captures the constructor's context, so the back button only finishes when
        // that context is itself an Activity.
        leftImage.setOnClickListener(v -> onLeftClick(context, v));

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HeadView, defStyle, 0);

        int mode = a.getInt(R.styleable.HeadView_head_view_mode, MODE_DEFAULT);

        titleView.setText(a.getString(R.styleable.HeadView_title_text));

        // 0 means unset and keeps the layout's own title size. A set value is already in pixels,
        // hence COMPLEX_UNIT_PX.
        int titleSize = a.getDimensionPixelSize(R.styleable.HeadView_title_size, 0);
        if (titleSize != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        titleView.setTextColor(a.getColor(R.styleable.HeadView_title_color, context.getResources()
                .getColor(mode == MODE_DEFAULT ? R.color.head_view_center_textcolor : R.color.light_head_view_center_textcolor)));

        int drawableId = a.getResourceId(R.styleable.HeadView_left_image, 0);

        if (drawableId != 0) {
            leftImage.setImageResource(drawableId);
        } else {
            leftImage.setImageResource(mode == MODE_DEFAULT ? R.mipmap.ic_title_nav_back : R.mipmap.ic_title_nav_back_light);
        }

        // INVISIBLE, unlike GONE, keeps the back image's space in the row.
        leftImage.setVisibility(a.getBoolean(R.styleable.HeadView_left_visible, true) ? VISIBLE : INVISIBLE);

        headLine.setVisibility(a.getBoolean(R.styleable.HeadView_line_visible, context.getResources()
                .getBoolean(R.bool.show_head_line)) ? VISIBLE : INVISIBLE);

        // With fit_status_bar, the placeholder takes the status bar height, and inside an Activity
        // the status bar is made transparent so the header draws behind it. Otherwise the
        // placeholder collapses to 0.
        final boolean fitStatusBar = a.getBoolean(R.styleable.HeadView_fit_status_bar, false);
        if (context instanceof Activity && fitStatusBar) {
            BarUtils.setTransparentStatusBar((Activity) context);
        }
        ViewGroup.LayoutParams params = statusBarPlaceholder.getLayoutParams();
        params.height = fitStatusBar ? StatusBarHelper.getStatusBarHeight(context) : 0;
        statusBarPlaceholder.setLayoutParams(params);

        int resourceId = a.getResourceId(R.styleable.HeadView_right_image, 0);
        if (resourceId != 0) {
            rightImage.setImageResource(resourceId);
            rightImage.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
        }

        // This runs after the right-image block, so when both right_image and right_text are set,
        // the text shows and the image is hidden.
        String text = a.getString(R.styleable.HeadView_right_text);
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
            rightText.setVisibility(VISIBLE);
            rightImage.setVisibility(GONE);
        }
        rightText.setTextColor(a.getColor(R.styleable.HeadView_right_color
                , context.getResources().getColor(mode == MODE_DEFAULT ? R.color.head_view_right_textcolor : R.color.light_head_view_center_textcolor)));

        // The theme TypedArray is recycled before the variable is reused for the background
        // lookup.
        a.recycle();

        a = context.obtainStyledAttributes(attrs, BACKGROUND_ATTRS);
        Drawable bg = a.getDrawable(0);
        if (bg != null) {
            setBackground(bg);
        } else {
            setBackgroundResource(mode == MODE_DEFAULT ? R.drawable.bg_gradient_head_view : R.color.white);
        }
        a.recycle();
        if (context instanceof Activity) {
            // This runs whenever the context is an Activity, even without fit_status_bar.
            BarUtils.setStatusBarLightMode((Activity) context, mode == MODE_LIGHT);
        }
    }

    @SensorsDataInstrumented
    private static void onLeftClick(Context context, View v) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resource) {
        titleView.setText(resource);
    }

    public void setLeftVisibility(boolean visibility) {
        leftImage.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLineVisibility(boolean visibility) {
        headLine.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The right-side setters hide with GONE, which frees the space, while setLeftVisibility and
     * setLineVisibility use INVISIBLE.
     */
    public void setRightImageVisibility(boolean visibility) {
        rightImage.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setRightTxtVisibility(boolean visibility) {
        rightText.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setRightTxt(String text) {
        rightText.setText(text);
    }

    public void setRightTxt(@StringRes int resource) {
        rightText.setText(resource);
    }

    /**
     * Lets callers replace the default finish-on-click listener, just as the right-side getters
     * let them attach their own.
     */
    public View getLeftView() {
        return leftImage;
    }

    public ImageView getRightView() {
        return rightImage;
    }

    public View getRightTextView() {
        return rightText;
    }

}
