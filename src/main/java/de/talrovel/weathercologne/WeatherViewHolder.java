/*
 * Wraps an item view in a RecyclerView holder that binds no fields of its own.
 */
package de.talrovel.weathercologne;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class WeatherViewHolder extends RecyclerView.ViewHolder {
    public WeatherViewHolder(View itemView) {
        super(itemView);
    }
}
