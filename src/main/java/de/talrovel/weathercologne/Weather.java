/*
 * Provides static helpers shared by the weather screens, and fetches and stores forecast data.
 * Strings are picked by a dialect suffix, and per-weather-code extras are loaded from an XML
 * resource. refreshWeather checks connectivity and picks an endpoint by comparing the selected
 * location with the Cologne location. A successful result goes to saveWeatherData on the main
 * thread, which stores it in WeatherRepository with an update timestamp; failures and offline
 * state end in a toast. getKoelschText reads the extras map from WeatherRepository, keyed by
 * weather code.
 */
package de.talrovel.weathercologne;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import de.talrovel.weathercologne.constants.StorageKeys;
import de.talrovel.weathercologne.data.Location;
import de.talrovel.weathercologne.data.WWOData;
import de.talrovel.weathercologne.data.WeatherExtra;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class Weather {
    /**
     * Inclusive at both ends: the range size is max - min + 1, so randomInt(0, 4) draws
     * nextInt(5), giving 0..4, and adds 0. max must be at least min, or nextInt gets a
     * non-positive bound and throws.
     */
    public static final int randomInt(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    public static final int getStringResourceId(Context context, String string, String dialect) {
        // Null, empty or any unknown dialect is treated as the new key, so the suffix is always
        // one of the two known keys.
        String usedDialect = TextUtils.isEmpty(dialect) || !dialect.equals(StorageKeys.getNewKey()) && !dialect.equals(StorageKeys.getOldKey()) ? StorageKeys.getNewKey() : dialect;
        // Looks up a name such as "monday_" plus the key as a string resource of this package;
        // getIdentifier returns 0 when no resource has that name.
        int identifier = context.getResources().getIdentifier(string + "_" + usedDialect, "string", context.getPackageName());
        // falls back to the resource without dialect suffix
        return identifier != 0 ? identifier : context.getResources().getIdentifier(string, "string", context.getPackageName());
    }

    /**
     * Day numbers follow Date.getDay: 0 is Sunday through 6 Saturday, and any other value yields
     * an empty string. Each name goes through getStringResourceId, so the fallback to the
     * unsuffixed resource applies.
     */
    public static final String getDayName(Context context, int day, String dialect) {
        switch (day) {
            case 0: {
                String string = context.getString(getStringResourceId(context, "sunday", dialect));
                return string;
            }
            case 1: {
                String string = context.getString(getStringResourceId(context, "monday", dialect));
                return string;
            }
            case 2: {
                String string = context.getString(getStringResourceId(context, "tuesday", dialect));
                return string;
            }
            case 3: {
                String string = context.getString(getStringResourceId(context, "wednesday", dialect));
                return string;
            }
            case 4: {
                String string = context.getString(getStringResourceId(context, "thursday", dialect));
                return string;
            }
            case 5: {
                String string = context.getString(getStringResourceId(context, "friday", dialect));
                return string;
            }
            case 6: {
                String string = context.getString(getStringResourceId(context, "saturday", dialect));
                return string;
            }
            default:
                return "";
        }
    }

    /**
     * Parses R.xml.wetter into a map keyed as WeatherExtraParser builds it. IO and XML errors
     * return null instead of throwing, so callers must handle a null map.
     */
    public static final Map<String, WeatherExtra> loadWeatherExtras(Context context) {
        Resources res = context.getResources();
        XmlPullParser parser = res.getXml(R.xml.wetter);
        WeatherExtraParser weatherExtraParser = new WeatherExtraParser(parser);
        try {
            return weatherExtraParser.parse();
        } catch (IOException e) {
            return null;
        } catch (XmlPullParserException e) {
            return null;
        }
    }

    /**
     * Hands the data to the repository first, then stores the current time in milliseconds under
     * "updated_3_0_0". commit writes the preference synchronously on the calling thread.
     */
    public static final void saveWeatherData(Context context, de.talrovel.weathercologne.data.WWOData wwoData) {
        WeatherRepository.INSTANCE.setWeatherData(context, wwoData);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("updated_3_0_0", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Only a dialect exactly equal to the new key gets the new text; every other value gets the
     * old one. dialect must not be null since equals is called on it. A code with no extra throws
     * NullPointerException.
     */
    public static final String getKoelschText(Context context, String weatherCode, String dialect) {
        if (dialect.equals(StorageKeys.getNewKey())) {
            WeatherExtra weatherExtra = WeatherRepository.INSTANCE.getWeatherExtras(context).get(weatherCode);
            if (weatherExtra == null) {
                throw new NullPointerException();
            }
            return weatherExtra.getKoelschNew();
        } else {
            WeatherExtra weatherExtra = WeatherRepository.INSTANCE.getWeatherExtras(context).get(weatherCode);
            if (weatherExtra == null) {
                throw new NullPointerException();
            }
            return weatherExtra.getKoelschOld();
        }
    }

    @SuppressLint("CheckResult")
    public static final void refreshWeather(final Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The cast happens only when the service really is a ConnectivityManager; otherwise null
        // leads to the no-connection toast.
        ConnectivityManager connectivityManager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null : systemService);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, falls through to the toast at the
            // end.
            if (networkInfo != null ? networkInfo.isConnected() : false) {
                Location location = WeatherRepository.INSTANCE.getSelectedLocation(context);
                Observable<WWOData> subscribeOn;
                // Locations other than Cologne query the generic API with a "latitude,longitude"
                // string such as "50.9,6.9"; Cologne uses the fixed endpoint of WeatherApi.
                if (!location.equals(WeatherRepository.INSTANCE.cologneLocation())) {
                    StringBuilder sb = new StringBuilder();
                    // The request runs on the io scheduler, and results are observed on the main
                    // thread, so saveWeatherData and the toasts run on the UI thread.
                    subscribeOn = ApiProvider.instance.getApi().fetchWeather(sb.append(location.getLatitude()).append(",").append(location.getLongitude()).toString()).subscribeOn(Schedulers.io());
                    subscribeOn.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WWOData>() {
                        @Override
                        public final void accept(WWOData it) {
                            saveWeatherData(context, it);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            showNoWeatherToast(context);
                        }
                    });
                } else {
                    subscribeOn = WeatherApi.INSTANCE.getService().getWeatherData().subscribeOn(Schedulers.io());
                    subscribeOn.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WWOData>() {
                        @Override
                        public final void accept(WWOData it) {
                            saveWeatherData(context, it);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            showNoWeatherToast(context);
                        }
                    });
                }
                // Returns right after subscribing without waiting; the result arrives later, and
                // this skips the no-connection toast.
                return;
            }
        }
        Toast it = Toast.makeText(context, R.string.no_connection_update_failed, Toast.LENGTH_LONG);
        it.show();
    }

    public static final void showNoWeatherToast(Context context) {
        Toast it = Toast.makeText(context, R.string.no_weather, Toast.LENGTH_LONG);
        it.show();
    }
}
