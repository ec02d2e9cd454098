/*
 * Inflates R.xml.preferences, starting at rootKey when one is given, so that a nested screen can
 * be shown on its own.
 */
package de.talrovel.weathercologne.ui

import android.os.Bundle
import android.support.v7.preference.PreferenceFragmentCompat
import de.talrovel.weathercologne.R

/**
 * The preference screen that fragment_preferences_container holds at prefs_fragment.
 */
class PrefsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }
}
