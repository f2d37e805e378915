/*
 * Reads and writes NewReleaseProductResponse as a flat JSON object of seventeen keys. Four value
 * adapters, one per value type, are fetched from the Moshi instance once at construction and
 * shared by both directions. fromJson keeps one local per field and fills it as keys arrive in any
 * order, skips unknown keys and builds the object at the end, so a missing key leaves its field
 * null. toJson writes all seventeen key names in a fixed order and passes null values through to
 * the value adapters.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewReleaseProductResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewReleaseProductResponse>() {
  /**
   * Each name's index here is its branch number in fromJson, so age_group is 0, price is 9 and
   * button is 16. Reordering this list without renumbering the when branches would store values in
   * the wrong fields.
   */
  private val options: Options = Options.of(
      "age_group", 
      "brand", 
      "category", 
      "color", 
      "gender", 
      "id", 
      "image", 
      "image_crop", 
      "name", 
      "price", 
      "nickname", 
      "product_id", 
      "product_url", 
      "release_date", 
      "sku", 
      "special_price", 
      "button")

  /**
   * One String adapter serves all thirteen text fields, and the last argument names a field only
   * for Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ageGroup")

  /**
   * The boxed Double from javaObjectType lets a JSON null come back as null, and both price and
   * special_price share this adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * The boxed Integer type lets product_id be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "productId")

  private val nullableNewReleasesButtonAdapter: JsonAdapter<NewReleasesButton?> =
      moshi.adapter(NewReleasesButton::class.java, emptySet(), "button")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NewReleaseProductResponse" + ")"

  override fun fromJson(reader: JsonReader): NewReleaseProductResponse {
    var ageGroup: String? = null
    var brand: String? = null
    var category: String? = null
    var color: String? = null
    var gender: String? = null
    var id: String? = null
    var image: String? = null
    var imageCrop: String? = null
    var name: String? = null
    var price: Double? = null
    var nickname: String? = null
    var productId: Int? = null
    var productUrl: String? = null
    var releaseDate: String? = null
    var sku: String? = null
    var specialPrice: Double? = null
    var button: NewReleasesButton? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted name. A repeated key
      // simply reassigns its local, so its last occurrence wins.
      when (reader.selectName(options)) {
        0 -> ageGroup = nullableStringAdapter.fromJson(reader)
        1 -> brand = nullableStringAdapter.fromJson(reader)
        2 -> category = nullableStringAdapter.fromJson(reader)
        3 -> color = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        6 -> image = nullableStringAdapter.fromJson(reader)
        7 -> imageCrop = nullableStringAdapter.fromJson(reader)
        8 -> name = nullableStringAdapter.fromJson(reader)
        // Reading goes through the Double adapter, so an integer such as 120 in the JSON becomes
        // 120.0.
        9 -> price = nullableDoubleAdapter.fromJson(reader)
        10 -> nickname = nullableStringAdapter.fromJson(reader)
        11 -> productId = nullableIntAdapter.fromJson(reader)
        12 -> productUrl = nullableStringAdapter.fromJson(reader)
        13 -> releaseDate = nullableStringAdapter.fromJson(reader)
        14 -> sku = nullableStringAdapter.fromJson(reader)
        15 -> specialPrice = nullableDoubleAdapter.fromJson(reader)
        // The nested shape of button is defined by whatever adapter Moshi supplies for
        // NewReleasesButton.
        16 -> button = nullableNewReleasesButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after its name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep this mapping correct regardless of the constructor's parameter order.
    return NewReleaseProductResponse(
        ageGroup = ageGroup,
        brand = brand,
        category = category,
        color = color,
        gender = gender,
        id = id,
        image = image,
        imageCrop = imageCrop,
        name = name,
        price = price,
        nickname = nickname,
        productId = productId,
        productUrl = productUrl,
        releaseDate = releaseDate,
        sku = sku,
        specialPrice = specialPrice,
        button = button
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewReleaseProductResponse?) {
    // Only a null root object is refused here, and null fields are still handed to their adapters.
    // Wrapping this adapter with nullSafe() allows a null root.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output key order follows these calls, which here match the order of the options list.
    writer.name("age_group")
    nullableStringAdapter.toJson(writer, value_.ageGroup)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("image_crop")
    nullableStringAdapter.toJson(writer, value_.imageCrop)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("product_id")
    nullableIntAdapter.toJson(writer, value_.productId)
    writer.name("product_url")
    nullableStringAdapter.toJson(writer, value_.productUrl)
    writer.name("release_date")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("special_price")
    nullableDoubleAdapter.toJson(writer, value_.specialPrice)
    writer.name("button")
    nullableNewReleasesButtonAdapter.toJson(writer, value_.button)
    writer.endObject()
  }
}
