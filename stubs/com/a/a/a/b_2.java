package com.a.a.a;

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
public class b_2 implements RecyclerView.OnItemTouchListener {

    /** The directions in which a row may be swiped away. */
    public enum c_2 { BOTH }

    public interface a_2 {
        /** The directions in which the row at position may be dismissed. */
        c_2 a(int position);

        /** Called with the rows just dismissed. */
        void a(RecyclerView recyclerView, List<b_3> dismissed);
    }

    /** One dismissed row; a is its adapter position. */
    public static class b_3 {
        public final int a;

        public b_3(int position) {
            a = position;
        }
    }

    private final a_2 callbacks;
    private final int touchSlop;
    private float downX;
    private float downY;
    private View row;
    private boolean swiping;

    public b_2(RecyclerView recyclerView, a_2 callbacks) {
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
                    && callbacks.a(recyclerView.getChildAdapterPosition(row)) == c_2.BOTH;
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
                    callbacks.a(recyclerView, Collections.singletonList(new b_3(position)));
                }
                break;
            default:
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
