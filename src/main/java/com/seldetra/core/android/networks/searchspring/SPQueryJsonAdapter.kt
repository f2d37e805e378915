/*
 * Maps SPQuery to and from a JSON object with the keys "popularity" and "searchQuery", using a
 * nullable Int adapter and a nullable String adapter from Moshi. Reading skips unknown names and
 * records in a bit mask which of the two keys appeared. With both present it calls the constructor
 * directly. Otherwise it invokes a reflective defaults constructor that is looked up once and kept
 * in constructorRef.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPQueryJsonAdapter(moshi: Moshi) : JsonAdapter<SPQuery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("popularity", "searchQuery")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "popularity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchQuery")
    @Volatile
    private var constructorRef: Constructor<SPQuery>? = null

    override fun toJson(writer: JsonWriter, value_: SPQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popularity")
        this.nullableIntAdapter.toJson(writer, value_.popularity)
        writer.name("searchQuery")
        this.nullableStringAdapter.toJson(writer, value_.searchQuery)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(29) { append("GeneratedJsonAdapter(SPQuery)") }
    }

    override fun fromJson(reader: JsonReader): SPQuery {
        reader.beginObject()

        // Bit 1 marks popularity and bit 2 marks searchQuery, so reading both gives -1 and not 3 =
        // -4. With only searchQuery present the mask is -2, so popularity falls back to its null
        // default.
        var mask0: Int = -1
        var popularity: Int? = null
        var searchQuery: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options list are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    popularity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    searchQuery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Every property was read; otherwise the defaults constructor fills in the missing ones.
        if (mask0 == -4) {
            return SPQuery(popularity, searchQuery)
        }
        var _constructor = this.constructorRef
        if (_constructor == null) {
            val cs = arrayOf<Class<*>>(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            _constructor = SPQuery::class.java.getDeclaredConstructor(*cs)
            this.constructorRef = _constructor
        }

        // The arguments follow the constructor lookup above: the two fields, the int mask, then
        // null for the marker parameter.
        return _constructor.newInstance(popularity, searchQuery, mask0, null)
    }
}
