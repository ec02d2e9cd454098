/*
 * Shows one day's hourly weather as swipeable pages under a header that holds the day name, an
 * icon and a dialect text for the selected hour. onCreate fills the header for the start page,
 * then waits for the toolbar's first layout to record the toolbar and header heights before it
 * builds the pager, because each page's fragment receives the header height in its arguments. When
 * a page is selected, the header is updated and that page's fragment is told where the header's
 * visible bottom edge is. Scrolling inside a page comes back through onChildScrolled, which moves
 * the header up and shrinks the icon.
 */
package de.talrovel.weathercologne.ui

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.util.SparseArrayCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.astuetz.PagerSlidingTabStrip
import com.nineoldandroids.view.ViewHelper
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager

import de.talrovel.weathercologne.R
import de.talrovel.weathercologne.ScrollCallback
import de.talrovel.weathercologne.constants.StorageKeys
import de.talrovel.weathercologne.Weather
import de.talrovel.weathercologne.WeatherRepository
import de.talrovel.weathercologne.WeatherResources.IdResources
import de.talrovel.weathercologne.data.WeatherEntry
import de.talrovel.weathercologne.data.WeatherExtra
import de.talrovel.weathercologne.isDay
import de.talrovel.weathercologne.setImageByName
import de.talrovel.weathercologne.setupToolbar

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.ParseException
import java.text.SimpleDateFormat

class DetailsActivity : AppCompatActivity(), ScrollCallback {
    /**
     * Index of the hourly entry shown first: onCreate passes it to updateHour and setupPager
     * passes it to setCurrentItem, so both assume the hourly list has at least five entries.
     */
    private val startPage = 4
    /**
     * toolbarHeight and headerHeight stay 0 until the layout listener in onCreate runs;
     * scrollOffset adds up the dy values from onChildScrolled and is kept within a fixed range.
     */
    private var toolbarHeight = 0
    private var headerHeight = 0
    private var scrollOffset = 0
    private val isDdorf: Boolean by lazy { WeatherRepository.isDusseldorf(this) }
    private val dialect: String by lazy {
        // Falls back to "new" when no dialect has been chosen in the preferences.
        prefs.getString(getString(R.string.pref_key_dialect), "new")
    }

    private val textsDdorf by lazy {
        resources.getStringArray(R.array.texts_ddorf)
    }
    /**
     * Keyed by weather code as a string; getWeatherImage reads the day or night image name from
     * it.
     */
    private val weatherExtraMap: Map<String, WeatherExtra> by lazy { WeatherRepository.getWeatherExtras(this) }
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * Declared non-null, so the intent that starts this screen must carry a WeatherEntry under
     * "weather".
     */
    private val weatherEntry: WeatherEntry by lazy {
        intent.getParcelableExtra<WeatherEntry>("weather")
    }

    private val weatherIconWidth by lazy {
        resources.getDimension(R.dimen.weather_icon_details_width)
    }

    private val weatherIconHeight by lazy {
        resources.getDimension(R.dimen.weather_icon_details_height)
    }
    private val mPagerAdapter by lazy {
        DetailsPagerAdapter(supportFragmentManager)
    }


    /**
     * The activity only acts on onChildScrolled; updatePage passes position changes on to the page
     * fragments instead.
     */
    override fun onPositionChanged(position: Int) {
    }


    /**
     * The value passed on is the header height plus its translation, which is zero or negative, so
     * it is the header's visible bottom edge: for example, a 300 px header moved by -50 gives 250.
     * A position the adapter has not created yet has no fragment, and only the header is updated.
     */
    private fun updatePage(index: Int) {
        val pagerAdapter = findViewById<ViewPager>(IdResources.pager).adapter as DetailsPagerAdapter
        val currentFragment = pagerAdapter.fragments.get(index)
        updateHour(index)
        if (currentFragment != null) {
            currentFragment.onPositionChanged(
                    (findViewById<RelativeLayout>(IdResources.header).height + ViewHelper.getTranslationY(findViewById<RelativeLayout>(IdResources.header))).toInt()
            )
        }
    }

    /**
     * Shows the icon and text for one hour. In Cologne, a day hour or any code other than "113"
     * gets the dialect text for that code, and a night hour with "113" gets a fixed text. In
     * Düsseldorf a random line from texts_ddorf is shown each time.
     */
    private fun updateHour(index: Int) {
        // Ladet passendes Bild

        val weatherImage = getWeatherImage(index, weatherEntry.hourlies.get(index).isDay)

        // getWeatherImage returns null when the map has no entry for the code, so "cloud" is used
        // then.
        findViewById<ImageView>(IdResources.weatherIcon).setImageByName(weatherImage ?: "cloud")
        if (!isDdorf) {
            if (weatherEntry.hourlies.get(index).isDay || weatherEntry.hourlies.get(index).weatherCode != "113") {
                findViewById<TextView>(IdResources.weatherOpKoelsch).text =
                        Weather.getKoelschText(this, weatherEntry.hourlies.get(index).weatherCode, dialect)
            } else {
                findViewById<TextView>(IdResources.weatherOpKoelsch).text = "Stääneklor"
            }
        } else {
            findViewById<TextView>(IdResources.weatherOpKoelsch).text = textsDdorf!!.get(Weather.randomInt(0, textsDdorf!!.size - 1))
        }
    }

    /**
     * Chooses the image field by time of day: image for day, imageNight for night. Düsseldorf
     * always looks up code "305", and Cologne uses the hour's own code. Returns null when the
     * looked-up code is missing from the map.
     */
    fun getWeatherImage(index: Int, dayTime: Boolean): String? {
        // Tagsüber das normale Bild, nachts das Nachtbild; für Düsseldorf immer Code 305
        if (dayTime && isDdorf) {
            return weatherExtraMap.get("305")?.let { it.image }
        } else if (dayTime && !isDdorf) {
            return weatherExtraMap.get(weatherEntry.hourlies.get(index).weatherCode)?.let { it.image }
        } else if (!dayTime && !isDdorf) {
            return weatherExtraMap.get(weatherEntry.hourlies.get(index).weatherCode)?.let { it.imageNight }
        } else if (!dayTime && isDdorf) {
            return weatherExtraMap.get("305")?.let { it.imageNight }
        }
        return "cloud"

    }

    /**
     * Works by string slicing: "900" is padded to "0900" and becomes "09:00", and "1200" becomes
     * "12:00".
     */
    fun formatTime(timePlain: String): String {
        // Input: Uhrzeit ohne Doppelpunkt (z.B. 0 für 0 Uhr, 900 für 9 Uhr, 1200 für 12 Uhr)
        // Output: Uhrzeit im Format HH:mm

        var timePlain = timePlain
        if (timePlain.length == 3) {
            // Dreistellige Uhrzeiten um eine führende Null ergänzen
            timePlain = "0" + timePlain
        }
        // A single "0" is handled on its own because slicing one character would need a negative
        // end index.
        if (timePlain == "0") return "00:00"
        return timePlain.substring(0, timePlain.length - 2) + ":" + timePlain.substring(timePlain.length - 2)

    }

    /**
     * scrollOffset is clamped between 0 and half the toolbar plus half the day label. With a 112
     * px toolbar and a 60 px label, the maximum is 56 + 30 = 86. The icon's scaleY is height /
     * (height + offset), so a 200 px icon at offset 86 scales to 200/286 ≈ 0.70. The pivot sits at
     * the icon's top right corner, so the icon shrinks toward that corner.
     */
    override fun onChildScrolled(view: RecyclerView, dx: Int, dy: Int, visibleItemCount: Int) {
        // Kopfbereich mitscrollen, höchstens bis zur halben Toolbar- plus halben Tageshöhe
        scrollOffset += dy
        if (scrollOffset < 0) {
            scrollOffset = 0
        } else if (scrollOffset > toolbarHeight / 2 + findViewById<TextView>(IdResources.day).height / 2) {
            scrollOffset = toolbarHeight / 2 + findViewById<TextView>(IdResources.day).height / 2
        }
        ViewHelper.setTranslationY(findViewById<RelativeLayout>(IdResources.header), -scrollOffset.toFloat())
        // Wettersymbol beim Scrollen verkleinern
        val divisor = if ((weatherIconHeight + scrollOffset) == 0F) weatherIconHeight else (weatherIconHeight + scrollOffset)
        with(findViewById<ImageView>(IdResources.weatherIcon)) {
            this.pivotX = this.width.toFloat()
            pivotY = 0f
            scaleX = weatherIconWidth / (divisor)
            scaleY = weatherIconHeight / (divisor)
        }
    }

    /**
     * Date.getDay gives the weekday with Sunday as 0, and getDayName turns it into the dialect
     * name. If the date fails to parse, the day label keeps its layout text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        val toolbar = findViewById<Toolbar>(IdResources.toolbar)
        setupToolbar(toolbar)
        // Tag unter der Toolbar
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val saveDate = sdf.parse(weatherEntry.date)
            findViewById<TextView>(IdResources.day).text =
                    Weather.getDayName(
                            this,
                            saveDate.day,
                            dialect
                    )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Höhen von Toolbar und Kopfbereich sind erst nach dem Layout bekannt

        findViewById<Toolbar>(IdResources.toolbar).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing the listener first makes the pager get set up only once, even though
                // the toolbar can be laid out again later.
                findViewById<Toolbar>(IdResources.toolbar).removeOnLayoutChangeListener(this)
                toolbarHeight = toolbar.height
                headerHeight = findViewById<RelativeLayout>(IdResources.header).height
                setupPager()
            }
        })

        // Mini-Feature: Wetteranimationen farbig
        // prefs.getBoolean(getString(R.string.pref_key_colored_icons), true) muss false ergeben, damit nötiger Filter drübergelegt wird
        if (!prefs.getBoolean(getString(R.string.pref_key_colored_icons), true)) findViewById<ImageView>(IdResources.weatherIcon).setColorFilter(Color.argb(255, 255, 255, 255))
        // Anzeige für die Startseite setzen
        updateHour(startPage)
        // Wettersymbol animieren
        val weatherAnimation =
                AnimationUtils.loadAnimation(this, R.anim.grow_fade_in_from_bottom)
        // Together with startOffset, the icon starts growing in 100 ms after the animation begins
        // and takes 550 ms.
        weatherAnimation.duration = 550 // Millisekunden
        weatherAnimation.startOffset = 100
        findViewById<ImageView>(IdResources.weatherIcon).animation = weatherAnimation
        findViewById<ImageView>(IdResources.weatherIcon).animate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow closes this screen; the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The scroll holder is set before the adapter is attached, so pages created in getItem already
     * get the callback. The tab strip is linked after the adapter, since it reads the page titles
     * from it.
     */
    private fun setupPager() {
        // Adapter Setup
        mPagerAdapter.setScrollTabHolder(this)


        // ViewPager Setup
        findViewById<ViewPager>(IdResources.pager).apply {
            adapter = mPagerAdapter
        }

        // PagerSlidingTabStrip Setup
        findViewById<PagerSlidingTabStrip>(IdResources.pagerSlidingTabStrip).apply {
            setViewPager(this@DetailsActivity.findViewById<ViewPager>(IdResources.pager))
        }

        // Startseite vorwählen
        findViewById<ViewPager>(IdResources.pager).setCurrentItem(startPage)

        // RxBinding's pageSelections also emits the current item when subscribed, so updatePage
        // runs for the start page as soon as this subscription starts.
        RxViewPager.pageSelections(findViewById<ViewPager>(IdResources.pager))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updatePage(it)
                }
    }


    /**
     * Makes one page per hourly entry and titles each page with that hour's formatted time.
     */
    inner class DetailsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Filled in getItem and instantiateItem. An index with no entry yet returns null, which
         * updatePage checks for.
         */
        val fragments = SparseArrayCompat<ScrollCallback>()

        /**
         * Stays null until setScrollTabHolder is called; getItem and instantiateItem give
         * fragments the callback only when it is set.
         */
        private var scrollTabHolder: ScrollCallback? = null

        fun setScrollTabHolder(listener: ScrollCallback) {
            scrollTabHolder = listener
        }

        override fun getCount(): Int {
            return weatherEntry.hourlies.size
        }

        /**
         * Each new page gets its position, its hourly item and the header height recorded after
         * layout. This is why setupPager runs only after the layout listener has fired.
         */
        override fun getItem(position: Int): Fragment {
            val f: DetailsFragment = DetailsFragment()
            this.fragments.put(position, f)
            if (scrollTabHolder != null) f.setScrollTabHolder(scrollTabHolder as ScrollCallback)

            val args = Bundle()
            args.putInt(StorageKeys.positionKey, position)
            args.putParcelable(StorageKeys.detailItemsKey, weatherEntry.hourlies.get(position))
            args.putInt(StorageKeys.headerHeightKey, headerHeight)

            f.arguments = args

            return f
        }

        // Also reached for the pages that the fragment manager restores, for which getItem is not called
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The cast holds because getItem creates only DetailsFragment pages.
            val f = super.instantiateItem(container, position) as DetailsFragment
            this.fragments.put(position, f)
            if (scrollTabHolder != null) f.setScrollTabHolder(scrollTabHolder as ScrollCallback)
            return f
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A time of "900" gives the tab title "09:00".
            val hourlyTime = weatherEntry.hourlies.get(position).time
            return formatTime(hourlyTime)
        }
    }
}
