/*
 * Lists the saved locations and lets the user select, remove or add them. The location list is
 * loaded lazily from WeatherRepository and handed to a LocationAdapter in onCreate. That same list
 * object is later cleared, refilled and saved back, so the fragment and adapter share it. Tapping
 * a row stores that location as selected and refreshes the weather. Swiping removes rows from
 * position 2 onward, while the first two rows stay and a toast is shown. The add button opens
 * AddLocationActivity with request code 11, and onActivityResult reloads the list when that code
 * returns.
 */
package de.talrovel.weathercologne.ui

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.content.SharedPreferences
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.du.android.recyclerview.ItemTouchListenerAdapter
import com.du.android.recyclerview.SwipeToDismissTouchListener
import com.melnykov.fab.FloatingActionButton

import de.talrovel.weathercologne.LocationAdapter
import de.talrovel.weathercologne.R
import de.talrovel.weathercologne.Weather
import de.talrovel.weathercologne.WeatherRepository
import de.talrovel.weathercologne.WeatherResources.IdResources
import de.talrovel.weathercologne.requireView
import de.talrovel.weathercologne.data.Location

class LocationsFragment : Fragment() {

    /**
     * Resolved on first access; in the code shown that first access is in onViewCreated through
     * dialect, when the activity is attached.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(activity)
    }
    /**
     * Read only once per fragment instance, so a dialect changed later does not retitle this
     * instance.
     */
    private val dialect: String by lazy {
         prefs.getString(getString(R.string.pref_key_dialect), "new")
    }

    /* List with saved locations. */
    private val locations: MutableList<Location> by lazy {
        // First touched in onCreate when the adapter is built; context!! throws if the fragment
        // has no context at that point.
        WeatherRepository.getLocations(this.context!!)
    }

    /* Adapter for the recyclerView */
    private var adapter: LocationAdapter? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Bei Rückkehr Liste der Locations refreshen
        if (requestCode == 11) {
            // The list is refilled in place rather than replaced, so the adapter keeps pointing at
            // the same object; notifyDataSetChanged then rebinds every row.
            locations.clear()
            locations.addAll(WeatherRepository.getLocations(this.context!!))
            adapter!!.notifyDataSetChanged()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Building the adapter forces the lazy list to load from the repository here.
        adapter = LocationAdapter(locations)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_location, container, false)
        /*enable drawer*/
        val drawerToggle = (activity as MainActivity).getDrawerToggle()
        drawerToggle.setDrawerIndicatorEnabled(true)
        drawerToggle.syncState()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as AppCompatActivity
        //get toolbar
        activity.setSupportActionBar(requireView().findViewById(IdResources.toolbar))
        //enable back button on action bar
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
        }
        if (actionBar != null) {
            // The title resource is picked by the key "your_city" and the current dialect.
            actionBar.title = getString(Weather.getStringResourceId(this.activity!!, "your_city", dialect))
        }
        /*enable drawer*/
        val drawerToggle = (activity as MainActivity).getDrawerToggle()
        drawerToggle.setDrawerIndicatorEnabled(true)
        drawerToggle.syncState()

        /*Recycler view*/
        requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView)?.setHasFixedSize(false)

        // use a linear layout manager
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView)?.layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView)?.addOnItemTouchListener(
                ItemTouchListenerAdapter(requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView),
                        object : ItemTouchListenerAdapter.RecyclerViewOnItemClickListener {
                            override fun onItemClick(recyclerView: RecyclerView, view: View, i: Int) {
                                // The tapped position is mapped through the adapter to a Location,
                                // which is stored as selected before the weather refresh is
                                // started.
                                WeatherRepository.setSelectedLocation(context!!, adapter!!.getLocationAt(i))
                                Weather.refreshWeather(this@LocationsFragment.activity!!)
                            }

                            // Long presses are ignored.
                            override fun onItemLongClick(recyclerView: RecyclerView, view: View, i: Int) {

                            }
                        })
        )

        val swipeTouchListener = SwipeToDismissTouchListener(requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView),
                object : SwipeToDismissTouchListener.DismissCallbacks {
                    override fun canDismiss(i: Int): SwipeToDismissTouchListener.SwipeDirection? {
                        // Every row may be swiped in both directions; the first two rows are
                        // protected in onDismiss instead of here.
                        return SwipeToDismissTouchListener.SwipeDirection.BOTH
                    }

                    override fun onDismiss(recyclerView: RecyclerView, list: List<SwipeToDismissTouchListener.PendingDismissData>) {
                        for (dismiss in list) {
                            // Positions 0 and 1 are never removed. For example, a swipe on
                            // position 3 deletes that row, while a swipe on position 1 only shows
                            // a toast.
                            if (dismiss.position > 1) {
                                val selected: Location = WeatherRepository.getSelectedLocation(context!!)
                                val selectedLatitude = selected.latitude
                                val swiped = dismiss.position.toInt()
                                val swiped_latitude = adapter!!.getLocationAt(swiped).latitude
                                // The selected location counts as the swiped one only when both
                                // latitude and longitude are equal; if so, row 0 becomes the
                                // selection and the weather refreshes before the row is removed.
                                if (selectedLatitude == swiped_latitude) {
                                    val selectedLongitude = selected.longitude
                                    val swiped_longitude = adapter!!.getLocationAt(swiped).longitude
                                    if (selectedLongitude == swiped_longitude) {
                                        WeatherRepository.setSelectedLocation(context!!, adapter!!.getLocationAt(0))
                                        Weather.refreshWeather(this@LocationsFragment.activity!!)
                                    }
                                }
                                // The row is removed from the adapter and the removal is animated,
                                // then the fragment's list is saved through setLocations.
                                adapter?.removeLocation(dismiss.position)
                                adapter?.notifyItemRemoved(dismiss.position)
                                WeatherRepository.setLocations(context!!, locations)
                            } else if (dismiss.position == 0) {
                                // Swiping row 0 shows a message instead of deleting it. Setting
                                // the adapter again makes the RecyclerView rebind its rows, so the
                                // swiped-away row is drawn back.
                                val context = context
                                if (context != null) {
                                    val text = R.string.nit_fott
                                    val duration = Toast.LENGTH_SHORT

                                    val toast = Toast.makeText(context, text, duration)
                                    toast.show()
                                }
                                val rv_location = this@LocationsFragment.view?.findViewById<RecyclerView>(IdResources.locationRecyclerView)
                                rv_location?.adapter = adapter
                            } else if (dismiss.position == 1) {
                                // Row 1 gets the same treatment as row 0 but with a different
                                // message.
                                val context = context
                                if (context != null) {
                                    val text = R.string.vorort
                                    val duration = Toast.LENGTH_SHORT

                                    val toast = Toast.makeText(context, text, duration)
                                    toast.show()
                                }
                                val rv_location = this@LocationsFragment.view?.findViewById<RecyclerView>(IdResources.locationRecyclerView)
                                rv_location?.adapter = adapter
                            }
                        }
                    }
                })

        requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView)?.addOnItemTouchListener(swipeTouchListener)

        /* Handles fab -> add locations. */
        requireView().findViewById<FloatingActionButton>(IdResources.fab)
                .attachToRecyclerView(requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView) as RecyclerView)
        // The button is first attached to the list so it reacts to the list's scrolling, then
        // given its click handler.
        requireView().findViewById<FloatingActionButton>(IdResources.fab) .setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                val intent = Intent(this@LocationsFragment.activity, AddLocationActivity::class.java)
                // Request code 11 must match the check in onActivityResult, or the list is not
                // reloaded on return.
                startActivityForResult(intent, 11)

            }
        })

        // The adapter is attached last, after the touch listeners and the layout manager are in
        // place.
        requireView().findViewById<RecyclerView>(IdResources.locationRecyclerView)?.adapter = adapter

    }


}
