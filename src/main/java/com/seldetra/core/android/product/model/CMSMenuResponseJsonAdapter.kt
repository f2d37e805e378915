/*
 * Reads and writes CMSMenuResponse JSON that has a single content field. fromJson matches each
 * name against options, where index 0 is content and -1 is any other name. The value is handed to
 * a CategoryResponse adapter obtained from moshi. toJson writes the same key through that adapter.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps CMSMenuResponse to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class CMSMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CMSMenuResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val nullableCategoryResponseAdapter: JsonAdapter<CategoryResponse?> =
        moshi.adapter(CategoryResponse::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(CMSMenuResponse)"

    override fun fromJson(reader: JsonReader): CMSMenuResponse {
        var content: CategoryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for content throws right here, before the missing-property
                // check is reached.
                0 -> content = nullableCategoryResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Both the name and its value are skipped so the reader lands on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // content is still null only if the key never appeared, and then missingProperty is
        // thrown, so the field is effectively required.
        return CMSMenuResponse(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CMSMenuResponse?) {
        if (value_ == null) {
            // Null input is refused here, and wrapping the adapter with nullSafe() writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableCategoryResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
