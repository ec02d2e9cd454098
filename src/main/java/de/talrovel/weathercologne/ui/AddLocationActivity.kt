/*
 * Lets the user search for a place by typing and saves a tapped search result as a new location.
 * Each edit to the search field passes through a debounce, a length filter and normalizeUmlauts,
 * then starts a search request whose answer reaches showSearchResults on the main thread.
 * showSearchResults refills searchResults, the list the adapter wraps, and refreshes the adapter.
 * normalizeUmlauts must run before showSearchResults, because it sets originalText and
 * normalizedText, which the results are compared against.
 */
package de.talrovel.weathercologne.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.du.android.recyclerview.ItemTouchListenerAdapter
import com.jakewharton.rxbinding2.widget.textChanges
import de.talrovel.weathercologne.ApiProvider
import de.talrovel.weathercologne.R
import de.talrovel.weathercologne.SearchResultAdapter
import de.talrovel.weathercologne.WeatherRepository
import de.talrovel.weathercologne.capitalizeWords
import de.talrovel.weathercologne.data.WWOSearchApiData
import de.talrovel.weathercologne.data.search.SearchResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AddLocationActivity : AppCompatActivity() {

    /**
     * The adapter wraps this same list instance, so it is changed in place and never reassigned.
     */
    private val searchResults by lazy { mutableListOf<SearchResult>() }
    private val searchAdapter by lazy { SearchResultAdapter(searchResults) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val locationSearch by lazy { findViewById<EditText>(R.id.locationSearch) }
    private val cities by lazy { findViewById<RecyclerView>(R.id.cities) }
    private var searchSubscription: Disposable? = null
    private var searchRequest: Disposable? = null
    /**
     * Together with normalizedText, holds the last query before and after normalization.
     */
    private var originalText: String = ""
    private var normalizedText: String = ""

    fun showNoWeatherToast() {
        val toast = Toast.makeText(this, R.string.no_weather, Toast.LENGTH_LONG)
        toast.show()
    }

    fun showSearchResults(searchApiData: WWOSearchApiData) {
        // Clearing first means a response without data leaves an empty list rather than the
        // previous results.
        searchResults.clear()
        val apiData = searchApiData.searchApiData
        if (apiData != null) {
            for (result in (apiData.results as? ArrayList<SearchResult>)!!) {
                // Only the first area name is compared, ignoring case; for example, typing "Köln"
                // sends "Koln", and a result named "koln" is relabelled with "Köln" after
                // capitalizeWords.
                val area = result.areaNames[0];
                // Show the spelling the user typed when the result matches the normalized query
                if (area.name.equals(normalizedText, true)) {
                    result.areaNames[0].name = originalText.capitalizeWords()
                }

                searchResults.add(result)
            }
        }
        searchAdapter.notifyDataSetChanged()
    }

    // Replaces German umlauts and ß for the search query, keeping the original input
    fun normalizeUmlauts(originalString: String): String {
        this.originalText = originalString;
        // Only lowercase letters are replaced, so "Straße" becomes "Strasse", while an uppercase
        // "Ö" is sent unchanged.
        normalizedText = originalString.replace("ö", "o").replace("ä", "a").replace("ü", "u").replace("ß", "ss")
        return normalizedText
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_location)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_location)
        searchSubscription = locationSearch.textChanges()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter { it.length >= 3 }
                .map { normalizeUmlauts(it.toString().trim()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    // A newer query replaces the request still running, so its late answer is not shown
                    searchRequest?.dispose()
                    // The request runs on the io scheduler. A failed request shows the no-weather
                    // toast and leaves the current list unchanged.
                    searchRequest = ApiProvider.instance.api.searchLocations(it)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(::showSearchResults, { showNoWeatherToast() })
                }
        cities.layoutManager = LinearLayoutManager(this)
        cities.adapter = searchAdapter

        cities.addOnItemTouchListener(ItemTouchListenerAdapter(cities, object : ItemTouchListenerAdapter.RecyclerViewOnItemClickListener {
            override fun onItemClick(parent: RecyclerView, clickedView: View, position: Int) {
                // Reads the stored locations, appends the tapped result, writes the list back,
                // then closes the activity.
                val list = WeatherRepository.getLocations(this@AddLocationActivity)
                list.add((parent.adapter as SearchResultAdapter).getLocationAt(position))
                WeatherRepository.setLocations(this@AddLocationActivity, list)
                finish()
            }

            override fun onItemLongClick(parent: RecyclerView, clickedView: View, position: Int) {

            }

        }))

    }

    override fun onDestroy() {
        // Disposing both streams stops text events and any pending request from updating the views
        // after destruction.
        searchSubscription?.dispose()
        searchRequest?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the activity, and the item is still passed to super.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
