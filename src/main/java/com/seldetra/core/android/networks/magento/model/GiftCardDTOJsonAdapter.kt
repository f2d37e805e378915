/*
 * Converts GiftCardDTO to and from JSON with the same mask scheme as the other adapter, over four
 * short keys. fromJson clears bits 0x1 to 0x8 as the keys i, c, a and ba arrive. It calls the
 * plain constructor only when all four keys appeared, and otherwise the cached synthetic defaults
 * constructor. toJson rejects null and writes all four keys.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftCardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCardDTO>() {
    /**
     * Index order i, c, a, ba maps to mask bits 0x1, 0x2, 0x4 and 0x8 in fromJson.
     */
    private val options : Options = Options.of("i", "c", "a", "ba")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<GiftCardDTO>? = null

    override fun fromJson(reader: JsonReader): GiftCardDTO {
       reader.beginObject()
        var id: String? = null
        var code: String? = null
        var amount: String? = null
        var baseAmount: String? = null
        // Example: {"i":"7","a":"5"} clears bits 0x1 and 0x4, leaving 0xFFFFFFFA rather than
        // 0xfffffff0, so code and baseAmount are filled by the defaults constructor.
        var mask = -1
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1-> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3-> {
                    baseAmount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: use the primary constructor, else let the defaults constructor fill the gaps
        return if (mask == 0xfffffff0.toInt()) {
            GiftCardDTO(id, code, amount, baseAmount)
        } else {
            // The cached constructor is reused when set; otherwise it is looked up once, stored in
            // constructorRef, and then called with the mask and a null marker.
            this.constructorRef.let {
                it ?: GiftCardDTO::class
                    .java
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType , Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { ref -> constructorRef = ref } }
                .newInstance(id, code, amount, baseAmount, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GiftCardDTO?) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("i")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("c")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("a")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("ba")
        nullableStringAdapter.toJson(writer, value_.baseAmount)
        writer.endObject()
    }

    /**
     * The capacity of 33 is exactly the label's length.
     */
    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(GiftCardDTO)") }
    }
}
