/*
 * Robolectric tests of the day details screen, opened by clicking tomorrow's row in the overview.
 * openTomorrow starts the main activity and clicks that row. It then builds the details activity
 * from the intent the click started and polls until the pager has an adapter and a filled page.
 * pager, page and entry read the pager, the current page's list and the weather entry the intent
 * carried. The tests compare titles, page counts and values against that entry.
 */
package de.talrovel.weathercologne;

import static de.talrovel.weathercologne.StartTest.DAYS;
import static de.talrovel.weathercologne.TestApp.text;
import static de.talrovel.weathercologne.TestApp.overview;
import static de.talrovel.weathercologne.TestApp.start;
import static de.talrovel.weathercologne.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import de.talrovel.weathercologne.WeatherResources.IdResources;
import de.talrovel.weathercologne.data.WeatherEntry;
import de.talrovel.weathercologne.data.WeatherHourly;
import de.talrovel.weathercologne.ui.DetailsActivity;
import de.talrovel.weathercologne.ui.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The day details, opened from a forecast row of the overview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DetailsTest {

    private DetailsActivity openTomorrow() {
        MainActivity main = start();
        // Child 2 is the tomorrow row; the date check in the first test confirms it.
        overview(main).getChildAt(2).performClick();
        // Robolectric only records started activities, so the test builds the details activity
        // itself from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> pager(details).getAdapter() != null && page(details) != null);
        return details;
    }

    private static ViewPager pager(DetailsActivity details) {
        return details.findViewById(IdResources.pager);
    }

    private static RecyclerView page(DetailsActivity details) {
        ViewPager pager = pager(details);
        // The current page's fragment is taken from the adapter by the pager's current index.
        Fragment page = (Fragment) ((DetailsActivity.DetailsPagerAdapter) pager.getAdapter()).getFragments().get(pager.getCurrentItem());
        // Yields null until the page's list has more than three rows, because the tests read child
        // 3; callers poll on this.
        return page != null && page.getView() != null && ((RecyclerView) page.getView()).getChildCount() > 3 ? (RecyclerView) page.getView() : null;
    }

    private static WeatherEntry entry(DetailsActivity details) {
        return details.getIntent().getParcelableExtra("weather");
    }

    @Test
    public void aForecastRowOpensItsDayWithOnePagePerHourAndTheHoursValues() {
        DetailsActivity details = openTomorrow();
        ViewPager pager = pager(details);
        WeatherEntry entry = entry(details);
        WeatherHourly hour = entry.getHourlies().get(4);

        assertEquals(LocalDate.now().plusDays(1).toString(), entry.getDate());
        // getValue runs from 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0, so DAYS is
        // indexed from Sunday: a Sunday gives 7 % 7 = 0.
        assertEquals(DAYS[LocalDate.now().plusDays(1).getDayOfWeek().getValue() % 7], text(details.getWindow().getDecorView(), IdResources.day));
        // The pages are three hours apart: page 0 is 00:00, page 3 is 09:00 and page 7 is 21:00.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("00:00", pager.getAdapter().getPageTitle(0));
        assertEquals("09:00", pager.getAdapter().getPageTitle(3));
        assertEquals("21:00", pager.getAdapter().getPageTitle(7));
        // The screen opens on page 4, the 12:00 hour, which is why hour is taken from index 4.
        assertEquals(4, pager.getCurrentItem());
        RecyclerView page = page(details);
        assertEquals(12, page.getAdapter().getItemCount());
        assertEquals("Temperatur", text(page.getChildAt(1), IdResources.detail_header));
        assertEquals(hour.getTempC() + "°C", text(page.getChildAt(1), IdResources.detail_value));
        assertEquals(hour.getHumidity() + "%", text(page.getChildAt(3), IdResources.detail_value));
    }

    @Test
    public void changingThePageShowsThatHoursTextInTheHeader() {
        DetailsActivity details = openTomorrow();
        pager(details).setCurrentItem(3);
        WeatherHourly hour = entry(details).getHourlies().get(3);
        // A night hour with code "113" expects a fixed text. Every other hour expects the
        // new-dialect text of its code from the weather extras. The value is computed once, so the
        // poll compares against a fixed string.
        String expected = "no".equals(hour.isDayTime()) && "113".equals(hour.getWeatherCode()) ? "Stääneklor"
                : WeatherRepository.INSTANCE.getWeatherExtras(details).get(hour.getWeatherCode()).getKoelschNew();
        waitFor(() -> expected.equals(text(details.getWindow().getDecorView(), IdResources.weatherOpKoelsch)));
    }

    @Test
    public void afterARotationTheHeaderStillFollowsThePagesScroll() {
        // A second activity is built from the same intent so that the test holds a controller,
        // which recreate needs.
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, openTomorrow().getIntent()).setup();
        waitFor(() -> page(controller.get()));
        // "+land" adds landscape to the configured qualifiers, and recreate rebuilds the activity
        // under them.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        DetailsActivity details = controller.get();
        // The recreated activity's page must be filled again before it is scrolled by 20 pixels;
        // the header moving up shows that the scroll still reaches it.
        waitFor(() -> page(details)).scrollBy(0, 20);
        waitFor(() -> details.findViewById(IdResources.header).getTranslationY() < 0);
    }
}
