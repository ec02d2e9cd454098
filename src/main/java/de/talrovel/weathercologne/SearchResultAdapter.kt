/*
 * Lists search results as location rows, with the same row_location layout and text format as
 * LocationAdapter. Each SearchResult is turned into a Location through getLocation, both when a
 * row is bound and when getLocationAt returns the entry at a given position. The displayed text
 * and the returned Location therefore come from the same conversion.
 */
package de.talrovel.weathercologne

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.talrovel.weathercologne.data.Location
import de.talrovel.weathercologne.data.search.SearchResult

class SearchResultAdapter  (private val searchResults:List<SearchResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getLocationAt(position:Int): Location {
        return searchResults[position].getLocation()
    }

    class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cityView: TextView = view.findViewById(R.id.city)
        val regionView: TextView = view.findViewById(R.id.region)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val location = searchResults[position].getLocation()
        // The cast holds because onCreateViewHolder only builds SearchResultViewHolder.
        val holder = viewHolder as SearchResultViewHolder
        holder.cityView.text = location.area
        holder.regionView.text = location.region + ", " + location.country
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_location, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }
}
