/*
 * Converts between JSON objects and SPSwatchesItem, mapping fifteen snake_case keys to the fifteen
 * String constructor parameters. fromJson matches each key by its index in options, keeps the
 * value in a local and clears that key's bit in mask0, and skips unknown keys. If every key
 * appeared, it calls the plain constructor; otherwise it calls a cached reflective constructor
 * that takes the mask, so the properties it did not read get their declared defaults. toJson
 * writes all fifteen keys in options order, and one nullable String adapter serves every property
 * in both directions.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NullableBooleanElvis", "RedundantVisibilityModifier")
public class SPSwatchesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPSwatchesItem>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson (collection_id is 0, min_price is 14); reordering one without the
     * other would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collection_id", "color",
            "color_primary", "name", "product_id", "product_page_thumbnail", "sku", "swatch",
            "swatch_crop", "thumbnail", "thumbnail_crop", "url", "price_map", "price", "min_price")

    /**
     * One adapter is reused for every property because all fifteen are nullable Strings, so a JSON
     * null yields a null value rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "collectionId")

    @Volatile
    private var constructorRef: Constructor<SPSwatchesItem>? = null

    /**
     * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SPSwatchesItem").append(')') }

    override fun fromJson(reader: JsonReader): SPSwatchesItem {
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        var collectionId: String? = null
        var color: String? = null
        var colorPrimary: String? = null
        var name: String? = null
        var productId: String? = null
        var productPageThumbnail: String? = null
        var sku: String? = null
        var swatch: String? = null
        var swatchCrop: String? = null
        var thumbnail: String? = null
        var thumbnailCrop: String? = null
        var url: String? = null
        var priceMap: String? = null
        var price: String? = null
        var minPrice: String? = null
        reader.beginObject()
        // Keys may arrive in any order; a repeated key overwrites the earlier value and clears the
        // same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collectionId = nullableStringAdapter.fromJson(reader)
                    // Bit n belongs to option n, so index 0 clears bit 0 (0xfffffffe) and index 14
                    // clears bit 14 (0xffffbfff); a JSON null still clears the bit, so an explicit
                    // null is passed as given rather than replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    colorPrimary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    productPageThumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    swatch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    swatchCrop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    thumbnailCrop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    priceMap = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    minPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value, nested or not, are consumed to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 14 are used, so when all fifteen keys were present mask0 is 0xffff8000
        // with the upper 17 bits still set; a missing key keeps its bit, for example a missing
        // price leaves bit 13 set and mask0 equal to 0xffffa000, which falls through to the
        // reflective path.
        if (mask0 == 0xffff8000.toInt()) {
            return SPSwatchesItem(
                collectionId = collectionId,
                color = color,
                colorPrimary = colorPrimary,
                name = name,
                productId = productId,
                productPageThumbnail = productPageThumbnail,
                sku = sku,
                swatch = swatch,
                swatchCrop = swatchCrop,
                thumbnail = thumbnail,
                thumbnailCrop = thumbnailCrop,
                url = url,
                priceMap = priceMap,
                price = price,
                minPrice = minPrice
            )
        }
        val localConstructor: Constructor<SPSwatchesItem>? = constructorRef
        // The signature is fifteen Strings, then the Int mask, then the marker type; it must match
        // that parameter list exactly or getDeclaredConstructor throws NoSuchMethodException.
        val constructor: Constructor<SPSwatchesItem> =
            localConstructor ?: SPSwatchesItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
            constructorRef = it
        }
        // Arguments follow the same order; set bits in mask0 tell the constructor which parameters
        // to replace with their defaults, and null fills the marker slot, which carries no data.
        return constructor.newInstance(
            collectionId,
            color,
            colorPrimary,
            name,
            productId,
            productPageThumbnail,
            sku,
            swatch,
            swatchCrop,
            thumbnail,
            thumbnailCrop,
            url,
            priceMap,
            price,
            minPrice,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SPSwatchesItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null; whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("collection_id")
        nullableStringAdapter.toJson(writer, value_.collectionId)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("color_primary")
        nullableStringAdapter.toJson(writer, value_.colorPrimary)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("product_page_thumbnail")
        nullableStringAdapter.toJson(writer, value_.productPageThumbnail)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("swatch")
        nullableStringAdapter.toJson(writer, value_.swatch)
        writer.name("swatch_crop")
        nullableStringAdapter.toJson(writer, value_.swatchCrop)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("thumbnail_crop")
        nullableStringAdapter.toJson(writer, value_.thumbnailCrop)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("price_map")
        nullableStringAdapter.toJson(writer, value_.priceMap)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("min_price")
        nullableStringAdapter.toJson(writer, value_.minPrice)
        writer.endObject()
    }
}
