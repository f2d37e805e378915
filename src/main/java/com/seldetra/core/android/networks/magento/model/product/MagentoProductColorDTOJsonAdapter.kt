/*
 * Moshi adapter that reads and writes MagentoProductColorDTO as a JSON object with the single key
 * "value", a nullable string handled by Moshi's String adapter. fromJson records in a bit mask
 * whether "value" appeared. If it did, it calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor, found by reflection and cached in constructorRef, so the
 * declared default applies. toJson writes the key even when the value is null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoProductColorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoProductColorDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "value",
    )

    @Volatile
    private var constructorRef: Constructor<MagentoProductColorDTO>? = null

    override fun toJson(writer: JsonWriter, dto: MagentoProductColorDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, dto.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MagentoProductColorDTO {
        var value: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe; the bit is cleared even for a JSON
                    // null, so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) return MagentoProductColorDTO(
            value,
        )
        else {
            // Missing properties are filled in through the synthetic defaults constructor
            var constructorRef = constructorRef
            if (constructorRef == null) {
                constructorRef = MagentoProductColorDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter.
            return constructorRef.newInstance(value, mask0, null)
        }
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(MagentoProductColorDTO)") }
}
