/*
 * Reads and writes SPTrending as a JSON object with one key, queries, whose array is converted
 * element by element by a List<SPQuery> adapter obtained from Moshi. fromJson records in bit 0 of
 * mask0 whether queries appeared. If it did, the object is built directly; if not, a cached
 * reflective constructor applies the declared default of null. Other keys are skipped, and toJson
 * always writes the queries key.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "DEPRECATION", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class SPTrendingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPTrending>() {
    private val options: JsonReader.Options = JsonReader.Options.of("queries")

    /**
     * Types.newParameterizedType builds the List<SPQuery> type, so Moshi supplies an adapter that
     * converts each SPQuery element instead of treating the list as raw.
     */
    private val nullableListOfSPQueryAdapter: JsonAdapter<List<SPQuery>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SPQuery::class.java), emptySet(), "queries")

    @Volatile
    private var constructorRef: Constructor<SPTrending>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("SPTrending").append(')') }

    override fun fromJson(reader: JsonReader): SPTrending {
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        var queries: List<SPQuery>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    queries = nullableListOfSPQueryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 is cleared only when queries was read, giving 0xfffffffe; a body of {} leaves
        // mask0 at -1 and takes the reflective route.
        if (mask0 == 0xfffffffe.toInt()) {
            return SPTrending(
                queries = queries
            )
        }
        val localConstructor: Constructor<SPTrending>? = constructorRef
        // Looks up the defaults-aware constructor (List, Int mask, marker) once and stores it in
        // constructorRef for later calls.
        val constructor: Constructor<SPTrending> =
            localConstructor ?: SPTrending::class.java.getDeclaredConstructor(
            List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
            constructorRef = it
        }
        return constructor.newInstance(
            queries,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SPTrending?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null queries list is handed to the list adapter and written as JSON null, subject to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("queries")
        nullableListOfSPQueryAdapter.toJson(writer, value_.queries)
        writer.endObject()
    }
}
