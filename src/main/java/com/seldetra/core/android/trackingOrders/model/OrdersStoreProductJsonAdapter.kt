/*
 * Converts OrdersStoreProduct to and from JSON with Moshi, handling the keys sku, name, price, qty
 * and images through delegate adapters taken from the Moshi instance. fromJson clears one bit of a
 * mask for each key it meets. If all five keys were seen, the primary constructor is called
 * directly. Otherwise a cached reflected constructor receives the mask, so absent keys get the
 * class defaults: null for most properties and an empty list for images.
 */
package com.seldetra.core.android.trackingOrders.model

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("NullableProblems", "DEPRECATION")
class OrdersStoreProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersStoreProduct>() {
    /**
     * The position of each name is the index that selectName returns and must match the when
     * branches below; an unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "name", "price", "qty", "images")

    /**
     * Used for both sku and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sku")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "qty")

    /**
     * Each image element is read and written by the adapter Moshi resolves for BaseImageV2DTO.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
            emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<OrdersStoreProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrdersStoreProduct)"

    override fun fromJson(reader: JsonReader): OrdersStoreProduct {
        var sku: String? = null
        var name: String? = null
        var price: Double? = null
        var qty: Int? = null
        var images: List<BaseImageV2DTO>? = null
        // Every bit starts set; bits 0 to 4 are cleared as sku, name, price, qty and images are
        // read, so a set bit marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    // Reading "images": null still clears bit 4, so the product keeps a null list
                    // rather than the empty default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared; a body without images leaves 0xfffffff0,
        // so the reflected path runs and images becomes the empty default list.
        return if (mask0 == 0xffffffe0.toInt()) {
            OrdersStoreProduct(
                sku = sku,
                name = name,
                price = price,
                qty = qty,
                images = images
            )
        } else {
            // The constructor lookup happens only while constructorRef is null; its signature is
            // the five property types, then an int mask and a marker.
            val localConstructor: Constructor<OrdersStoreProduct> = this.constructorRef ?:
                    OrdersStoreProduct::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The constructor uses the default for any parameter whose mask bit is set, and the
            // final null fills the marker slot.
            localConstructor.newInstance(
                sku,
                name,
                price,
                qty,
                images,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrdersStoreProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each null property is passed to its
        // delegate as null.
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
