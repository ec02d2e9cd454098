package de.talrovel.weathercologne.data.search

import com.google.a.a.c_2

/**
 * results is non-null with no default, so it must always be supplied.
 */
data class SearchResultWrapper(@c_2(a = "result") var results: List<SearchResult>)
