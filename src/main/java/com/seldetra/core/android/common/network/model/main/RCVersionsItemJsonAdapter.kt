/*
 * Converts RCVersionsItem to and from JSON with the keys min_version_android and update_message.
 * While reading, fromJson tracks which keys were present in a bitmask. If both were present it
 * calls the constructor directly. Otherwise it calls Kotlin's default-argument constructor through
 * reflection so that missing fields get their declared defaults.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RCVersionsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCVersionsItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min_version_android", "update_message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "minVersionAndroid"
    )

    @Volatile
    private var constructorRef: Constructor<RCVersionsItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCVersionsItem)"
    override fun fromJson(reader: JsonReader): RCVersionsItem {
        // Starts with every bit set. Reading min_version_android clears bit 0 (and -2), and
        // reading update_message clears bit 1 (and -3). A set bit tells the default constructor to
        // use that parameter's default.
        var bitmask0 = -1
        var minVersionAndroid: String? = null
        var updateMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minVersionAndroid = nullableStringAdapter.fromJson(reader)
                    bitmask0 = bitmask0 and -2
                }
                1 -> {
                    updateMessage = nullableStringAdapter.fromJson(reader)
                    bitmask0 = bitmask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. Example: if only min_version_android arrives, the mask
        // is -1 and -2 = -2, so this branch is skipped.
        if (bitmask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return RCVersionsItem(
                minVersionAndroid = minVersionAndroid,
                updateMessage = updateMessage,
            )
        }
        // This matches the constructor Kotlin generates for default arguments: the two fields, an
        // int mask and a marker parameter.
        val localConstructor = constructorRef
            ?: RCVersionsItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask sets which arguments are replaced by defaults. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            minVersionAndroid,
            updateMessage,
            bitmask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RCVersionsItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_version_android")
        nullableStringAdapter.toJson(writer, value.minVersionAndroid)
        writer.name("update_message")
        nullableStringAdapter.toJson(writer, value.updateMessage)
        writer.endObject()
    }
}
