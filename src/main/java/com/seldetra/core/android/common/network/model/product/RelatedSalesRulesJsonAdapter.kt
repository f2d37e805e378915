/*
 * Converts RelatedSalesRules to and from a JSON object with keys type, message and discounts.
 * Reading walks the object once, sends each known key to a string or discount-list adapter taken
 * from the Moshi instance, and skips unknown keys. Writing emits the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RelatedSalesRulesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelatedSalesRules>() {
  /**
   * The position of each name is the index selectName returns: 0 type, 1 message, 2 discounts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "discounts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableListOfDiscountAdapter: JsonAdapter<List<RelatedSalesRules.Discount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RelatedSalesRules.Discount::class.java), emptySet(), "discounts")

  /**
   * An absent key leaves its field null. A repeated key overwrites the earlier value, so the last
   * occurrence wins.
   */
  override fun fromJson(reader: JsonReader): RelatedSalesRules {
    var type: String? = null
    var message: String? = null
    var discounts: List<RelatedSalesRules.Discount>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name yields -1 and is left unconsumed, which is why both the name and its
      // value are skipped.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> discounts = nullableListOfDiscountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelatedSalesRules(
        type = type,
        message = message,
        discounts = discounts
    )
  }

  override fun toJson(writer: JsonWriter, `value`: RelatedSalesRules?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("discounts")
    nullableListOfDiscountAdapter.toJson(writer, value.discounts)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(RelatedSalesRules)") }
}
