/*
 * Paints a solid strip after every visible RecyclerView child. HORIZONTAL, the default, draws a
 * band under each child across the parent's padded width, and VERTICAL draws a band to the right
 * of each child down the padded height. onDraw picks the routine by orientation, and both routines
 * read the paint and strip thickness that setColor and setWidth set.
 */
package dranonor.travel.driver.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerLine extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private Paint paint;
    /**
     * Strip thickness in pixels. It stays 0 until setWidth is called, so until then every rect has
     * zero size.
     */
    private int width;
    private int orientation;
    private int color;

    public DividerLine() {
        this(HORIZONTAL);
    }

    public DividerLine(int orientation) {
        this.orientation = orientation;
        paint = new Paint();
    }

    /**
     * This runs before the item views are drawn, so children paint over any overlap. No item
     * offsets are reserved for the strip.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (orientation == HORIZONTAL) {
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts past the child's right margin: right 300, rightMargin 8 and width 2
            // give x from 308 to 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + width;
            c.drawRect(left, top, right, bottom, paint);
        }
    }


    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin and is width pixels tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + width;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

}
