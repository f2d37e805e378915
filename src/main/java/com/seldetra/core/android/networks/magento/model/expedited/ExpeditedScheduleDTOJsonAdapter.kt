/*
 * Converts ExpeditedScheduleDTO to and from JSON objects with Moshi, sending both list properties
 * through one list adapter taken from the Moshi instance at construction. toJson writes both keys
 * in a fixed order. fromJson matches keys against a prebuilt options table and records in a
 * bitmask which properties appeared. It then calls either the primary constructor or the Kotlin
 * default-arguments constructor, which it finds by reflection once and caches.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpeditedScheduleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpeditedScheduleDTO>() {

    /**
     * selectName returns the index in this table, 0 for schedule and 1 for holidays, and these
     * match the when branches below.
     */
    private val options: Options =
        Options.of(
            "schedule",
            "holidays"
        )

    private val nullableListOfExpeditedScheduleItemDTOAdapter:
        JsonAdapter<List<ExpeditedScheduleItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExpeditedScheduleItemDTO::class.java
            ),
            emptySet(),
            "schedule"
        )

    /**
     * Volatile so that a constructor stored by one thread is seen by others; two racing threads
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ExpeditedScheduleDTO>? =
        null

    override fun toJson(writer: JsonWriter, value: ExpeditedScheduleDTO?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("schedule")
        nullableListOfExpeditedScheduleItemDTOAdapter.toJson(
            writer,
            value.schedule
        )
        writer.name("holidays")
        nullableListOfExpeditedScheduleItemDTOAdapter.toJson(
            writer,
            value.holidays
        )
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader
    ): ExpeditedScheduleDTO {
        // A cleared bit marks a property read from the JSON; the rest take their defaults.
        var mask0 = -1
        var schedule: List<ExpeditedScheduleItemDTO>? =
            null
        var holidays: List<ExpeditedScheduleItemDTO>? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options
                )
            ) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    schedule =
                        nullableListOfExpeditedScheduleItemDTOAdapter.fromJson(
                            reader
                        )
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    holidays =
                        nullableListOfExpeditedScheduleItemDTOAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // When both keys were read, -1 with bits 0 and 1 cleared equals 0xfffffffc, and the plain
        // constructor is enough.
        return if (mask0 == 0xfffffffc.toInt()) {
            ExpeditedScheduleDTO(
                schedule = schedule,
                holidays = holidays
            )
        } else {
            // Otherwise each set bit tells the default-arguments constructor to default that
            // parameter. For example, with only holidays present mask0 is 0xfffffffd, so schedule
            // takes its default null. The trailing null fills the marker parameter.
            val localConstructor =
                constructorRef ?: ExpeditedScheduleDTO::class.java
                    .getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                schedule,
                holidays,
                mask0,
                null
            )
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ExpeditedScheduleDTO)"
}
