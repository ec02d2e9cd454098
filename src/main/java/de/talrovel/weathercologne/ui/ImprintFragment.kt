/*
 * Shows the imprint screen. When it is created, it reads the dialect preference and inflates the
 * imprint layout. Once the view exists, it installs the layout's toolbar as the activity's action
 * bar and titles it with the dialect's "about" string. It then turns on the host's drawer
 * indicator and fills a text view with the app's version name. The dialect must be read in
 * onCreate before onViewCreated uses it, and the host must be a MainActivity or the cast in
 * onViewCreated throws.
 */
package de.talrovel.weathercologne.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.pm.PackageManager

import de.talrovel.weathercologne.R
import de.talrovel.weathercologne.Weather
import de.talrovel.weathercologne.WeatherResources.IdResources
import de.talrovel.weathercologne.requireView

/**
 * Impressum
 */
class ImprintFragment: Fragment() {

    /**
     * Holds "new" until onCreate reads the stored preference, which also falls back to "new" when
     * nothing is stored.
     */
    private var dialect: String = "new"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        dialect = prefs.getString(getString(R.string.pref_key_dialect), "new")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.impressum, container, false)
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
            actionBar.setHomeButtonEnabled(true)
            // The string resource is chosen by the key "about" together with the current dialect,
            // so the title follows the dialect set in preferences.
            actionBar.title = getString(Weather.getStringResourceId(this.activity!!, "about", dialect))

        }
        /*enable drawer*/
        val drawerToggle = (activity as MainActivity).getDrawerToggle()
        drawerToggle.setDrawerIndicatorEnabled(true)
        drawerToggle.syncState()

        // Only NameNotFoundException is caught; in that case the version view keeps whatever text
        // the layout gives it.
        try {
            val version = requireView().findViewById<TextView>(IdResources.version)
            val versionText = StringBuilder()
            versionText.append("Version ")
            versionText.append(this.activity!!.packageManager.getPackageInfo(this.activity!!.packageName, 0).versionName)
            version.text = versionText
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }


}
