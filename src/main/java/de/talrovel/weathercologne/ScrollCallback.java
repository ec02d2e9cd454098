/*
 * Callback interface for RecyclerView scroll details and position changes.
 */
package de.talrovel.weathercologne;

import android.support.v7.widget.RecyclerView;

public interface ScrollCallback {
    void onChildScrolled(RecyclerView container, int first, int visible, int total);
    void onPositionChanged(int newPosition);
}
