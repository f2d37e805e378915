/*
 * Converts DataLayerItem to and from a JSON object whose keys are the sixteen snake_case names in
 * options. Reading walks the object once and skips unknown keys. Each recognised value goes into a
 * local, and that key's bit is cleared in an int mask. When every key was seen, the primary
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up
 * reflectively, cached in constructorRef, and given the mask so absent properties take their
 * declared defaults. Writing emits all sixteen keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to fetch the three value adapters below.
 */
class DataLayerItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataLayerItem>() {
    /**
     * A name's position in this list is the index selectName returns. fromJson maps index n both
     * to a when branch and to mask bit 1 shl n, so inserting or reordering a name shifts every
     * later field and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "affiliation",
        "discount",
        "item_brand",
        "item_category",
        "item_category2",
        "item_category3",
        "item_category4",
        "item_category5",
        "item_department",
        "item_gender",
        "item_id",
        "item_name",
        "item_product_category",
        "item_variant",
        "price",
        "quantity",
    )

    /**
     * One String adapter is shared by all thirteen string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "affiliation")

    /**
     * javaObjectType requests the boxed Double so a JSON null can map to null; this adapter serves
     * both discount and price.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

    /**
     * Boxed Integer for the same reason, used only for quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    /**
     * Caches the defaults constructor, filled on the first read that misses a key. Volatile makes
     * the write visible to other threads, and threads racing on the first lookup just find the
     * same constructor more than once.
     */
    @Volatile
    private var constructorRef: Constructor<DataLayerItem>? = null

    override fun toJson(writer: JsonWriter, value_: DataLayerItem?) {
        // A null item is rejected rather than written; wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when null. Each null goes to the writer as a JSON null,
        // and Moshi's JsonWriter drops that name and value unless serializeNulls is set.
        writer.beginObject()
        writer.name("affiliation")
        nullableStringAdapter.toJson(writer, value_.affiliation)

        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)

        writer.name("item_brand")
        nullableStringAdapter.toJson(writer, value_.itemBrand)

        writer.name("item_category")
        nullableStringAdapter.toJson(writer, value_.itemCategory)

        writer.name("item_category2")
        nullableStringAdapter.toJson(writer, value_.itemCategory2)

        writer.name("item_category3")
        nullableStringAdapter.toJson(writer, value_.itemCategory3)

        writer.name("item_category4")
        nullableStringAdapter.toJson(writer, value_.itemCategory4)

        writer.name("item_category5")
        nullableStringAdapter.toJson(writer, value_.itemCategory5)

        writer.name("item_department")
        nullableStringAdapter.toJson(writer, value_.itemDepartment)

        writer.name("item_gender")
        nullableStringAdapter.toJson(writer, value_.itemGender)

        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value_.itemId)

        writer.name("item_name")
        nullableStringAdapter.toJson(writer, value_.itemName)

        writer.name("item_product_category")
        nullableStringAdapter.toJson(writer, value_.itemProductCategory)

        writer.name("item_variant")
        nullableStringAdapter.toJson(writer, value_.itemVariant)

        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(DataLayerItem).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DataLayerItem").append(')')
    }

    override fun fromJson(reader: JsonReader): DataLayerItem {
        reader.beginObject()

        var affiliation: String? = null
        var discount: Double? = null
        var itemBrand: String? = null
        var itemCategory: String? = null
        var itemCategory2: String? = null
        var itemCategory3: String? = null
        var itemCategory4: String? = null
        var itemCategory5: String? = null
        var itemDepartment: String? = null
        var itemGender: String? = null
        var itemId: String? = null
        var itemName: String? = null
        var itemProductCategory: String? = null
        var itemVariant: String? = null
        var price: Double? = null
        var quantity: Int? = null

        // Starts with all 32 bits set; a bit still set after the loop marks a property that was
        // absent from the JSON.
        var mask = -1

        while (true) {
            // hasNext turns false at the closing brace, which ends the scan.
            if (!reader.hasNext()) break

            // selectName matches the next key against options and returns its index, or -1 for a
            // name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed to leave the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null still clears its bit, so it counts as given
                    // rather than defaulted; a repeated key simply overwrites the earlier value.
                    affiliation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    itemBrand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    itemCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    itemCategory2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    itemCategory3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    itemCategory4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    itemCategory5 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    itemDepartment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    itemGender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    itemName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    itemProductCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    itemVariant = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
            }
        }

        // Consumes the closing brace, which must happen before the item is built and returned.
        reader.endObject()

        // -65536 has the 16 low bits cleared and the high bits still set, meaning every key
        // appeared. For example, JSON with only price and quantity clears bits 14 and 15 and
        // leaves mask at -49153, so control falls through to the reflective path.
        if (mask == -65536) {
            return DataLayerItem(
                affiliation = affiliation,
                discount = discount,
                itemBrand = itemBrand,
                itemCategory = itemCategory,
                itemCategory2 = itemCategory2,
                itemCategory3 = itemCategory3,
                itemCategory4 = itemCategory4,
                itemCategory5 = itemCategory5,
                itemDepartment = itemDepartment,
                itemGender = itemGender,
                itemId = itemId,
                itemName = itemName,
                itemProductCategory = itemProductCategory,
                itemVariant = itemVariant,
                price = price,
                quantity = quantity,
            )
        }

        // Some properties were absent: use the synthetic defaults constructor with the mask
        val ctor = this.constructorRef ?: DataLayerItem::class.java.getDeclaredConstructor(
            String::class.java,
            Double::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

        // Arguments follow the declared parameter order, then the mask, whose set bits make the
        // defaults constructor ignore the passed value and use the declared default, then null for
        // the marker parameter.
        return ctor.newInstance(
            affiliation,
            discount,
            itemBrand,
            itemCategory,
            itemCategory2,
            itemCategory3,
            itemCategory4,
            itemCategory5,
            itemDepartment,
            itemGender,
            itemId,
            itemName,
            itemProductCategory,
            itemVariant,
            price,
            quantity,
            mask,
            null
        )
    }
}
