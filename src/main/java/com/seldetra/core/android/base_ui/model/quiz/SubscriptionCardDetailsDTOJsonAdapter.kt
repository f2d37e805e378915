/*
 * Converts SubscriptionCardDetailsDTO to and from a JSON object with four nullable string keys,
 * using one shared string adapter for every value. fromJson records which keys appeared in a bit
 * mask. It then picks between the plain constructor and a cached reflective constructor that fills
 * in defaults for the absent keys. toJson always writes all four keys, nulls included.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionCardDetailsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionCardDetailsDTO>() {

    /**
     * selectName below returns the position of each name here, so reordering these strings means
     * the when branches must change to match. The JSON key image_url feeds imageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "maskedCC", "expirationDate", "image_url"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<SubscriptionCardDetailsDTO>? = null

    /**
     * A null DTO throws instead of being written as JSON null, so callers that need to write nulls
     * must wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, dto: SubscriptionCardDetailsDTO?) {
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("type")
        nullableStringAdapter.toJson(writer, dto.type)

        writer.name("maskedCC")
        nullableStringAdapter.toJson(writer, dto.maskedCC)

        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, dto.expirationDate)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, dto.imageUrl)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubscriptionCardDetailsDTO {
        var type: String? = null
        var maskedCC: String? = null
        var expirationDate: String? = null
        var imageUrl: String? = null

        // Each property read clears its bit; the rest mark parameters left to their defaults
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value still clears its bit, so null is
                // kept instead of the constructor default.
                0 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { maskedCC = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { expirationDate = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { imageUrl = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
            }
        }

        reader.endObject()

        // -16 means bits 1, 2, 4 and 8 were all cleared, so every key appeared. For example, if
        // only type and maskedCC were read, mask is -4 and the default path runs with the 4 and 8
        // bits still set.
        if (mask == -16) {
            return SubscriptionCardDetailsDTO(type, maskedCC, expirationDate, imageUrl)
        }

        // Some properties were missing: call the synthetic constructor that applies default values
        var localConstructor = constructorRef
        // The constructor is looked up once and kept in the volatile field. Concurrent first calls
        // may each do the lookup, and any result works.
        if (localConstructor == null) {
            localConstructor = SubscriptionCardDetailsDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(type, maskedCC, expirationDate, imageUrl, mask, null)
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(SubscriptionCardDetailsDTO)") }
}
