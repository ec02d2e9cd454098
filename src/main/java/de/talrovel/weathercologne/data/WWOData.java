/*
 * Top-level response object; Gson stores the JSON "data" member here as a WeatherData.
 */
package de.talrovel.weathercologne.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Root class of the API
 */
public final class WWOData {
    /**
     * Mask 7 builds a default WeatherData, so the getter returns non-null even if the response
     * lacks "data".
     */
    @SerializedName("data")
    private WeatherData weatherData =new WeatherData(null,null,null,7,null) ;

    public final WeatherData getWeatherData() {
        return this.weatherData;
    }

    public final void setWeatherData(WeatherData  weatherData) {
        Intrinsics.checkParameterIsNotNull(weatherData, "<set-?>");
        this.weatherData = weatherData;
    }
}
