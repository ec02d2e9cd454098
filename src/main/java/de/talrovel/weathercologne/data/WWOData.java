package de.talrovel.weathercologne.data;

import b.c.b.i;

import com.google.a.a.c_2;

/**
 * Root class of the API
 */
public final class WWOData {
    /**
     * Starts with mask 7, so all WeatherData defaults apply until replaced.
     */
    @c_2(a = "data")
    private WeatherData weatherData =new WeatherData(null,null,null,7,null) ;

    public final WeatherData getWeatherData() {
        return this.weatherData;
    }

    public final void setWeatherData(WeatherData  weatherData) {
        i.b(weatherData, "<set-?>");
        this.weatherData = weatherData;
    }
}
