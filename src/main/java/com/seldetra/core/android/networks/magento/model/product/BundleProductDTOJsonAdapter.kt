/*
 * Reads and writes BundleProductDTO as a JSON object with eleven snake_case keys. The property
 * adapters are taken from the Moshi instance once, when the adapter is built, and properties of
 * the same type share one adapter. fromJson fills one local variable per key and clears a bit in
 * mask0 for each key it sees. After the object ends, it calls the constructor directly if all
 * eleven keys were seen; otherwise it calls a cached, reflected default-arguments constructor that
 * receives the mask. toJson writes the keys in the same fixed order as options.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BundleProductDTO>() {

  /**
   * The position of each name here is both the index selectName returns and the bit number that
   * fromJson clears, so the two must stay in step.
   */
  private val options: Options = Options.of("can_change_quantity", "id", "image",
      "is_default", "option_id", "price", "price_type", "required", "sizes", "sku", "title")

  /**
   * Also used for id and optionId; a JSON null gives null rather than failing the parse.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "canChangeQuantity")

  private val nullableBaseImageV2DTOAdapter: JsonAdapter<BaseImageV2DTO?> =
      moshi.adapter(BaseImageV2DTO::class.java, emptySet(), "image")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "priceType")

  /**
   * Built with a parameterized List type, so the elements are decoded as BundleProductSizeDTO and
   * not as raw maps.
   */
  private val nullableListOfBundleProductSizeDTOAdapter:
      JsonAdapter<List<BundleProductSizeDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BundleProductSizeDTO::class.java), emptySet(), "sizes")

  /**
   * Filled the first time an object arrives with keys missing. If two threads race here, the
   * lookup only runs twice and both get an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BundleProductDTO>? = null

  /**
   * Every key is written even when its value is null; whether the writer keeps those nulls depends
   * on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BundleProductDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_change_quantity")
    nullableIntAdapter.toJson(writer, value_.canChangeQuantity)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableBaseImageV2DTOAdapter.toJson(writer, value_.image)
    writer.name("is_default")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.name("option_id")
    nullableIntAdapter.toJson(writer, value_.optionId)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.priceType)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.name("sizes")
    nullableListOfBundleProductSizeDTOAdapter.toJson(writer, value_.sizes)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BundleProductDTO").append(')') }

  override fun fromJson(reader: JsonReader): BundleProductDTO {
    reader.beginObject()
    var canChangeQuantity: Int? = null
    var id: Int? = null
    var image: BaseImageV2DTO? = null
    var isDefault: Boolean? = null
    var optionId: Int? = null
    var price: Double? = null
    var priceType: String? = null
    var required: Boolean? = null
    var sizes: List<BundleProductSizeDTO>? = null
    var sku: String? = null
    var title: String? = null
    // All 32 bits start set, and reading the key at options index n clears bit n. A JSON null
    // still clears the bit, so the mask records which keys were present, not their values.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key is repeated, it is read again and the later value overwrites the earlier one.
          canChangeQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          image = nullableBaseImageV2DTOAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isDefault = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          optionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          priceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          sizes = nullableListOfBundleProductSizeDTOAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        -1 -> {
          // Unknown keys are consumed along with their values, so the reader stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When bits 0 to 10 are all cleared, every one of the eleven keys was seen, the mask is
    // 0xfffff800, and no defaults are needed.
    if (mask0 == 0xfffff800.toInt()) {
      return BundleProductDTO(
          canChangeQuantity = canChangeQuantity,
          id = id,
          image = image,
          isDefault = isDefault,
          optionId = optionId,
          price = price,
          priceType = priceType,
          required = required,
          sizes = sizes,
          sku = sku,
          title = title
      )
    }
    // For example, if only id and sku are present, bits 1 and 9 are cleared and mask0 is
    // 0xfffffdfd, so the nine other parameters take their null defaults. The last two parameter
    // types in the lookup are the mask's int and the default-constructor marker.
    val localConstructor = this.constructorRef ?:
        BundleProductDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, BaseImageV2DTO::class.java, Boolean::class.javaObjectType,
        Int::class.javaObjectType, Double::class.javaObjectType, String::class.java,
        Boolean::class.javaObjectType, List::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The marker parameter is passed null; only the mask decides which defaults apply.
    return localConstructor.newInstance(
        canChangeQuantity,
        id,
        image,
        isDefault,
        optionId,
        price,
        priceType,
        required,
        sizes,
        sku,
        title,
        mask0,
        null
    )
  }
}
