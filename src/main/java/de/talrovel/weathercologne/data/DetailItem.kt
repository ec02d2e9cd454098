/*
 * Holds one detail row's icon id and two texts, and lets Android write them to a Parcel and
 * rebuild them from one.
 */
package de.talrovel.weathercologne.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Data object to represent a list item containing detailed weather info.
 */
data class DetailItem(var iconId: Int, var textHeader: String = "", var textValue: String = "") : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them: the int, then the header, then
     * the value.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(iconId)
        parcel?.writeString(textHeader)
        parcel?.writeString(textValue)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to recreate items.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailItem> = object : Parcelable.Creator<DetailItem> {
            override fun createFromParcel(source: Parcel): DetailItem {
                return DetailItem(source)
            }

            override fun newArray(size: Int): Array<DetailItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
