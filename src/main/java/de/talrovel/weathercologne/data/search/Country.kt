/*
 * Wraps one country name, read from the JSON key value.
 */
package de.talrovel.weathercologne.data.search

import com.google.gson.annotations.SerializedName

data class Country(@SerializedName("value") var name: String = "")
