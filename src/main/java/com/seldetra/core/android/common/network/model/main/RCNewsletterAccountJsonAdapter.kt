/*
 * Maps RCNewsletterAccount to and from a JSON object with six keys. text, bottom_text, amount and
 * points share one String adapter, while is_enabled and default_value share one Boolean adapter.
 * fromJson tracks which keys were seen in a bit mask. When all six appear it calls the primary
 * constructor; otherwise a reflective constructor, looked up once and cached, substitutes defaults
 * for parameters whose bit is still set. toJson emits all six keys in the same order as options.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCNewsletterAccountJsonAdapter(moshi: Moshi) : JsonAdapter<RCNewsletterAccount>() {

    /**
     * The positions here match the when branches in fromJson: index n is the branch that clears
     * bit n.
     */
    private val options =
        JsonReader.Options.of("text", "is_enabled", "bottom_text", "default_value", "amount", "points")

    /**
     * This adapter is reused for all four String properties; "text" only labels Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    /**
     * This adapter serves both isEnabled and defaultValue.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isEnabled",
    )

    @Volatile
    private var constructorRef: Constructor<RCNewsletterAccount>? = null

    override fun fromJson(reader: JsonReader): RCNewsletterAccount {
        var text: String? = null
        var isEnabled: Boolean? = null
        var bottomText: String? = null
        var defaultValue: Boolean? = null
        var amount: String? = null
        var points: String? = null
        // The mask starts with every bit set, and each recognized key clears its own bit even when
        // its value is null. A repeated key overwrites the variable but leaves the mask unchanged.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unrecognized name, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    bottomText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    defaultValue = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    points = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has bits 0 to 5 cleared, meaning all six keys were read. With only text and
        // points present, the mask is 0xFFFFFFDE, so the else branch runs and the other four
        // properties take their defaults.
        if (mask == 0xFFFFFFC0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RCNewsletterAccount(
                text = text,
                isEnabled = isEnabled,
                bottomText = bottomText,
                defaultValue = defaultValue,
                amount = amount,
                points = points,
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their default values.
            val localConstructor = constructorRef
                ?: RCNewsletterAccount::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The arguments follow the property order, then the mask, then a null for the marker
            // parameter. A bit that is still set makes the constructor ignore the matching
            // argument.
            return localConstructor.newInstance(
                text,
                isEnabled,
                bottomText,
                defaultValue,
                amount,
                points,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCNewsletterAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, including nulls; the writer's serializeNulls setting decides
        // whether null entries appear in the output.
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("bottom_text")
        nullableStringAdapter.toJson(writer, value.bottomText)
        writer.name("default_value")
        nullableBooleanAdapter.toJson(writer, value.defaultValue)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("points")
        nullableStringAdapter.toJson(writer, value.points)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(RCNewsletterAccount)") }
    }
}
