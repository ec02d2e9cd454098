/*
 * Shows a mutable list of Location entries as rows: the area on the first line, "region, country"
 * on the second. The adapter keeps the list it was given, not a copy, so removeLocation and
 * outside edits change the same list. removeLocation calls no notify method itself.
 */
package de.talrovel.weathercologne

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.talrovel.weathercologne.data.Location

class LocationAdapter(private val locations:MutableList<Location>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun removeLocation(position: Int) {
        locations.removeAt(position)
    }

    fun getLocationAt(position:Int): Location {
        return locations[position]
    }

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cityView: TextView = view.findViewById(R.id.city)
        val regionView: TextView = view.findViewById(R.id.region)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val location = locations[position]
        // The cast holds because onCreateViewHolder only ever builds LocationViewHolder.
        val holder = viewHolder as LocationViewHolder
        holder.cityView.text = location.area
        // Region "Nordrhein-Westfalen" and country "Germany" give "Nordrhein-Westfalen, Germany".
        holder.regionView.text = location.region + ", " + location.country
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_location, parent, false)
        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return locations.size
    }
}
