/*
 * Converts a product's recommendation settings and label list to and from JSON. The two
 * recommendation strings go through one String adapter. Labels are read as a JSON array by a
 * List<RCProductLabels> adapter that Moshi builds, with each element handled by whatever adapter
 * it has for RCProductLabels.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps RCProduct to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCProductJsonAdapter(moshi: Moshi) : JsonAdapter<RCProduct>() {
    /**
     * "recommendations_type" (0) and "recommendations_tag" (1) become string properties, and
     * "labels" (2) becomes the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recommendations_type", "recommendations_tag", "labels")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recommendationsType")
    /**
     * The parameterized type makes Moshi read "labels" as an array. Null gives a null list, and []
     * gives an empty one.
     */
    private val nullableListOfRCProductLabelsAdapter: JsonAdapter<List<RCProductLabels>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RCProductLabels::class.java), emptySet(), "labels")

    override fun toString(): String = "GeneratedJsonAdapter(RCProduct)"

    /**
     * Any key that is missing ends as null. The constructor is handed every value explicitly.
     */
    override fun fromJson(reader: JsonReader): RCProduct {
        var recommendationsType: String? = null
        var recommendationsTag: String? = null
        var labels: List<RCProductLabels>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recommendationsType = nullableStringAdapter.fromJson(reader)
                1 -> recommendationsTag = nullableStringAdapter.fromJson(reader)
                2 -> labels = nullableListOfRCProductLabelsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RCProduct(
            recommendationsType = recommendationsType,
            recommendationsTag = recommendationsTag,
            labels = labels
        )
    }

    /**
     * A null object is refused. The labels list is written as an array, element by element.
     */
    override fun toJson(writer: JsonWriter, value_: RCProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendations_type")
        nullableStringAdapter.toJson(writer, value_.recommendationsType)
        writer.name("recommendations_tag")
        nullableStringAdapter.toJson(writer, value_.recommendationsTag)
        writer.name("labels")
        nullableListOfRCProductLabelsAdapter.toJson(writer, value_.labels)
        writer.endObject()
    }
}
