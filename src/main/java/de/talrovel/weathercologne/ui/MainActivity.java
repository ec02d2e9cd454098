/*
 * Hosts a navigation drawer and shows one fragment at a time in the fragment container. The drawer
 * menu opens the locations, preferences or imprint screen, and any other item shows the weather
 * overview. A shared-preferences listener also reloads the overview whenever the "updated_3_0_0"
 * key is written. That listener is registered in onCreate and removed in onDestroy. The drawer
 * toggle built in onCreate is exposed through getDrawerToggle and also handles the home button in
 * onOptionsItemSelected.
 */
package de.talrovel.weathercologne.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import de.talrovel.weathercologne.R;
import de.talrovel.weathercologne.WeatherResources.IdResources;

/**
 * Holds the drawer and shows one screen at a time in its container. The fragments set their own
 * toolbar and enable the drawer indicator of getDrawerToggle().
 */
public class MainActivity extends AppCompatActivity {
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;

    // Weather.saveWeatherData writes "updated_3_0_0" after new data is stored
    private final SharedPreferences.OnSharedPreferenceChangeListener updateListener = (prefs, key) -> {
        if ("updated_3_0_0".equals(key)) {
            showFragment(new WeatherOverviewFragment());
        }
    };

    /**
     * Returns null until onCreate has run.
     */
    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(IdResources.drawerLayout);
        // Added as a drawer listener so that its indicator follows the drawer's slide; the same
        // object opens and closes the drawer from the home button.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        NavigationView navigationView = findViewById(IdResources.navigationView);
        navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case IdResources.location:
                    showFragment(new LocationsFragment());
                    break;
                case IdResources.settings:
                    showFragment(new PreferencesFragment());
                    break;
                case IdResources.about:
                    showFragment(new ImprintFragment());
                    break;
                // Any other item, such as the forecast entry, gets a new overview, which reads the
                // current preferences again.
                default:
                    showFragment(new WeatherOverviewFragment());
            }
            // Returning true marks the item as handled, so it is shown as the selected one.
            drawerLayout.closeDrawers();
            return true;
        });
        // The listener is kept in a field because the preferences hold their listeners only
        // weakly; a lambda passed inline could be collected and stop firing.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(updateListener);
        // After a recreation the fragment manager restores the fragment that was shown, and adding
        // an overview here would replace it.
        if (savedInstanceState == null) {
            showFragment(new WeatherOverviewFragment());
        }
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(updateListener);
        super.onDestroy();
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container; commit runs the change later on
        // the main thread, not before this method returns.
        getSupportFragmentManager().beginTransaction().replace(IdResources.fragment_container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens and closes the drawer
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
