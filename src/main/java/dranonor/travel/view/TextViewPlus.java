/*
 * Subclasses AppCompatTextView without adding behaviour. The three constructors only forward to
 * the superclass, so the view can be created in code or inflated from XML, with or without a
 * default style attribute.
 */
package dranonor.travel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 项目统一使用的 TextView（布局中的 "更多" 信息等）。
 */
public class TextViewPlus extends AppCompatTextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
