/*
 * Shows the current weather for the selected location: a header with today's icon, the current,
 * minimum and maximum temperatures and the wind speed, an optional skyline image, and a
 * RecyclerView filled by WeatherAdapter. Weather data comes lazily from WeatherRepository, and
 * display choices come from the default shared preferences. The adapter is created only after the
 * header's first layout, so that it can be given the measured header height. List scroll events
 * drive scrollHeader, which slides the header up by at most the toolbar height. The scroll
 * subscription ends in onDestroyView.
 */
package de.talrovel.weathercologne.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.nineoldandroids.view.ViewHelper
import de.talrovel.weathercologne.R
import de.talrovel.weathercologne.WeatherAdapter
import de.talrovel.weathercologne.WeatherRepository
import de.talrovel.weathercologne.isDayTime
import de.talrovel.weathercologne.setImageByName
import de.talrovel.weathercologne.setupToolbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WeatherOverviewFragment : Fragment() {

    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    /**
     * A value of "0" selects Celsius fields and any other value selects Fahrenheit. Because of
     * lazy, the preference is read once per fragment instance and later changes are not seen.
     */
    private val tempScale by lazy { prefs.getString(context!!.getString(R.string.pref_key_temperature_scale), "0") }
    private val isDdorf by lazy { WeatherRepository.isDusseldorf(context!!)}
    /**
     * The !! means that weather data must already be stored in the repository the first time this
     * is accessed.
     */
    private val weatherData by lazy { WeatherRepository.getWeatherData(this.context!!)!!.weatherData }
    /**
     * This takes the first entry, so an empty currentCondition list would throw here.
     */
    private val currentCondition by lazy { weatherData.currentCondition[0] }
    private val weatherExtraMap by lazy { WeatherRepository.getWeatherExtras(this.context!!)}

    private var headerHeight: Int = 0
    /**
     * Running sum of scroll dy, kept between 0 and the toolbar height so the header never moves
     * down past its start or up more than one toolbar.
     */
    private var scrollOffset = 0
    private var scrollSubscription: Disposable? = null

    /**
     * With a toolbar of height 56, dy 30 gives offset 30 and translation -30, then dy 40 gives 70
     * clamped to 56, then dy -100 gives -44 clamped to 0. Negative translation moves the header
     * up.
     */
    private fun scrollHeader(dy: Int) {
        scrollOffset += dy

        if (scrollOffset < 0) {
            scrollOffset = 0
        } else {
            if (scrollOffset > view!!.findViewById<Toolbar>(R.id.toolbar).height) {
                scrollOffset = view!!.findViewById<Toolbar>(R.id.toolbar).height
            }

        }
        ViewHelper.setTranslationY(view!!.findViewById<ConstraintLayout>(R.id.header), (-scrollOffset).toFloat())
    }

    /**
     * Day or night selects image or imageNight. For isDdorf the lookup uses the fixed key "305"
     * instead of the current weather code. The result is null when the key has no extra, and the
     * caller then falls back to "cloud".
     */
    private fun getWeatherIconName(): String? {
        val weatherIcon: String?

        val isDayTime = isDayTime(currentCondition)

        if (isDayTime && isDdorf) {
            weatherIcon = weatherExtraMap["305"]?.image
        } else if (isDayTime && !isDdorf) {
            val weatherExtra = weatherExtraMap[currentCondition.weatherCode]
            weatherIcon = weatherExtra?.image
        } else if (!isDayTime && isDdorf) {
            weatherIcon = weatherExtraMap["305"]?.imageNight
        } else if (!isDayTime && !isDdorf) {
            val weatherExtra = weatherExtraMap[currentCondition.weatherCode]
            weatherIcon = weatherExtra?.imageNight
        } else
            weatherIcon = "cloud"

        return weatherIcon
    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_weather_overview, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops scroll callbacks, which call view!! in scrollHeader and would otherwise
        // run against a destroyed view.
        scrollSubscription?.dispose()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appCompatActivity = activity as AppCompatActivity

        appCompatActivity.setupToolbar(view.findViewById(R.id.toolbar))
        appCompatActivity.supportActionBar?.title = WeatherRepository.getSelectedLocation(context!!).area

        val showSkyline = prefs.getBoolean(getString(R.string.pref_key_skyline), true)

        // Only the drawable changes here; visibility is set from the preference on the next line
        // for both locations.
        if (isDdorf)
            view.findViewById<ImageView>(R.id.skyline)
                .setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.dd_skyline, null))

        view.findViewById<ImageView>(R.id.skyline).visibility = if (showSkyline) View.VISIBLE else View.GONE

        // The host activity must be MainActivity, because the drawer toggle is read from it.
        val activity = activity as MainActivity
        val toggle = activity.drawerToggle
        toggle.isDrawerIndicatorEnabled = true
        toggle.syncState()

        // The listener removes itself on its first call, so the adapter is created once and
        // receives the header height measured in that first layout.
        view.findViewById<ConstraintLayout>(R.id.header).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // read the header height once it has been laid out
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.findViewById<ConstraintLayout>(R.id.header).removeOnLayoutChangeListener(this)
                headerHeight = view.findViewById<ConstraintLayout>(R.id.header).height
                val weatherAdapter = WeatherAdapter(appCompatActivity,weatherData, headerHeight)
                view.findViewById<RecyclerView>(R.id.recyclerView).adapter = weatherAdapter
            }
        })

        val weatherIcon = getWeatherIconName() ?: "cloud"
        view.findViewById<ImageView>(R.id.weatherIconToday).setImageByName(weatherIcon)

        if (!prefs.getBoolean(getString(R.string.pref_key_colored_icons), true))
            // A white color filter is applied when the colored icons preference is off.
            view.findViewById<ImageView>(R.id.weatherIconToday).setColorFilter(Color.argb(255, 255, 255, 255))



        if (!showSkyline) {
            // Without the skyline the header gets the toolbar's elevation.
            ViewCompat.setElevation(view.findViewById<ConstraintLayout>(R.id.header), getResources().getDimension(R.dimen.elevation_toolbar))
        }
        val mLayoutManager = LinearLayoutManager(activity)


        with(view){
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
            findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(false)

            // Scroll events
            val scrollEvents = findViewById<RecyclerView>(R.id.recyclerView).scrollEvents()
            // Each event's vertical delta moves the header, on the main thread because it changes
            // the view.
            scrollSubscription = scrollEvents.observeOn(AndroidSchedulers.mainThread()).subscribe { scrollViewScrollChangeEvent -> scrollHeader(scrollViewScrollChangeEvent.dy()) }
        }

    // weather header
    view.findViewById<TextView>(R.id.tempCurrent).text = (if (tempScale == "0") currentCondition.tempC else currentCondition.tempF) + '\u00B0'

    // Index 0 of the forecast is treated as today.
    val weatherToday = weatherData.forecast[0]

        // set min,max temp for today
        val minTempToday = if (tempScale == "0") weatherToday.minTemperatureC else weatherToday.minTemperatureF
        val maxTempToday = if (tempScale == "0") weatherToday.maxTemperatureC else weatherToday.maxTemperatureF

        view.findViewById<TextView>(R.id.textMinToday).text = minTempToday + '\u00B0'
        view.findViewById<TextView>(R.id.textMaxToday).text = maxTempToday + '\u00B0'
        // "0" shows km/h and any other value shows mph. A null preference also falls back to "0".
        val windSpeedSymbol = prefs.getString(context!!.getString(R.string.pref_key_windspeed), "0") ?: "0"

        view.findViewById<TextView>(R.id.textWindSpeed).text = (if (windSpeedSymbol == "0") "${currentCondition.windSpeedKmph} km/h" else "${currentCondition.windSpeedMiles} mph")

}



}
