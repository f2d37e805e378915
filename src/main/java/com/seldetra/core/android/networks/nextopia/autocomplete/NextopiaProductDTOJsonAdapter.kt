/*
 * Converts NextopiaProductDTO to and from a JSON object keyed "n" and "r", with the "r" array
 * handled by a Moshi list adapter for NextopiaRProductDTO. Decoding uses the same mask scheme as
 * the autocomplete adapter: each key that is present clears a bit, and any absent key sends
 * construction through the cached defaults constructor.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaProductDTOJsonAdapter(
    moshi: Moshi
): JsonAdapter<NextopiaProductDTO>() {

    /**
     * Index 0 is "n" and index 1 is "r", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "r")

    @Volatile
    private var constructorRef: Constructor<NextopiaProductDTO>? = null

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The parameterized type keeps the element type, so the list adapter decodes each entry as a
     * NextopiaRProductDTO.
     */
    private val nullableListOfNextopiaRProductDTOAdapter: JsonAdapter<List<NextopiaRProductDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NextopiaRProductDTO::class.java), emptySet(), "result")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter").append('(').append("NextopiaProductDTO").append(')') }

    override fun fromJson(reader: JsonReader): NextopiaProductDTO {
        var name: String? = null
        var result: List<NextopiaRProductDTO>? = null
        // Each bit cleared here marks a property that was present in the JSON
        var mask0: Int = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 for name; bit 1 is cleared for result below.
                    mask0 = mask0 and -2
                }
                1 -> {
                    result = nullableListOfNextopiaRProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so the loop can
                    // continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"n":"x"} alone, mask0 ends at -2, not -4, so the else branch gives result its
        // default.
        return if (mask0 == -4) {
            NextopiaProductDTO(name, result)
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val tmp0 = constructorRef
            val localConstructor: Constructor<NextopiaProductDTO> = if (tmp0 == null) {
                // The reflective signature uses the raw List class plus the Int mask and the
                // marker type.
                val constructor: Constructor<NextopiaProductDTO> = NextopiaProductDTO::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
                constructor
            } else tmp0
            // mask0 is passed unchanged; its set bits name the parameters left at their defaults.
            val localObject: NextopiaProductDTO = localConstructor.newInstance(name, result, mask0, null)
            localObject
        }
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaProductDTO?) {
        // Null is rejected rather than written; callers that need null support wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("r")
        nullableListOfNextopiaRProductDTOAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
