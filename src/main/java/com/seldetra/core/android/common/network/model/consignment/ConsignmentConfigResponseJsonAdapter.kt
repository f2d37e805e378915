/*
 * Reads and writes ConsignmentConfigResponse as a JSON object with the keys data and version,
 * following the same pattern as the option adapter. The nested data object is handed to whatever
 * adapter Moshi supplies for ConsignmentDataResponse, so its parsing happens there. The version
 * value goes through the string adapter. Unknown keys are skipped, and missing keys stay null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsignmentConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsignmentConfigResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "version")

    /**
     * This is looked up once at construction and reused on every call, so Moshi must be able to
     * supply this type's adapter when this adapter is created.
     */
    private val nullableConsignmentDataResponseAdapter: JsonAdapter<ConsignmentDataResponse?> = moshi.adapter(ConsignmentDataResponse::class.java, kotlin.collections.emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "version")

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentConfigResponse)"

    override fun fromJson(reader: JsonReader): ConsignmentConfigResponse {
        var data: ConsignmentDataResponse? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input key order does not matter, and version may come before data, because each
                // name is matched through selectName rather than by position.
                0 -> data = nullableConsignmentDataResponseAdapter.fromJson(reader)
                1 -> version = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is closed before construction, so a malformed or unterminated object fails in
        // the reader and never yields a partial response.
        return ConsignmentConfigResponse(data, version)
    }

    override fun toJson(writer: JsonWriter, value: ConsignmentConfigResponse?) {
        if (value == null) throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        nullableConsignmentDataResponseAdapter.toJson(writer, value.data)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
