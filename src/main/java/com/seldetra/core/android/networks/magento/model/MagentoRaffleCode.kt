/*
 * Holds a raffle code with its store code and store id, parsed from JSON by Moshi and passed
 * between Android components as a Parcelable through the CREATOR field.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoRaffleCode(
        @Json(name ="code")
        val code: String? = null,
        @Json(name ="store_code")
        val storeCode: String? = null,
        @Json(name ="store_id")
        val storeId: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order must match the read order in createFromParcel: code, storeCode, storeId.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(storeCode)
            dest.writeString(storeId)
        }

        class Creator : Parcelable.Creator<MagentoRaffleCode?> {
            /**
             * readString can return null, which fits the nullable properties.
             */
            override fun createFromParcel(source: Parcel): MagentoRaffleCode {
                return MagentoRaffleCode(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                )
            }

            override fun newArray(size: Int): Array<MagentoRaffleCode?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MagentoRaffleCode?> = Creator()
        }
    }
