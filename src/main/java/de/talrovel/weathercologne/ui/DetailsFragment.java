/*
 * Shows the detail rows of one hourly forecast that arrives in the fragment's arguments, in a
 * RecyclerView inflated from the details layout. onViewCreated hands adapterItems to a
 * DetailAdapter, and each onResume refills that same list from the lazily built items and notifies
 * the adapter. Scroll events of the list are passed on to scrollTabHolder together with this
 * page's position. onPositionChanged goes the other way and scrolls this list.
 */
package de.talrovel.weathercologne.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView;

import de.talrovel.weathercologne.DetailAdapter;
import de.talrovel.weathercologne.R;
import de.talrovel.weathercologne.ScrollCallback;
import de.talrovel.weathercologne.Weather;
import de.talrovel.weathercologne.constants.StorageKeys;
import de.talrovel.weathercologne.data.DetailItem;
import de.talrovel.weathercologne.data.WeatherHourly;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DetailsFragment extends Fragment implements ScrollCallback {
    /**
     * Lazy because the fragment has no context while its fields are initialised; the first access
     * must come after the fragment is attached.
     */
    private final Lazy<SharedPreferences> prefs = LazyKt.lazy(() ->
            PreferenceManager.getDefaultSharedPreferences(getContext()));
    /**
     * Read once and then kept; when the preference is unset it falls back to "new". It decides
     * which label resources Weather.getStringResourceId returns.
     */
    private final Lazy<String> dialect = LazyKt.lazy(() -> getPrefs().getString(getString(R.string.pref_key_dialect), "new"));
    /**
     * Built on first access only, so later onResume calls reuse the same rows even if the unit
     * preferences change meanwhile.
     */
    private final Lazy<ArrayList<DetailItem>> items = LazyKt.lazy(() -> buildDetailItems());
    /**
     * This instance goes to DetailAdapter in onViewCreated, and onResume refills it in place so
     * that adapter's list and this one stay the same object.
     */
    private ArrayList<DetailItem> adapterItems = new ArrayList<>();
    /**
     * Null until onViewCreated runs, which is why onPositionChanged checks it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * While this is null, scroll events are dropped.
     */
    private ScrollCallback scrollTabHolder;
    // Views already looked up in the fragment's layout, keyed by view id
    private HashMap<Integer, View> viewCache;

    private SharedPreferences getPrefs() {
        return prefs.getValue();
    }

    private String getDialect() {
        return dialect.getValue();
    }

    private ArrayList<DetailItem> getItems() {
        return items.getValue();
    }

    /**
     * Needs an attached context and arguments that carry a WeatherHourly under detailItemsKey.
     * A missing bundle or missing forecast throws NullPointerException.
     */
    public final ArrayList<DetailItem> buildDetailItems() {

        ArrayList<DetailItem> items = new ArrayList<>();

        // For both scales "0", also the default when unset, picks km/h and °C; any other stored
        // value picks mph and °F.
        String windScale = getPrefs().getString(getString(R.string.pref_key_windspeed), "0");
        String temperatureScale = getPrefs().getString(getString(R.string.pref_key_temperature_scale), "0");
        WeatherHourly forecastHourly = Objects.requireNonNull(getArguments()).getParcelable(StorageKeys.getDetailItemsKey());
        // Example: with temperatureScale "0" and getTempC() returning 12, the value text is
        // "12°C".
        items.add(new DetailItem(R.drawable.temperature, StorageKeys.getTemperatureKey(), "0".equals(temperatureScale) ? forecastHourly.getTempC() + "\u00b0C" : forecastHourly.getTempF() + "\u00b0F"));

        // The label comes from a dialect-specific string resource, unlike the fixed wind labels
        // below.
        int feelStringId = Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getKeyJefoehl(), getDialect());
        String feelLabel = getString(feelStringId);
        items.add(new DetailItem(R.drawable.temperature_feel, feelLabel, "0".equals(temperatureScale) ? forecastHourly.getFeelsLikeC() + "\u00b0C" : forecastHourly.getFeelsLikeF() + "\u00b0F"));
        items.add(new DetailItem(R.drawable.humidity, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getHumidityKey(), getDialect())), forecastHourly.getHumidity() + "%"));
        items.add(new DetailItem(R.drawable.chance_of_rain, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getChanceOfRainKey(), getDialect())), forecastHourly.getChanceOfRain() + "%"));
        items.add(new DetailItem(R.drawable.precipitation, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getPrecipKey(), getDialect())), forecastHourly.getPrecipMM() + " mm"));
        items.add(new DetailItem(R.drawable.cloud_coverage, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getCloudCoverageKey(), getDialect())), forecastHourly.getCloudCover() + "%"));

        items.add(new DetailItem(R.drawable.windspeed, getString(R.string.wind), "0".equals(windScale) ? forecastHourly.getWindKmh() + " km/h" : forecastHourly.getWindMiles() + " mph"));
        items.add(new DetailItem(R.drawable.wind_direction, getString(R.string.wind_direction), forecastHourly.getWindDirection()));
        items.add(new DetailItem(R.drawable.pressure, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getPressureKey(), getDialect())), forecastHourly.getPressure() + " hPa"));
        items.add(new DetailItem(R.drawable.visibility, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getVisibilityKey(), getDialect())), forecastHourly.getVisibility() + " km"));
        items.add(new DetailItem(R.drawable.chance_of_snow, getString(Weather.getStringResourceId(Objects.requireNonNull(getContext()), StorageKeys.getChanceOfSnowKey(), getDialect())), forecastHourly.getChanceOfSnow() + "%"));

        // The rows are always these eleven, in this order.
        return items;
    }

    public final void setScrollTabHolder(ScrollCallback adapterCallback) {
        this.scrollTabHolder = adapterCallback;
    }

    /**
     * Caches by id even when findViewById returns null, but a cached null is looked up again on
     * the next call. It returns null without caching when the fragment has no view.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Must run when the view is destroyed; otherwise a recreated view would get views from the old
     * layout.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before addAll keeps the rows from repeating across resumes.
        adapterItems.clear();
        adapterItems.addAll(getItems());
        // Assumes the view exists; a null result here would throw when getAdapter is called.
        RecyclerView detailsList = (RecyclerView) findCachedViewById(R.id.detailsList);
        RecyclerView.Adapter adapter = detailsList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChildScrolled(RecyclerView view, int dx, int dy, int position) {
    }

    /**
     * Puts adapter position 1 at `position` pixels from the top of the list.
     */
    @Override
    public void onPositionChanged(int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(1, position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String plop = String.class.getSimpleName();
        System.out.println(plop);
        // Bundle.getInt yields 0 when the key is absent. The value is captured below to tell the
        // holder which page scrolled.
        int position = Objects.requireNonNull(getArguments()).getInt(StorageKeys.getPositionKey());
        layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) findCachedViewById(R.id.detailsList)).setLayoutManager(layoutManager);
        ((RecyclerView) findCachedViewById(R.id.detailsList)).setAdapter(new DetailAdapter(adapterItems, Objects.requireNonNull(getArguments()).getInt(StorageKeys.getHeaderHeightKey())));
        RxRecyclerView.scrollEvents((RecyclerView) findCachedViewById(R.id.detailsList)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // The field is read at event time, so a holder set after onViewCreated still gets
            // later events.
            ScrollCallback holder = scrollTabHolder;
            if (holder != null) {
                holder.onChildScrolled((RecyclerView) findCachedViewById(R.id.detailsList), event.dx(), event.dy(), position);
            }
        }, ScrollErrorLogger.INSTANCE);
    }

}
