package de.talrovel.weathercologne.data

import com.google.gson.annotations.SerializedName

/**
 * Gson data object corresponding to the JSONs 'current_condition' object.
 */
data class CurrentCondition(
        var weatherCode: String = "116",
        @SerializedName("temp_C") var tempC: String = "-",
        @SerializedName("temp_F") var tempF: String = "-",
        @SerializedName("FeelsLikeC") var feelsLikeC: String = "-",
        @SerializedName("FeelsLikeF") var feelsLikeF: String = "-",
        @SerializedName("windspeedMiles") var windSpeedMiles: String = "-",
        @SerializedName("windspeedKmph") var windSpeedKmph: String = "-",
        @SerializedName("winddir16Point") var windDirection: String = "",
        @SerializedName("precipMM") var precipitation: String = "-",
        var humidity: String = "-",
        var visibility: String = "-",
        var cloudcover: String = "-",
        var pressure: String = "-",
        @SerializedName("isdaytime") var isDayTime: String = "yes"       //TODO: should be a Boolean
)
