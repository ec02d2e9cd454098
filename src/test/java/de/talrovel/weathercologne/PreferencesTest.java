/*
 * Robolectric tests of the settings screen, the drawer and the imprint. The first test opens the
 * settings from the drawer and finds the preference fragment nested in the shown fragment. It then
 * changes the temperature scale and the dialect, and checks that a fresh overview shows the
 * Fahrenheit value and the old-dialect text from the stored data. The second test opens the drawer
 * with the home button, then checks the imprint's title and version text.
 */
package de.talrovel.weathercologne;

import static de.talrovel.weathercologne.LocationsTest.openFromDrawer;
import static de.talrovel.weathercologne.TestApp.text;
import static de.talrovel.weathercologne.TestApp.overview;
import static de.talrovel.weathercologne.TestApp.start;
import static de.talrovel.weathercologne.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.Gravity;
import android.view.View;

import de.talrovel.weathercologne.WeatherResources.IdResources;
import de.talrovel.weathercologne.data.WeatherData;
import de.talrovel.weathercologne.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preference screen, the dialect, and the imprint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PreferencesTest {

    @Test
    public void settingsOnThePreferenceScreenChangeTheOverview() {
        MainActivity main = start();
        openFromDrawer(main, IdResources.settings);
        PreferenceFragmentCompat screen = waitFor(() -> {
            // The preference fragment is a child of the shown fragment under prefs_fragment, so
            // the search yields null until the outer fragment has a view.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(IdResources.fragment_container);
            return shown == null || shown.getView() == null ? null
                    : (PreferenceFragmentCompat) shown.getChildFragmentManager().findFragmentById(IdResources.prefs_fragment);
        });
        assertEquals("Enstellunge", main.getSupportActionBar().getTitle());
        ((ListPreference) screen.findPreference("pref_key_temperature_scale")).setValue("1");
        ((ListPreference) screen.findPreference("pref_key_dialect")).setValue("old");

        // The forecast item builds a new overview, which reads the changed preferences.
        openFromDrawer(main, IdResources.forecast);
        waitFor(() -> overview(main) != null && overview(main).getChildCount() > 2);
        WeatherData data = WeatherRepository.INSTANCE.getWeatherData(main).getWeatherData();
        // The overview's tomorrow row takes its text from hourly entry 5 of forecast day 1.
        String tomorrowsCode = data.getForecast().get(1).getHourlies().get(5).getWeatherCode();
        View screenView = main.getWindow().getDecorView();
        // With scale "1" the current temperature shows the Fahrenheit value followed by "°" and no
        // unit letter.
        assertEquals(data.getCurrentCondition().get(0).getTempF() + "°", text(screenView, IdResources.tempCurrent));
        assertEquals(WeatherRepository.INSTANCE.getWeatherExtras(main).get(tomorrowsCode).getKoelschOld(),
                text(overview(main).getChildAt(2), IdResources.textWeatherOpKoelsch));
    }

    @Test
    public void theHomeButtonOpensTheDrawerAndTheImprintShowsTheVersion() {
        MainActivity main = start();
        // The click goes through onOptionsItemSelected, where the drawer toggle opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = main.findViewById(IdResources.drawerLayout);
        // Legacy graphics draw nothing, so the drawer's slide is stepped here
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        openFromDrawer(main, IdResources.about);
        // The imprint fragment is shown only after its commit runs, so the test polls for its
        // version view.
        waitFor(() -> main.findViewById(IdResources.version) != null);
        assertEquals("Impressum", main.getSupportActionBar().getTitle());
        assertEquals("Version 3.0.0", text(main.getWindow().getDecorView(), IdResources.version));
    }
}
