/*
 * Reads a MagentoCMSSortDTO from a JSON object with key and direction members and writes it back.
 * fromJson tracks which members are present in a bit mask. When both appear, it uses the plain
 * constructor. Otherwise it looks up a reflective defaults constructor once, caches it in
 * constructorRef, and calls it with the mask.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoCMSSortDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoCMSSortDTO>() {
  private val options: Options = Options.of("key", "direction")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<MagentoCMSSortDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MagentoCMSSortDTO)"

  override fun fromJson(reader: JsonReader): MagentoCMSSortDTO {
    reader.beginObject()
    var key: String? = null
    var direction: String? = null
    // One bit per parameter; a cleared bit means the value was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }

        1 -> {
          direction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. If only direction appears, only bit 1 clears,
    // mask0 becomes 0xfffffffd, and key falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MagentoCMSSortDTO(
          key = key,
          direction = direction
      )
    }
    // Otherwise go through the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<MagentoCMSSortDTO> = this.constructorRef
        ?: MagentoCMSSortDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow constructor order, then come the mask and null for the marker slot. A
    // set mask bit makes the constructor ignore that argument and use its default.
    return localConstructor.newInstance(
        key,
        direction,
        mask0,
        null
    )
  }

  /**
   * Both names are written in this order every time; null values follow the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MagentoCMSSortDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("direction")
    nullableStringAdapter.toJson(writer, value_.direction)
    writer.endObject()
  }
}
