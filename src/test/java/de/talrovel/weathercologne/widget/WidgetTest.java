/*
 * Robolectric tests of the large and the small home-screen widget. Each test first clears
 * WeatherRepository's memory and loads the weather extras, as a first app run would. It then
 * creates widgets through the ShadowAppWidgetManager and reads their inflated views. One test
 * compares the widget texts with the weather the widgets saved to the appData preferences. The
 * other checks that a widget made without network keeps its empty temperature.
 */
package de.talrovel.weathercologne.widget;

import static de.talrovel.weathercologne.TestApp.text;
import static de.talrovel.weathercologne.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import de.talrovel.weathercologne.R;
import de.talrovel.weathercologne.TestApp;
import de.talrovel.weathercologne.WeatherRepository;
import de.talrovel.weathercologne.WeatherResources.IdResources;
import de.talrovel.weathercologne.data.CurrentCondition;
import de.talrovel.weathercologne.data.WWOData;
import de.talrovel.weathercologne.data.WeatherEntry;
import de.talrovel.weathercologne.ui.SplashScreenActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Both home-screen widgets, updated as the widget host asks. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * createWidget makes the widget provider update a new widget id, and getViewFor gives the view
     * the host would show for it.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Before
    public void appRanOnce() {
        TestApp.newProcess();
        // The extras are needed for the Kölsch text that the first test looks up by weather code.
        WeatherRepository.INSTANCE.refreshWeatherExtras(context);
    }

    @Test
    public void bothWidgetsShowKoelnsWeatherAndATapOpensTheApp() {
        int large = widgets.createWidget(WeatherWidgetLarge.class, R.layout.weather_widget_large);
        int small = widgets.createWidget(WeatherWidgetSmall.class, R.layout.weather_widget_small);
        // The widgets fill in after an asynchronous fetch, so the test waits until both
        // temperature texts are no longer empty.
        waitFor(() -> !text(widgets.getViewFor(large), IdResources.tempCurrent).isEmpty() && !text(widgets.getViewFor(small), IdResources.tempCurrent).isEmpty());
        // the widgets keep what they fetched for Köln
        WWOData data = new Gson().fromJson(context.getSharedPreferences("appData", 0).getString("wwoData", null), WWOData.class);
        CurrentCondition now = data.getWeatherData().getCurrentCondition().get(0);
        WeatherEntry today = data.getWeatherData().getForecast().get(0);
        // At night, code 113 expects the fixed text; any other case expects the code's
        // getKoelschNew text. A missing extra for the code would throw here.
        String koelsch = "no".equals(now.isDayTime()) && "113".equals(now.getWeatherCode()) ? "Stääneklor"
                : WeatherRepository.INSTANCE.getWeatherExtras(context).get(now.getWeatherCode()).getKoelschNew();
        for (int id : new int[]{large, small}) {
            View view = widgets.getViewFor(id);
            assertEquals(now.getTempC() + "°", text(view, IdResources.tempCurrent));
            // Minimum and maximum of today's forecast, such as "3°/9°".
            assertEquals(today.getMinTemperatureC() + "°/" + today.getMaxTemperatureC() + "°", text(view, IdResources.textMinMaxToday));
            assertEquals(koelsch, text(view, IdResources.textWeatherOpKoelsch));
        }
        // Only the large widget shows wind, so only it is checked.
        assertEquals(now.getWindSpeedKmph() + " km/h", text(widgets.getViewFor(large), IdResources.textWindData));

        widgets.getViewFor(small).findViewById(IdResources.widget_container_small).performClick();
        // The tap goes to the splash screen, not straight to MainActivity.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheWidgetStaysAsItWas() throws InterruptedException {
        // With no active network, the widget is expected to leave its views as inflated.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        int large = widgets.createWidget(WeatherWidgetLarge.class, R.layout.weather_widget_large);
        // The test waits half a second of real time and idles the main looper for half a second,
        // giving any fetch time to show. It then expects the temperature still empty.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", text(widgets.getViewFor(large), IdResources.tempCurrent));
    }
}
