/*
 * Reads and writes AddressCorrectionRequest as a JSON object whose only key, address, is required,
 * delegating the nested object to an Address adapter fetched from Moshi at construction. Unknown
 * keys are skipped along with their whole value; an address key that holds null or is absent
 * entirely makes reading throw.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

public class AddressCorrectionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressCorrectionRequest>() {
  private val options: Options = Options.of("address")

  private val addressAdapter: JsonAdapter<AddressCorrectionRequest.Address> =
      moshi.adapter(AddressCorrectionRequest.Address::class.java, emptySet(), "address")

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      append("AddressCorrectionRequest")
      append(')')
   }

  override fun fromJson(reader: JsonReader): AddressCorrectionRequest {
    var address: AddressCorrectionRequest.Address? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressCorrectionRequest(
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressCorrectionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
