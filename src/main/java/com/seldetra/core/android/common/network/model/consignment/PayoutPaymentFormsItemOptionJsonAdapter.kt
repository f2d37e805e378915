/*
 * Converts PayoutPaymentFormsItemOption to and from a JSON object with the keys enabled, field,
 * label and required, each read and written as a nullable value. fromJson records in a bitmask
 * which keys it saw. When all four appear it calls the constructor directly. Otherwise it calls
 * the Kotlin default-argument constructor, looked up by reflection once and cached in
 * constructorRef, so that absent properties receive the class defaults.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PayoutPaymentFormsItemOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutPaymentFormsItemOption>() {

    /**
     * The order here sets the index selectName returns for each key: enabled 0, field 1, label 2,
     * required 3. These indexes must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "field",
        "label",
        "required"
    )

    /**
     * One Boolean adapter serves both enabled and required, and one String adapter serves both
     * field and label.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "field")

    /**
     * The constructor is found lazily on the first parse that lacks a key. Concurrent first calls
     * may each look it up, but each finds an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PayoutPaymentFormsItemOption>? = null

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(PayoutPaymentFormsItemOption)") }

    override fun fromJson(reader: JsonReader): PayoutPaymentFormsItemOption {
        var enabled: Boolean? = null
        var field: String? = null
        var label: String? = null
        var required: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options returns -1 and is skipped. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has bits 0 to 3 cleared, so every key appeared, even if its value was an explicit
        // null. For example, if only enabled and label are present, the mask is -1 and ~1 and ~4 =
        // -6, and the reflective branch runs.
        return if (mask == -16) {
            PayoutPaymentFormsItemOption(enabled, field, label, required)
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults.
            var constructorRef1 = this.constructorRef
            if (constructorRef1 == null) {
                val constructorParameters = arrayOf(
                    Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef1 = PayoutPaymentFormsItemOption::class.java.getDeclaredConstructor(*constructorParameters)
                this.constructorRef = constructorRef1
            }
            val arguments = arrayOfNulls<Any?>(7)
            arguments[0] = enabled
            arguments[1] = field
            arguments[2] = label
            arguments[3] = required
            arguments[4] = null
            // Bits still set in mask tell the default-argument constructor which parameters take
            // their defaults. In the -6 example those are field and required.
            arguments[5] = mask
            arguments[6] = null
            constructorRef1.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value: PayoutPaymentFormsItemOption?) {
        // Throws instead of writing JSON null. Whether null properties appear in the output
        // depends on the writer's serializeNulls setting.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("field")
        nullableStringAdapter.toJson(writer, value.field)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value.required)
        writer.endObject()
    }
}
