/*
 * Converts Condition to and from a JSON object whose string keys id and label are both required,
 * using one String adapter for reading and writing. fromJson rejects a key given as JSON null at
 * the moment it is read, and a key never seen once the object is closed. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "label"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Condition").append(')')
  }

  override fun fromJson(reader: JsonReader): Condition {
    var id: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The adapter returns null only for a JSON null, so that case becomes an error here
          // instead of being stored.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Condition(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Condition?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
