/*
 * Decodes a JSON object holding an optional slider_items array into a MagentoChildrenDTO and
 * encodes it back. Each element goes to the MagentoItemDTO adapter from the supplied Moshi
 * instance. Whether slider_items is present is tracked in bit 0 of a mask. When the key is absent,
 * the cached reflective defaults constructor supplies the default instead.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoChildrenDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoChildrenDTO>() {
  private val options: Options = Options.of("slider_items")

  private val nullableListOfMagentoItemDTOAdapter: JsonAdapter<List<MagentoItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagentoItemDTO::class.java),
      emptySet(), "sliderItems")

  @Volatile
  private var constructorRef: Constructor<MagentoChildrenDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MagentoChildrenDTO)"

  override fun fromJson(reader: JsonReader): MagentoChildrenDTO {
    reader.beginObject()
    var sliderItems: List<MagentoItemDTO>? = null
    // One bit per parameter; a cleared bit means the value was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sliderItems = nullableListOfMagentoItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, meaning slider_items was present, even as an
    // explicit null. An empty JSON object leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return MagentoChildrenDTO(
        sliderItems = sliderItems
      )
    }
    // Otherwise go through the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<MagentoChildrenDTO> = this.constructorRef
        ?: MagentoChildrenDTO::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The Int mask and null marker follow the single list argument, matching the constructor type
    // list just above.
    return localConstructor.newInstance(
        sliderItems,
        mask0,
        null
    )
  }

  /**
   * The slider_items name is written every time; a null list becomes a JSON null or is dropped,
   * depending on serializeNulls.
   */
  override fun toJson(writer: JsonWriter, value_: MagentoChildrenDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slider_items")
    nullableListOfMagentoItemDTOAdapter.toJson(writer, value_.sliderItems)
    writer.endObject()
  }
}
