package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a swipe-to-dismiss RecyclerView library that no registry serves: a row that its
 * callbacks let go both ways and that is dragged sideways by more than a third of the list's width
 * is dismissed, and the callbacks get its position.
 */
public class SwipeToDismissTouchListener implements RecyclerView.OnItemTouchListener {

    /** The directions in which a row may be swiped away. */
    public enum SwipeDirection { BOTH }

    public interface DismissCallbacks {
        /** The directions in which the row at position may be dismissed. */
        SwipeDirection canDismiss(int position);

        /** Called with the rows just dismissed. */
        void onDismiss(RecyclerView recyclerView, List<PendingDismissData> dismissed);
    }

    /** One dismissed row and its adapter position. */
    public static class PendingDismissData {
        public final int position;

        public PendingDismissData(int position) {
            this.position = position;
        }
    }

    private final DismissCallbacks callbacks;
    private final int touchSlop;
    private float downX;
    private float downY;
    private View row;
    private boolean swiping;

    public SwipeToDismissTouchListener(RecyclerView recyclerView, DismissCallbacks callbacks) {
        this.callbacks = callbacks;
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            row = recyclerView.findChildViewUnder(downX, downY);
            swiping = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && row != null && !swiping) {
            float dx = e.getX() - downX;
            swiping = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)
                    && callbacks.canDismiss(recyclerView.getChildAdapterPosition(row)) == SwipeDirection.BOTH;
        }
        return swiping;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                row.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                row.setTranslationX(0);
                int position = recyclerView.getChildAdapterPosition(row);
                swiping = false;
                row = null;
                if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > recyclerView.getWidth() / 3f) {
                    callbacks.onDismiss(recyclerView, Collections.singletonList(new PendingDismissData(position)));
                }
                break;
            default:
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
