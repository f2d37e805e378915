/*
 * Reads and writes MagentoInfoOtherSettingDTO as a JSON object with the single key "pickup". The
 * list is handled by an adapter requested with the SingleToArray qualifier, so the adapter
 * registered for that qualifier decides how the value is parsed. fromJson uses a one-bit mask to
 * track whether "pickup" appeared, and when it did not, it falls back to a cached Kotlin
 * default-argument constructor.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoInfoOtherSettingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoInfoOtherSettingDTO>() {

    private val options = JsonReader.Options.of("pickup")

    /**
     * A null from this adapter is stored as it is, with no unexpectedNull check, because pickup is
     * nullable.
     */
    private val nullableListOfNullableMagentoInfoPickupDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoInfoPickupDTO?>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, MagentoInfoPickupDTO::class.java), setOf(SingleToArray()), "pickup")


    override fun fromJson(reader: JsonReader): MagentoInfoOtherSettingDTO {
        var pickup: List<MagentoInfoPickupDTO?>? = null
        var mask0 = -1
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        pickup = nullableListOfNullableMagentoInfoPickupDTOAtSingleToArrayAdapter.fromJson(reader)
                        // -2 is -1 with bit 0 cleared, which the check after endObject reads as
                        // "pickup present", even when the value was JSON null.
                        mask0 = mask0 and -2
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // The property was present, so the primary constructor can be used directly.
            return if (mask0 == -2) {
                @Suppress("UNCHECKED_CAST")
                MagentoInfoOtherSettingDTO(pickup as List<MagentoInfoPickupDTO>?)
            } else {
                val localConstructor: Constructor<MagentoInfoOtherSettingDTO> = this.constructorRef ?: run {
                    val cs: Array<Class<*>?> = arrayOf(MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    MagentoInfoOtherSettingDTO::class.java.getDeclaredConstructor(*cs).also {
                        this.constructorRef = it
                    }
                }

                // When "pickup" is absent the mask stays -1, so the synthetic constructor applies
                // the declared default of null.
                localConstructor.newInstance(pickup, mask0, null)
            }
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: MagentoInfoOtherSettingDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pickup")
        nullableListOfNullableMagentoInfoPickupDTOAtSingleToArrayAdapter.toJson(writer, value.pickup)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<MagentoInfoOtherSettingDTO>? = null
    /**
     * The builder capacity of 48 matches the length of the fixed adapter name.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(MagentoInfoOtherSettingDTO)") }
}

private fun rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}
