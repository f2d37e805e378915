/*
 * Converts search result objects to and from JSON with Moshi, mapping the 25 keys listed in
 * options onto SPResult's constructor parameters in a fixed order. fromJson reads keys in any
 * order into local variables and records which ones were seen in a bitmask. If all 25 keys
 * appeared, it calls the plain constructor. Otherwise it calls the Kotlin default-argument
 * constructor, which it finds once by reflection and then caches. toJson writes every property
 * back in option order, sending the color and swatch lists through qualifier-annotated list
 * adapters and everything else through one shared nullable String adapter.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.seldetra.core.android.utils.converter.SPSwatch
import com.seldetra.core.android.utils.converter.SingleToArray
import java.lang.reflect.Constructor

/**
 * Each adapter field is resolved once from the Moshi instance passed in, so every later read or
 * write reuses the same adapters without another lookup.
 */
class SPResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SPResult>() {
  /**
   * The position of each name is the number selectName returns in fromJson, and it also fixes
   * which mask bit that key clears, so reordering or inserting names here must be matched in the
   * when branches. A key not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand",
      "description", "final_price", "gender", "id", "imageUrl", "cached_image_crop",
      "cached_thumbnail_crop", "intellisuggestData", "intellisuggestSignature", "item_type",
      "mobile_hidden_product", "msrp", "name", "price", "color", "regular_price", "sale", "sku",
      "style", "thumbnailImageUrl", "uid", "url", "ss_swatches", "price_map")

  /**
   * Shared by 23 of the 25 properties. The trailing string is only the property name Moshi uses in
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  /**
   * Resolved with the SingleToArray qualifier, so Moshi picks whatever adapter is registered for
   * that annotation instead of the plain list adapter. Only the color key goes through it.
   */
  private val nullableListOfStringAtSingleToArrayAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(SingleToArray()),
      "color")

  /**
   * Same pattern for the ss_swatches key with the SPSwatch qualifier. Here the JSON key and the
   * property name differ.
   */
  private val nullableListOfSPSwatchesItemAtSPSwatchAdapter: JsonAdapter<List<SPSwatchesItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPSwatchesItem::class.java), setOf(SPSwatch()),
      "swatches")

  @Volatile
  private var constructorRef: Constructor<SPResult>? = null

  /**
   * Capacity 30 is the exact length of the label appended.
   */
  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(SPResult)") }

  /**
   * An explicit JSON null clears its bit just as a real value does. So an explicit null reaches
   * the constructor as null, while an absent key falls back to the constructor's own default.
   */
  override fun fromJson(reader: JsonReader): SPResult {
    reader.beginObject()
    var brand: String? = null
    var description: String? = null
    var finalPrice: String? = null
    var gender: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var cachedImageCrop: String? = null
    var cachedThumbnailCrop: String? = null
    var intellisuggestData: String? = null
    var intellisuggestSignature: String? = null
    var item_type: String? = null
    var mobileHiddenProduct: String? = null
    var msrp: String? = null
    var name: String? = null
    var price: String? = null
    var color: List<String>? = null
    var regularPrice: String? = null
    var sale: String? = null
    var sku: String? = null
    var style: String? = null
    var thumbnailImageUrl: String? = null
    var uid: String? = null
    var url: String? = null
    var swatches: List<SPSwatchesItem>? = null
    var mapPrice: String? = null
    // A bit that stays set marks a property that was absent from the JSON
    var mask0 = -1
    // A duplicate key overwrites the earlier value, and its bit is simply cleared again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, both name and value, so the reader is positioned at the
          // next name before hasNext runs.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          brand = nullableStringAdapter.fromJson(reader)
          // Each branch n clears bit n, so bit 0 here stands for brand and bit 24 for price_map.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          finalPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          cachedImageCrop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          cachedThumbnailCrop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          intellisuggestData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          intellisuggestSignature = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          item_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          mobileHiddenProduct = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          msrp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          // Only key whose value goes through the SingleToArray-qualified list adapter.
          color = nullableListOfStringAtSingleToArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          regularPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          sale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          style = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          uid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          // The ss_swatches value is stored as swatches through the SPSwatch-qualified list
          // adapter.
          swatches = nullableListOfSPSwatchesItemAtSPSwatchAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          mapPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
      }
    }
    reader.endObject()
    // When bits 0 through 24 have all been cleared, only the top seven bits stay set, giving
    // 0xfe000000. For example, JSON holding only brand and name leaves mask0 as 0xffffdffe, so the
    // else branch runs.
    if (mask0 == 0xfe000000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return SPResult(brand, description, finalPrice, gender, id, imageUrl, cachedImageCrop,
          cachedThumbnailCrop, intellisuggestData, intellisuggestSignature, item_type,
          mobileHiddenProduct, msrp, name, price, color, regularPrice, sale, sku, style,
          thumbnailImageUrl, uid, url, swatches, mapPrice)
    } else {
      // The synthetic default constructor fills in the properties that were absent
      val localConstructor: Constructor<SPResult> = this.constructorRef
          ?: SPResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the 25 real arguments, then the mask whose set bits select
      // defaults, then a marker slot that is passed as null. The values of absent properties
      // passed here are ignored in favour of the defaults.
      return localConstructor.newInstance(brand, description, finalPrice, gender, id, imageUrl,
          cachedImageCrop, cachedThumbnailCrop, intellisuggestData, intellisuggestSignature,
          item_type, mobileHiddenProduct, msrp, name, price, color, regularPrice, sale, sku, style,
          thumbnailImageUrl, uid, url, swatches, mapPrice, mask0, null)
    }
  }

  /**
   * Writes every key even when its value is null. Whether a null pair is kept in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SPResult?) {
    if (value == null) {
      // A null SPResult is rejected outright rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so output read back by fromJson hits the
    // branches in order 0 to 24.
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("final_price")
    nullableStringAdapter.toJson(writer, value.final_price)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    // The property read here is imageUrlLegacy, while fromJson passes the imageUrl key as the
    // sixth constructor argument.
    nullableStringAdapter.toJson(writer, value.imageUrlLegacy)
    writer.name("cached_image_crop")
    nullableStringAdapter.toJson(writer, value.cachedImageCrop)
    writer.name("cached_thumbnail_crop")
    nullableStringAdapter.toJson(writer, value.cachedThumbnailCrop)
    writer.name("intellisuggestData")
    nullableStringAdapter.toJson(writer, value.intellisuggestData)
    writer.name("intellisuggestSignature")
    nullableStringAdapter.toJson(writer, value.intellisuggestSignature)
    writer.name("item_type")
    nullableStringAdapter.toJson(writer, value.itemType)
    writer.name("mobile_hidden_product")
    nullableStringAdapter.toJson(writer, value.mobile_hidden_product)
    writer.name("msrp")
    nullableStringAdapter.toJson(writer, value.msrp)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("color")
    nullableListOfStringAtSingleToArrayAdapter.toJson(writer, value.color)
    writer.name("regular_price")
    nullableStringAdapter.toJson(writer, value.regularPrice)
    writer.name("sale")
    nullableStringAdapter.toJson(writer, value.sale)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value.sku)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value.style)
    writer.name("thumbnailImageUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailImageUrl)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value.uid)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("ss_swatches")
    // The swatches property is written under the ss_swatches key, matching the name fromJson
    // reads.
    nullableListOfSPSwatchesItemAtSPSwatchAdapter.toJson(writer, value.swatches)
    writer.name("price_map")
    nullableStringAdapter.toJson(writer, value.mapPrice)
    writer.endObject()
  }
}
