/*
 * Reads a JSON object into a MagentoItemDTO and writes one back, handing each field to an adapter
 * fetched from Moshi when the object is built. fromJson records in a bitmask which of the four
 * keys appeared. When all four appear it calls the constructor directly; otherwise it uses a
 * cached reflective default-arguments constructor, so missing keys take their null defaults.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoItemDTO>() {

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentType",
        "children",
        "entity_id",
        "form_data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "contentType"
    )

    private val nullableMagentoChildrenDTOAdapter: JsonAdapter<MagentoChildrenDTO?> =
        moshi.adapter(MagentoChildrenDTO::class.java, emptySet(), "children")

    /**
     * The list adapter is requested under the SingleToArray qualifier, so Moshi returns the
     * adapter registered for that qualifier instead of its plain list adapter. If no such adapter
     * is registered, building this adapter fails.
     */
    private val nullableListOfMagentoFormDatumDTOAtSingleToArrayAdapter:
        JsonAdapter<List<MagentoFormDatumDTO>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoFormDatumDTO::class.java),
            setOf(SingleToArray()),
            "formData"
        )

    @Volatile
    private var constructorRef: Constructor<MagentoItemDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoItemDTO {
        var contentType: String? = null
        var children: MagentoChildrenDTO? = null
        var entityId: String? = null
        var formData: List<MagentoFormDatumDTO>? = null
        // Each of bits 0 to 3 tracks one key in options order, and a bit left set marks a key that
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    children = nullableMagentoChildrenDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    formData = nullableListOfMagentoFormDatumDTOAtSingleToArrayAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // When all four keys are present, only the low four bits are cleared, giving 0xfffffff0.
        // If "form_data" is missing, bit 3 stays set (0xfffffff8), and the reflective constructor
        // gives formData its default.
        if (mask0 == 0xfffffff0.toInt()) {
            return MagentoItemDTO(contentType, children, entityId, formData)
        } else {
            var constructorRef: Constructor<MagentoItemDTO>? = this.constructorRef
            if (constructorRef == null) {
                // The list parameter is looked up as the raw List class because constructor
                // signatures carry no type arguments.
                val params = arrayOf<Class<*>>(
                    String::class.java,
                    MagentoChildrenDTO::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructorRef = MagentoItemDTO::class.java.getDeclaredConstructor(*params)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                contentType,
                children,
                entityId,
                formData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoItemDTO?) {
        // Null values must go through nullSafe() and are not written here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All four keys are written in a fixed order, and the writer's serializeNulls setting
        // decides whether null values appear.
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("children")
        nullableMagentoChildrenDTOAdapter.toJson(writer, value_.children)
        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("form_data")
        nullableListOfMagentoFormDatumDTOAtSingleToArrayAdapter.toJson(writer, value_.formData)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 equals 21 prefix characters, 14 for the name and 1 for the closing
        // parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("MagentoItemDTO")
            append(')')
        }
    }
}
