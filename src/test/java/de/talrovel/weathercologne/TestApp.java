package de.talrovel.weathercologne;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.talrovel.weathercologne.ui.MainActivity;
import de.talrovel.weathercologne.ui.SplashScreenActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.WeatherServer;

/** Points the app at the stand-in weather server, starts it as the launcher does and waits. */
public final class TestApp {
    static {
        if (System.getProperty("weather.url") == null) {
            try {
                String url = WeatherServer.start(0);
                System.setProperty("weather.url", url);
                System.setProperty("wwo.url", url + "premium/v1/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private TestApp() {
    }

    /** Runs the main looper until condition gives a value other than null or false, for at most ten seconds. */
    public static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Forgets what WeatherRepository holds in memory, as a new process would. */
    public static void newProcess() {
        try {
            for (String name : new String[]{"weatherData", "weatherExtras", "selectedLocation"}) {
                Field field = WeatherRepository.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity and follows it to MainActivity's weather overview. */
    public static MainActivity start() {
        newProcess();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> overview(main) != null && overview(main).getChildCount() > 2);
        return main;
    }

    /** The text of the TextView id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The overview's list as it is shown now. */
    public static RecyclerView overview(MainActivity main) {
        RecyclerView list = main.findViewById(WeatherResources.IdResources.recyclerView);
        return list != null && list.getAdapter() != null ? list : null;
    }
}
