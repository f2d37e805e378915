/*
 * Converts ShippingInformationParam to and from a JSON object with one "addressInformation" key.
 * The nested content is handled by Moshi's adapter for AddressInformation. Unknown keys are
 * skipped while reading, and a missing key leaves the field null.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

class ShippingInformationParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingInformationParam>() {
  /**
   * Index 0 is returned for "addressInformation" and drives the single known branch in fromJson.
   */
  private val options: Options = Options.of("addressInformation")

  private val nullableAddressInformationAdapter: JsonAdapter<AddressInformation?> =
      moshi.adapter(AddressInformation::class.java, emptySet(), "addressInformation")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShippingInformationParam").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingInformationParam?): Unit {
    // Only the outer value must be non-null; a null addressInformation is passed to the nested
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressInformation")
    nullableAddressInformationAdapter.toJson(writer, value_.addressInformation)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ShippingInformationParam {
    var addressInformation: AddressInformation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value.
        0 -> addressInformation = nullableAddressInformationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor parameter has no default, so it is always given the parsed value or null.
    return ShippingInformationParam(
        addressInformation = addressInformation
    )
  }
}
