/*
 * Holds the place name, current conditions and day-by-day forecast parsed from the response. The
 * no-argument constructor fills all three with defaults through the mask constructor, so a freshly
 * built object already has usable values.
 */
package de.talrovel.weathercologne.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * API - class containing the weather information
 */
public final class WeatherData {
private String  location;
    @SerializedName("current_condition")
    private List<CurrentCondition>  currentCondition;
    @SerializedName("weather")
    private List<WeatherEntry>  forecast;
    public final String  getLocation() {
        return this.location;
    }

    public final void setLocation(String  location) {
        Intrinsics.checkParameterIsNotNull(location, "<set-?>");
        this.location = location;
    }
    public final List<CurrentCondition>  getCurrentCondition() {
        return this.currentCondition;
    }

    public final void setCurrentCondition(List<CurrentCondition>  currentCondition) {
        Intrinsics.checkParameterIsNotNull(currentCondition, "<set-?>");
        this.currentCondition = currentCondition;
    }
    public final List<WeatherEntry>  getForecast() {
        return this.forecast;
    }

    public final void setForecast(List<WeatherEntry>  forecast) {
        Intrinsics.checkParameterIsNotNull(forecast, "<set-?>");
        this.forecast = forecast;
    }

    /**
     * Unlike the setters, this constructor does not check its arguments, so nulls pass straight
     * into the fields.
     */
    public WeatherData(String  location, List<CurrentCondition>  currentCondition, List<WeatherEntry>  forecast) {

        this.location = location;
        this.currentCondition = currentCondition;
        this.forecast = forecast;
    }

    /**
     * Bit 1 sets location to "Köln", bit 2 a one-element list holding a new CurrentCondition, and
     * bit 4 a one-element list holding an all-default WeatherEntry (mask 511). The mask 7 used by
     * the no-argument constructor sets all three.
     */
    public WeatherData(String  location, List currentCondition, List forecast, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0?"Köln":location, (defaultsMask & 2) != 0?(List)CollectionsKt.listOf(new CurrentCondition[]{new CurrentCondition()} ):currentCondition, (defaultsMask & 4) != 0?(List)CollectionsKt.listOf(new WeatherEntry[]{new WeatherEntry(null,null,null,null,null,null,null,null,null,511,null)} ):forecast);
    }

    public WeatherData() {

        this((String) null, (List) null, (List) null, 7, (DefaultConstructorMarker)null);
    }
}
