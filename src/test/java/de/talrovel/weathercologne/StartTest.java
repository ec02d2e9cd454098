/*
 * Robolectric tests that launch the app as the launcher does and check the weather overview it
 * ends on. Most tests go through TestApp, whose static block sets the weather.url and wwo.url
 * properties to WeatherServer's address unless weather.url is already set. TestApp.start() clears
 * WeatherRepository's in-memory fields, runs SplashScreenActivity and follows the intent it starts
 * into MainActivity. Before starting, tests arrange state through shared preferences, the
 * ConnectivityManager shadow or WeatherRepository.INSTANCE. WeatherServer's static requests list
 * then shows which service path and query the app called.
 */
package de.talrovel.weathercologne;

import static de.talrovel.weathercologne.TestApp.overview;
import static de.talrovel.weathercologne.TestApp.start;
import static de.talrovel.weathercologne.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.view.View;

import de.talrovel.weathercologne.WeatherResources.IdResources;
import de.talrovel.weathercologne.data.CurrentCondition;
import de.talrovel.weathercologne.data.Location;
import de.talrovel.weathercologne.data.WWOData;
import de.talrovel.weathercologne.data.WeatherHourly;
import de.talrovel.weathercologne.ui.MainActivity;
import de.talrovel.weathercologne.ui.SplashScreenActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowToast;

import standin.WeatherServer;

/** The app's start, from the launcher to the weather overview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StartTest {
    /**
     * Ordered so that DayOfWeek.getValue() % 7 indexes it. Sunday's value 7 becomes 0, and
     * Monday's value 1 stays 1, so the first entry must be Sunday's name.
     */
    static final String[] DAYS = {"Sunndaach", "Mondaach", "Dinsdaach", "Medwoch", "Donnersdaach", "Friidaach", "Samsdaach"};

    @Test
    public void startShowsKoelnWeatherFromTheService() throws IOException {
        // start() only returns once the list has more than two children, so children 1 and 2 read
        // below exist.
        MainActivity main = start();
        RecyclerView list = overview(main);
        String title = main.getSupportActionBar().getTitle().toString();
        String temperature = text(main.getWindow().getDecorView(), IdResources.tempCurrent);
        // Child 1 of the list holds today's texts and sunset. Child 2 is the first forecast row,
        // which the last assertion expects to be tomorrow.
        String today = text(list.getChildAt(1), IdResources.textWeatherOpKoelschToday);
        // The printed lines are only for reading in the test log. Nothing asserts on them.
        System.out.println("Screen: " + title + " | " + temperature + " | min " + text(main.getWindow().getDecorView(), IdResources.textMinToday)
                + " max " + text(main.getWindow().getDecorView(), IdResources.textMaxToday) + " | wind " + text(main.getWindow().getDecorView(), IdResources.textWindSpeed));
        System.out.println("Today: " + today);
        // Prints the rows from child 2 up to, but not including, the last child. The tall h1600dp
        // screen from @Config gives the RecyclerView room to lay out more rows at once.
        for (int i = 2; i < list.getChildCount() - 1; i++) {
            View row = list.getChildAt(i);
            System.out.println("Forecast: " + text(row, IdResources.textDay) + " | " + text(row, IdResources.textWeatherOpKoelsch) + " | " + text(row, IdResources.textMinMax));
        }

        // A screenshot is only written when Robolectric runs with native graphics.
        // FileOutputStream throws if the target directory does not exist under the working
        // directory, which fails the test.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            View screen = main.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        assertEquals("Köln", title);
        // Accepts an optional minus, digits and a degree sign, such as "-3°" or "21°".
        assertTrue(temperature, temperature.matches("-?\\d+°"));
        assertTrue(today, !today.isEmpty());
        // WeatherServer sends Köln's sunset as "05:23 PM": noon 782 minutes plus half of 523
        // minutes of daylight is 1043 minutes. The test expects it shown in 24-hour form as 17:23.
        assertTrue(text(list.getChildAt(1), IdResources.sunsetTextView).matches("1\\d:\\d\\d"));
        // Köln comes from the wedder/weather.json path, not from the coordinate query that
        // Düsseldorf uses.
        assertTrue(WeatherServer.requests.stream().anyMatch(r -> r.startsWith("/wedder/weather.json")));
        assertEquals(DAYS[LocalDate.now().plusDays(1).getDayOfWeek().getValue() % 7], text(list.getChildAt(2), IdResources.textDay));
    }

    @Test
    public void duesseldorfIsAskedByLatitudeLongitudeAndShownInFahrenheitMphAndDuesseldorfMode() {
        Context context = RuntimeEnvironment.getApplication();
        // The value "1" for both keys is what the later assertions tie to Fahrenheit and mph.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_key_temperature_scale", "1").putString("pref_key_windspeed", "1").commit();
        // start() clears selectedLocation in memory, so Düsseldorf only carries through if
        // setSelectedLocation also stores it.
        WeatherRepository.INSTANCE.setSelectedLocation(context, WeatherRepository.INSTANCE.dusseldorfLocation());
        MainActivity main = start();
        View screen = main.getWindow().getDecorView();
        // The expected values are read from what the app fetched, so the test does not depend on
        // the numbers the server generates.
        CurrentCondition now = WeatherRepository.INSTANCE.getWeatherData(context).getWeatherData().getCurrentCondition().get(0);

        // Recorded requests hold the decoded query, so the comma between latitude and longitude
        // appears literally.
        assertTrue(WeatherServer.requests.stream().anyMatch(r -> r.startsWith("/premium/v1/weather.ashx") && r.contains("q=51.217,6.767")));
        assertEquals("Düsseldorf", main.getSupportActionBar().getTitle().toString());
        assertEquals(now.getTempF() + "°", text(screen, IdResources.tempCurrent));
        assertEquals(now.getWindSpeedMiles() + " mph", text(screen, IdResources.textWindSpeed));
        // Today's text must be one of the texts_ddorf array, not a Köln text.
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.texts_ddorf))
                .contains(text(overview(main).getChildAt(1), IdResources.textWeatherOpKoelschToday)));
        assertEquals(R.drawable.dd_skyline, shadowOf(((ImageView) screen.findViewById(IdResources.skyline)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutNetworkTheSplashToastsAndGoesOnOnlyWithSavedWeather() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the app is made to see no connection.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clears repository memory so the splash cannot use weather left by an earlier start.
        TestApp.newProcess();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(context.getString(R.string.no_connection_update_failed), ShadowToast.getTextOfLatestToast());
        // Without saved weather, the splash starts no activity at all.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Even saved JSON whose data object is empty is enough for the splash to go on to
        // MainActivity.
        context.getSharedPreferences("appData", 0).edit().putString("wwoData", "{\"data\":{}}").commit();
        TestApp.newProcess();
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFetchShowsTheNoWeatherToast() {
        Context context = RuntimeEnvironment.getApplication();
        // The coordinates "north" and "east" end up in the q parameter, where WeatherServer's
        // Double.parseDouble throws. No JSON reaches the app, and it shows the no_weather toast.
        WeatherRepository.INSTANCE.setSelectedLocation(context, new Location("Nirgendwo", "-", "north", "east", "-"));
        TestApp.newProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The fetch finishes asynchronously, so the toast is polled for, for up to ten seconds.
        TestApp.waitFor(() -> context.getString(R.string.no_weather).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSavedDayWithFiveHourlyEntriesShowsTheCloud() {
        Context context = RuntimeEnvironment.getApplication();
        // The first start fetches the server's five days, each with eight hourly entries.
        WWOData data = WeatherRepository.INSTANCE.getWeatherData(start());
        List<WeatherHourly> hours = data.getWeatherData().getForecast().get(1).getHourlies();
        // Keeps only the first five hourly entries of forecast day 1, which is tomorrow.
        hours.subList(5, hours.size()).clear();
        WeatherRepository.INSTANCE.setWeatherData(context, data);
        // Turning the network off makes the second start use the saved data instead of fetching
        // again.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // start() calls newProcess, so this run reads the shortened day back from storage.
        View tomorrow = overview(start()).getChildAt(2);
        assertEquals(R.drawable.cloud, shadowOf(((ImageView) tomorrow.findViewById(IdResources.weatherIcon)).getDrawable()).getCreatedFromResId());
    }
}
