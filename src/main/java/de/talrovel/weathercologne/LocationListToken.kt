package de.talrovel.weathercologne

import com.google.gson.reflect.TypeToken
import de.talrovel.weathercologne.data.Location

// Gson type token for the saved location list
class LocationListToken : TypeToken<List<Location>>()
