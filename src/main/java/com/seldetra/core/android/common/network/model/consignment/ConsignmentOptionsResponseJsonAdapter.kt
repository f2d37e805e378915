/*
 * Reads and writes ConsignmentOptionsResponse as a JSON object whose single known key holds a list
 * of options, and hands the list itself to a Moshi adapter built for
 * List<ConsignmentOptionResponse>. fromJson records in a bit mask whether the key appeared. If it
 * did, the normal constructor runs; otherwise a defaults constructor, found by reflection, gives
 * allowStoreCode its declared default.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConsignmentOptionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsignmentOptionsResponse>() {

    @Volatile
    private var constructorRef: Constructor<ConsignmentOptionsResponse>? = null

    private val options = JsonReader.Options.of("allow_store_code")
    private val nullableListOfConsignmentOptionResponseAdapter =
        moshi.adapter<List<ConsignmentOptionResponse>?>(
            Types.newParameterizedType(List::class.java, ConsignmentOptionResponse::class.java),
            emptySet(),
            "allowStoreCode"
        )

    override fun fromJson(reader: JsonReader): ConsignmentOptionsResponse {
        var allowStoreCode: List<ConsignmentOptionResponse>? = null
        // Bit 0 set means allowStoreCode was absent; clearing it turns -1 into -2, so -2 marks the
        // key as present even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allowStoreCode = nullableListOfConsignmentOptionResponseAdapter.fromJson(reader)
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return ConsignmentOptionsResponse(allowStoreCode = allowStoreCode)
        }
        // Missing properties go through the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: ConsignmentOptionsResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is still -1 here, so bit 0 tells the synthetic constructor to use the default;
        // the trailing null fills its marker parameter.
        return localConstructor.newInstance(allowStoreCode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ConsignmentOptionsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("allow_store_code")
        nullableListOfConsignmentOptionResponseAdapter.toJson(writer, value.allowStoreCode)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConsignmentOptionsResponse)"
}
