/*
 * Converts ProductDetailRewardInfo to and from JSON for Moshi. fromJson tracks in a bit mask which
 * keys it saw. It uses the primary constructor when all keys are present, otherwise a cached,
 * reflectively found defaults constructor, so absent fields take their declared defaults.
 */
package com.seldetra.core.android.base_ui.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductDetailRewardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailRewardInfo>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches 0 to 4
     * and the mask bits.
     */
    private val options: Options = Options.of("customer_status", "points_balance", 
        "currency_balance", "earn_balance", "isKLRewards")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "customerStatus")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
        emptySet(), "isKLRewards")

    @Volatile
    private var constructorRef: Constructor<ProductDetailRewardInfo>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductDetailRewardInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductDetailRewardInfo {
        reader.beginObject()
        var customerStatus: String? = null
        var pointsBalance: String? = null
        var currencyBalance: String? = null
        var earnBalance: String? = null
        var isKLRewards: Boolean? = null
        // -1 sets every bit, and reading field n clears bit n. A key given with JSON null still
        // clears its bit, so the null is kept and the default is not used.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and value are skipped together so that the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerStatus = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    pointsBalance = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    currencyBalance = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    earnBalance = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isKLRewards = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -0x20 is -1 with the low five bits cleared, which means every key was seen.
        if (mask == -0x20) {
            return ProductDetailRewardInfo(customerStatus, pointsBalance, currencyBalance, 
                earnBalance, isKLRewards)
        }
        // Some fields were absent: let the defaults constructor fill them in from the mask
        var localConstructor: Constructor<ProductDetailRewardInfo>? = this.constructorRef
        if (localConstructor == null) {
            // The parameters are the five property types, then the int mask, then the marker type.
            localConstructor = ProductDetailRewardInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, 
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // If only customer_status and isKLRewards are present, the mask is -18 and bits 1 to 3 are
        // set, so the three balances take their null defaults. If isKLRewards is absent, it
        // becomes false, not null. The trailing null fills the marker.
        return localConstructor.newInstance(customerStatus, pointsBalance, currencyBalance, 
            earnBalance, isKLRewards, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailRewardInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_status")
        this.nullableStringAdapter.toJson(writer, value.customerStatus)
        writer.name("points_balance")
        this.nullableStringAdapter.toJson(writer, value.pointsBalance)
        writer.name("currency_balance")
        this.nullableStringAdapter.toJson(writer, value.currencyBalance)
        writer.name("earn_balance")
        this.nullableStringAdapter.toJson(writer, value.earnBalance)
        // This property has no @Json name, so its key is the property name, the same one that
        // options matches.
        writer.name("isKLRewards")
        this.nullableBooleanAdapter.toJson(writer, value.isKLRewards)
        writer.endObject()
    }
}
