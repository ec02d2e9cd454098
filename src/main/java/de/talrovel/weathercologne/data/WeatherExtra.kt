/*
 * Pairs a weatherCode with koelschNew, koelschOld and day and night image strings, empty by
 * default.
 */
package de.talrovel.weathercologne.data

data class WeatherExtra(var weatherCode: Int = 0,
                        var koelschNew: String = "",
                        var koelschOld: String = "",
                        var image: String= "",
                        var imageNight: String = "")
