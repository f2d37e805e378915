/*
 * Converts NewsLetterStatus to and from JSON with one optional key, subscribed, whose value may be
 * true, false or null. fromJson records in a bit mask whether the key appeared. It then picks
 * either the plain constructor or Kotlin's default-argument constructor according to that mask.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsLetterStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsLetterStatus>() {

  private val options: Options = Options.of("subscribed")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscribed")

  override fun toJson(writer: JsonWriter, value_: NewsLetterStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("subscribed")
    nullableBooleanAdapter.toJson(writer, value_.subscribed)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"NewsLetterStatus"})"
  }

  override fun fromJson(reader: JsonReader): NewsLetterStatus {
    var subscribed: Boolean? = null
    // The mask starts with all bits set, meaning every parameter takes its default, and bit 0
    // stands for subscribed.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue();
        }
        0 -> {
          subscribed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"subscribed":true} clears bit 0, leaving -2, and takes this direct path. An
    // empty object {} keeps -1 and uses the constructor below, which receives the mask and fills
    // in the default.
    if (mask0 == -2) {
      return NewsLetterStatus(
          subscribed = subscribed
      )
    } else {
      val localConstructor: Constructor<NewsLetterStatus> = this.constructorRef ?:
          NewsLetterStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, which only tells this constructor's
      // signature apart from the others.
      return localConstructor.newInstance(subscribed, mask0, null)
    }
  }

  @Volatile
  private var constructorRef: Constructor<NewsLetterStatus>? = null
}
