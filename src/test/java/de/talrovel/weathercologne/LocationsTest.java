/*
 * Robolectric tests of the saved-places list and of adding a place. openLocations opens the list
 * through the drawer menu and waits until it has rows. touch sends a down, move and up sequence
 * across one row: equal x values give a tap, and distant ones give a horizontal swipe. The tests
 * select a place by tapping, remove one by swiping and add one found by a typed search. They also
 * check that no search starts below three letters, reading back the repository and the requests
 * recorded by WeatherServer.
 */
package de.talrovel.weathercologne;

import static de.talrovel.weathercologne.TestApp.text;
import static de.talrovel.weathercologne.TestApp.overview;
import static de.talrovel.weathercologne.TestApp.start;
import static de.talrovel.weathercologne.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import de.talrovel.weathercologne.WeatherResources.IdResources;
import de.talrovel.weathercologne.data.Location;
import de.talrovel.weathercologne.ui.AddLocationActivity;
import de.talrovel.weathercologne.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.WeatherServer;

/** The saved places and adding one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LocationsTest {

    /**
     * performIdentifierAction runs the item as if it were chosen, so MainActivity's navigation
     * listener swaps the fragment.
     */
    static void openFromDrawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(IdResources.navigationView)).getMenu().performIdentifierAction(item, 0);
    }

    static RecyclerView openLocations(MainActivity main) {
        openFromDrawer(main, IdResources.location);
        // The fragment appears only after the asynchronous commit, so the lookup is repeated until
        // the list exists and has rows.
        return waitFor(() -> {
            RecyclerView list = main.findViewById(IdResources.locationRecyclerView);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
    }

    /** A finger put down on a row at fromX and lifted at toX. */
    static void touch(RecyclerView list, int row, float fromX, float toX) {
        View child = list.getChildAt(row);
        // The touch lands on the row's vertical centre: a row with top 100 and height 60 gives y =
        // 130.
        float y = child.getTop() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // All three events share one down time and follow 10 ms apart, and the move goes halfway.
        // From 100 to 100 the finger never moves, which gives a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void aTapSelectsThePlaceAndTheOverviewShowsItsWeather() {
        MainActivity main = start();
        // A tap on row 1 is expected to select Düsseldorf.
        touch(openLocations(main), 1, 100, 100);
        waitFor(() -> overview(main) != null && "Düsseldorf".equals(main.getSupportActionBar().getTitle()));
        assertEquals("Düsseldorf", WeatherRepository.INSTANCE.getSelectedLocation(main).getArea());
    }

    @Test
    public void aSwipeRemovesAThirdPlaceWhileKoelnStays() {
        Context context = RuntimeEnvironment.getApplication();
        // Bonn is stored as a third place and selected before start, so the activity opens with
        // three places and Bonn current.
        List<Location> places = WeatherRepository.INSTANCE.getLocations(context);
        Location bonn = new Location("Bonn", "Germany", "50.733", "7.100", "Nordrhein-Westfalen");
        places.add(bonn);
        WeatherRepository.INSTANCE.setLocations(context, places);
        WeatherRepository.INSTANCE.setSelectedLocation(context, bonn);
        MainActivity main = start();
        RecyclerView list = openLocations(main);
        assertEquals(3, list.getAdapter().getItemCount());

        // A rightward swipe over the first row shows the R.string.nit_fott toast. Three children
        // appear again once the row comes back.
        touch(list, 0, 20, list.getWidth() - 20);
        assertEquals(context.getString(R.string.nit_fott), ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getChildCount() == 3);

        // A leftward swipe over row 2, Bonn, removes it from both the adapter and the repository.
        touch(list, 2, list.getWidth() - 20, 20);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, WeatherRepository.INSTANCE.getLocations(context).size());
        // Bonn was selected: Köln takes its place
        waitFor(() -> overview(main) != null && "Köln".equals(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void aPlaceFoundByTypingIsAddedWithTheTypedSpelling() {
        MainActivity main = start();
        RecyclerView list = openLocations(main);
        main.findViewById(IdResources.fab).performClick();
        // The add screen was started for a result, so the test builds it from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        AddLocationActivity add = Robolectric.buildActivity(AddLocationActivity.class, intent).setup().get();
        ((EditText) add.findViewById(IdResources.locationSearch)).setText("Münster");
        RecyclerView cities = waitFor(() -> {
            RecyclerView found = add.findViewById(IdResources.cities);
            return found.getChildCount() > 0 ? found : null;
        });
        // The request carries "Munster" without the umlaut, while the list below still shows the
        // typed "Münster".
        assertTrue(WeatherServer.requests.stream().anyMatch(r -> r.contains("search.ashx") && r.contains("q=Munster")));
        assertEquals("Münster", text(cities.getChildAt(0), IdResources.city));

        touch(cities, 0, 100, 100);
        assertTrue(add.isFinishing());
        // The result comes back as RESULT_CANCELED with no data. The place therefore reaches the
        // list through the stored places, not through the result.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Münster", text(list.getChildAt(2), IdResources.city));
    }

    @Test
    public void searchingStartsAtThreeLetters() throws InterruptedException {
        AddLocationActivity add = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        EditText search = add.findViewById(IdResources.locationSearch);
        search.setText("Aa");
        // Waits 1500 ms so that any delayed search for "Aa" would have been sent before the text
        // changes.
        Thread.sleep(1500);
        search.setText("Aac");
        waitFor(() -> ((RecyclerView) add.findViewById(IdResources.cities)).getChildCount() > 0);
        // "q=Aa&" and a trailing "q=Aa" match only a full two-letter query, so the request for
        // "Aac" does not count.
        assertTrue(WeatherServer.requests.stream().noneMatch(r -> r.contains("q=Aa&") || r.endsWith("q=Aa")));
        assertEquals("Aachen", text(((RecyclerView) add.findViewById(IdResources.cities)).getChildAt(0), IdResources.city));
    }
}
