/*
 * Lays out the main weather screen as a fixed list of seven rows: a header spacer sized by
 * headerHeight, one row of current conditions, four forecast rows and a footer. The constructor
 * reads the forecast list, the first current condition, the extras from WeatherRepository and the
 * temperature-scale and dialect preferences once, and binding uses those cached values. Rows at
 * positions 1 to 5 show forecastList entries 0 to 4. For Düsseldorf, images and texts come from a
 * fixed extra and a random text array rather than weather codes. Tapping a data row opens
 * DetailsActivity with that day's WeatherEntry.
 */
package de.talrovel.weathercologne;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talrovel.weathercologne.constants.StorageKeys;
import de.talrovel.weathercologne.data.CurrentCondition;
import de.talrovel.weathercologne.data.WeatherData;
import de.talrovel.weathercologne.data.WeatherEntry;
import de.talrovel.weathercologne.data.WeatherExtra;
import de.talrovel.weathercologne.ui.DetailsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class WeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<WeatherEntry> forecastList;
    private final CurrentCondition currentCondition;
    private final SharedPreferences preferences;
    /**
     * "0" selects Celsius; any other stored value selects Fahrenheit.
     */
    private final String temperatureScale;
    private final String dialect;
    /**
     * Holds a Boolean from WeatherRepository.isDusseldorf, computed on the first isDdorf call and
     * then kept for this adapter's life.
     */
    private final Lazy isDdorfLazy;
    /**
     * Holds the R.array.texts_ddorf string array, loaded on first use and then reused.
     */
    private final Lazy textsDdorfLazy;
    private final Map<String, WeatherExtra> extras;
    /**
     * Used as the height of the header's spacer view in onCreateViewHolder.
     */
    private final int headerHeight;

    public final boolean isDdorf() {
        Lazy lazy = this.isDdorfLazy;
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    private final String[] getTextsDdorf() {
        Lazy lazy = this.textsDdorfLazy;
        return (String[]) lazy.getValue();
    }

    /**
     * index is the adapter position. Düsseldorf always uses the image of extra "305", whatever the
     * day. Other locations use the weather code of hourly entry 5 of day index - 1. The result is
     * null when no extra matches, and the caller then uses "cloud".
     */
    private final String getImageName(int index) {
        if (this.isDdorf()) {
            WeatherExtra weatherExtra = this.extras.get("305");
            return weatherExtra != null ? weatherExtra.getImage() : null;
        } else {
            // the forecast image comes from the sixth hourly entry of the day; a day with fewer has none
            WeatherEntry day = this.forecastList.get(index - 1);
            WeatherExtra weatherExtra = day.getHourlies().size() > 5 ? this.extras.get(day.getHourlies().get(5).getWeatherCode()) : null;
            return weatherExtra != null ? weatherExtra.getImage() : null;
        }
    }

    public WeatherAdapter(Activity activity, WeatherData weatherData, int headerHeight) {
        super();
        this.activity = activity;
        this.headerHeight = headerHeight;
        // Kotlin lazy delegates run invoke once on first getValue and cache the result.
        this.isDdorfLazy = LazyKt.lazy((Function0) (new Function0() {
            public Object invoke() {
                return this.computeIsDdorf();
            }

            public final boolean computeIsDdorf() {
                return WeatherRepository.INSTANCE.isDusseldorf((Context)WeatherAdapter.this.activity);
            }
        }));
        this.textsDdorfLazy = LazyKt.lazy((Function0) (new Function0() {
            public Object invoke() {
                return this.loadTexts();
            }

            public final String[] loadTexts() {
                String[] texts = WeatherAdapter.this.activity.getResources().getStringArray(R.array.texts_ddorf);
                return texts;
            }
        }));
        this.forecastList = weatherData.getForecast();
        // Only the first current condition is used; the list must be non-empty or get(0) throws.
        this.currentCondition = weatherData.getCurrentCondition().get(0);
        this.extras = WeatherRepository.INSTANCE.getWeatherExtras((Context)this.activity);
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences((Context)activity);
        this.preferences = defaultPreferences;
        // Falls back to "0" when the key is unset, and the null check also covers a stored null.
        String storedValue = this.preferences.getString(activity.getString(R.string.pref_key_temperature_scale), "0");
        String value;
        if (storedValue == null) {
            value = "0";
        } else {
            value = storedValue;
        }

        this.temperatureScale = value;
        // The dialect defaults to the new key, matching the fallback in
        // Weather.getStringResourceId.
        storedValue = this.preferences.getString(activity.getString(R.string.pref_key_dialect), StorageKeys.getNewKey());
        if (storedValue == null) {
            value = StorageKeys.getNewKey();
        } else {
            value = storedValue;
        }

        this.dialect = value;
    }

    /**
     * View types come from getItemViewType: 0 header, 1 today, 2 forecast, 3 footer, and any other
     * value gets the today layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch(viewType) {
        case 0:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header, parent, false);
            View fakeHeader = view.findViewById(R.id.fake_header_weather);
            // The spacer takes the full width and headerHeight as its height.
            fakeHeader.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.headerHeight));
            return new HeaderViewHolder(view);
        case 1:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_today, parent, false);
            return new TodayViewHolder(view);
        case 2:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_forecast, parent, false);
            return new ForecastViewHolder(view);
        case 3:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            return new FooterViewHolder(view);
        default:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_today, parent, false);
            return new TodayViewHolder(view);
        }
    }

    /**
     * Binds only the today and forecast holders; header and footer hold no data.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        if (vh instanceof TodayViewHolder) {
            TodayViewHolder hol = (TodayViewHolder)vh;
            // With scale "0" a feels-like value of 12 shows as "12°C", otherwise the Fahrenheit
            // value with "°F".
            hol.getFeelsLikeView().setText((CharSequence)(this.temperatureScale.equals("0") ? this.currentCondition.getFeelsLikeC() + "\u00b0C" : this.currentCondition.getFeelsLikeF() + "\u00b0F"));
            hol.getVisibilityView().setText((CharSequence)(this.currentCondition.getVisibility() + " km"));
            // Sunrise and sunset come from the first forecast day's astronomy, converted by
            // formatTime from 12-hour to 24-hour form.
            hol.getSunriseView().setText((CharSequence)this.formatTime(this.forecastList.get(0).getAstronomy().get(0).getSunrise()));
            hol.getSunsetView().setText((CharSequence)this.formatTime(this.forecastList.get(0).getAstronomy().get(0).getSunset()));
            hol.getCloudCoverView().setText((CharSequence)(this.currentCondition.getCloudcover() + "%"));
            hol.getPrecipitationView().setText((CharSequence)(this.currentCondition.getPrecipitation() + " mm"));
            if (!this.isDdorf()) {
                // At night, code "113" shows a fixed text instead of the lookup. Other cases go
                // through getKoelschText, which throws when the code has no extra.
                if (!WeatherUtilsKt.isDayTime(this.currentCondition) && "113".equals(this.currentCondition.getWeatherCode())) {
                    hol.getKoelschTodayView().setText((CharSequence)"St\u00e4\u00e4neklor");
                } else {
                    hol.getKoelschTodayView().setText((CharSequence)Weather.getKoelschText((Context)this.activity, this.currentCondition.getWeatherCode(), this.dialect));
                }
            } else {
                // The random index runs 0..length - 1 and is drawn on every bind, so the text can
                // change when the row rebinds. An empty array would make randomInt call nextInt(0)
                // and throw.
                hol.getKoelschTodayView().setText((CharSequence)this.getTextsDdorf()[Weather.randomInt(0, this.getTextsDdorf().length - 1)]);
            }

            vh.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The today row sits at position 1, so it opens forecastList.get(0).
                    if (position > 0) {
                        WeatherAdapter.this.activity.startActivity(new Intent((Context)WeatherAdapter.this.activity, DetailsActivity.class).putExtra("weather", WeatherAdapter.this.forecastList.get(position - 1)));
                    }

                }
            }));
        } else if (vh instanceof ForecastViewHolder) {
            // Position 2 maps to forecastList.get(1), since day 0 belongs to the today row.
            // Filling positions 2 to 5 needs at least five forecast entries.
            final WeatherEntry forecast = this.forecastList.get(position - 1);
            String minTk;
            if (this.temperatureScale.equals("0")) {
                minTk = forecast.getMinTemperatureC();
            } else {
                minTk = forecast.getMinTemperatureF();
            }

            String maxTk;
            if (this.temperatureScale.equals("0")) {
                maxTk = forecast.getMaxTemperatureC();
            } else {
                maxTk = forecast.getMaxTemperatureF();
            }

            ForecastViewHolder trueHol = (ForecastViewHolder)vh;
            // Renders the minimum in blue and the maximum in red through HTML font tags.
            trueHol.getMinMaxView().setText(Html.fromHtml("<font color='#019EE1'>" + minTk + "\u00b0</font>/<font color='red'>" + maxTk + "\u00b0</font>"));
            ImageView iconView = trueHol.getWeatherIconView();
            String imageName = this.getImageName(position);
            String image;
            if (imageName == null) {
                image = "cloud";
            } else {
                image = imageName;
            }

            WeatherUtilsKt.setImageByName((ImageView)iconView, image);
            vh.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (position > 0) {
                        WeatherAdapter.this.activity.startActivity(new Intent((Context)WeatherAdapter.this.activity, DetailsActivity.class).putExtra("weather", forecast));
                    }

                }
            }));

            Date date;
            try {
                // Parses a yyyy-MM-dd string in the default time zone. getDay then yields 0 for
                // Sunday through 6 for Saturday, the numbering getDayName expects; an unparseable
                // date shows "-".
                date = (new SimpleDateFormat("yyyy-MM-dd")).parse(forecast.getDate());
                TextView textView = trueHol.getDayView();
                Context context = (Context)this.activity;
                textView.setText((CharSequence)Weather.getDayName(context, date.getDay(), this.dialect));
            } catch (ParseException e) {
                trueHol.getDayView().setText((CharSequence)"-");
            }

            if (this.isDdorf()) {
                trueHol.getKoelschView().setText((CharSequence)this.getTextsDdorf()[Weather.randomInt(0, this.getTextsDdorf().length - 1)]);
            } else {
                // Days with fewer than six hourly entries return early and do not set the Kölsch
                // text for this row.
                if (forecast.getHourlies().size() <= 5) {
                    return;
                }

                trueHol.getKoelschView().setText((CharSequence)Weather.getKoelschText((Context)this.activity, forecast.getHourlies().get(5).getWeatherCode(), this.dialect));
            }
        }

    }

    public int getItemCount() {
        // Always reports seven rows, whatever the forecast size: header, today, four forecast rows
        // and footer.
        return 7;
    }

    /**
     * Converts English 12-hour input to German 24-hour output, e.g. "07:45 PM" to "19:45". Input
     * that fails to parse becomes "-".
     */
    public final String formatTime(String time) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm", Locale.GERMAN);
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        String formatted;
        try {
            Date date = inputFormat.parse(time);
            formatted = displayFormat.format(date);
        } catch (ParseException e) {
            formatted = "-";
        }

        return formatted;
    }

    /**
     * Position 0 is the header and 1 today; the last position (6) is the footer; positions 2 to 5
     * are forecast rows.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return position == this.getItemCount() - 1 ? 3 : 2;
        }
    }

    /**
     * The header row shows only its spacer, so the holder keeps no views.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the forecast row's child views once per holder, so binding does no repeated
     * findViewById.
     */
    public static final class ForecastViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayText;
        private final ImageView weatherIcon;
        private final TextView koelschText;
        private final TextView minMax;

        public final TextView getDayView() {
            return this.dayText;
        }

        public final ImageView getWeatherIconView() {
            return this.weatherIcon;
        }

        public final TextView getKoelschView() {
            return this.koelschText;
        }

        public final TextView getMinMaxView() {
            return this.minMax;
        }

        public ForecastViewHolder(View view) {
            super(view);
            TextView textView = (TextView)view.findViewById(WeatherResources.IdResources.textMinMax);
            this.minMax = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.textWeatherOpKoelsch);
            this.koelschText = textView;
            ImageView imageView = (ImageView)view.findViewById(WeatherResources.IdResources.weatherIcon);
            this.weatherIcon = imageView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.textDay);
            this.dayText = textView;
        }
    }

    /**
     * Caches the today row's child views; each getter returns the view found in the constructor.
     */
    public static final class TodayViewHolder extends RecyclerView.ViewHolder {
        private final TextView textKoelschToday;
        private final TextView feelsLike;
        private final TextView visibility;
        private final TextView sunrise;
        private final TextView sunset;
        private final TextView cloudCover;
        private final TextView precipitation;

        public final TextView getKoelschTodayView() {
            return this.textKoelschToday;
        }

        public final TextView getFeelsLikeView() {
            return this.feelsLike;
        }

        public final TextView getVisibilityView() {
            return this.visibility;
        }

        public final TextView getSunriseView() {
            return this.sunrise;
        }

        public final TextView getSunsetView() {
            return this.sunset;
        }

        public final TextView getCloudCoverView() {
            return this.cloudCover;
        }

        public final TextView getPrecipitationView() {
            return this.precipitation;
        }

        public TodayViewHolder(View view) {
            super(view);
            TextView textView = (TextView)view.findViewById(WeatherResources.IdResources.textWeatherOpKoelschToday);
            this.textKoelschToday = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.feelsLikeTextView);
            this.feelsLike = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.visibilityTextView);
            this.visibility = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.sunriseTextView);
            this.sunrise = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.sunsetTextView);
            this.sunset = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.cloudCoverageTextView);
            this.cloudCover = textView;
            textView = (TextView)view.findViewById(WeatherResources.IdResources.precipitationTextView);
            this.precipitation = textView;
        }
    }

    /**
     * The footer row binds no data.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
