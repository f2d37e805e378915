/*
 * Converts DrawingStepsDataDTO to and from JSON with Moshi. fromJson matches each key to an index
 * through the options table and reads every value with one shared nullable String adapter. It
 * clears one bit in mask for each field it sees, and the mask then picks either the plain
 * constructor or Kotlin's defaults constructor. That reflective constructor is looked up on first
 * use and cached in a volatile field. toJson writes the six keys back in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrawingStepsDataDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DrawingStepsDataDTO>() {
    /**
     * The position of each name is the index selectName returns, and index n pairs with mask bit 1
     * shl n, so reordering this list means renumbering the when branches and bits.
     */
    private val options: Options = Options.of(
        "before_enrollment_block_title",
        "before_enrollment_block",
        "after_enrollment_block_title",
        "after_enrollment_block",
        "after_notification_block_title",
        "after_notification_block",
    )
    /**
     * One adapter serves all six fields because every property has the same String? type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "beforeEnrollmentBlockTitle")
    /**
     * Volatile makes a reference stored by one thread visible to others; two threads racing may
     * both look the constructor up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<DrawingStepsDataDTO>? = null

    override fun fromJson(jsonReader: JsonReader): DrawingStepsDataDTO {
        jsonReader.beginObject()
        // Starts as all ones; each field read clears its bit, so a bit still set marks a key that
        // was absent. Example: only keys 0 and 2 present gives -1 and not 1 and not 4 =
        // 0xFFFFFFFA.
        var mask = -1
        var beforeEnrollmentBlockTitle: String? = null
        var beforeEnrollmentBlock: String? = null
        var afterEnrollmentBlockTitle: String? = null
        var afterEnrollmentBlock: String? = null
        var afterNotificationBlockTitle: String? = null
        var afterNotificationBlock: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to keep the reader on the next key.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it counts as present and is
                    // stored as null rather than left to the default.
                    beforeEnrollmentBlockTitle = nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    beforeEnrollmentBlock = nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    afterEnrollmentBlockTitle = nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    afterEnrollmentBlock = nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    afterNotificationBlockTitle = nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    afterNotificationBlock = nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        jsonReader.endObject()
        // All six fields present: use the primary constructor, else let the defaults constructor fill the gaps
        if (mask == 0xffffffc0.toInt()) {
            // 0xffffffc0 has exactly the low six bits clear, the state reached only when all six
            // keys were seen; the higher bits are never touched and stay set.
            return DrawingStepsDataDTO(beforeEnrollmentBlockTitle, beforeEnrollmentBlock, afterEnrollmentBlockTitle, afterEnrollmentBlock, afterNotificationBlockTitle, afterNotificationBlock)
        } else {
            // This is Kotlin's synthetic constructor with six strings, an int bit mask and a
            // marker parameter; it applies the default value to every field whose bit is still
            // set.
            val localConstructor = constructorRef
                ?: DrawingStepsDataDTO::class
                    .java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
            // Passing mask unchanged tells the synthetic constructor which fields to default; null
            // fills the marker slot.
            return localConstructor.newInstance(
                beforeEnrollmentBlockTitle,
                beforeEnrollmentBlock,
                afterEnrollmentBlockTitle,
                afterEnrollmentBlock,
                afterNotificationBlockTitle,
                afterNotificationBlock,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws, as the message says, unless the adapter is wrapped with nullSafe().
     * Otherwise each key is written before its value, in the same order as the options table.
     */
    override fun toJson(jsonWriter: JsonWriter, dTOO: DrawingStepsDataDTO?) {
        dTOO?.let {
            jsonWriter.beginObject()
            jsonWriter.name("before_enrollment_block_title")
            nullableStringAdapter.toJson(jsonWriter, dTOO.beforeEnrollmentBlockTitle)
            jsonWriter.name("before_enrollment_block")
            nullableStringAdapter.toJson(jsonWriter, dTOO.beforeEnrollmentBlock)
            jsonWriter.name("after_enrollment_block_title")
            nullableStringAdapter.toJson(jsonWriter, dTOO.afterEnrollmentBlockTitle)
            jsonWriter.name("after_enrollment_block")
            nullableStringAdapter.toJson(jsonWriter, dTOO.afterEnrollmentBlock)
            jsonWriter.name("after_notification_block_title")
            nullableStringAdapter.toJson(jsonWriter, dTOO.afterNotificationBlockTitle)
            jsonWriter.name("after_notification_block")
            nullableStringAdapter.toJson(jsonWriter, dTOO.afterNotificationBlock)

            jsonWriter.endObject()
        }
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * The capacity of 41 matches the length of the label exactly.
     */
    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(DrawingStepsDataDTO)") }
    }
}
