/*
 * Converts a search response object to and from JSON. It hands the nested refinables map,
 * pagination object and product list to adapters Moshi resolves at construction, and reads the
 * three string fields through one shared string adapter. fromJson records in a bitmask which of
 * the six keys appeared. A full set goes straight to the primary constructor; otherwise a cached
 * reflective defaults constructor fills in the missing ones. toJson writes the six keys in the
 * same order and spelling.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaSearchResultDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextopiaSearchResultDTO>() {

    private val options = Options.of(
        "refinables", "pagination", "query_time",
        "results", "suggested_spelling", "merchandizing"
    )

    /**
     * Requests the parameterized type Map<String, NextopiaFilterValueDTO>, so each value in the
     * JSON object is decoded as a NextopiaFilterValueDTO keyed by its string name. The
     * "refinables" argument only labels Moshi's lookup errors.
     */
    private val nullableMapOfStringNextopiaFilterValueDTOAdapter =
        moshi.adapter<Map<String, NextopiaFilterValueDTO>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                NextopiaFilterValueDTO::class.java
            ),
            emptySet(),
            "refinables"
        )

    private val nullableNextopiaPaginationDTOAdapter =
        moshi.adapter<NextopiaPaginationDTO?>(NextopiaPaginationDTO::class.java, emptySet(), "pagination")

    /**
     * query_time, suggested_spelling and merchandizing all share this adapter despite the
     * "queryTime" label, which only names the field in Moshi's lookup errors.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "queryTime")

    private val nullableListOfNextopiaSearchProductDTOAdapter =
        moshi.adapter<List<NextopiaSearchProductDTO>?>(
            Types.newParameterizedType(List::class.java, NextopiaSearchProductDTO::class.java),
            emptySet(),
            "results"
        )

    @Volatile
    private var constructorRef: Constructor<NextopiaSearchResultDTO>? = null

    override fun fromJson(reader: JsonReader): NextopiaSearchResultDTO {
        reader.beginObject()
        var refinables: Map<String, NextopiaFilterValueDTO>? = null
        var pagination: NextopiaPaginationDTO? = null
        var queryTime: String? = null
        var results: List<NextopiaSearchProductDTO>? = null
        var suggestedSpelling: String? = null
        var merchandizing: String? = null
        // Each read property clears its bit; the defaults constructor fills in the rest
        var mask = -1

        // Unknown keys are skipped together with their values. A repeated key overwrites the
        // earlier value, and an explicit JSON null still clears the key's bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { refinables = nullableMapOfStringNextopiaFilterValueDTOAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { pagination = nullableNextopiaPaginationDTOAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { queryTime = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { results = nullableListOfNextopiaSearchProductDTOAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { suggestedSpelling = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { merchandizing = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
            }
        }
        reader.endObject()
        // Six cleared bits leave -1 with its low six bits zero, which is -64. Any missing key
        // keeps a bit set; for example, an object holding only results yields -1 and not 8, which
        // is -9.
        if (mask == -64) {
            return NextopiaSearchResultDTO(
                refinables = refinables,
                pagination = pagination,
                queryTime = queryTime,
                results = results,
                suggestedSpelling = suggestedSpelling,
                merchandizing = merchandizing
            )
        }
        // The defaults constructor takes the six values, the mask and a marker. Every parameter of
        // NextopiaSearchResultDTO defaults to null, so a missing key ends up null just like an
        // explicit null. The reference is cached after first use.
        val currentConstructorRef = constructorRef ?: NextopiaSearchResultDTO::class.java.getDeclaredConstructor(
            Map::class.java, NextopiaPaginationDTO::class.java, String::class.java,
            List::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return currentConstructorRef.newInstance(
            refinables, pagination, queryTime,
            results, suggestedSpelling, merchandizing,
            mask, null
        )
    }

    /**
     * A null DTO is rejected with NullPointerException. Nested values go through their own
     * adapters, so each product is written by whatever adapter Moshi resolved for
     * NextopiaSearchProductDTO.
     */
    override fun toJson(writer: JsonWriter, dto: NextopiaSearchResultDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refinables"); nullableMapOfStringNextopiaFilterValueDTOAdapter.toJson(writer, dto.refinables)
        writer.name("pagination"); nullableNextopiaPaginationDTOAdapter.toJson(writer, dto.pagination)
        writer.name("query_time"); nullableStringAdapter.toJson(writer, dto.queryTime)
        writer.name("results"); nullableListOfNextopiaSearchProductDTOAdapter.toJson(writer, dto.results)
        writer.name("suggested_spelling"); nullableStringAdapter.toJson(writer, dto.suggestedSpelling)
        writer.name("merchandizing"); nullableStringAdapter.toJson(writer, dto.merchandizing)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(NextopiaSearchResultDTO)"
}
