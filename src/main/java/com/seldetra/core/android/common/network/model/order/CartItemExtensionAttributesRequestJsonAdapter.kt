/*
 * Converts CartItemExtensionAttributesRequest to and from JSON by handing the
 * configurable_item_options array to a List adapter. That adapter in turn uses whatever adapter
 * Moshi resolves for each CartItemConfigurableItemOptionRequest element. Unknown keys are skipped
 * on read, and the single key is always written.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartItemExtensionAttributesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItemExtensionAttributesRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("configurable_item_options")

    /**
     * Types.newParameterizedType builds the List of CartItemConfigurableItemOptionRequest type, so
     * Moshi can supply a list adapter that knows the element type; a raw List class would lose it.
     */
    private val nullableListOfCartItemConfigurableItemOptionRequestAdapter: JsonAdapter<List<CartItemConfigurableItemOptionRequest>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, CartItemConfigurableItemOptionRequest::class.java), emptySet(),
            "configurableItemOptions")

    /**
     * Capacity 56 is the result length: 21 characters of prefix, 34 of class name, and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CartItemExtensionAttributesRequest").append(')')
    }

    /**
     * An absent key and a JSON null both give a null list, while an empty array gives an empty
     * list.
     */
    override fun fromJson(reader: JsonReader): CartItemExtensionAttributesRequest {
        var configurableItemOptions: List<CartItemConfigurableItemOptionRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> configurableItemOptions =
                        nullableListOfCartItemConfigurableItemOptionRequestAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemExtensionAttributesRequest(
            configurableItemOptions = configurableItemOptions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemExtensionAttributesRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configurable_item_options")
        nullableListOfCartItemConfigurableItemOptionRequestAdapter.toJson(writer,
                value_.configurableItemOptions)
        writer.endObject()
    }
}
