/*
 * Renders a five-star rating row. The constructor reads three star image resources from XML
 * attributes, inflates a layout that holds a horizontal container, and shows an empty rating. Each
 * setLevel call clears the container and builds five new ImageViews that share one LayoutParams.
 * It picks a full, half or empty image for each star from the clamped level.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dranonor.travel.driver.R;

public class Start extends RelativeLayout {

    private LinearLayout starContainer;

    /**
     * Resource ids for the full, half and empty star images, set once in the constructor and read
     * by setLevel for every star.
     */
    private int selectedResId;
    private int halfResId;
    private int normalResId;

    private static final int MAX_LEVEL = 5;

    /**
     * All star ImageViews share this object, so each star, the last one included, gets a right
     * margin of padding_large.
     */
    private LinearLayout.LayoutParams starParams;

    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Start(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Start);

        // Reads the styleable entries by raw index 2, 1 and 0, and each falls back to the bundled
        // mipmap when its attribute is absent.
        selectedResId = ta.getResourceId(2, R.mipmap.icon_star_sel);
        halfResId = ta.getResourceId(1, R.mipmap.icon_star_half);
        normalResId = ta.getResourceId(0, R.mipmap.icon_star_nor);

        ta.recycle();

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);

        starParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        starParams.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.padding_large), 0);

        starContainer = (LinearLayout) view.findViewById(R.id.ll);

        addView(view);

        // Draws five empty stars so the widget is not blank before a caller sets a level.
        setLevel(0);
    }

    public void setLevel(double level) {
        starContainer.removeAllViews();

        if (level < 0) {
            level = 0;
        } else if (level > MAX_LEVEL) {
            level = MAX_LEVEL;
        }

        // Truncation gives the number of full stars, and the fractional part decides whether the
        // next star is half. Example: 3.5 makes stars 1–3 full, star 4 half because the level
        // differs from 3, and star 5 empty. A level of 3.0 leaves star 4 empty. Any fraction, even
        // 0.1, yields a half star.
        int intPart = (int) level;

        for (int i = 1; i <= MAX_LEVEL; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(starParams);

            if (i <= intPart) {
                iv.setImageResource(selectedResId);
            } else if (i > intPart + 1) {
                iv.setImageResource(normalResId);
            } else {
                if (level == intPart) {
                    iv.setImageResource(normalResId);
                } else {
                    iv.setImageResource(halfResId);
                }
            }

            starContainer.addView(iv);
        }
    }
}
