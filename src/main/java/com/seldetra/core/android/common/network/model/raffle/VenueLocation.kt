/*
 * Holds a venue's address, coordinates, radius and messages. It is read from JSON by the annotated
 * field names and can be passed between Android components as a Parcelable. Parcel writing and
 * reading must keep the same field order. Each nullable Double is preceded by an int flag so that
 * null survives the round trip.
 */
package com.seldetra.core.android.common.network.model.raffle

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VenueLocation(
    @Json(name = "address")
    val address: String?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "out_radius_message")
    val outRadiusMessage: String?,
    @Json(name = "radius")
    val radius: Double?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(address)
        // A 0 flag means null and no double follows, while 1 means a double follows. For example,
        // latitude 52.5 writes 1 and then 52.5, and a null latitude writes only 0.
        if (latitude == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(latitude)
        }
        if (longitude == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(longitude)
        }
        writeString(name)
        writeString(outRadiusMessage)
        if (radius == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(radius)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VenueLocation> {
            // Reads in exactly the order writeToParcel wrote. The constructor arguments are
            // positional, so reordering either side silently misaligns fields.
            override fun createFromParcel(source: Parcel) = source.run {
                VenueLocation(
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readDouble()
                )
            }

            override fun newArray(size: Int): Array<VenueLocation?> = arrayOfNulls(size)
        }
    }
}
