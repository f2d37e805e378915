/*
 * Converts TicketImageRequest to and from a JSON object with the keys name, path and file, all
 * read and written as nullable strings. toJson writes the three keys in a fixed order. fromJson
 * collects whichever keys appear and tracks them in a bitmask. It then builds the object through
 * the plain constructor, or through Kotlin's defaults-aware constructor when a key was missing;
 * that constructor is found by reflection and cached for later calls.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TicketImageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TicketImageRequest>() {

    /**
     * Positions here must match the when branches in fromJson: selectName returns 0 for name, 1
     * for path, 2 for file and -1 for any other key.
     */
    private val options: Options = Options.of("name", "path", "file")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Filled on first use; if two threads race, both look up the same constructor, so the
     * duplicate store does no harm.
     */
    @Volatile private var constructorRef: Constructor<TicketImageRequest>? = null

    override fun toJson(writer: JsonWriter, value: TicketImageRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value.file)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TicketImageRequest {
        var name: String? = null
        var path: String? = null
        var file: String? = null
        // Each read property clears its bit; any bit left set means a default value is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { path = nullableStringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { file = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 2 of -1 gives -8, meaning every key was present, even if its value
        // was null; a body with only name leaves mask -2, so path and file get their defaults.
        return if (mask == -8) {
            TicketImageRequest(name, path, file)
        } else {
            val ctor = constructorRef ?: TicketImageRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The mask tells the constructor which parameters to replace with their declared
            // defaults; the trailing null fills the DefaultConstructorMarker slot.
            ctor.newInstance(name, path, file, mask, null)
        }
    }


    override fun toString(): String {
        return ("GeneratedJsonAdapter(TicketImageRequest)")
    }

}
