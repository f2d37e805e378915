/*
 * Converts between a JSON object and MagentoProductsSizeDTO with Moshi, mapping the snake_case
 * keys onto seven nullable properties. fromJson accepts keys in any order and records the keys it
 * saw in a bitmask. When all seven keys appear it calls the plain constructor. Otherwise it looks
 * up Kotlin's defaults constructor once, caches it, and passes the mask so that absent properties
 * keep their declared defaults. toJson writes all seven keys back in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoProductsSizeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductsSizeDTO>() {
    /**
     * selectName returns a key's index in this list, so the when branches and the mask bits in
     * fromJson must follow this exact order.
     */
    private val options: Options = Options.of("size_id", "qty", "value", "in_stock", "sku", "use_expedited_shipping", "vendor_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sizeId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")

    /**
     * This adapter is resolved with the ForceToString qualifier, so Moshi uses whatever adapter is
     * registered for that annotation instead of the plain string adapter used for size_id, sku and
     * vendor_name.
     */
    private val nullableStringAtForceToStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(ForceToString()), "value")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inStock")

    /**
     * Caches the defaults constructor after the first lookup. Because it is volatile, other
     * threads see the value once it is set, and a race can at most make the reflective lookup run
     * more than once.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoProductsSizeDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoProductsSizeDTO {
        var sizeId: String? = null
        var qty: Int? = null
        var value: String? = null
        var inStock: Boolean? = null
        var sku: String? = null
        var useExpeditedShipping: Boolean? = null
        var expeditedVendorName: String? = null
        reader.beginObject()
        // Every bit starts set. Each matched key clears its own bit, from bit 0 for size_id up to
        // bit 6 for vendor_name. A bit is cleared even when the JSON value is null, so an explicit
        // null stays null instead of taking the default.
        var mask0 = -1
        var _this = reader
        while (_this.hasNext()) {
            when (_this.selectName(options)) {
                0 -> {
                    sizeId = nullableStringAdapter.fromJson(_this)
                    mask0 = mask0 and -2
                }
                1 -> {
                    qty = nullableIntAdapter.fromJson(_this)
                    mask0 = mask0 and -3
                }
                2 -> {
                    value = nullableStringAtForceToStringAdapter.fromJson(_this)
                    mask0 = mask0 and -5
                }
                3 -> {
                    inStock = nullableBooleanAdapter.fromJson(_this)
                    mask0 = mask0 and -9
                }
                4 -> {
                    sku = nullableStringAdapter.fromJson(_this)
                    mask0 = mask0 and -17
                }
                5 -> {
                    useExpeditedShipping = nullableBooleanAdapter.fromJson(_this)
                    mask0 = mask0 and -33
                }
                6 -> {
                    expeditedVendorName = nullableStringAdapter.fromJson(_this)
                    mask0 = mask0 and -65
                }
                -1 -> {
                    // Keys not listed in options give -1 and are dropped together with their
                    // values, so extra fields don't stop parsing.
                    _this.skipName()
                    _this.skipValue()
                }
            }
            _this = reader
        }
        _this.endObject()
        // -128 is -1 with the low seven bits cleared, which means every key appeared. For example,
        // a body with only size_id and qty leaves mask0 at -4, so the defaults constructor runs
        // and the other five properties get their defaults.
        return if (mask0 == -128) {
            MagentoProductsSizeDTO(sizeId, qty, value, inStock, sku, useExpeditedShipping, expeditedVendorName)
        } else {
            // Some fields were absent: go through the synthetic defaults constructor with the mask
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the seven properties followed by the Int mask and the
                // marker type, which is the signature Kotlin generates for default arguments.
                localConstructor = MagentoProductsSizeDTO::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            val result = localConstructor.newInstance(sizeId, qty, value, inStock, sku, useExpeditedShipping, expeditedVendorName, mask0, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, `value`: MagentoProductsSizeDTO?): Unit {
        if (`value` == null) {
            // A null DTO is rejected here; callers that may hold null need this adapter wrapped
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size_id")
        nullableStringAdapter.toJson(writer, `value`.sizeId)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, `value`.qty)
        writer.name("value")
        nullableStringAtForceToStringAdapter.toJson(writer, `value`.value)
        writer.name("in_stock")
        nullableBooleanAdapter.toJson(writer, `value`.inStock)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, `value`.sku)
        writer.name("use_expedited_shipping")
        nullableBooleanAdapter.toJson(writer, `value`.useExpeditedShipping)
        writer.name("vendor_name")
        nullableStringAdapter.toJson(writer, `value`.expeditedVendorName)
        writer.endObject()
    }

    /**
     * The capacity of 44 is exactly the length of the text this builds.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("MagentoProductsSizeDTO").append(')') }
}
