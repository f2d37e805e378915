/*
 * Converts SPRecommendResult to and from a JSON object with the keys "id" and "mappings", passing
 * the string and the mappings value to adapters taken from Moshi at construction. fromJson records
 * each key it sees in a bit mask. It uses the plain constructor only when both keys appeared, and
 * otherwise a reflective constructor cached in constructorRef. toJson writes both keys in order
 * and refuses a null item.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class SPRecommendResultJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendResult>() {
    private val options: Options = Options.of("id", "mappings")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableSPRecommendMappingsAdapter: JsonAdapter<SPRecommendMappings?> =
        moshi.adapter(SPRecommendMappings::class.java, emptySet(), "mappings")

    @Volatile
    private var constructorRef: Constructor<SPRecommendResult>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(SPRecommendResult)") }

    override fun fromJson(reader: JsonReader): SPRecommendResult {
        reader.beginObject()
        var id: String? = null
        var mappings: SPRecommendMappings? = null
        // Each property read clears its bit; -4 means every property was present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so id becomes null instead of
                    // taking its default; here both are null anyway.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mappings = nullableSPRecommendMappingsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // With only "mappings" present the mask is -1 and 2.inv() = -3, so the id bit stays set
        // and the constructor below supplies the default id.
        return if (mask == -4) {
            SPRecommendResult(id, mappings)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = constructorRef
                ?: SPRecommendResult::class.java.getDeclaredConstructor(
                    String::class.java,
                    SPRecommendMappings::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            localConstructor.newInstance(id, mappings, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPRecommendResult?) {
        // Null fields are passed on to the nested adapters, but the item itself must not be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("mappings")
        nullableSPRecommendMappingsAdapter.toJson(writer, value_.mappings)
        writer.endObject()
    }
}
