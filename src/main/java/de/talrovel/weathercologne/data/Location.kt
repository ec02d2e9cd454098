/*
 * Holds a place's area, country, coordinates and region as strings, with Köln values by default,
 * and implements Parcelable so Android can pass it inside a Parcel.
 */
package de.talrovel.weathercologne.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Location(@SerializedName("areaName") var area: String = "Köln",
                    var country: String = "Germany",
                    var latitude: String = "50.933",
                    var longitude: String = "6.950",
                    var region: String = "Nordrhein-Westfalen") : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them; if either order changes
     * alone, values land in the wrong properties.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * With a null dest the safe calls write nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(area)
        dest?.writeString(country)
        dest?.writeString(latitude)
        dest?.writeString(longitude)
        dest?.writeString(region)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, where Android's Parcelable mechanism
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
