/*
 * Converts a TotalInformationRequest to and from a JSON object whose one recognized key is
 * addressInformation. Reading walks the object once, matches each name against the options table
 * and hands the value to a nested adapter taken from the Moshi instance, skipping any name it does
 * not know. Writing always emits the addressInformation key and passes even a null address to that
 * nested adapter.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalInformationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TotalInformationRequest>() {
  /**
   * Position 0 in this table is branch 0 in fromJson, so any added key must keep the table and the
   * when branches in the same order.
   */
  private val options: Options = Options.of(
      "addressInformation")

  private val nullableAddressInformationRequestAdapter: JsonAdapter<AddressInformationRequest?> =
      moshi.adapter(AddressInformationRequest::class.java, emptySet(), "addressInformation")

  override fun toString(): String = "GeneratedJsonAdapter(" + "TotalInformationRequest" + ")"

  override fun fromJson(reader: JsonReader): TotalInformationRequest {
    var addressInformation: AddressInformationRequest? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addressInformation = nullableAddressInformationRequestAdapter.fromJson(reader)
        -1 -> {
          // Both the unknown name and its whole value must be consumed, or the next hasNext and
          // selectName calls would read the wrong token.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalInformationRequest(
        addressInformation = addressInformation
    )
  }

  override fun toJson(writer: JsonWriter, value_: TotalInformationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressInformation")
    nullableAddressInformationRequestAdapter.toJson(writer, value_.addressInformation)
    writer.endObject()
  }
}
