/*
 * Converts one wish-list product object to and from WishListProductDTO, covering twenty-four keys
 * from "product_links" to "labels". fromJson walks the object once, sends each recognised name to
 * the adapter for its value type and keeps the result in a local. After the object closes, every
 * local is passed by name to the constructor. toJson writes the same twenty-four names in the same
 * order. Eight adapters, created once in the constructor, are shared among the fields by value
 * type rather than one per field.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.utils.converter.ForceToString
import java.util.Locale

/**
 * Maps WishListProductDTO to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class WishListProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WishListProductDTO>() {
    /**
     * selectName returns a name's position in this list, and fromJson's branches are numbered by
     * it: 11 is "min_price", 17 is "price_map" and 23 is "labels". Inserting a name anywhere but
     * the end shifts every later index, so the branches must be renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_links", "gender", "description", "stock_status", "brand", "color", "seldetra_collection_id", "url_path", "images", "required_options", "has_options", "min_price", "id", "sku", "name", "attribute_set_id", "price", "price_map", "status", "visibility", "type_id", "created_at", "updated_at", "labels")
    /**
     * Serves both "product_links" and "images", which hold the same element type.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "productLinks")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gender")
    /**
     * stock_status must be JSON true, false or null; a string such as "1" or a number makes the
     * read throw JsonDataException.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "stockStatus")
    private val nullableListOfMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java), emptySet(), "brand")
    /**
     * The ForceToString qualifier makes Moshi return the String adapter registered for that
     * annotation instead of the plain one. If none is registered, constructing this adapter
     * throws. Only "color" uses it.
     */
    private val nullableStringAtForceToStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(ForceToString()), "color")
    /**
     * Serves min_price, price and price_map; numeric strings are accepted, so "min_price": "9.5"
     * gives 9.5.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "minPrice")
    /**
     * Serves id, attribute_set_id, status and visibility. The boxed Int adapter takes a number or
     * numeric string that fits an Int: 42 and "42" both give 42, while 4.5 or a value above
     * Int.MAX_VALUE throws JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

    override fun toString(): String = "GeneratedJsonAdapter(WishListProductDTO)"

    override fun fromJson(reader: JsonReader): WishListProductDTO {
        var productLinks: List<BaseImageV2DTO>? = null
        var gender: String? = null
        var description: String? = null
        var stockStatus: Boolean? = null
        var brand: List<MagentoBrandDTO>? = null
        var color: String? = null
        var seldetraCollectionId: String? = null
        var urlPath: String? = null
        var images: List<BaseImageV2DTO>? = null
        var requiredOptions: String? = null
        var hasOptions: String? = null
        var minPrice: Double? = null
        var id: Int? = null
        var sku: String? = null
        var name: String? = null
        var attributeSetId: Int? = null
        var price: Double? = null
        var mapPrice: Double? = null
        var status: Int? = null
        var visibility: Int? = null
        var typeId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var labels: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and replaces the earlier value, and an exception from
            // any field adapter aborts the whole product.
            when (reader.selectName(options)) {
                0 -> productLinks = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                1 -> gender = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> stockStatus = nullableBooleanAdapter.fromJson(reader)
                4 -> brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                5 -> color = nullableStringAtForceToStringAdapter.fromJson(reader)
                6 -> seldetraCollectionId = nullableStringAdapter.fromJson(reader)
                7 -> urlPath = nullableStringAdapter.fromJson(reader)
                8 -> images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                9 -> requiredOptions = nullableStringAdapter.fromJson(reader)
                10 -> hasOptions = nullableStringAdapter.fromJson(reader)
                11 -> minPrice = nullableDoubleAdapter.fromJson(reader)
                12 -> id = nullableIntAdapter.fromJson(reader)
                13 -> sku = nullableStringAdapter.fromJson(reader)
                14 -> name = nullableStringAdapter.fromJson(reader)
                15 -> attributeSetId = nullableIntAdapter.fromJson(reader)
                16 -> price = nullableDoubleAdapter.fromJson(reader)
                // The JSON key "price_map" feeds the property mapPrice, and toJson writes it back
                // under "price_map".
                17 -> mapPrice = nullableDoubleAdapter.fromJson(reader)
                18 -> status = nullableIntAdapter.fromJson(reader)
                19 -> visibility = nullableIntAdapter.fromJson(reader)
                20 -> typeId = nullableStringAdapter.fromJson(reader)
                21 -> createdAt = nullableStringAdapter.fromJson(reader)
                22 -> updatedAt = nullableStringAdapter.fromJson(reader)
                23 -> labels = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so a key absent from the JSON reaches the
        // constructor as null rather than as any default the DTO declares.
        return WishListProductDTO(
            productLinks = productLinks,
            gender = gender,
            description = description,
            stockStatus = stockStatus,
            brand = brand,
            color = color,
            seldetraCollectionId = seldetraCollectionId,
            urlPath = urlPath,
            images = images,
            requiredOptions = requiredOptions,
            hasOptions = hasOptions,
            minPrice = minPrice,
            id = id,
            sku = sku,
            name = name,
            attributeSetId = attributeSetId,
            price = price,
            mapPrice = mapPrice,
            status = status,
            visibility = visibility,
            typeId = typeId,
            createdAt = createdAt,
            updatedAt = updatedAt,
            labels = labels
        )
    }

    override fun toJson(writer: JsonWriter, value_: WishListProductDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value, even when the value is null. With serializeNulls
        // off, Moshi drops any name whose value is null, so a product with only sku set is written
        // as {"sku":"..."}.
        writer.name("product_links")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.productLinks)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("stock_status")
        nullableBooleanAdapter.toJson(writer, value_.stockStatus)
        writer.name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, value_.brand)
        writer.name("color")
        // color is written through the ForceToString-qualified adapter, the same one fromJson used
        // to read it.
        nullableStringAtForceToStringAdapter.toJson(writer, value_.color)
        writer.name("seldetra_collection_id")
        nullableStringAdapter.toJson(writer, value_.seldetraCollectionId)
        writer.name("url_path")
        nullableStringAdapter.toJson(writer, value_.urlPath)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("required_options")
        nullableStringAdapter.toJson(writer, value_.requiredOptions)
        writer.name("has_options")
        nullableStringAdapter.toJson(writer, value_.hasOptions)
        writer.name("min_price")
        // Doubles are written in Double.toString form, so a min_price of 10 is written as 10.0.
        nullableDoubleAdapter.toJson(writer, value_.minPrice)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("attribute_set_id")
        nullableIntAdapter.toJson(writer, value_.attributeSetId)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("price_map")
        nullableDoubleAdapter.toJson(writer, value_.mapPrice)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("visibility")
        nullableIntAdapter.toJson(writer, value_.visibility)
        writer.name("type_id")
        nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)
        writer.endObject()
    }
}
