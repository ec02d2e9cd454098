/*
 * Holds the four rise and set times of sun and moon as strings and lets them pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The no-argument
 * constructor fills every field with "-".
 */
package de.talrovel.weathercologne.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sun and moon data
 */
public final class Astronomy implements Parcelable {

    public static final Companion Companion = new Companion(null);

    private String moonrise  ;

    private String moonset  ;

    private String sunrise ;

    private String sunset  ;

    public Astronomy(String moonrise, String moonset, String sunrise, String sunset) {
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    /**
     * Each bit of defaultsMask swaps one argument for "-": 1 moonrise, 2 moonset, 4 sunrise, 8
     * sunset. With mask 5, moonrise and sunrise become "-" while moonset and sunset keep the
     * passed values. The marker is not read.
     */
    public Astronomy(String moonrise, String moonset, String sunrise, String sunset, int defaultsMask, DefaultConstructorMarker marker) {

        this((defaultsMask & 1) != 0?"-":moonrise, (defaultsMask & 2) != 0?"-":moonset, (defaultsMask & 4) != 0?"-":sunrise, (defaultsMask & 8) != 0?"-":sunset);
    }

    public Astronomy() {
        // Mask 15 sets all four bits, so every field becomes "-" and the null arguments are never
        // used.
        this((String)null, (String)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
    }

    public final String getMoonrise() {
        return this.moonrise;
    }

    public final String getMoonset() {
        return this.moonset;
    }

    public final String getSunrise() {
        return this.sunrise;
    }

    public final String getSunset() {
        return this.sunset;
    }

    public final void setMoonrise(String  moonrise) {

        this.moonrise = moonrise;
    }

    public final void setMoonset(String  moonset) {

        this.moonset = moonset;
    }

    public final void setSunrise(String  sunrise) {

        this.sunrise = sunrise;
    }

    public final void setSunset(String  sunset) {

        this.sunset = sunset;
    }

    public Astronomy(Parcel source) {
        // moonrise, moonset, sunrise, sunset in the order they were written
        this(source.readString(), source.readString(), source.readString(), source.readString());
    }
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
        // A null parcel writes nothing; a non-null one gets four strings in the order the Parcel
        // constructor reads them, so reordering either side mixes up the fields.
        if(parcel != null) {
            parcel.writeString(this.moonrise);
        }

        if(parcel != null) {
            parcel.writeString(this.moonset);
        }

        if(parcel != null) {
            parcel.writeString(this.sunrise);
        }

        if(parcel != null) {
            parcel.writeString(this.sunset);
        }

    }

    public static final Creator<Astronomy> CREATOR = new Creator<Astronomy>() {
        public Astronomy createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new Astronomy(source);
        }

        public Astronomy[] newArray(int size) {
            return new Astronomy[size];
        }
    };

}
