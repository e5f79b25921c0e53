/*
 * Inflates a layout holding one TextView into itself and fills it from the android:text XML
 * attribute; the setText overloads change that text later.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonor.travel.driver.R;

public class TagDividerView extends LinearLayout {
    private static final int[] ATTRS = new int[]{
            android.R.attr.text
    };

    TextView textView;

    public TagDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ATTRS has a single entry, so index 0 is android:text, and getString gives null when the
        // attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);

        String text = a.getString(0);

        a.recycle();

        setupView(context, text);
    }

    private void setupView(Context context, String titleText) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tagdivider, this);

        textView = (TextView) view.findViewById(R.id.tv);

        textView.setText(titleText);
    }

    public void setText(int resid) {
        textView.setText(resid);
    }

    public void setText(String str){
        textView.setText(str);
    }
}
