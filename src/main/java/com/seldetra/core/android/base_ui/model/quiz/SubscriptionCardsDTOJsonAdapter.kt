/*
 * Converts SubscriptionCardsDTO to and from a JSON object holding a nullable config object and a
 * boolean selected flag. fromJson hands config to the Moshi adapter for SubscriptionCardDTO and
 * tracks which keys were seen in a bit mask. It then uses either the two-argument constructor or a
 * cached reflective constructor that applies defaults for absent keys.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionCardsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCardsDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("config", "selected")

    private val nullableSubscriptionCardDTOAdapter: JsonAdapter<SubscriptionCardDTO?> =
        moshi.adapter(SubscriptionCardDTO::class.java, emptySet(), "config")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<SubscriptionCardsDTO>? = null

    /**
     * Both keys are always written: a null config becomes JSON null, while a null DTO itself
     * throws.
     */
    override fun toJson(writer: JsonWriter, dto: SubscriptionCardsDTO?) {
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("config")
        nullableSubscriptionCardDTOAdapter.toJson(writer, dto.config)

        writer.name("selected")
        booleanAdapter.toJson(writer, dto.selected)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubscriptionCardsDTO {
        var config: SubscriptionCardDTO? = null
        // The initial false is only a placeholder. If the key is absent, its bit stays set and the
        // default-applying constructor uses the declared default instead.
        var selected: Boolean? = false

        // Each property read clears its bit; the rest mark parameters left to their defaults
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    config = nullableSubscriptionCardDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for selected is an error; it does not fall back to false.
                    selected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 means bits 1 and 2 were both cleared. If only config was present, mask stays -2, bit
        // 2 remains set and selected takes its default of false.
        if (mask == -4) {
            return SubscriptionCardsDTO(config, selected!!)
        }

        // Some properties were missing: call the synthetic constructor that applies default values
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = SubscriptionCardsDTO::class.java.getDeclaredConstructor(
                SubscriptionCardDTO::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // The arguments follow the parameter list looked up above: both values, then the mask,
        // then null for the marker.
        return localConstructor.newInstance(config, selected, mask, null)
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(SubscriptionCardsDTO)") }
}
