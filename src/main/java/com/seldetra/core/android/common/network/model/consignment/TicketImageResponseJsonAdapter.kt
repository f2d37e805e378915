/*
 * Reads and writes TicketImageResponse as a JSON object with the nullable string keys name, path,
 * file and url. Serialization emits the four keys in that fixed order. Parsing skips unknown keys
 * and records each known key in a bitmask. It uses the plain constructor when all four keys were
 * seen, and otherwise the reflective defaults-aware constructor, which is cached in
 * constructorRef.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TicketImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketImageResponse>() {

    private val options: Options = Options.of("name", "path", "file", "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile private var constructorRef: Constructor<TicketImageResponse>? = null

    override fun toJson(writer: JsonWriter, value: TicketImageResponse?) {
        // Null objects are rejected here rather than written as JSON null; wrapping the adapter
        // with nullSafe handles them.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value.file)
        writer.name("url")
        // A null property goes to the writer as null, which Moshi's JsonWriter drops along with
        // its name unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TicketImageResponse {
        var name: String? = null
        var path: String? = null
        var file: String? = null
        var url: String? = null
        // Each read property clears its bit; any bit left set means a default value is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { path = nullableStringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { file = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                // A repeated key overwrites the earlier value, and clearing the same bit twice
                // leaves the mask unchanged.
                3 -> { url = nullableStringAdapter.fromJson(reader); mask = mask and 0x8.inv() }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 3 of -1 gives -16; a body with only name and url leaves bits 1 and 2
        // set, mask -10, so path and file fall back to null defaults.
        return if (mask == -16) {
            TicketImageResponse(name, path, file, url)
        } else {
            val ctor = constructorRef ?: TicketImageResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            ctor.newInstance(name, path, file, url, mask, null)
        }
    }


    override fun toString(): String {
        return ("GeneratedJsonAdapter(TicketImageResponse)")
    }

}
