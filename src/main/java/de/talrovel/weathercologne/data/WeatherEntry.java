/*
 * Holds one day of forecast: the date, sun and moon times, hourly entries, minimum and maximum
 * temperatures in Celsius and Fahrenheit, a weather code and a wind speed, all filled from JSON by
 * Gson. The main constructor and every setter reject null, while the mask constructor supplies
 * defaults and the no-argument constructor uses all of them. Instances travel between Android
 * components as Parcelables: writeToParcel writes the nine fields in a fixed order, and the Parcel
 * constructor, via CREATOR, reads them back in that order.
 */
package de.talrovel.weathercologne.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather - class containing one days weather data
 */
public final class WeatherEntry implements Parcelable {

    public static final Companion Companion = new Companion(null);

    private String  date  ;
    private List<Astronomy>  astronomy ;
    @SerializedName("hourly")
    private List<WeatherHourly>  hourlies  ;
    @SerializedName("mintempC")
    private String minTemperatureC  ;
    @SerializedName("maxtempC")
    private String maxTemperatureC  ;
    @SerializedName("mintempF")
    private String  minTemperatureF  ;
    @SerializedName("maxtempF")

    private String  maxTemperatureF ;

    /**
     * weatherCode and windSpeed likewise map from the JSON keys "weatherCode" and "windSpeed".
     */
    private String  weatherCode ;


    private String  windSpeed  ;

    public final String getDate() {
        return this.date;
    }

    /**
     * Each setter here throws when given null, naming the parameter "<set-?>" in the message.
     */
    public final void setDate(String  date) {
        Intrinsics.checkParameterIsNotNull(date, "<set-?>");
        this.date = date;
    }

    public final List<Astronomy> getAstronomy() {
        return this.astronomy;
    }

    public final void setAstronomy(List<Astronomy> astronomy) {
        Intrinsics.checkParameterIsNotNull(astronomy, "<set-?>");
        this.astronomy = astronomy;
    }

    public final List<WeatherHourly> getHourlies() {
        return this.hourlies;
    }

    public final void setHourlies(List<WeatherHourly> hourlies) {
        Intrinsics.checkParameterIsNotNull(hourlies, "<set-?>");
        this.hourlies = hourlies;
    }

    public final String getMinTemperatureC() {
        return this.minTemperatureC;
    }

    public final void setMinTemperatureC(String  minTemperatureC) {
        Intrinsics.checkParameterIsNotNull(minTemperatureC, "<set-?>");
        this.minTemperatureC = minTemperatureC;
    }

    public final String getMaxTemperatureC() {
        return this.maxTemperatureC;
    }

    public final void setMaxTemperatureC(String  maxTemperatureC) {
        Intrinsics.checkParameterIsNotNull(maxTemperatureC, "<set-?>");
        this.maxTemperatureC = maxTemperatureC;
    }

    public final String getMinTemperatureF() {
        return this.minTemperatureF;
    }

    public final void setMinTemperatureF(String  minTemperatureF) {
        Intrinsics.checkParameterIsNotNull(minTemperatureF, "<set-?>");
        this.minTemperatureF = minTemperatureF;
    }

    public final String getMaxTemperatureF() {
        return this.maxTemperatureF;
    }

    public final void setMaxTemperatureF(String  maxTemperatureF) {
        Intrinsics.checkParameterIsNotNull(maxTemperatureF, "<set-?>");
        this.maxTemperatureF = maxTemperatureF;
    }

    public final String getWeatherCode() {
        return this.weatherCode;
    }

    public final void setWeatherCode(String  weatherCode) {
        Intrinsics.checkParameterIsNotNull(weatherCode, "<set-?>");
        this.weatherCode = weatherCode;
    }

    public final String getWindSpeed() {
        return this.windSpeed;
    }

    public final void setWindSpeed(String  windSpeed) {
        Intrinsics.checkParameterIsNotNull(windSpeed, "<set-?>");
        this.windSpeed = windSpeed;
    }

    /**
     * Every argument goes through Intrinsics.checkParameterIsNotNull, labelled with its own name,
     * before any field is assigned.
     */
    public WeatherEntry(String date, List<Astronomy> astronomy, List<WeatherHourly> hourlies, String minTemperatureC, String maxTemperatureC, String minTemperatureF, String maxTemperatureF, String weatherCode, String windSpeed) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(astronomy, "astronomy");
        Intrinsics.checkParameterIsNotNull(hourlies, "hourlies");
        Intrinsics.checkParameterIsNotNull(minTemperatureC, "minTemperatureC");
        Intrinsics.checkParameterIsNotNull(maxTemperatureC, "maxTemperatureC");
        Intrinsics.checkParameterIsNotNull(minTemperatureF, "minTemperatureF");
        Intrinsics.checkParameterIsNotNull(maxTemperatureF, "maxTemperatureF");
        Intrinsics.checkParameterIsNotNull(weatherCode, "weatherCode");
        Intrinsics.checkParameterIsNotNull(windSpeed, "windSpeed");

        // Fields are assigned only after all nine checks pass, so a null argument throws before
        // the object holds any value.
        this.date = date;
        this.astronomy = astronomy;
        this.hourlies = hourlies;
        this.minTemperatureC = minTemperatureC;
        this.maxTemperatureC = maxTemperatureC;
        this.minTemperatureF = minTemperatureF;
        this.maxTemperatureF = maxTemperatureF;
        this.weatherCode = weatherCode;
        this.windSpeed = windSpeed;
    }

    /**
     * Each mask bit swaps one argument for a default: 1 sets date to "-", 2 a one-element list of
     * an all-"-" Astronomy, 4 an empty ArrayList with initial capacity 5, 8 to 64 the four
     * temperatures to "-", 128 weatherCode to "116", and 256 windSpeed to "-". With mask 6 only
     * astronomy and hourlies are defaulted, and the rest must be non-null or the main constructor
     * throws.
     */
    public WeatherEntry(String date, List astronomy, List hourlies, String minTemperatureC, String maxTemperatureC, String minTemperatureF, String maxTemperatureF, String weatherCode, String windSpeed, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0?"-":date, (defaultsMask & 2) != 0?(List)CollectionsKt.listOf(new Astronomy[]{new Astronomy((String)null, (String)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null)} ):astronomy, (defaultsMask & 4) != 0?(List)(new ArrayList(5)):hourlies, (defaultsMask & 8) != 0?"-":minTemperatureC, (defaultsMask & 16) != 0?"-":maxTemperatureC, (defaultsMask & 32) != 0?"-":minTemperatureF, (defaultsMask & 64) != 0?"-":maxTemperatureF, (defaultsMask & 128) != 0?"116":weatherCode, (defaultsMask & 256) != 0?"-":windSpeed);
    }

    public WeatherEntry() {
        // Mask 511 is 2^9 - 1, setting all nine bits, so every null argument is replaced before
        // the main constructor checks it.
        this((String) null, (List) null, (List) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 511, (DefaultConstructorMarker)null);
    }

    /**
     * A string field written as null comes back as null from readString, which the main
     * constructor rejects, so every string field must be non-null when written.
     */
    public WeatherEntry(Parcel source) {
        // fields are read in the order writeToParcel wrote them
        this(source.readString(), WeatherEntry.<Astronomy>readList(source, Astronomy.class.getClassLoader()), WeatherEntry.<WeatherHourly>readList(source, WeatherHourly.class.getClassLoader()), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    // Reads a list written with Parcel.writeList into a new ArrayList
    private static <T> List<T> readList(Parcel source, ClassLoader loader) {
        // The list passed to readList is filled in place; the loader lets the Parcel rebuild
        // elements of the given class.
        List<T> list = new ArrayList<>();
        source.readList(list, loader);
        return list;
    }
    /**
     * Holds no members; the constructor taking the marker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
@Override
    public int describeContents() {
        return 0;
    }
@Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel writes nothing; otherwise date, the astronomy list, the hourly list and
        // six strings are written in exactly the order the Parcel constructor reads them.
        if(parcel != null) {
            parcel.writeString(this.date);
        }

        if(parcel != null) {
            // writeList writes each element through Parcel.writeValue, so every list element must
            // be a type Parcel can write.
            parcel.writeList(this.astronomy);
        }

        if(parcel != null) {
            parcel.writeList(this.hourlies);
        }

        if(parcel != null) {
            parcel.writeString(this.minTemperatureC);
        }

        if(parcel != null) {
            parcel.writeString(this.maxTemperatureC);
        }

        if(parcel != null) {
            parcel.writeString(this.minTemperatureF);
        }

        if(parcel != null) {
            parcel.writeString(this.maxTemperatureF);
        }

        if(parcel != null) {
            parcel.writeString(this.weatherCode);
        }

        if(parcel != null) {
            parcel.writeString(this.windSpeed);
        }

    }

    public static final Creator<WeatherEntry> CREATOR = new Creator<WeatherEntry>() {
        public WeatherEntry createFromParcel(Parcel source) {
            // A null source throws here before anything is read.
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new WeatherEntry(source);
        }

        // Returns an array of the given size with every slot null, for Parcel to fill.
        public WeatherEntry[] newArray(int size) {
            return new WeatherEntry[size];
        }
    };

}
