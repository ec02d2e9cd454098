/*
 * One search hit parsed from JSON, with string coordinates and lists of area, country and region
 * names.
 */
package de.talrovel.weathercologne.data.search

import com.google.gson.annotations.SerializedName

import de.talrovel.weathercologne.data.Location

data class SearchResult(val latitude: String,
                        val longitude: String,
                        @SerializedName("areaName") val areaNames: List<Area>,
                        @SerializedName("country") val countries: List<Country>,
                        @SerializedName("region") val regions: List<Region>) {
    /**
     * Uses only each list's first entry; an empty list throws IndexOutOfBoundsException.
     */
    fun getLocation(): Location {
        return Location().apply {
            // The this@SearchResult label is needed because, inside apply, the bare names mean
            // Location's own properties.
            latitude = this@SearchResult.latitude
            longitude = this@SearchResult.longitude
            area = this@SearchResult.areaNames[0].name
            country = this@SearchResult.countries[0].name
            region = this@SearchResult.regions[0].name
        }
    }
}
