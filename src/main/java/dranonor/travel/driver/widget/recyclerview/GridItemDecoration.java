/*
 * Works out each grid cell's spacing from its adapter position (position % spanCount gives the
 * column, position / spanCount gives the row) and paints the divider drawable into that spacing.
 * getItemOffsets reserves the gaps. onDraw then fills, for every attached child, the strips
 * between the child's moved edges and its decorated bounds, so the painted area matches the
 * reserved one. Both methods work out the column from the position alone, so they assume every
 * item takes one span and rows fill in order. The spacing setters don't request a new layout
 * themselves.
 */
package dranonor.travel.driver.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid of spanCount columns, filled with a drawable (or colour resource). Spacing is
 * set in pixels with setHorizontalSpacing / setVerticalSpacing and is 0 until then. Without
 * includeEdge only the gaps between cells get it; with includeEdge the outer border does too.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final Drawable divider;
    private final boolean includeEdge;
    private int horizontalSpacing;
    private int verticalSpacing;

    public GridItemDecoration(Context context, int spanCount, @DrawableRes int dividerRes) {
        this(context, spanCount, dividerRes, false);
    }

    public GridItemDecoration(Context context, int spanCount, @DrawableRes int dividerRes, boolean includeEdge) {
        // A spanCount of 0 or below is treated as one column, which keeps the modulo and division
        // in both methods from dividing by zero.
        this.spanCount = Math.max(1, spanCount);
        // May be null, in which case onDraw paints nothing but the offsets are still reserved.
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.includeEdge = includeEdge;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, gets zero offsets because
        // its column can't be worked out.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        int row = position / spanCount;
        if (includeEdge) {
            // With edges, each cell takes spacing × (spanCount + 1) / spanCount in total. For
            // example, spacing 30 and span 3 give left/right of 30/10, 20/20 and 10/30 for columns
            // 0 to 2. Every gap, including the outer two, is then 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // The first row alone gets a top offset. Every row gets a bottom one, so each vertical
            // gap is counted once.
            outRect.top = row == 0 ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Splits each gap between its two neighbours so every cell keeps the same width.
            outRect.left = column * horizontalSpacing / spanCount;
            // For example, spacing 30 and span 3 give left/right of 0/20, 10/10 and 20/0, so inner
            // gaps sum to 30. With spacing 10, integer division gives totals of 7, 7 and 6, so
            // cell widths can differ by a pixel.
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // No top spacing on the first row and never any bottom spacing, so the grid has no
            // outer vertical border.
            outRect.top = row == 0 ? 0 : verticalSpacing;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        Rect bounds = new Rect();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The bounds include the offsets reserved in getItemOffsets plus margins. Each strip
            // drawn below runs from one of these bounds to the child's own edge.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int column = position % spanCount;
            int row = position / spanCount;
            // Gap to the right of the cell (not after the last column unless edges are drawn).
            if (includeEdge || column < spanCount - 1) {
                // Adding the translation keeps the strip next to the child while it is being
                // animated.
                int right = child.getRight() + Math.round(child.getTranslationX());
                divider.setBounds(right, bounds.top, bounds.right, bounds.bottom);
                divider.draw(c);
            }
            // The left outer border exists only in edge mode and belongs to the first column.
            if (includeEdge && column == 0) {
                int left = child.getLeft() + Math.round(child.getTranslationX());
                divider.setBounds(bounds.left, bounds.top, left, bounds.bottom);
                divider.draw(c);
            }
            // Gap above the cell (not above the first row unless edges are drawn).
            if (includeEdge || row > 0) {
                int top = child.getTop() + Math.round(child.getTranslationY());
                divider.setBounds(bounds.left, bounds.top, bounds.right, top);
                divider.draw(c);
            }
            // With edges, every row paints its bottom gap. This matches the bottom offset set on
            // every row in getItemOffsets.
            if (includeEdge) {
                int bottom = child.getBottom() + Math.round(child.getTranslationY());
                divider.setBounds(bounds.left, bottom, bounds.right, bounds.bottom);
                divider.draw(c);
            }
        }
    }
}
