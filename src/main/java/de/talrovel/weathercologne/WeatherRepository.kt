/*
 * Keeps the weather data, weather extras, selected location and location list in memory and
 * mirrors each one as Gson JSON in a single SharedPreferences file. The getters for weather data,
 * extras and selected location return the cached value once it is set, and read storage only while
 * the cache is null. getLocations rereads storage on every call. Each setter updates the cache
 * before writing, so later reads in the same process see the new value at once.
 */
package de.talrovel.weathercologne

import android.content.Context
import com.google.gson.Gson
import de.talrovel.weathercologne.constants.StorageKeys
import de.talrovel.weathercologne.data.Location
import de.talrovel.weathercologne.data.WWOData
import de.talrovel.weathercologne.data.WeatherExtra

object WeatherRepository {

    /**
     * Stays null until set or loaded. A null parse result keeps it null, so the next call reads
     * storage again.
     */
    private var weatherData: WWOData? = null
    private var weatherExtras: Map<String, WeatherExtra>? = null
    private var selectedLocation: Location? = null
    private var locations: MutableList<Location> = mutableListOf()

    fun getWeatherData(context: Context): WWOData? {
        if (weatherData != null) {
            return weatherData
        }

        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        weatherData = Gson().fromJson(appData.getString(StorageKeys.wwoDataKey, ""), WWOData::class.java)

        return weatherData
    }

    fun setSelectedLocation(context: Context, selectedLocation: Location) {
        this.selectedLocation = selectedLocation

        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        // commit writes synchronously on the calling thread, while the other setters use apply,
        // which queues the write.
        appData.edit().putString(StorageKeys.selectedLocationKey, Gson().toJson(selectedLocation)).commit()
    }

    fun setWeatherData(context: Context, data: WWOData) {
        this.weatherData = data
        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        val json = Gson().toJson(this.weatherData)
        appData.edit().putString(StorageKeys.wwoDataKey, json).apply()
    }

    fun setLocations(context: Context, locations: MutableList<Location>) {
        this.locations = locations
        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        appData.edit().putString(StorageKeys.locationsKey, Gson().toJson(locations)).apply()
    }

    fun getWeatherExtras(context: Context): Map<String, WeatherExtra> {
        if (weatherExtras != null) {
            // The cast only narrows the nullable type; the null check above guarantees a value.
            return weatherExtras as Map<String, WeatherExtra>
        }

        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        val type = WeatherExtrasMapToken().type
        // With nothing saved by refreshWeatherExtras yet, the parse yields null and an empty map is
        // returned.
        weatherExtras = Gson().fromJson(appData.getString(StorageKeys.weatherExtraKey, ""), type)
        return weatherExtras ?: emptyMap()
    }

    fun refreshWeatherExtras(context: Context) {
        // The new map replaces the cache before it is saved, so later getWeatherExtras calls
        // return it without reading storage.
        weatherExtras = Weather.loadWeatherExtras(context)
        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        val json = Gson().toJson(weatherExtras)
        appData.edit().putString(StorageKeys.weatherExtraKey, json).apply()
    }

    fun getLocations(context: Context): MutableList<Location> {
        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        val type = LocationListToken().type

        // A fresh list parsed from storage replaces the cached one on every call. A null parse
        // result becomes an empty list.
        locations = Gson().fromJson(appData.getString(StorageKeys.locationsKey, ""), type) ?: mutableListOf()

        // Fall back to the two default cities when nothing is saved
        if (locations.isEmpty()) {
            // The default cities go into the returned list but are not saved; they only reach
            // storage through setLocations.
            locations.add(cologneLocation())
            locations.add(dusseldorfLocation())
        }

        return locations
    }

    fun getSelectedLocation(context: Context): Location {
        if (selectedLocation != null) {
            return selectedLocation!!
        }

        val appData = context.getSharedPreferences(StorageKeys.appDataKey, Context.MODE_PRIVATE)
        selectedLocation = Gson().fromJson(appData.getString(StorageKeys.selectedLocationKey, ""), Location::class.java)
        // With no saved selection the cache stays null, and a new Köln location is built and
        // returned on every call until a location is set.
        return selectedLocation ?: cologneLocation()
    }

    fun isDusseldorf(context: Context): Boolean {
        val area = getSelectedLocation(context).area
        // Three spellings match, each ignoring case, so "DÜSSELDORF" and "duesseldorf" both give
        // true.
        return area.equals("Düsseldorf", ignoreCase = true) || area.equals("Dusseldorf", ignoreCase = true) || area.equals("Duesseldorf", ignoreCase = true)
    }

    fun cologneLocation(): Location {
        // Each call builds a new Location, so changing one result does not affect another.
        val colognePos = Location()
        colognePos.latitude = "50.933"
        colognePos.longitude = "6.950"
        colognePos.country = "Germany"
        colognePos.area = "Köln"
        colognePos.region = "Nordrhein-Westfalen"
        return colognePos
    }

    fun dusseldorfLocation(): Location {
        val duesseldorfPos = Location()
        duesseldorfPos.latitude = "51.217"
        duesseldorfPos.longitude = "6.767"
        duesseldorfPos.country = "Germany"
        duesseldorfPos.area = "Düsseldorf"
        duesseldorfPos.region = "Nordrhein-Westfalen"
        return duesseldorfPos
    }
}
