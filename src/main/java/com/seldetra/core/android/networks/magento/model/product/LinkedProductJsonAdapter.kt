/*
 * Turns a JSON object into a LinkedProduct and back. fromJson matches keys against a fixed option
 * list and reads each value with one of two shared nullable adapters. It records which keys
 * appeared in a bitmask. When all eleven keys arrived it calls the plain constructor; otherwise it
 * uses a reflective default-argument constructor, looked up once and cached. toJson writes only
 * the eleven constructor properties, so the computed image URL getters are never emitted.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkedProductJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedProduct>() {

    /**
     * The key order here fixes the indexes that selectName returns, and so the branch numbers and
     * mask bits below.
     */
    private val options = JsonReader.Options.of("color", "color_primary", "sku", "swatch", "thumbnail", "thumbnail_crop", "swatch_crop", "url", "min_price", "price", "price_map")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")
    /**
     * The boxed Double type lets a JSON null become a null price; this one adapter serves all
     * three price fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "minPrice")
    /**
     * Caches the Kotlin default-argument constructor. It is volatile so other threads see it once
     * set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LinkedProduct>? = null

    override fun toString() = buildString(35) { append("GeneratedJsonAdapter(LinkedProduct)") }

    override fun fromJson(reader: JsonReader): LinkedProduct {
        reader.beginObject()
        var color: String? = null
        var colorPrimary: String? = null
        var sku: String? = null
        var swatchLegacy: String? = null
        var thumbnailLegacy: String? = null
        var thumbnailCrop: String? = null
        var swatchCrop: String? = null
        var url: String? = null
        var minPrice: Double? = null
        var price: Double? = null
        var priceMap: Double? = null
        // All bits start set, and reading option i clears bit i. The set bits left over mark the
        // parameters the constructor should default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key present with a null value still clears its bit and passes null, which here
                // equals the default.
                0 -> { color = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { colorPrimary = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { sku = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { swatchLegacy = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { thumbnailLegacy = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { thumbnailCrop = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { swatchCrop = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { url = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { minPrice = nullableDoubleAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { price = nullableDoubleAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { priceMap = nullableDoubleAdapter.fromJson(reader); mask = mask and 1024.inv() }
            }
        }
        // With the low eleven bits cleared, mask is -1 minus 2047, that is -2048. For example, if
        // only sku is present, mask is -1 & ~4 = -5, which takes the reflective path.
        reader.endObject()
        // Every property was present: no defaults needed
        if (mask == -2048) {
            return LinkedProduct(color, colorPrimary, sku, swatchLegacy, thumbnailLegacy, thumbnailCrop, swatchCrop, url, minPrice, price, priceMap)
        }
        // The signature is the eleven fields plus the Int mask and marker parameter that Kotlin
        // adds for default arguments.
        val constructor = constructorRef ?: LinkedProduct::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker slot.
        return constructor.newInstance(color, colorPrimary, sku, swatchLegacy, thumbnailLegacy, thumbnailCrop, swatchCrop, url, minPrice, price, priceMap, mask, null)
    }

    override fun toJson(writer: JsonWriter, product: LinkedProduct?) {
        if (product == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written even when its property is null; with serializeNulls off, the writer
        // drops those pairs.
        writer.beginObject()
        writer.name("color"); nullableStringAdapter.toJson(writer, product.color)
        writer.name("color_primary"); nullableStringAdapter.toJson(writer, product.colorPrimary)
        writer.name("sku"); nullableStringAdapter.toJson(writer, product.sku)
        writer.name("swatch"); nullableStringAdapter.toJson(writer, product.swatchLegacy)
        writer.name("thumbnail"); nullableStringAdapter.toJson(writer, product.thumbnailLegacy)
        writer.name("thumbnail_crop"); nullableStringAdapter.toJson(writer, product.thumbnailCrop)
        writer.name("swatch_crop"); nullableStringAdapter.toJson(writer, product.swatchCrop)
        writer.name("url"); nullableStringAdapter.toJson(writer, product.url)
        writer.name("min_price"); nullableDoubleAdapter.toJson(writer, product.minPrice)
        writer.name("price"); nullableDoubleAdapter.toJson(writer, product.price)
        writer.name("price_map"); nullableDoubleAdapter.toJson(writer, product.priceMap)
        writer.endObject()
    }
}
