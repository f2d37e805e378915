/*
 * Converts LoqateRetrieveResponse to and from an object holding one Items array. The list adapter
 * is looked up by a parameterized List<LoqateRetrieveItem> type, so each element is read and
 * written by whatever adapter Moshi holds for LoqateRetrieveItem. Other keys are skipped.
 */
package com.seldetra.core.android.common.network.model.loqate


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * <pre>
 * {
 *  "Items": [
 *          {
 *          "Id":"GB|RM|B|256924353_L",
 *          "BuildingNumber":"10",
 *          "Street":"Downing Street",
 *          "City":"WESTMINSTER",
 *          "Line1":"10 DOWNING STREET",
 *          "Line2":"WESTMINSTER, LONDON",
 *          "ProvinceCode":"ENG",
 *          "ProvinceName":"LONDON",
 *          "PostalCode":"SW1A 2AA",
 *          "CountryName":"United Kingdom",
 *          "CountryIso2":"GB",
 *          "Label":"10 DOWNING STREET\nLONDON\nSW1A 2AA\nUNITED KINGDOM"
 *          }
 *          ]
 * }
 * </pre>
 */
class LoqateRetrieveResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoqateRetrieveResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Items")
  /**
   * The parameterized type tells Moshi the element class, so the elements become
   * LoqateRetrieveItem objects; a null or absent Items gives a null list, while [] gives an empty
   * one.
   */
  private val nullableListOfLoqateRetrieveItemAdapter: JsonAdapter<List<LoqateRetrieveItem>?> = moshi.adapter(
    Types.newParameterizedType(
      List::class.java,
      LoqateRetrieveItem::class.java,
    ),
    emptySet(),
    "items",
  )
  /**
   * Writes the Items name even when the list is null and passes the null on to the list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: LoqateRetrieveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Items")
    nullableListOfLoqateRetrieveItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(LoqateRetrieveResponse)") }

  override fun fromJson(reader: JsonReader): LoqateRetrieveResponse {
    var items: List<LoqateRetrieveItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = nullableListOfLoqateRetrieveItemAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unmatched name, so skipName has to run before
          // skipValue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoqateRetrieveResponse(
      items = items,
    )
  }
}
