package com.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for a RecyclerView item-click library that no registry serves: a GestureDetector finds
 * taps and long presses on a row and hands them to the listener with the row's position.
 */
public class a_2 implements RecyclerView.OnItemTouchListener {

    /** Receives a tap (a) or a long press (b) on the row at position. */
    public interface a_3 {
        void a(RecyclerView recyclerView, View view, int position);

        void b(RecyclerView recyclerView, View view, int position);
    }

    private final GestureDetector detector;
    private final a_3 listener;

    public a_2(final RecyclerView recyclerView, final a_3 listener) {
        this.listener = listener;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    listener.b(recyclerView, row, recyclerView.getChildAdapterPosition(row));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (detector.onTouchEvent(e) && row != null) {
            listener.a(recyclerView, row, recyclerView.getChildAdapterPosition(row));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
