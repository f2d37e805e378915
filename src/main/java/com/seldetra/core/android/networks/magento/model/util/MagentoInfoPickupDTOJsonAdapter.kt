/*
 * Converts MagentoInfoPickupDTO to and from a JSON object with ten snake_case keys. Three keys are
 * read as nullable booleans and seven as nullable strings. fromJson matches each key against the
 * options table and passes its value to one of two shared delegate adapters taken from the Moshi
 * instance. It records in a bit mask which keys appeared, and that mask decides whether the DTO is
 * built directly or through its Kotlin defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes the same ten keys back in table order.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoInfoPickupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoInfoPickupDTO>() {

    /**
     * The position of each name is the index selectName returns, so the when branches and the mask
     * bits below depend on this order; inserting or reordering a name means renumbering both.
     */
    private val options: Options = Options.of(
        "enabled_shipping",
        "enabled_on_product",
        "enabled_on_storelocator",
        "message_instock",
        "message_outstock",
        "title_product_page",
        "title_rate",
        "cms_block_checkout_title",
        "cms_block_checkout_content",
        "button_instock"
    )

    /**
     * One delegate serves all three boolean keys; the last argument is the field name handed to
     * Moshi's lookup and names only the first of them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "enabledShipping"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageInstock"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoInfoPickupDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoInfoPickupDTO {
        reader.beginObject()
        // Starts with all 32 bits set; each recognized key clears its own bit, from 0x01 for
        // enabled_shipping up to 0x200 for button_instock, so any low bit still set at the end
        // marks a key absent from the input.
        var mask = -1

        var enabledShipping: Boolean? = null
        var enabledOnProduct: Boolean? = null
        var enabledOnStoreLocator: Boolean? = null
        var messageInstock: String? = null
        var messageOutstock: String? = null
        var titleProductPage: String? = null
        var titleRate: String? = null
        var cmsBlockCheckoutTitle: String? = null
        var cmsBlockCheckoutContent: String? = null
        var buttonInStock: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their value, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null yields null here but still clears the bit, so it
                    // counts as present and bypasses any constructor default; a repeated key
                    // overwrites the earlier value.
                    enabledShipping = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    enabledOnProduct = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    enabledOnStoreLocator = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    messageInstock = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    messageOutstock = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    titleProductPage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    titleRate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    cmsBlockCheckoutTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    cmsBlockCheckoutContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    buttonInStock = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                else -> Unit
            }
        }

        reader.endObject()

        // All ten fields present: use the primary constructor, otherwise the defaults constructor
        return if (mask == 0xFFFFFC00.toInt()) {
            MagentoInfoPickupDTO(
                enabledShipping,
                enabledOnProduct,
                enabledOnStoreLocator,
                messageInstock,
                messageOutstock,
                titleProductPage,
                titleRate,
                cmsBlockCheckoutTitle,
                cmsBlockCheckoutContent,
                buttonInStock
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The signature is the ten property types followed by Int and the marker class,
                // the shape Kotlin gives a constructor with default parameters; if the DTO's
                // parameter list changes, this lookup throws NoSuchMethodException.
                ctor = MagentoInfoPickupDTO::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            // The mask acts as the defaults bitmask, so parameters whose bits are still set take
            // the DTO's declared defaults. For example, input with only enabled_shipping and
            // title_rate gives mask 0xFFFFFFBE rather than 0xFFFFFC00, so this path runs with only
            // those two values taken from the JSON. The trailing null fills the marker slot.
            ctor!!.newInstance(
                enabledShipping,
                enabledOnProduct,
                enabledOnStoreLocator,
                messageInstock,
                messageOutstock,
                titleProductPage,
                titleRate,
                cmsBlockCheckoutTitle,
                cmsBlockCheckoutContent,
                buttonInStock,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoInfoPickupDTO?) {
        // Null is rejected rather than written; wrapping the adapter with nullSafe() handles null
        // before this point.
        val src = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written even when its value is null; whether nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("enabled_shipping")
        nullableBooleanAdapter.toJson(writer, src.enabledShipping)

        writer.name("enabled_on_product")
        nullableBooleanAdapter.toJson(writer, src.enabledOnProduct)

        writer.name("enabled_on_storelocator")
        nullableBooleanAdapter.toJson(writer, src.enableOnStoreLocator)

        writer.name("message_instock")
        nullableStringAdapter.toJson(writer, src.messageInstock)

        writer.name("message_outstock")
        nullableStringAdapter.toJson(writer, src.messageOutstock)

        writer.name("title_product_page")
        nullableStringAdapter.toJson(writer, src.titleProductPage)

        writer.name("title_rate")
        nullableStringAdapter.toJson(writer, src.titleRate)

        writer.name("cms_block_checkout_title")
        nullableStringAdapter.toJson(writer, src.cmsBlockCheckoutTitle)

        writer.name("cms_block_checkout_content")
        nullableStringAdapter.toJson(writer, src.cmsBlockCheckoutContent)

        writer.name("button_instock")
        nullableStringAdapter.toJson(writer, src.buttonInStock)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is the exact length of the label.
        return buildString(42) { append("GeneratedJsonAdapter(MagentoInfoPickupDTO)") }
    }
}
