/*
 * Reads and writes MagentoAddToCartItemDTO as a JSON object through Moshi. fromJson matches each
 * key against options, decodes its value with one of three nullable value adapters, and clears
 * that field's bit in a mask. Once the object ends, a mask showing all seven keys leads to the
 * primary constructor; any missing key leads instead to the Kotlin default-argument constructor,
 * which is found by reflection once and cached. toJson writes the same seven keys in a fixed
 * order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MagentoAddToCartItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoAddToCartItemDTO>() {
    /**
     * selectName returns an index into this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_id", "sku", "qty", "name",
            "price", "product_type", "quote_id")

    /**
     * One Int? adapter serves both item_id and qty; the String? adapter below likewise serves all
     * four string keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "itemId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sku")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    /**
     * Looked up only when a payload lacks some key; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoAddToCartItemDTO>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MagentoAddToCartItemDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): MagentoAddToCartItemDTO {
        var itemId: Int? = null

        var sku: String? = null

        var qty: Int? = null

        var name: String? = null

        var price: Double? = null

        var productType: String? = null

        var quoteId: String? = null

        // All 32 bits start set; each key read clears bit 0 to 6 in options order, and a bit still
        // set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemId = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed in, which here
                    // equals the default anyway.
                    mask0 = mask0 and (0x1u).inv().toInt()
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2u).inv().toInt()
                }
                2 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4u).inv().toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8u).inv().toInt()
                }
                4 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10u).inv().toInt()
                }
                5 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20u).inv().toInt()
                }
                6 -> {
                    quoteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40u).inv().toInt()
                }
                -1 -> {
                    // Keys outside options are dropped along with their whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 6 cleared is -128, meaning every key was present. Example: with only
        // sku and qty, mask0 is -7, so the reflective path runs.
        if (mask0 == -128) {
            return MagentoAddToCartItemDTO(
                itemId = itemId,
                sku = sku,
                qty = qty,
                name = name,
                price = price,
                productType = productType,
                quoteId = quoteId,
            )
        }
        // Parameters are the seven field types, then the int mask, then the marker type, matching
        // the synthetic constructor Kotlin emits for default arguments.
        val localConstructor = this.constructorRef ?:
                MagentoAddToCartItemDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker slot; the constructor reads the mask to choose
        // defaults.
        return localConstructor.newInstance(
            itemId,
            sku,
            qty,
            name,
            price,
            productType,
            quoteId,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: MagentoAddToCartItemDTO?) {
        // A null DTO is rejected; callers that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written on each call; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, value.itemId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value.qty)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value.productType)
        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value.quoteId)
        writer.endObject()
    }
}
