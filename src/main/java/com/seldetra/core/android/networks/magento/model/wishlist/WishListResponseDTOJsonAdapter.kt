/*
 * Reads and writes the wish-list answer object. fromJson walks the object's keys once, sending
 * "result" through a nullable Boolean adapter and "wishlist_item_id" through a nullable String
 * adapter, then builds the DTO from whatever it saw. toJson writes both keys back in that fixed
 * order.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps WishListResponseDTO to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class WishListResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WishListResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "wishlist_item_id")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive, which matches
     * the nullable property, so a JSON null "result" reads as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "wishListItemId")

    override fun toString(): String = "GeneratedJsonAdapter(WishListResponseDTO)"

    override fun fromJson(reader: JsonReader): WishListResponseDTO {
        var result: Boolean? = null
        var wishListItemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 or 1), or -1 for any other key. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> result = nullableBooleanAdapter.fromJson(reader)
                1 -> wishListItemId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WishListResponseDTO(result = result, wishListItemId = wishListItemId)
    }

    override fun toJson(writer: JsonWriter, value_: WishListResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value_.result)
        writer.name("wishlist_item_id")
        nullableStringAdapter.toJson(writer, value_.wishListItemId)
        writer.endObject()
    }
}
