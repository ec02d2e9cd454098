package de.talrovel.weathercologne.data.search

import com.google.a.a.c_2

/**
 * Empty default allows construction with no arguments.
 */
data class Country(@c_2(a = "value") var name: String = "")
