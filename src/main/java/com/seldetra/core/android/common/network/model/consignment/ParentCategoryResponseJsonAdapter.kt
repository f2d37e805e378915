/*
 * Reads and writes ParentCategoryResponse as a JSON object with id and title keys through two
 * nullable Moshi adapters. fromJson tracks present keys in a bitmask. If either key is absent, it
 * calls the Kotlin default-argument constructor through reflection, caching it in constructorRef.
 * toJson writes both names every time.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParentCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParentCategoryResponse>() {
    @Volatile
    private var constructorRef: Constructor<ParentCategoryResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        val string = buildString(44) { append("GeneratedJsonAdapter(ParentCategoryResponse)") }
        return string
    }

    override fun fromJson(reader: JsonReader): ParentCategoryResponse {
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        // Bit 0 stands for id and bit 1 for title. A key's bit is cleared once it is read,
        // whatever its value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than id and title are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. If only id came,
        // mask is -2, and title falls back to its default null.
        if (mask == -4) {
            val instance = ParentCategoryResponse(id, title)
            return instance
        } else {
            var localConstructor: Constructor<ParentCategoryResponse>? = this.constructorRef
            if (localConstructor == null) {
                val marker = Util.DEFAULT_CONSTRUCTOR_MARKER
                // Matches the constructor that takes the boxed id, the title, the int mask and the
                // default-constructor marker; null is passed for the marker below.
                val arrayOfClass = arrayOf<Class<*>?>(
                        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, marker
                    )
                val instance = ParentCategoryResponse::class.java.getDeclaredConstructor(*arrayOfClass)
                localConstructor = instance.also { this.constructorRef = it }
            }
            val instance = localConstructor.newInstance(id, title, mask, null)
            val invokeObject = instance as ParentCategoryResponse
            return invokeObject
        }
    }

    override fun toJson(writer: JsonWriter, value: ParentCategoryResponse?) {
        // Null input is rejected; callers that want null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
