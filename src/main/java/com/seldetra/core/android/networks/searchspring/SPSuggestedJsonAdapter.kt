/*
 * Reads and writes SPSuggested as a JSON object with the keys completed, source, text and type.
 * Reading walks the object once, matches each key against a fixed options table, decodes its value
 * with a shared nullable adapter and clears that key's bit in a mask. When all four keys were
 * seen, the primary constructor is used. Otherwise the mask goes to the defaults constructor,
 * which is found by reflection once and then cached. Writing emits the four keys in the same fixed
 * order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPSuggestedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SPSuggested>() {

    /**
     * The order here fixes the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "source", "text", "type")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "completed"
        )

    /**
     * One adapter serves source, text and type alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "source")

    /**
     * Filled lazily; concurrent first reads may each look it up, but they all store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SPSuggested>? = null

    override fun fromJson(reader: JsonReader): SPSuggested {
        reader.beginObject()

        var completed: List<Any?>? = null
        var source: String? = null
        var text: String? = null
        var type: String? = null

        // Bit mask of the fields still missing; a cleared bit means the value was read.
        var set = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    completed = nullableListOfAnyAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so an explicit null counts as read rather
                    // than missing.
                    set = set and 1.inv()
                }

                1 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    set = set and 2.inv()
                }

                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    set = set and 4.inv()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    set = set and 8.inv()
                }

                -1 -> {
                    // Unknown keys are discarded together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This value means all four low bits were cleared, for example -1 with bits 1, 2, 4 and 8
        // removed gives 0xFFFFFFF0.
        if (set == 0xFFFFFFF0.toInt()) {
            return SPSuggested(
                completed = completed,
                source = source,
                text = text,
                type = type
            )
        }

        // Some fields were absent: use the defaults constructor so they get their default values.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = SPSuggested::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // Set bits tell the defaults constructor which parameters take their default; for example,
        // reading only text leaves 0xFFFFFFFB, so completed, source and type fall back to null.
        return localConstructor.newInstance(
            completed,
            source,
            text,
            type,
            set,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SPSuggested?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("completed")
        nullableListOfAnyAdapter.toJson(writer, value_.completed)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(SPSuggested).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("SPSuggested")
        append(')')
    }
}
