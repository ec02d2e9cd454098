/*
 * Holds the search hits found under the JSON key result.
 */
package de.talrovel.weathercologne.data.search

import com.google.gson.annotations.SerializedName

data class SearchResultWrapper(@SerializedName("result") var results: List<SearchResult>)
