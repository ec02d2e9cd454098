/*
 * Top-level search response; searchApiData stays null when the search_api key is missing.
 */
package de.talrovel.weathercologne.data

import com.google.gson.annotations.SerializedName

import de.talrovel.weathercologne.data.search.SearchResultWrapper

data class WWOSearchApiData (
        @SerializedName("search_api") val searchApiData: SearchResultWrapper? = null
)
