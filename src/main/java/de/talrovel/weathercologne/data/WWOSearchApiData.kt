package de.talrovel.weathercologne.data

import com.google.a.a.c_2

import de.talrovel.weathercologne.data.search.SearchResultWrapper

/**
 * Stays null when search_api is absent.
 */
data class WWOSearchApiData (
        @c_2(a = "search_api") val searchApiData: SearchResultWrapper? = null
)
