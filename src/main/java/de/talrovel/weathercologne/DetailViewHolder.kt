/*
 * Caches one detail row's icon, header and value views, found once per holder so a RecyclerView
 * can rebind them without new lookups.
 */
package de.talrovel.weathercologne

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.detail_icon)
    val header: TextView = view.findViewById(R.id.detail_header)
    val value: TextView = view.findViewById(R.id.detail_value)
}
