/*
 * Converts SubscriptionCardDTO to and from JSON with Moshi, sharing one String adapter and one
 * details adapter across fields. Writing emits the four fields in a fixed order. Reading walks the
 * object's keys, skips unknown ones, and clears one mask bit for each field it sees. If all four
 * fields appeared, it calls the primary constructor. Otherwise it reflectively calls Kotlin's
 * default-argument constructor, so the missing fields take their declared defaults.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubscriptionCardDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionCardDTO>() {
    /**
     * The index order here fixes the selectName results 0 to 3 handled in fromJson, so reordering
     * these names must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "nonceUrl", "details", "publicHash")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "code")
    private val nullableSubscriptionCardDetailsDTOAdapter: JsonAdapter<SubscriptionCardDetailsDTO?> =
        moshi.adapter(SubscriptionCardDetailsDTO::class.java, emptySet<Annotation>(), "details")

    /**
     * Caches the reflected defaults constructor; Volatile lets other threads see it once it is
     * set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionCardDTO>? = null

    override fun toJson(writer: JsonWriter, value_: SubscriptionCardDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("nonceUrl")
        nullableStringAdapter.toJson(writer, value_.nonceUrl)
        writer.name("details")
        nullableSubscriptionCardDetailsDTOAdapter.toJson(writer, value_.details)
        writer.name("publicHash")
        nullableStringAdapter.toJson(writer, value_.publicHash)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubscriptionCardDTO {
        var code: String? = null
        var nonceUrl: String? = null
        var details: SubscriptionCardDetailsDTO? = null
        var publicHash: String? = null
        // All bits start set; bits 0 to 3 are cleared as code, nonceUrl, details and publicHash
        // are read, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    nonceUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    details = nullableSubscriptionCardDetailsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    publicHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, meaning every field appeared.
        if (mask0 == -16) {
            // All parameters with defaults are present.
            return SubscriptionCardDTO(code, nonceUrl, details, publicHash)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<SubscriptionCardDTO> = this.constructorRef ?:
                    SubscriptionCardDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            SubscriptionCardDetailsDTO::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits tell the constructor which parameters take their defaults; with only code
            // and details read, mask0 is -6, so nonceUrl and publicHash default to null, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(code, nonceUrl, details, publicHash, mask0, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SubscriptionCardDTO"})"
}
