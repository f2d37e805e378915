/*
 * Converts MagentoColumnDTO to and from a JSON object with the keys "items" and "form_data",
 * passing each list's contents to element adapters fetched from Moshi when this adapter is built.
 * Reading records in a bitmask which keys appeared and skips any other key, while writing emits
 * both keys every time.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@OptIn(ExperimentalStdlibApi::class)
class MagentoColumnDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MagentoColumnDTO>() {
  /**
   * The index order here sets what selectName returns: 0 for "items", 1 for "form_data" and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "form_data")

  private val nullableListOfMagentoItemDTOAdapter: JsonAdapter<List<MagentoItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagentoItemDTO::class.java),
      emptySet(), "items")

  private val nullableListOfMagentoFormDatumDTOAdapter:
      JsonAdapter<List<MagentoFormDatumDTO>?> = moshi.adapter(Types.newParameterizedType(List::class
      .java, MagentoFormDatumDTO::class.java), emptySet(), "formData")

  @Volatile
  private var constructorRef: Constructor<MagentoColumnDTO>? = null

  override fun toJson(writer: JsonWriter, value_: MagentoColumnDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfMagentoItemDTOAdapter.toJson(writer, value_.items)
    writer.name("form_data")
    nullableListOfMagentoFormDatumDTOAdapter.toJson(writer, value_.formData)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MagentoColumnDTO {
    var items: List<MagentoItemDTO>? = null
    var formData: List<MagentoFormDatumDTO>? = null
    // All bits start set, and each key that is seen clears its own bit, so a bit still set
    // afterwards means that parameter takes its Kotlin default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          items = nullableListOfMagentoItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          formData = nullableListOfMagentoFormDatumDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were present, so the plain constructor is enough; if
    // only "items" was seen, the mask stays 0xfffffffe with bit 1 still set, and the else branch
    // runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return MagentoColumnDTO(
        items = items,
        formData = formData,
      )
    } else {
      // The synthetic default-arguments constructor is looked up once and cached; concurrent first
      // calls may each do the lookup. Passing mask0 makes it apply formData's default when bit 1
      // is set.
      val localConstructor: Constructor<MagentoColumnDTO> = this.constructorRef ?:
          MagentoColumnDTO::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          items,
          formData,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MagentoColumnDTO").append(')') }
}
