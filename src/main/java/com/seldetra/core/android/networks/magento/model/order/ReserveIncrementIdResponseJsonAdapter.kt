package com.seldetra.core.android.networks.magento.model.order

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi
import id.u_2
import jd.f_2
import java.lang.reflect.Constructor

/**
 * Every call starts with all bits of mask0 set and builds a new instance; only constructorRef is
 * kept between calls.
 */
class ReserveIncrementIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveIncrementIdResponse>() {

  /**
   * The position of a name in this list is its branch number in fromJson. Reorder both together.
   */
  private val options: u_2 = u_2.a("increment_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.c(String::class.java,
      emptySet(), "incrementId")

  @Volatile
  private var constructorRef: Constructor<ReserveIncrementIdResponse>? = null

  override fun toJson(writer: JsonWriter, value_: ReserveIncrementIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.E("increment_id")
    nullableStringAdapter.toJson(writer, value_.incrementId)
    writer.l()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReserveIncrementIdResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReserveIncrementIdResponse {
    reader.g()
    var incrementId: String? = null
    // A set bit means the key was not read. Starting at -1 marks every field as absent.
    var mask0 = -1
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> {
          incrementId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    // Only bit 0 cleared means increment_id was read, so the plain constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return ReserveIncrementIdResponse(
          incrementId
      )
    }
    // Otherwise the constructor taking the mask fills in defaults for the bits still set.
    val localConstructor = this.constructorRef ?:
        ReserveIncrementIdResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, f_2.c).also { this.constructorRef = it }
    return localConstructor.newInstance(
        incrementId,
        mask0,
        null
    )
  }
}
