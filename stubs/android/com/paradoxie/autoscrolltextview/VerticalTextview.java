// Stand-in for AutoScrollTextView's VerticalTextview: shows a list of texts one at a time, moving
// up to the next every "still time" while scrolling. The short names are the ones the app calls:
// a(size, padding, color) sets the text look, a() starts scrolling, b() stops it.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Rotates through the texts by posting one Runnable on the main looper. a() posts it after
 * stillTime. Each run advances current modulo the list size (current 2 of 3 texts goes to 0) and
 * posts again only while scrolling with more than one text, and b() removes it. setTextList shows
 * the first text at once and, while scrolling, restarts the wait. A click reports current only
 * when it indexes a text, and a(size, padding, color) restyles the children already made.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<String> texts = new ArrayList<>();
    private float textSize = 14;
    private int padding;
    private int textColor = 0xFF000000;
    private long stillTime = 3000;
    private long animTime = 300;
    private int current = -1;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (scrolling && !texts.isEmpty()) {
                current = (current + 1) % texts.size();
                setText(texts.get(current));
                if (texts.size() > 1) {
                    handler.postDelayed(this, stillTime);
                }
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(animTime);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && current >= 0 && current < texts.size()) {
                    itemClickListener.onItemClick(current);
                }
            }
        });
    }

    /** Sets the text size (sp), padding (px) and color of the lines. */
    public void a(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long time) {
        animTime = time;
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(time);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(time);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(ArrayList<String> list) {
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        current = -1;
        if (!texts.isEmpty()) {
            current = 0;
            setCurrentText(texts.get(0));
        }
        if (scrolling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, stillTime);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Starts scrolling. */
    public void a() {
        scrolling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
    }

    /** Stops scrolling. */
    public void b() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    /** The index of the text shown, or -1 when there is none. */
    public int getCurrentIndex() {
        return current;
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        style(view);
        return view;
    }

    private void style(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(textColor);
    }
}
