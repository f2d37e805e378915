/*
 * Converts MagentoGiftCardDTO to and from a JSON object with the keys value and id, using one
 * String adapter for both. fromJson clears a mask bit for each key it sees. It calls the primary
 * constructor when both keys appeared, or otherwise a cached default-arguments constructor that
 * applies defaults for the keys still marked. toJson writes both keys in a fixed order and rejects
 * a null DTO.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoGiftCardDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoGiftCardDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "id")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<MagentoGiftCardDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoGiftCardDTO {
        reader.beginObject()
        var value: String? = null
        var id: String? = null
        // Bit 0 tracks value and bit 1 tracks id. A key present with JSON null still clears its
        // bit, so its field is set to null rather than defaulted.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark parameters that were absent and take their defaults.
        if (mask == -4) {
            return MagentoGiftCardDTO(value, id)
        }
        val ctor = constructorRef ?: MagentoGiftCardDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter, and mask tells the constructor which
        // arguments to replace with defaults.
        return ctor.newInstance(value, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, dto: MagentoGiftCardDTO?) {
        // A null DTO is rejected instead of being written as JSON null; callers that need null
        // must wrap the adapter with nullSafe.
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, dto.value)
        writer.name("id")
        nullableStringAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(MagentoGiftCardDTO)") }
}
