/*
 * Hosts the preferences screen by inflating a container layout. Once the view exists, it reads the
 * dialect preference, installs the layout's toolbar as the action bar with up and home enabled,
 * and titles it with the dialect's "preferences" string. It also enables the host's drawer
 * indicator. The dialect is read again every time the view is created, so returning to this screen
 * picks up a changed value.
 */
package de.talrovel.weathercologne.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.talrovel.weathercologne.R
import de.talrovel.weathercologne.Weather
import de.talrovel.weathercologne.WeatherResources.IdResources
import de.talrovel.weathercologne.requireView

class PreferencesFragment : Fragment() {

    /**
     * Holds "new" until onViewCreated reads the stored preference, which falls back to "new" as
     * well.
     */
    private var dialect: String = "new"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preferences_container, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        dialect = prefs.getString(getString(R.string.pref_key_dialect), "new")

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
            // setTitle is given the resource id itself, and the action bar resolves the string.
            actionBar.setTitle(Weather.getStringResourceId(activity, "preferences", dialect))
        }
            /*enable drawer*/
        val drawerToggle = (activity as MainActivity).getDrawerToggle()
        drawerToggle.setDrawerIndicatorEnabled(true)
        // syncState aligns the indicator with the drawer's current open or closed state.
        drawerToggle.syncState()


    }

}
