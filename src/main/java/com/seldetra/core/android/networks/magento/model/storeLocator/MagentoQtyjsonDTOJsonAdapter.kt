/*
 * Converts a MagentoQtyjsonDTO to and from a JSON object with the keys "id" and "qty". fromJson
 * reads keys in any order, passes each value to an Int adapter or a String-to-String map adapter,
 * rejects explicit nulls, and records in a bitmask which keys were seen. When both keys appear it
 * calls the primary constructor; otherwise it uses a cached Kotlin default-argument constructor
 * and passes it the mask. toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoQtyjsonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoQtyjsonDTO>() {

    private val options = JsonReader.Options.of("id", "qty")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "qty")

    @Volatile
    private var constructorRef: Constructor<MagentoQtyjsonDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoQtyjsonDTO {
        var id: Int? = 0
        var qty: Map<String, String>? = null
        // Each set bit marks a parameter that is still absent, and -1 marks all of them. Reading
        // "id" clears bit 0 (giving -2), and reading "qty" then clears bit 1 (giving -4).
        var mask0 = -1
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        id = intAdapter.fromJson(reader)
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        qty = mapOfStringStringAdapter.fromJson(reader)
                        if (qty == null) {
                            throw Util.unexpectedNull("qty", "qty", reader)
                        }
                        mask0 = mask0 and 2.inv()
                    }
                    -1 -> {
                        // Unknown keys are skipped together with their values, so extra fields do
                        // not fail parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Every property was read, so the primary constructor can be used directly.
            return if (mask0 == -4) {
                MagentoQtyjsonDTO(id!!, qty as Map<String, String>)
            } else {
                // The reflective lookup runs only until the first partial payload stores its
                // result, and @Volatile makes the cached constructor visible to other threads.
                val localConstructor: Constructor<MagentoQtyjsonDTO> = this.constructorRef ?: run {
                    val cs: Array<Class<*>?> = arrayOfNulls(4)
                    cs[0] = Int::class.javaPrimitiveType
                    cs[1] = Map::class.java
                    cs[2] = Int::class.javaPrimitiveType
                    cs[3] = Util.DEFAULT_CONSTRUCTOR_MARKER
        
                    MagentoQtyjsonDTO::class.java.getDeclaredConstructor(*cs).also { this.constructorRef = it }
                }
        
                // For JSON with only "qty", the mask is -3, so bit 0 tells the synthetic
                // constructor to use the class default for id instead of the placeholder 0.
                localConstructor.newInstance(id, qty, mask0, null)
            }
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoQtyjsonDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("qty")
        mapOfStringStringAdapter.toJson(writer, value.qty)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(MagentoQtyjsonDTO)") }
}

/**
 * Rethrows the caught throwable unchanged, and its RuntimeException return type only lets callers
 * write throw.
 */
private fun rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}
