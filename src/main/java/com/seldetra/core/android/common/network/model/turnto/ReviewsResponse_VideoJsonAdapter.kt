/*
 * Converts a review video to and from a JSON object with two required strings, caption and url.
 * fromJson matches each key against a fixed option list, skips unknown keys, and throws on a null
 * or missing field. toJson writes both fields and rejects a null value.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ReviewsResponse_VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.Video>() {
  /**
   * Indexes 0 and 1 here are the branches of the when in fromJson, so reordering these names means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caption", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "caption")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReviewsResponse.Video").append(')') }

  public override fun fromJson(reader: JsonReader): ReviewsResponse.Video {
    var caption: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, such as "duration", whose name and value
      // are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> caption = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("caption", "caption", reader)
        1 -> url = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("url", "url", reader)
        else -> continue
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown only after the
    // whole object is consumed.
    return ReviewsResponse.Video(
      caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewsResponse.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
