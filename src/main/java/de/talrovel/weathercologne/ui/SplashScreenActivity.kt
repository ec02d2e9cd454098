package de.talrovel.weathercologne.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatActivity
import de.talrovel.weathercologne.Weather
import de.talrovel.weathercologne.WeatherRepository

/**
 * Launcher: loads the weather extras, fetches the weather and opens MainActivity.
 */
class SplashScreenActivity : AppCompatActivity() {

    // Weather.saveWeatherData writes "updated_3_0_0" once the fetched data is stored
    private val updateListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "updated_3_0_0") openMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeatherRepository.refreshWeatherExtras(this)
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(updateListener)
        Weather.refreshWeather(this)
        // Saved weather shows at once; MainActivity shows the fresh data when it is stored
        if (WeatherRepository.getWeatherData(this) != null) openMain()
    }

    private fun openMain() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(updateListener)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(updateListener)
        super.onDestroy()
    }
}
