/*
 * Converts LoqateRetrieveItem to and from a JSON object keyed by the capitalized names in options.
 * Reading walks the object once, matches each key by its index in options, stores the value in a
 * local, and builds the item after endObject. Writing emits all twelve keys in a fixed order. Only
 * Id is required, and every other field ends up null when it is absent or null.
 */
package com.seldetra.core.android.common.network.model.loqate


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * <pre>
 * {
 *  "Id":"GB|RM|B|256924353_L",
 *  "BuildingNumber":"10",
 *  "Street":"Downing Street",
 *  "City":"WESTMINSTER",
 *  "Line1":"10 DOWNING STREET",
 *  "Line2":"WESTMINSTER, LONDON",
 *  "ProvinceCode":"ENG",
 *  "ProvinceName":"LONDON",
 *  "PostalCode":"SW1A 2AA",
 *  "CountryName":"United Kingdom",
 *  "CountryIso2":"GB",
 *  "Label":"10 DOWNING STREET\nLONDON\nSW1A 2AA\nUNITED KINGDOM"
 * }
 * </pre>
 */
class LoqateRetrieveItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoqateRetrieveItem>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting or reordering a name means renumbering the branches with
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "Id",
    "BuildingNumber",
    "Street",
    "City",
    "Line1",
    "Line2",
    "ProvinceCode",
    "ProvinceName",
    "PostalCode",
    "CountryName",
    "CountryIso2",
    "Label",
  )
  /**
   * The String adapter gives null for a JSON null, so the non-null rule for id is kept by the
   * elvis checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id",
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "buildingNumber",
  )
  /**
   * Throws rather than writing null, so a caller that may hold a null item must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LoqateRetrieveItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("BuildingNumber")
    nullableStringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("Street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("Line1")
    nullableStringAdapter.toJson(writer, value_.lineOne)
    writer.name("Line2")
    nullableStringAdapter.toJson(writer, value_.lineTwo)
    writer.name("ProvinceCode")
    nullableStringAdapter.toJson(writer, value_.stateCode)
    writer.name("ProvinceName")
    nullableStringAdapter.toJson(writer, value_.stateTitle)
    writer.name("PostalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("CountryName")
    nullableStringAdapter.toJson(writer, value_.countryTitle)
    writer.name("CountryIso2")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("Label")
    nullableStringAdapter.toJson(writer, value_.addressLabel)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length of the appended text.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(LoqateRetrieveItem)") }

  /**
   * Duplicate keys overwrite, so the last value seen wins.
   */
  override fun fromJson(reader: JsonReader): LoqateRetrieveItem {
    var id: String? = null
    var buildingNumber: String? = null
    var street: String? = null
    var city: String? = null
    var lineOne: String? = null
    var lineTwo: String? = null
    var stateCode: String? = null
    var stateTitle: String? = null
    var postalCode: String? = null
    var countryTitle: String? = null
    var countryCode: String? = null
    var addressLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Id fails here, while a missing Id is caught only after the loop, when
        // the item is built.
        0 -> id = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("id", "Id", reader)
        1 -> buildingNumber = nullableStringAdapter.fromJson(reader)
        2 -> street = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> lineOne = nullableStringAdapter.fromJson(reader)
        5 -> lineTwo = nullableStringAdapter.fromJson(reader)
        6 -> stateCode = nullableStringAdapter.fromJson(reader)
        7 -> stateTitle = nullableStringAdapter.fromJson(reader)
        8 -> postalCode = nullableStringAdapter.fromJson(reader)
        9 -> countryTitle = nullableStringAdapter.fromJson(reader)
        10 -> countryCode = nullableStringAdapter.fromJson(reader)
        11 -> addressLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unmatched name, so both the name and its value must be
          // skipped before the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"Id":"x","Foo":1} gives an item with id "x" and every other field null, because
    // Foo is skipped.
    return LoqateRetrieveItem(
      id = id ?: throw missingProperty("id", "Id", reader),
      buildingNumber = buildingNumber,
      street = street,
      city = city,
      lineOne = lineOne,
      lineTwo = lineTwo,
      stateCode = stateCode,
      stateTitle = stateTitle,
      postalCode = postalCode,
      countryTitle = countryTitle,
      countryCode = countryCode,
      addressLabel = addressLabel,
    )
  }
}
