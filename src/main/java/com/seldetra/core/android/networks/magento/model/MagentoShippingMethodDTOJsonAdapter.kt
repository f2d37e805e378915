/*
 * Converts between JSON objects with snake_case keys and MagentoShippingMethodDTO, using one Moshi
 * adapter per value type, each obtained once in the constructor. fromJson matches each key against
 * the options table by index and reads its value with the matching adapter. It also records in a
 * bit mask which of the 19 properties appeared. If every key was present it calls the primary
 * constructor directly; otherwise a reflective constructor that takes the mask supplies defaults
 * for the absent ones, and that Constructor is cached in constructorRef across calls. toJson
 * writes the same 19 keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class MagentoShippingMethodDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoShippingMethodDTO>() {
  /**
   * The position of each name is the index selectName returns, so branch N in fromJson and bit N
   * of the mask both belong to the Nth name here; inserting or reordering names without changing
   * those branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrier_code", "method_code", "carrier_title",
      "method_title", "amount", "base_amount", "available", "error_message", "price_excl_tax",
      "price_incl_tax", "expedited_shipping_use", "expedited_shipping_date",
      "expedited_shipping_today_message", "expedited_shipping_tomorrow_message",
      "expedited_shipping_common_message", "expedited_shipping_vendor_name",
      "expedited_shipping_on_day_message", "expedited_shipping_local_zone",
      "expedited_shipping_schedule")

  /**
   * One String adapter serves all twelve string properties; the last argument is passed only as a
   * label and does not bind the adapter to carrierCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "carrierCode")

  /**
   * Boxed Double type, so a JSON null reads as null instead of failing as a primitive would; the
   * four amount and price properties share it.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Boxed Boolean for the same null handling, shared by available and expeditedShippingUse.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  private val nullableExpeditedScheduleDTOAdapter: JsonAdapter<ExpeditedScheduleDTO?> =
      moshi.adapter(ExpeditedScheduleDTO::class.java, emptySet(), "expeditedScheduleDTO")

  /**
   * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
   * may each look it up and store an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MagentoShippingMethodDTO>? = null

  public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(MagentoShippingMethodDTO)") }

  /**
   * Every local starts as null, so an absent key leaves null here, and the masked constructor then
   * replaces that placeholder with the property's default.
   */
  public override fun fromJson(reader: JsonReader): MagentoShippingMethodDTO {
    var carrierCode: String? = null
    var methodCode: String? = null
    var carrierTitle: String? = null
    var methodTitle: String? = null
    var amount: Double? = null
    var baseAmount: Double? = null
    var available: Boolean? = null
    var errorMessage: String? = null
    var priceExclTax: Double? = null
    var priceInclTax: Double? = null
    var expeditedShippingUse: Boolean? = null
    var expeditedShippingDate: String? = null
    var expeditedShippingTodayMessage: String? = null
    var expeditedShippingTomorrowMessage: String? = null
    var expeditedShippingCommonMessage: String? = null
    var expeditedShippingVendorName: String? = null
    var expeditedShippingOnDayMessage: String? = null
    var expeditedShippingLocalZone: String? = null
    var expeditedScheduleDTO: ExpeditedScheduleDTO? = null
    // Each field read from JSON clears its bit; set bits tell the constructor to use defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // -1 means the key is not in options; both the name and its whole value, including any
          // nested object or array, are skipped so the reader stays aligned for the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null reaches the
          // constructor as null rather than triggering the default. A repeated key overwrites the
          // earlier value, and its bit is already clear.
          carrierCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          methodCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          carrierTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          methodTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        5 -> {
          baseAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020.inv())
        }
        6 -> {
          available = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040.inv())
        }
        7 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080.inv())
        }
        8 -> {
          priceExclTax = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000100.inv())
        }
        9 -> {
          priceInclTax = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000200.inv())
        }
        10 -> {
          expeditedShippingUse = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000400.inv())
        }
        11 -> {
          expeditedShippingDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000800.inv())
        }
        12 -> {
          expeditedShippingTodayMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00001000.inv())
        }
        13 -> {
          expeditedShippingTomorrowMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00002000.inv())
        }
        14 -> {
          expeditedShippingCommonMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00004000.inv())
        }
        15 -> {
          expeditedShippingVendorName = nullableStringAdapter.fromJson(reader)
          // From bit 15 on, the mask is written as the full complement: 0xFFFF7FFF equals
          // 0x00008000.inv(), so this clears bit 15 exactly as the inverted hex values above clear
          // theirs.
          mask0 = mask0 and (0xFFFF7FFF.toInt())
        }
        16 -> {
          expeditedShippingOnDayMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xFFFEFFFF.toInt())
        }
        17 -> {
          expeditedShippingLocalZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xFFFDFFFF.toInt())
        }
        18 -> {
          expeditedScheduleDTO = nullableExpeditedScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and (0xFFFBFFFF.toInt())
        }
      }
    }
    reader.endObject()
    // Bits 0 through 18 are each cleared once, and -1 with all of them cleared is 0xFFF80000. For
    // example, JSON with only carrier_code and amount leaves 0xFFFFFFEE, which fails this test and
    // goes to the masked constructor.
    if (mask0 == 0xFFF80000.toInt()) {
      // Every field was read, so no defaults are needed
      return MagentoShippingMethodDTO(
          carrierCode = carrierCode,
          methodCode = methodCode,
          carrierTitle = carrierTitle,
          methodTitle = methodTitle,
          amount = amount,
          baseAmount = baseAmount,
          available = available,
          errorMessage = errorMessage,
          priceExclTax = priceExclTax,
          priceInclTax = priceInclTax,
          expeditedShippingUse = expeditedShippingUse,
          expeditedShippingDate = expeditedShippingDate,
          expeditedShippingTodayMessage = expeditedShippingTodayMessage,
          expeditedShippingTomorrowMessage = expeditedShippingTomorrowMessage,
          expeditedShippingCommonMessage = expeditedShippingCommonMessage,
          expeditedShippingVendorName = expeditedShippingVendorName,
          expeditedShippingOnDayMessage = expeditedShippingOnDayMessage,
          expeditedShippingLocalZone = expeditedShippingLocalZone,
          expeditedScheduleDTO = expeditedScheduleDTO)
    }
    // Missing fields: use the synthetic constructor that fills in defaults by mask
    val localConstructor: Constructor<MagentoShippingMethodDTO> = this.constructorRef ?:
        MagentoShippingMethodDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        ExpeditedScheduleDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Later calls on this adapter reuse the stored Constructor and skip the reflective lookup.
        this.constructorRef = it }
    // Arguments are the 19 properties in declaration order, then mask0, whose set bits choose
    // which properties take their defaults, then null for the marker parameter. The
    // getDeclaredConstructor call above must list the same types in the same order, with a
    // primitive Int for the mask, or the lookup throws NoSuchMethodException.
    return localConstructor.newInstance(
        carrierCode,
        methodCode,
        carrierTitle,
        methodTitle,
        amount,
        baseAmount,
        available,
        errorMessage,
        priceExclTax,
        priceInclTax,
        expeditedShippingUse,
        expeditedShippingDate,
        expeditedShippingTodayMessage,
        expeditedShippingTomorrowMessage,
        expeditedShippingCommonMessage,
        expeditedShippingVendorName,
        expeditedShippingOnDayMessage,
        expeditedShippingLocalZone,
        expeditedScheduleDTO,
        mask0,
        null
    )
  }

  /**
   * Accepts only non-null values: a null throws here, and Moshi's nullSafe() wrapper is what lets
   * null through before this is reached.
   */
  public override fun toJson(writer: JsonWriter, value_: MagentoShippingMethodDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 19 keys are written in options order, even for null properties; whether a null value
    // actually appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("carrier_code")
    nullableStringAdapter.toJson(writer, value_.carrierCode)
    writer.name("method_code")
    nullableStringAdapter.toJson(writer, value_.methodCode)
    writer.name("carrier_title")
    nullableStringAdapter.toJson(writer, value_.carrierTitle)
    writer.name("method_title")
    nullableStringAdapter.toJson(writer, value_.methodTitle)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("base_amount")
    nullableDoubleAdapter.toJson(writer, value_.baseAmount)
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("price_excl_tax")
    nullableDoubleAdapter.toJson(writer, value_.priceExclTax)
    writer.name("price_incl_tax")
    nullableDoubleAdapter.toJson(writer, value_.priceInclTax)
    writer.name("expedited_shipping_use")
    nullableBooleanAdapter.toJson(writer, value_.expeditedShippingUse)
    writer.name("expedited_shipping_date")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingDate)
    writer.name("expedited_shipping_today_message")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessage)
    writer.name("expedited_shipping_tomorrow_message")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingTomorrowMessage)
    writer.name("expedited_shipping_common_message")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessage)
    writer.name("expedited_shipping_vendor_name")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingVendorName)
    writer.name("expedited_shipping_on_day_message")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingOnDayMessage)
    writer.name("expedited_shipping_local_zone")
    nullableStringAdapter.toJson(writer, value_.expeditedShippingLocalZone)
    writer.name("expedited_shipping_schedule")
    // The nested schedule object is written by the ExpeditedScheduleDTO adapter that Moshi
    // supplied in the constructor.
    nullableExpeditedScheduleDTOAdapter.toJson(writer, value_.expeditedScheduleDTO)
    writer.endObject()
  }
}
