/*
 * Converts between JSON objects and RaffleBoostDTO with Moshi, mapping icon_url, label and type to
 * the three constructor arguments. fromJson records in a bitmask which keys appeared. It calls the
 * plain constructor when all three did; otherwise it uses a cached reflective constructor that
 * fills absent arguments from their defaults. toJson writes the three keys back in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RaffleBoostDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaffleBoostDTO>() {
    /**
     * The index of each name is what selectName returns, and that index chooses the branch and
     * mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon_url", "label", "type")
    /**
     * One nullable string adapter serves all three properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconUrl",
    )

    @Volatile
    private var constructorRef: Constructor<RaffleBoostDTO>? = null

    /**
     * Capacity 36 is the exact result length: 21 characters of prefix, 14 for the class name, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("RaffleBoostDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RaffleBoostDTO {
        reader.beginObject()
        var iconUrl: String? = null

        var label: String? = null

        var type: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -0x1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0x0 -> {
                    iconUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                0x1 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                0x2 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears bits 0 to 2, leaving ~0x7, which is -0x8. If label was
        // missing, bit 0x2 stays set, mask is -0x6, and the else branch runs.
        return if (mask == -0x8) {
            RaffleBoostDTO(iconUrl, label, type)
        } else {
            // Missing properties fall back to the defaults-aware synthetic constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = RaffleBoostDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }

            // Still-set bits make the constructor use the declared null defaults for those
            // arguments, and the trailing null fills the marker slot.
            localConstructor.newInstance(iconUrl, label, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RaffleBoostDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon_url")
        this.nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
