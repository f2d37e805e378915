/*
 * Moshi adapter for the option block inside product_option. It holds a size list, a bundle list
 * and a gift card entry. fromJson reads the object once, sends each known key to the adapter for
 * its type and leaves the other two properties null. toJson always names all three keys in the
 * order given in options, so whether null ones appear is left to the writer's null setting.
 */
package com.seldetra.core.android.base_ui.interactor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam
import com.seldetra.core.android.common.network.model.order.CartItemConfigurableItemOptionRequest

/**
 * Maps CartAddItemToCartUseCase.ExtensionAttributes to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class CartAddItemToCartUseCase_ExtensionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddItemToCartUseCase.ExtensionAttributes>() {
    /**
     * The list order matches fromJson's branches: 0 for size options, 1 for bundle choices and 2
     * for the gift card.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configurable_item_options", "bundle_options", "giftcard_item_option")
    /**
     * The parameterized List type makes Moshi decode each element as
     * CartItemConfigurableItemOptionRequest. A raw List would give untyped maps.
     */
    private val nullableListOfCartItemConfigurableItemOptionRequestAdapter: JsonAdapter<List<CartItemConfigurableItemOptionRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartItemConfigurableItemOptionRequest::class.java), emptySet(), "configurableItemOptions")
    /**
     * Same as above for bundles: elements are decoded as BundleAddToCartParam through that class's
     * adapter.
     */
    private val nullableListOfBundleAddToCartParamAdapter: JsonAdapter<List<BundleAddToCartParam>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BundleAddToCartParam::class.java), emptySet(), "bundleOptions")
    /**
     * The gift card object goes through the GiftCardItemOption adapter from this Moshi instance.
     */
    private val nullableGiftCardItemOptionAdapter: JsonAdapter<CartAddItemToCartUseCase.GiftCardItemOption?> =
        moshi.adapter(CartAddItemToCartUseCase.GiftCardItemOption::class.java, emptySet(), "giftcardItemOption")

    override fun toString(): String = "GeneratedJsonAdapter(CartAddItemToCartUseCase.ExtensionAttributes)"

    override fun fromJson(reader: JsonReader): CartAddItemToCartUseCase.ExtensionAttributes {
        var configurableItemOptions: List<CartItemConfigurableItemOptionRequest>? = null
        var bundleOptions: List<BundleAddToCartParam>? = null
        var giftcardItemOption: CartAddItemToCartUseCase.GiftCardItemOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"bundle_options":[],"foo":{}} takes branch 1 and stores an empty list,
            // then skips "foo" and its whole value through -1.
            when (reader.selectName(options)) {
                0 -> configurableItemOptions = nullableListOfCartItemConfigurableItemOptionRequestAdapter.fromJson(reader)
                1 -> bundleOptions = nullableListOfBundleAddToCartParamAdapter.fromJson(reader)
                2 -> giftcardItemOption = nullableGiftCardItemOptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A size-only item such as forSize builds reads back with bundleOptions and
        // giftcardItemOption still null.
        return CartAddItemToCartUseCase.ExtensionAttributes(configurableItemOptions = configurableItemOptions, bundleOptions = bundleOptions, giftcardItemOption = giftcardItemOption)
    }

    override fun toJson(writer: JsonWriter, value_: CartAddItemToCartUseCase.ExtensionAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three names are written even when their values are null. With the writer's default
        // null setting, a null value drops its name from the output.
        writer.beginObject()
        writer.name("configurable_item_options")
        nullableListOfCartItemConfigurableItemOptionRequestAdapter.toJson(writer, value_.configurableItemOptions)
        writer.name("bundle_options")
        nullableListOfBundleAddToCartParamAdapter.toJson(writer, value_.bundleOptions)
        writer.name("giftcard_item_option")
        nullableGiftCardItemOptionAdapter.toJson(writer, value_.giftcardItemOption)
        writer.endObject()
    }
}
