/*
 * Reads and writes PushRequest as a JSON object with three string keys: "type", "token" and "uid".
 * fromJson records in a bit mask whether "type" was present. If it was, the class is built
 * directly. If not, Kotlin's default-argument constructor is found by reflection, cached and
 * called, so type takes its default. toJson always writes all three fields.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class PushRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token", "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<PushRequest>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PushRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PushRequest {
    var type: String? = null
    var token: String? = null
    var uid: String? = null
    // Every bit starts set, and clearing bit 0 records that type was read. At the end, -1 means
    // type was absent and 0xfffffffe means it was given.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        2 -> uid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uid", "uid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // In this branch type was read and checked for null, which makes the cast hold. Token and uid
    // still throw if their keys never appeared.
    if (mask0 == 0xfffffffe.toInt()) {
      return PushRequest(
          type = type as String,
          token = token ?: throw Util.missingProperty("token", "token", reader),
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
      )
    }
    val localConstructorRef = constructorRef
    // The lookup is cached in the volatile field. Two threads may both perform it, and either
    // result behaves the same.
    val constructorRef =
        localConstructorRef ?: PushRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing mask tells the constructor which parameters to replace with defaults. With bit
    // 0 set, the null passed for type becomes "android". The final null fills the marker
    // parameter.
    return constructorRef.newInstance(type, token ?: throw Util.missingProperty("token", "token",
        reader), uid ?: throw Util.missingProperty("uid", "uid", reader), mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PushRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
