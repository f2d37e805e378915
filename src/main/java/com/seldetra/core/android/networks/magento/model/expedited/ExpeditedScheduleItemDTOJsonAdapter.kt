/*
 * Converts ExpeditedScheduleItemDTO to and from JSON objects with Moshi. Five string properties
 * share one nullable String adapter and workDay uses a boxed Boolean adapter, both taken from the
 * Moshi instance at construction. toJson writes all six keys in a fixed order. fromJson matches
 * keys against the options table and clears one mask bit per property it reads. It then calls the
 * primary constructor when all six were present, or else the cached Kotlin default-arguments
 * constructor.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpeditedScheduleItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpeditedScheduleItemDTO>() {

    /**
     * The index of each name is both its when branch and its mask bit: index n clears bit 1 shl n,
     * so date at index 5 clears 0x20.
     */
    private val options: Options =
        Options.of(
            "open_time",
            "close_time",
            "work_day",
            "day",
            "day_name",
            "date"
        )

    /**
     * One nullable String adapter serves open_time, close_time, day, day_name and date alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "openTime"
        )

    /**
     * Requested with the boxed Boolean class so that workDay can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "workDay"
        )

    /**
     * Filled on the first partial object; volatile so that other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef:
        Constructor<ExpeditedScheduleItemDTO>? =
        null

    override fun toJson(writer: JsonWriter, value: ExpeditedScheduleItemDTO?) {
        // Null values are rejected; callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written even when its value is null, and the order matches the constructor.
        writer.beginObject()
        writer.name("open_time")
        nullableStringAdapter.toJson(
            writer,
            value.openTime
        )
        writer.name("close_time")
        nullableStringAdapter.toJson(
            writer,
            value.closeTime
        )
        writer.name("work_day")
        nullableBooleanAdapter.toJson(
            writer,
            value.workDay
        )
        writer.name("day")
        nullableStringAdapter.toJson(
            writer,
            value.day
        )
        writer.name("day_name")
        nullableStringAdapter.toJson(
            writer,
            value.dayName
        )
        writer.name("date")
        nullableStringAdapter.toJson(
            writer,
            value.date
        )
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader
    ): ExpeditedScheduleItemDTO {
        // A cleared bit marks a property read from the JSON; the rest take their defaults.
        var mask0 = -1
        var openTime: String? = null
        var closeTime: String? = null
        var workDay: Boolean? = null
        var day: String? = null
        var dayName: String? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options
                )
            ) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openTime =
                        nullableStringAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    closeTime =
                        nullableStringAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    workDay =
                        nullableBooleanAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    day =
                        nullableStringAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    dayName =
                        nullableStringAdapter.fromJson(
                            reader
                        )
                    // The bits continue in powers of two: 0x10 for day_name here and 0x20 for date
                    // next.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    date =
                        nullableStringAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six bits 0 through 5 cleared from -1 gives 0xffffffc0, which means every key
        // appeared.
        return if (mask0 == 0xffffffc0.toInt()) {
            ExpeditedScheduleItemDTO(
                openTime = openTime,
                closeTime = closeTime,
                workDay = workDay,
                day = day,
                dayName = dayName,
                date = date
            )
        } else {
            // The parameter list must match the default-arguments constructor: the six properties,
            // with Boolean boxed, then the Int mask and the marker. For example, JSON with only
            // open_time and date leaves mask0 = -1 and 1.inv() and 0x20.inv() = 0xffffffde, so
            // closeTime, workDay, day and dayName take their null defaults.
            val localConstructor =
                constructorRef ?: ExpeditedScheduleItemDTO::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The final null fills the marker parameter, which only distinguishes this
            // constructor's signature.
            localConstructor.newInstance(
                openTime,
                closeTime,
                workDay,
                day,
                dayName,
                date,
                mask0,
                null
            )
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ExpeditedScheduleItemDTO)"
}
