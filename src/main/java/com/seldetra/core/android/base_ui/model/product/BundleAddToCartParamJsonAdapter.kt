/*
 * Reads and writes BundleAddToCartParam with Moshi's streaming API, matching keys by their
 * position in a prebuilt option list. fromJson walks the object once, hands each known value to a
 * shared nested adapter, skips everything else and then builds the data class. toJson always
 * writes the three keys in a fixed order.
 */
package com.seldetra.core.android.base_ui.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps BundleAddToCartParam to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class BundleAddToCartParamJsonAdapter(moshi: Moshi) : JsonAdapter<BundleAddToCartParam>() {
    /**
     * The order here fixes the indices selectName returns: 0 is option_id, 1 is option_qty and 2
     * is option_selections, so reordering it without changing the when branches swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_id", "option_qty", "option_selections")
    /**
     * This one adapter serves both option_id and option_qty, and the boxed Integer class lets it
     * carry the Kotlin Int? values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "optionId")
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "optionSelections")

    override fun toString(): String = "GeneratedJsonAdapter(BundleAddToCartParam)"

    override fun fromJson(reader: JsonReader): BundleAddToCartParam {
        var optionId: Int? = null
        var optionQty: Int? = null
        var optionSelections: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"option_qty":1,"option_qty":2}
            // yields optionQty 2.
            when (reader.selectName(options)) {
                0 -> optionId = nullableIntAdapter.fromJson(reader)
                1 -> optionQty = nullableIntAdapter.fromJson(reader)
                2 -> optionSelections = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name outside the options, and both the name and
                    // its value must be skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BundleAddToCartParam(optionId = optionId, optionQty = optionQty, optionSelections = optionSelections)
    }

    override fun toJson(writer: JsonWriter, value_: BundleAddToCartParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property still goes through its adapter, so whether its key appears in the output
        // follows the writer's serializeNulls setting.
        writer.name("option_id")
        nullableIntAdapter.toJson(writer, value_.optionId)
        writer.name("option_qty")
        nullableIntAdapter.toJson(writer, value_.optionQty)
        writer.name("option_selections")
        nullableListOfIntAdapter.toJson(writer, value_.optionSelections)
        writer.endObject()
    }
}
