/*
 * Reads and writes TotalExtensionAttributesDTO as JSON with a single nullable "gift_cards" string.
 * The only bit in the mask tracks whether that key appeared, and the mask decides between the
 * direct constructor and the reflective default-argument constructor.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TotalExtensionAttributesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TotalExtensionAttributesDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gift_cards")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "giftCards")

    @Volatile
    private var constructorRef: Constructor<TotalExtensionAttributesDTO>? = null

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(TotalExtensionAttributesDTO)") }

    override fun fromJson(reader: JsonReader): TotalExtensionAttributesDTO {
        reader.beginObject()
        var giftCards: String? = null
        // Bit 0 stands for gift_cards; -1 means the key has not been seen yet.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    giftCards = nullableStringAdapter.fromJson(reader)
                    // Setting -2 is the same as clearing bit 0, since this is the only field.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, meaning gift_cards was present, so the plain constructor can be used.
        return if (mask0 == 0xfffffffe.toInt()) {
            TotalExtensionAttributesDTO(giftCards)
        } else {
            // Reached only when gift_cards is absent; the set bit 0 makes the default-argument
            // constructor apply giftCards' default. The reflective lookup is cached after its
            // first use.
            val localConstructor = constructorRef ?: TotalExtensionAttributesDTO::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }
            localConstructor.newInstance(giftCards, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TotalExtensionAttributesDTO?) {
        // Null values are rejected, so callers must wrap this adapter in nullSafe() to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gift_cards")
        nullableStringAdapter.toJson(writer, value_.giftCards)
        writer.endObject()
    }
}
