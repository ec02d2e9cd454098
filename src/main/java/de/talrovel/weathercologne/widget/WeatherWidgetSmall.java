/*
 * Home-screen widget provider that fills the small layout with current weather, but only when the
 * system asks for an update while a network connection is active. onUpdate checks connectivity and
 * then calls Companion.updateWidget for each widget id. updateWidget reads the dialect preference,
 * builds a RemoteViews, and starts a fetch on a new thread. On the main thread, WidgetDataConsumer
 * sets the icon, current temperature, today's range and text, adds a tap action, and pushes the
 * views. Failures reach WidgetErrorLogger, and successful responses may be stored as JSON in
 * shared preferences.
 */
package de.talrovel.weathercologne.widget;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import de.talrovel.weathercologne.R;
import de.talrovel.weathercologne.WeatherApi;
import de.talrovel.weathercologne.Weather;
import de.talrovel.weathercologne.WeatherRepository;
import de.talrovel.weathercologne.WeatherUtilsKt;
import de.talrovel.weathercologne.constants.StorageKeys;
import de.talrovel.weathercologne.data.CurrentCondition;
import de.talrovel.weathercologne.data.WWOData;
import de.talrovel.weathercologne.data.WeatherExtra;
import de.talrovel.weathercologne.ui.SplashScreenActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class WeatherWidgetSmall extends AppWidgetProvider {
    /**
     * Stateless shared instance; per-widget values are carried by the consumer created for each
     * request, not by this object.
     */
    public static final Companion companion = new Companion();

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A missing or wrongly typed service is turned into null, so the refresh is skipped
        // instead of the cast throwing.
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        // Widgets are only refreshed while a network connection is available
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // One fetch per id: two placed widgets mean two independent requests and two
                // updates.
                for (int appWidgetId : appWidgetIds) {
                    companion.updateWidget(context, appWidgetManager, appWidgetId);
                }
            }
        }
    }

    public static final class Companion {
        /**
         * Holds the views and target id of one widget and fills them from a single response once
         * it arrives on the main thread.
         */
        static final class WidgetDataConsumer implements Consumer<WWOData> {
            final int appWidgetId;
            final AppWidgetManager appWidgetManager;
            final Context context;
            final String dialect;
            final RemoteViews views;

            WidgetDataConsumer(RemoteViews remoteViews, Context context, String dialect, AppWidgetManager appWidgetManager, int appWidgetId) {
                this.views = remoteViews;
                this.context = context;
                this.dialect = dialect;
                this.appWidgetManager = appWidgetManager;
                this.appWidgetId = appWidgetId;
            }

            @Override
            public final void accept(WWOData data) {
                // Reads only index 0, so an empty current-condition list cannot be displayed; that
                // entry feeds icon, temperature and text.
                CurrentCondition currentCondition = data.getWeatherData().getCurrentCondition().get(0);
                // Day or night decides whether the extras' day or night image name is looked up,
                // keyed by the weather code.
                if (WeatherUtilsKt.isDayTime(currentCondition)) {
                    WeatherExtra weatherExtra = WeatherRepository.INSTANCE.getWeatherExtras(this.context).get(currentCondition.getWeatherCode());
                    this.views.setImageViewResource(R.id.weatherIconToday, this.context.getResources().getIdentifier(weatherExtra != null ? weatherExtra.getImage() : null, "drawable", this.context.getPackageName()));
                } else {
                    WeatherExtra weatherExtra = WeatherRepository.INSTANCE.getWeatherExtras(this.context).get(currentCondition.getWeatherCode());
                    // An unknown weather code leaves the name null; getIdentifier gives 0 for a
                    // drawable it cannot find.
                    this.views.setImageViewResource(R.id.weatherIconToday, this.context.getResources().getIdentifier(weatherExtra != null ? weatherExtra.getImageNight() : null, "drawable", this.context.getPackageName()));
                }
                this.views.setTextViewText(R.id.tempCurrent, currentCondition.getTempC() + "°");
                // The small layout shows no wind; today's range comes from the first forecast
                // entry, e.g. min -2 and max 4 become "-2°/4°".
                this.views.setTextViewText(R.id.textMinMaxToday, data.getWeatherData().getForecast().get(0).getMinTemperatureC() + "°/" + data.getWeatherData().getForecast().get(0).getMaxTemperatureC() + "°");
                // Only the night-with-code-"113" case swaps in the fixed text below; every other
                // combination uses getKoelschText with the stored dialect.
                if (WeatherUtilsKt.isDayTime(currentCondition) || !Intrinsics.areEqual(currentCondition.getWeatherCode(), "113")) {
                    this.views.setTextViewText(R.id.textWeatherOpKoelsch, Weather.getKoelschText(this.context, currentCondition.getWeatherCode(), this.dialect));
                } else {
                    this.views.setTextViewText(R.id.textWeatherOpKoelsch, "Stääneklor");
                }
                Intent intent = new Intent(this.context, SplashScreenActivity.class);
                PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, 0);
                // The tap target here is the small container, opening SplashScreenActivity.
                this.views.setOnClickPendingIntent(R.id.widget_container_small, activity);
                // Pushed after all view settings, so they reach the widget together.
                this.appWidgetManager.updateAppWidget(this.appWidgetId, this.views);
                // Cache the fetched data only for the default location
                if (Intrinsics.areEqual(WeatherRepository.INSTANCE.getSelectedLocation(this.context), WeatherRepository.INSTANCE.cologneLocation())) {
                    String json = new Gson().toJson(data);
                    // Stored asynchronously by apply(), overwriting any earlier JSON under the
                    // same key.
                    this.context.getSharedPreferences(StorageKeys.getAppDataKey(), Context.MODE_PRIVATE).edit().putString(StorageKeys.getWwoDataKey(), json).apply();
                }
            }
        }

        /**
         * One shared, stateless error handler; only a fixed debug message is written, not the
         * throwable itself.
         */
        static final class WidgetErrorLogger implements Consumer<Throwable> {
            public static final WidgetErrorLogger INSTANCE = new WidgetErrorLogger();

            WidgetErrorLogger() {
            }

            @Override
            public final void accept(Throwable throwable) {
                Log.d("WeatherWidgetSmall", "Widget data update failed");
            }
        }

        /**
         * The Disposable from subscribe is discarded, which this lint suppression covers.
         */
        @SuppressLint({"CheckResult"})
        public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            String dialect;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String dialectKey = context.getString(R.string.pref_key_dialect);
            String defaultDialect = "new";
            // Falls back to "new" when the preference is absent; the null check also covers a
            // stored null.
            String storedDialect = defaultSharedPreferences.getString(dialectKey, defaultDialect);
            if (storedDialect != null) {
                dialect = storedDialect;
            } else {
                dialect = defaultDialect;
            }
            // Built fresh per call so each widget id gets its own views.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.weather_widget_small);
            // Network work runs on a new thread; the consumer and error logger run on the main
            // thread, where RemoteViews are applied.
            WeatherApi.INSTANCE.getService().getWeatherData().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WidgetDataConsumer(remoteViews, context, dialect, appWidgetManager, appWidgetId), WidgetErrorLogger.INSTANCE);
        }
    }
}
