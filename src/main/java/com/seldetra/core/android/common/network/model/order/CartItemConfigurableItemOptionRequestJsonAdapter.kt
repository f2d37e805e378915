/*
 * Maps CartItemConfigurableItemOptionRequest to and from a JSON object with option_id and
 * option_value keys, sharing one nullable String adapter between both fields. Reading accepts keys
 * in any order and ignores unknown ones. Writing emits both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartItemConfigurableItemOptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItemConfigurableItemOptionRequest>() {

    /**
     * selectName returns a key's position in this list, so index 0 is option_id and 1 is
     * option_value in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_id",
            "option_value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "optionId")

    /**
     * Capacity 59 is the result length: 21 prefix characters, 37 for the class name, and one
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("CartItemConfigurableItemOptionRequest").append(')')
    }

    /**
     * An absent key leaves its field null, the same as an explicit JSON null, so the resulting
     * object cannot tell the two apart.
     */
    override fun fromJson(reader: JsonReader): CartItemConfigurableItemOptionRequest {
        var optionId: String? = null
        var optionValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> optionId = nullableStringAdapter.fromJson(reader)
                1 -> optionValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemConfigurableItemOptionRequest(
            optionId = optionId,
            optionValue = optionValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemConfigurableItemOptionRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option_id")
        nullableStringAdapter.toJson(writer, value_.optionId)
        writer.name("option_value")
        nullableStringAdapter.toJson(writer, value_.optionValue)
        writer.endObject()
    }
}
