/*
 * Converts the product option of an add-to-cart request between JSON and its Kotlin class, as an
 * object with the single key extension_attributes. The nested value is handled by a second
 * adapter, which is looked up from Moshi once, when this adapter is built. This adapter only opens
 * and closes the object and handles the key, and it calls the nested adapter in between for both
 * reading and writing.
 */
package com.seldetra.core.android.base_ui.interactor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps CartAddItemToCartUseCase.ProductOption to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class CartAddItemToCartUseCase_ProductOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddItemToCartUseCase.ProductOption>() {
    /**
     * Prepared name table: selectName returns 0 for extension_attributes and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extension_attributes")
    private val nullableCartAddItemToCartUseCaseExtensionAttributesAdapter: JsonAdapter<CartAddItemToCartUseCase.ExtensionAttributes?> =
        moshi.adapter(CartAddItemToCartUseCase.ExtensionAttributes::class.java, emptySet(), "extensionAttributes")

    override fun toString(): String = "GeneratedJsonAdapter(CartAddItemToCartUseCase.ProductOption)"

    override fun fromJson(reader: JsonReader): CartAddItemToCartUseCase.ProductOption {
        var extensionAttributes: CartAddItemToCartUseCase.ExtensionAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated extension_attributes key overwrites the value read earlier.
                0 -> extensionAttributes = nullableCartAddItemToCartUseCaseExtensionAttributesAdapter.fromJson(reader)
                -1 -> {
                    // A -1 match leaves the name unread, so the name is skipped first and then its
                    // value, which keeps the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartAddItemToCartUseCase.ProductOption(extensionAttributes = extensionAttributes)
    }

    override fun toJson(writer: JsonWriter, value_: CartAddItemToCartUseCase.ProductOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written every time, whatever the property holds, and the nested adapter
        // decides what follows it.
        writer.name("extension_attributes")
        nullableCartAddItemToCartUseCaseExtensionAttributesAdapter.toJson(writer, value_.extensionAttributes)
        writer.endObject()
    }
}
