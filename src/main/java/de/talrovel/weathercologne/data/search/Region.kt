/*
 * Wraps one region name, read from the JSON key value.
 */
package de.talrovel.weathercologne.data.search

import com.google.gson.annotations.SerializedName

data class Region(@SerializedName("value") var name: String = "")
