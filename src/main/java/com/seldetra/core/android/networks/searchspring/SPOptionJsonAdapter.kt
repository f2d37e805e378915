/*
 * Converts SPOption values to and from JSON objects with the keys "active", "direction", "field"
 * and "label", passing each value to a nullable Int or String adapter obtained from the Moshi
 * instance. Writing emits the four keys in a fixed order. Reading collects whichever keys appear
 * and records which ones were seen in a bit mask. It then calls either the plain constructor or a
 * reflective defaults constructor that is looked up once and cached.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SPOption>() {
    /**
     * The index of each name here is its case number in fromJson, and the bit cleared for it is 1
     * shifted left by that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "direction", "field", "label")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "active")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")
    @Volatile
    private var constructorRef: Constructor<SPOption>? = null

    override fun toJson(writer: JsonWriter, value_: SPOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        this.nullableIntAdapter.toJson(writer, value_.active)
        writer.name("direction")
        this.nullableStringAdapter.toJson(writer, value_.direction)
        writer.name("field")
        this.nullableStringAdapter.toJson(writer, value_.field)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(SPOption)") }
    }

    override fun fromJson(reader: JsonReader): SPOption {
        reader.beginObject()

        // The mask starts with all bits set, and each key read clears bit 1 shl its index, so any
        // bit still set marks a parameter that should take its default. For example, reading only
        // "active" and "label" gives -1 and not 1 and not 8 = -10, which leaves bits 2 and 4 set
        // for direction and field.
        var mask0: Int = -1
        var active: Int? = null
        var direction: String? = null
        var field: String? = null
        var label: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        // Every property was read; otherwise the defaults constructor fills in the missing ones.
        if (mask0 == -16) {
            return SPOption(active, direction, field, label)
        }
        var _constructor = this.constructorRef
        if (_constructor == null) {
            val cs = arrayOf<Class<*>>(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            _constructor = SPOption::class.java.getDeclaredConstructor(*cs)
            this.constructorRef = _constructor
        }

        // The mask tells the defaults constructor which parameters to replace with their declared
        // defaults, and the trailing null fills the marker parameter.
        return _constructor.newInstance(active, direction, field, label, mask0, null)
    }
}
