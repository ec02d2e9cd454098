package de.talrovel.weathercologne

import com.google.gson.reflect.TypeToken
import de.talrovel.weathercologne.data.WeatherExtra

// Gson type token for the saved weather extras map
class WeatherExtrasMapToken : TypeToken<Map<String,WeatherExtra>>()
