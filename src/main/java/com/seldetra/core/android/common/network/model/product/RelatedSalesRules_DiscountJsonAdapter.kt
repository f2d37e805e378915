/*
 * Converts a Discount to and from a JSON object with keys discount and qty_need, in the same way
 * as the parent rule adapter. Known keys go to boxed Double and Int adapters, unknown keys are
 * skipped, and both fields stay nullable.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RelatedSalesRules_DiscountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelatedSalesRules.Discount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("discount", "qty_need")

  /**
   * javaObjectType asks for the boxed Double adapter, so a JSON null becomes null instead of
   * failing as it would for a primitive double.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  /**
   * For qty_need the int adapter rejects a fractional number such as 2.5 with a JsonDataException
   * instead of truncating it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "qtyNeed")

  /**
   * A missing or null key leaves that field null. With a duplicate key the later value wins.
   */
  override fun fromJson(reader: JsonReader): RelatedSalesRules.Discount {
    var discount: Double? = null
    var qtyNeed: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> discount = nullableDoubleAdapter.fromJson(reader)
        1 -> qtyNeed = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelatedSalesRules.Discount(
        discount = discount,
        qtyNeed = qtyNeed
    )
  }

  override fun toJson(writer: JsonWriter, `value`: RelatedSalesRules.Discount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value.discount)
    writer.name("qty_need")
    nullableIntAdapter.toJson(writer, value.qtyNeed)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(RelatedSalesRules.Discount)") }
}
