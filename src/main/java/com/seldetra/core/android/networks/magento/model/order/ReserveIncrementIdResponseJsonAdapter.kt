/*
 * Converts ReserveIncrementIdResponse to and from a JSON object with the single key increment_id.
 * fromJson walks the object's keys, reads the one known key through a nullable String adapter, and
 * records in a bitmask that it was seen. The mask then picks between calling the plain constructor
 * and calling a reflected default-arguments constructor cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReserveIncrementIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveIncrementIdResponse>() {

  private val options: Options = Options.of("increment_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "incrementId")

  @Volatile
  private var constructorRef: Constructor<ReserveIncrementIdResponse>? = null

  override fun toJson(writer: JsonWriter, value_: ReserveIncrementIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("increment_id")
    nullableStringAdapter.toJson(writer, value_.incrementId)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReserveIncrementIdResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReserveIncrementIdResponse {
    reader.beginObject()
    var incrementId: String? = null
    // Starts with every bit set, and reading increment_id clears bit 0, so an object that has the
    // key ends with the mask at 0xfffffffe.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          incrementId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Keys not listed in options are skipped together with their values, so extra fields
          // never make the parse fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return ReserveIncrementIdResponse(
          incrementId
      )
    }
    // When the key is absent, the Kotlin default-arguments constructor is looked up once and
    // cached. It receives the mask, and each set bit makes its parameter take the default.
    val localConstructor = this.constructorRef ?:
        ReserveIncrementIdResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        incrementId,
        mask0,
        null
    )
  }
}
