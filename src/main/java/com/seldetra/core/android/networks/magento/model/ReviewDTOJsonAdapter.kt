/*
 * Reads and writes ReviewDTO as a JSON object with eleven snake_case keys using Moshi. fromJson
 * matches each key against options and decodes ten values with one shared nullable String adapter
 * and customer_id with an Any adapter, clearing one bit of mask0 per key seen. When all eleven
 * bits are cleared it calls the primary constructor. Otherwise it calls a reflectively found
 * defaults constructor, cached in constructorRef, which fills absent properties with their
 * declared defaults. toJson writes the keys back in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewDTO>() {

    /**
     * Positions 0 to 10 match the when branches and mask bits 0 to 10 in fromJson, so the list
     * order, the branches and the bit constants must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("review_id", "created_at", "entity_id", "entity_pk_value",
        "status_id", "detail_id", "title", "detail", "nickname", "customer_id", "entity_code")
    /**
     * Shared by every String property; only customer_id uses a different adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "reviewId")
    /**
     * Requesting Any gives Moshi's general value adapter, so customer_id may arrive as a string,
     * number, boolean, object or array without failing.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "customerId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ReviewDTO" + ")"

    override fun fromJson(reader: JsonReader): ReviewDTO {
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var reviewId: String? = null
        var createdAt: String? = null
        var entityId: String? = null
        var entityPkValue: String? = null
        var statusId: String? = null
        var detailId: String? = null
        var title: String? = null
        var detail: String? = null
        var nickname: String? = null
        var customerId: Any? = null
        var entityCode: String? = null
        while (reader.hasNext()) {
            // -1 marks a key not in options; it and its value are skipped so extra fields do not
            // stop parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reviewId = this.nullableStringAdapter.fromJson(reader)
                    // Bit i is cleared when key i is read, even if its value is null; a repeated
                    // key overwrites the earlier value and leaves the mask unchanged.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    createdAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    entityId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    entityPkValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    statusId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    detailId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    detail = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    nickname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    customerId = this.nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    entityCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // -2048 is 0xFFFFF800, all eleven low bits cleared, so every key appeared; a body with
        // only review_id and title clears bits 0 and 6, leaving 0xFFFFFFBE, so the defaults
        // constructor runs and sets the nine others to null.
        return if (mask0 == -2048) {
            ReviewDTO(reviewId, createdAt, entityId, entityPkValue, statusId, detailId, title, detail, nickname, customerId, entityCode)
        } else {
            // Missing properties: use the synthetic constructor that applies the defaults
            @Suppress("UNCHECKED_CAST") val constructor = this.constructorRef ?:
            (ReviewDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Any::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            // mask0 fills the Int bitmask parameter, where each still-set bit makes that position
            // take its default, and null fills the marker slot.
            constructor.newInstance(reviewId, createdAt, entityId, entityPkValue, statusId, detailId, title, detail,
                nickname, customerId, entityCode, mask0, null)
        }
    }

    /**
     * Keys go out in options order under the same names that fromJson matches.
     */
    override fun toJson(writer: JsonWriter, value_: ReviewDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("review_id")
        this.nullableStringAdapter.toJson(writer, value_.reviewId)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("entity_id")
        this.nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("entity_pk_value")
        this.nullableStringAdapter.toJson(writer, value_.entityPkValue)
        writer.name("status_id")
        this.nullableStringAdapter.toJson(writer, value_.statusId)
        writer.name("detail_id")
        this.nullableStringAdapter.toJson(writer, value_.detailId)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("detail")
        this.nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("customer_id")
        this.nullableAnyAdapter.toJson(writer, value_.customerId)
        writer.name("entity_code")
        this.nullableStringAdapter.toJson(writer, value_.entityCode)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ReviewDTO>? = null
}
