/*
 * Watches the touches a RecyclerView routes to it and passes them to a GestureDetectorCompat. The
 * detector's single-tap and long-press callbacks find the child under the touch point and hand it,
 * with its adapter position, to the two abstract methods. Child lookups use the RecyclerView given
 * to the constructor rather than the one passed with each event, so the listener belongs on that
 * same RecyclerView.
 */
package dranonor.travel.driver.widget.recyclerview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item tap and long-press for a RecyclerView, added with addOnItemTouchListener. The position is
 * the item's adapter position, or -1 (RecyclerView.NO_POSITION) while the item is being removed
 * or laid out. Touches that hit no item report nothing.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector is built once, with the RecyclerView's context, and keeps its gesture state
        // across calls. That is why every event has to reach it.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View child = OnItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null) {
                            onItemClick(child, OnItemClickListener.this.recyclerView.getChildAdapterPosition(child));
                            // The return value only informs the detector. The result of
                            // onTouchEvent is ignored in onInterceptTouchEvent.
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = OnItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null) {
                            // A long press fires while the finger is still down. The detector does
                            // not also report a single tap when that finger lifts.
                            onItemLongClick(child, OnItemClickListener.this.recyclerView.getChildAdapterPosition(child));
                        }
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only watches the gestures; scrolling and the items' own click handlers keep working.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(View itemView, int position);

    public abstract void onItemLongClick(View itemView, int position);
}
