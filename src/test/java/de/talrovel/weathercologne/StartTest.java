package de.talrovel.weathercologne;

import static de.talrovel.weathercologne.TestApp.overview;
import static de.talrovel.weathercologne.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.talrovel.weathercologne.WeatherResources.IdResources;
import de.talrovel.weathercologne.ui.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.WeatherServer;

/** Job 1 to 3 and 9: the app's start, from the launcher to the weather overview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StartTest {
    static final String[] DAYS = {"Sunndaach", "Mondaach", "Dinsdaach", "Medwoch", "Donnersdaach", "Friidaach", "Samsdaach"};

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsKoelnWeatherFromTheService() {
        MainActivity main = start();
        RecyclerView list = overview(main);
        String title = main.getSupportActionBar().getTitle().toString();
        String temperature = text(main.getWindow().getDecorView(), IdResources.tempCurrent);
        String today = text(list.getChildAt(1), IdResources.textWeatherOpKoelschToday);
        System.out.println("Screen: " + title + " | " + temperature + " | min " + text(main.getWindow().getDecorView(), IdResources.textMinToday)
                + " max " + text(main.getWindow().getDecorView(), IdResources.textMaxToday) + " | wind " + text(main.getWindow().getDecorView(), IdResources.textWindSpeed));
        System.out.println("Today: " + today);
        for (int i = 2; i < list.getChildCount() - 1; i++) {
            View row = list.getChildAt(i);
            System.out.println("Forecast: " + text(row, IdResources.textDay) + " | " + text(row, IdResources.textWeatherOpKoelsch) + " | " + text(row, IdResources.textMinMax));
        }

        assertEquals("Köln", title);
        assertTrue(temperature, temperature.matches("-?\\d+°"));
        assertTrue(today, !today.isEmpty());
        assertTrue(WeatherServer.requests.stream().anyMatch(r -> r.startsWith("/wedder/weather.json")));
        assertEquals(DAYS[LocalDate.now().plusDays(1).getDayOfWeek().getValue() % 7], text(list.getChildAt(2), IdResources.textDay));
    }
}
