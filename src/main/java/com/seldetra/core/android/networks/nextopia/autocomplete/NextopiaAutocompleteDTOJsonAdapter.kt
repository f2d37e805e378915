/*
 * Converts NextopiaAutocompleteDTO to and from a JSON object keyed "products" and "terms", passing
 * each value to a nested adapter obtained from Moshi. fromJson reads the object in one pass and
 * records in a bit mask which keys appeared. It then builds the DTO with the plain constructor, or
 * with Kotlin's defaults constructor when a key was absent; that constructor is found by
 * reflection and cached. toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaAutocompleteDTOJsonAdapter(
    moshi: Moshi
): JsonAdapter<NextopiaAutocompleteDTO>() {

    /**
     * selectName returns the index in this list, 0 for "products" and 1 for "terms", and the when
     * branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "terms")
    @Volatile
    private var constructorRef: Constructor<NextopiaAutocompleteDTO>? = null
    private val nullableNextopiaProductDTOAdapter: JsonAdapter<NextopiaProductDTO?> = moshi.adapter(NextopiaProductDTO::class.java, emptySet(), "products")
    private val nullableNextopiaTermsDTOAdapter: JsonAdapter<NextopiaTermsDTO?> = moshi.adapter(NextopiaTermsDTO::class.java, emptySet(), "searchTerms")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter").append('(').append("NextopiaAutocompleteDTO").append(')') }

    override fun fromJson(reader: JsonReader): NextopiaAutocompleteDTO {
        var products: NextopiaProductDTO? = null
        var searchTerms: NextopiaTermsDTO? = null
        // Each bit cleared here marks a property that was present in the JSON
        var mask0: Int = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = nullableNextopiaProductDTOAdapter.fromJson(reader)
                    // -1 has every bit set; and -2 clears bit 0, and -3 clears bit 1, even when
                    // the value is an explicit JSON null.
                    mask0 = mask0 and -2
                }
                1 -> {
                    searchTerms = nullableNextopiaTermsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unrecognised keys give -1, so the name and its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. With only "products" present, mask0 is -2, so the else
        // branch runs and searchTerms keeps its default null.
        return if (mask0 == -4) {
            NextopiaAutocompleteDTO(
                products,
                searchTerms
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val tmp0 = constructorRef
            val localConstructor: Constructor<NextopiaAutocompleteDTO> = if (tmp0 == null) {
                val constructor: Constructor<NextopiaAutocompleteDTO> = NextopiaAutocompleteDTO::class.java.getDeclaredConstructor(NextopiaProductDTO::class.java, NextopiaTermsDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
                constructor
            } else tmp0
            // Set bits in mask0 tell the constructor which arguments to default; the final null
            // fills the marker slot.
            val localObject: NextopiaAutocompleteDTO = localConstructor.newInstance(products, searchTerms, mask0, null)
            localObject
        }
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaAutocompleteDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableNextopiaProductDTOAdapter.toJson(writer, value_.products)
        writer.name("terms")
        nullableNextopiaTermsDTOAdapter.toJson(writer, value_.searchTerms)
        writer.endObject()
    }
}
