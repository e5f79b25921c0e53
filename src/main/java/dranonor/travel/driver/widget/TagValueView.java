/*
 * Builds a labelled row. The constructor takes android:text from XML as the title and inflates a
 * title TextView, a value TextView and an arrow image into itself. The setters then change their
 * text, colour, size and arrow visibility, and the colour setters resolve resource ids through the
 * Context.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonor.travel.driver.R;

public class TagValueView extends LinearLayout {
    private static final int[] ATTRS = new int[]{
            android.R.attr.text
    };

    TextView titleView;
    TextView itemView;

    ImageView arrowView;

    public TagValueView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);

        String text = a.getString(0);

        a.recycle();

        setupView(context, text);
    }

    private void setupView(Context context, String titleText) {
        // Forces software rendering for this view and the children inflated into it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_tagvalue, this);

        titleView = (TextView) view.findViewById(R.id.tvTitle);

        titleView.setText(titleText);

        itemView = (TextView) view.findViewById(R.id.tvItem);

        arrowView = (ImageView) view.findViewById(R.id.imgArrow);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

    public void setText(String text) {
        itemView.setText(text);
    }

    public void setText(int res) {
        itemView.setText(res);
    }

    /**
     * colorRes is a colour resource id, not an ARGB value, and it is resolved with
     * Resources.getColor before use.
     */
    public void setTextColor(int colorRes) {
        int color = getContext().getResources().getColor(colorRes);
        itemView.setTextColor(color);
    }

    public void setTextAndColor(String text, int colorRes) {
        setText(text);
        setTextColor(colorRes);
    }

    /**
     * pix goes to TextView.setTextSize(float), which reads it as scaled pixels (sp).
     */
    public void setTextWithStyle(String text, int colorRes, float pix) {
        setTextAndColor(text, colorRes);
        itemView.setTextSize(pix);
    }

    public void setTextAndColorRes(int textRes, int colorRes) {
        setText(textRes);
        setTextColor(colorRes);
    }

    public void setArrowDisplay(boolean display) {
        // GONE is used rather than INVISIBLE, so a hidden arrow gives its space back to the row.
        int status = display ? View.VISIBLE : View.GONE;

        arrowView.setVisibility(status);
    }

    public void setTitleStyle(String text, int colorRes, float pix) {
        titleView.setText(text);
        int color = getContext().getResources().getColor(colorRes);
        titleView.setTextColor(color);
        titleView.setTextSize(pix);
    }
}
