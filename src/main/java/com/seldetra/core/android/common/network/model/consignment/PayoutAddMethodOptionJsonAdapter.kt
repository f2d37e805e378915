/*
 * Maps PayoutAddMethodOption to and from a JSON object with field and value keys, using one
 * nullable String adapter for both. fromJson clears a mask bit for each key seen. When a key is
 * missing, it builds the object through the reflected default-argument constructor cached in
 * constructorRef.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayoutAddMethodOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutAddMethodOption>() {
    /**
     * Volatile lazy cache. Concurrent first uses may each look up the constructor, and each gets
     * the same result.
     */
    @Volatile
    private var constructorRef: Constructor<PayoutAddMethodOption>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("field", "value")

    /**
     * Both properties are strings, so this single adapter serves field and value alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "field")

    override fun toString(): String {
        val string = buildString(43) { append("GeneratedJsonAdapter(PayoutAddMethodOption)") }
        return string
    }

    override fun fromJson(reader: JsonReader): PayoutAddMethodOption {
        var field: String? = null
        var value: String? = null
        reader.beginObject()
        // Starts as all ones. Bit 0 is cleared for field and bit 1 for value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. A payload with only value gives -1 & ~2 = -3, which
        // leaves bit 0 set, so field takes its default null via the reflective path.
        if (mask == -4) {
            val instance = PayoutAddMethodOption(field, value)
            return instance
        } else {
            var localConstructor: Constructor<PayoutAddMethodOption>? = this.constructorRef
            if (localConstructor == null) {
                val marker = Util.DEFAULT_CONSTRUCTOR_MARKER
                val arrayOfClass = arrayOf<Class<*>?>(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, marker
                    )
                val instance = PayoutAddMethodOption::class.java.getDeclaredConstructor(*arrayOfClass)
                localConstructor = instance.also { this.constructorRef = it }
            }
            val instance = localConstructor.newInstance(field, value, mask, null)
            val invokeObject = instance as PayoutAddMethodOption
            return invokeObject
        }
    }

    override fun toJson(writer: JsonWriter, value: PayoutAddMethodOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even for null properties; whether the nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("field")
        nullableStringAdapter.toJson(writer, value.field)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
