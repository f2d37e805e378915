/*
 * Converts LoqateFindRequest to and from JSON with Moshi, reading each field by its wire name and
 * falling back to the class's default limit when the JSON omits it. fromJson gathers every field
 * into a local and uses a bit mask to track whether limit was seen. It then builds the object with
 * the plain constructor when limit was read. When limit is missing, it uses the reflective
 * default-arguments constructor instead, which it looks up once and caches.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoqateFindRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoqateFindRequest>() {

    /**
     * Cached reflective constructor, filled on first use; if two threads race, each looks it up
     * and stores an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<LoqateFindRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("Key", "Text", "Countries", "Container", "limit")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "container")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "limit")

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(LoqateFindRequest)") }
    }

    override fun fromJson(reader: JsonReader): LoqateFindRequest {
        // Placeholder for an absent limit, which the synthetic constructor ignores while bit 4 of
        // mask0 is set.
        var limit: Int = 0
        reader.beginObject()
        var key: String? = null
        var text: String? = null
        var country: String? = null
        var container: String? = null
        // All bits set means every default applies. Only limit has a default, at parameter index
        // 4, so -17 (-1 with the 16 bit cleared) means limit was supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for an unlisted name,
            // whose value is skipped. A JSON null for Key, Text, Countries or limit throws, while
            // Container accepts null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "Key", reader)

                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "Text", reader)

                2 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "Countries", reader)

                3 -> container = nullableStringAdapter.fromJson(reader)

                4 -> {
                    limit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit", "limit", reader)
                    // limit was read, so its default-value bit is cleared
                    mask0 = -17
                }
            }
        }
        reader.endObject()
        // With limit present no default is needed, so the plain constructor avoids reflection; a
        // missing Key, Text or Countries throws on either path.
        if (mask0 == -17) {
            return LoqateFindRequest(
                key ?: throw Util.missingProperty("key", "Key", reader),
                text ?: throw Util.missingProperty("text", "Text", reader),
                country ?: throw Util.missingProperty("country", "Countries", reader),
                container,
                limit
            )
        }
        // limit is missing: use the synthetic constructor so its default value applies
        val localConstructor: Constructor<LoqateFindRequest> = this.constructorRef
            ?: LoqateFindRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then the mask and the null marker that
        // the default-arguments constructor signature requires.
        return localConstructor.newInstance(
            key ?: throw Util.missingProperty("key", "Key", reader),
            text ?: throw Util.missingProperty("text", "Text", reader),
            country ?: throw Util.missingProperty("country", "Countries", reader),
            container,
            limit,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoqateFindRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("Text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("Countries")
        stringAdapter.toJson(writer, value_.country)
        // Every name is written, and Container goes through the nullable adapter even when null,
        // unlike in toMap.
        writer.name("Container")
        nullableStringAdapter.toJson(writer, value_.container)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
