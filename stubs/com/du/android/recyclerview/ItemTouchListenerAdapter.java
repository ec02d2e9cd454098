package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for a RecyclerView item-click library that no registry serves: a GestureDetector finds
 * taps and long presses on a row and hands them to the listener with the row's position.
 */
public class ItemTouchListenerAdapter implements RecyclerView.OnItemTouchListener {

    /** Receives a tap or a long press on the row at position. */
    public interface RecyclerViewOnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);

        void onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    private final GestureDetector detector;
    private final RecyclerViewOnItemClickListener listener;

    public ItemTouchListenerAdapter(final RecyclerView recyclerView, final RecyclerViewOnItemClickListener listener) {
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
                    listener.onItemLongClick(recyclerView, row, recyclerView.getChildAdapterPosition(row));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (detector.onTouchEvent(e) && row != null) {
            listener.onItemClick(recyclerView, row, recyclerView.getChildAdapterPosition(row));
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
