/*
 * Parses and writes RCSunbit as a JSON object whose only key, main, is handed to Moshi's adapter
 * for RCSunbitMain. Parsing follows the same mask scheme as the other adapters here: one bit per
 * parameter, cleared when its key is read.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitJsonAdapter(moshi: Moshi) : JsonAdapter<RCSunbit>() {
    private val options = JsonReader.Options.of("main")
    private val nullableRCSunbitMainAdapter = moshi.adapter<RCSunbitMain>(RCSunbitMain::class.java, emptySet(), "main")

    @Volatile private var constructorRef: Constructor<RCSunbit>? = null
    override fun toString(): String = "GeneratedJsonAdapter(RCSunbit)"

    override fun fromJson(reader: JsonReader): RCSunbit {
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        var main: RCSunbitMain? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped whole, name then value, so extra fields in the
            // payload are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    main = nullableRCSunbitMainAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was present, the primary constructor runs; otherwise the cached defaults
        // constructor is called with the mask and a null marker.
        if (mask0 == 0xfffffffe.toInt()) return RCSunbit(main)

        val constructor = constructorRef ?: (RCSunbit::class.java.getDeclaredConstructor(
            RCSunbitMain::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )).also { constructorRef = it }

        return constructor.newInstance(main, mask0, null)
    }

    /**
     * Throws on a null root instead of writing JSON null; callers who want null written use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RCSunbit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main")
        nullableRCSunbitMainAdapter.toJson(writer, value.main)
        writer.endObject()
    }
}
