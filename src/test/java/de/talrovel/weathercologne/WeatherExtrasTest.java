/*
 * Checks the weather extras that Weather.loadWeatherExtras reads from the app's resources. The
 * test requires exactly one entry for each of the service's weather codes, two differing Kölsch
 * texts per entry, and drawables that exist. It also checks that the repository holds no extras
 * before anything has loaded them.
 */
package de.talrovel.weathercologne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.talrovel.weathercologne.data.WeatherExtra;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's first step: the weather extras of res/xml/wetter.xml. */
@RunWith(RobolectricTestRunner.class)
public class WeatherExtrasTest {
    // Every weather code the weather service sends
    private static final int[] CODES = {113, 116, 119, 122, 143, 176, 179, 182, 185, 200, 227, 230, 248, 260, 263, 266,
        281, 284, 293, 296, 299, 302, 305, 308, 311, 314, 317, 320, 323, 326, 329, 332, 335, 338, 350, 353, 356, 359,
        362, 365, 368, 371, 374, 377, 386, 389, 392, 395};

    @Test
    public void everyWeatherCodeHasTextsAndImagesThatExist() {
        Context context = RuntimeEnvironment.getApplication();
        // The map is keyed by the weather code as a string, so the code is converted before each
        // lookup.
        Map<String, WeatherExtra> extras = Weather.loadWeatherExtras(context);
        // Equal sizes together with a hit for every code mean there are no entries beyond CODES.
        assertEquals(CODES.length, extras.size());
        for (int code : CODES) {
            WeatherExtra extra = extras.get(String.valueOf(code));
            assertNotEquals(extra.getKoelschNew(), extra.getKoelschOld());
            for (String image : new String[]{extra.getImage(), extra.getImageNight(), "cloud"}) {
                // getIdentifier gives 0 when no drawable has that name. The day image, the night
                // image and "cloud" are each checked for every code.
                assertNotEquals(code + " " + image, 0, context.getResources().getIdentifier(image, "drawable", context.getPackageName()));
            }
        }
    }

    @Test
    public void beforeTheFirstStartThereAreNoExtras() {
        TestApp.newProcess();
        // newProcess has just cleared weatherExtras, so the repository has no extras loaded.
        assertTrue(WeatherRepository.INSTANCE.getWeatherExtras(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
