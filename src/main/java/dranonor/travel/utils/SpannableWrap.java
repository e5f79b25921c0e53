/*
 * Builds styled text through a fluent chain that shares one SpannableStringBuilder. Each append
 * records where its piece begins, and every styling call spans from that offset to the current
 * end, so a style covers only the latest piece. into() hands the finished text to a TextView and
 * turns on link movement only when a click span was added. Instances come only from the static
 * setText.
 */
package dranonor.travel.utils;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 链式拼接带样式的文字。每个样式方法作用于最近一次 setText / append 的那一段，例如
 * {@code SpannableWrap.setText("剩余 ").append("3公里").textColor(red).into(tv)} 只把 "3公里" 标红。
 */
public class SpannableWrap {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Offset where the most recent piece begins; span() styles from here to the end of the
     * builder.
     */
    private int start;
    /**
     * Set once any click span is added, so into() knows it must enable LinkMovementMethod.
     */
    private boolean clickable;

    private SpannableWrap() {
    }

    public static SpannableWrap setText(CharSequence text) {
        return new SpannableWrap().append(text);
    }

    /**
     * 追加一段文字，之后的样式作用于这一段；null 按 "" 处理。
     */
    public SpannableWrap append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpannableWrap textColor(@ColorInt int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * @param dip true 时 size 以 dp 为单位，false 时以像素为单位
     */
    public SpannableWrap textSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpannableWrap bold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /**
     * 这一段可点击；文字颜色不变（由 textColor 决定），underline 决定是否加下划线。
     */
    public SpannableWrap setClickSpan(final View.OnClickListener listener, final boolean underline) {
        clickable = true;
        return span(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            // Not calling super here keeps ClickableSpan's default link colour off the text; only
            // the underline flag is applied.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(underline);
            }
        });
    }

    /**
     * 设置到 TextView；有可点击段时同时打开链接点击。
     */
    public void into(TextView textView) {
        textView.setText(builder);
        if (clickable) {
            // LinkMovementMethod is what delivers touches to ClickableSpan; without it the click
            // spans would never fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private SpannableWrap span(Object what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text appended later from growing this span, which keeps
        // each style confined to its own piece.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
