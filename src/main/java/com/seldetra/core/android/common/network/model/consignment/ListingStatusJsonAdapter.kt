/*
 * Converts ListingStatus to and from a JSON object keyed status_code, status_label and
 * allow_actions, handing each value to a nullable Moshi adapter obtained once at construction.
 * fromJson records which keys are present in a bitmask. If any key is missing, it builds the
 * object through the reflected Kotlin default-argument constructor cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingStatus>() {
    /**
     * Filled lazily by the first object that lacks a key. It is volatile so other threads see the
     * cached constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ListingStatus>? = null

    /**
     * selectName returns indexes in this order: 0 status_code, 1 status_label, 2 allow_actions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "status_label", "allow_actions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusLabel")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "allowActions")

    override fun toString(): String {
        val string = buildString(35) { append("GeneratedJsonAdapter(ListingStatus)") }
        return string
    }

    override fun fromJson(reader: JsonReader): ListingStatus {
        var statusCode: Int? = null
        var statusLabel: String? = null
        var allowActions: List<String>? = null
        reader.beginObject()
        // All bits start set, and each key found clears its bit, so a bit still set marks a
        // parameter left to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together. A repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    allowActions = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared. It means all three keys appeared, even with
        // null values, so the plain constructor suffices.
        if (mask == -8) {
            val instance = ListingStatus(statusCode, statusLabel, allowActions)
            return instance
        } else {
            var localConstructor: Constructor<ListingStatus>? = this.constructorRef
            if (localConstructor == null) {
                val marker = Util.DEFAULT_CONSTRUCTOR_MARKER
                // Types of the default-argument constructor: the three properties, an int mask,
                // then the marker, which is passed as null below. With only status_label missing,
                // mask is -6, whose bit 1 makes statusLabel default to null.
                val arrayOfClass = arrayOf<Class<*>?>(Int::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType, marker)
                val instance = ListingStatus::class.java.getDeclaredConstructor(*arrayOfClass)
                localConstructor = instance.also { this.constructorRef = it }
            }
            val instance = localConstructor.newInstance(statusCode, statusLabel, allowActions, mask, null)
            val invokeObject = instance as ListingStatus
            return invokeObject
        }
    }

    override fun toJson(writer: JsonWriter, value: ListingStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        nullableIntAdapter.toJson(writer, value.statusCode)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("allow_actions")
        nullableListOfStringAdapter.toJson(writer, value.allowActions)
        writer.endObject()
    }
}
