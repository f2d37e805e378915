/*
 * Maps one BlueFoot item object, with its title, image, tag and list of markers, to and from
 * MagentoBlueFootItemDTO. fromJson walks the object once and sends each known name to either the
 * shared string adapter or the marker list adapter. Each value is held in a local until the object
 * closes and the DTO is built. toJson writes all seven names in the same fixed order. The marker
 * elements are handled by whatever adapter Moshi supplies for MagentoBlueFootMarkerDTO.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MagentoBlueFootItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoBlueFootItemDTO>() {
  /**
   * The position of each name here is its branch number in fromJson: "markers" is 3 and "tag" is
   * 6. A new key should be appended here and given a matching branch.
   */
  private val options: Options = Options.of("entity_id", "title", "image", "markers",
      "instagram_status", "position", "tag")

  /**
   * One adapter serves every string field, and "entityId" only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "entityId")

  /**
   * Built once when the adapter is constructed and reused on every call, so Moshi looks up the
   * marker list adapter only at construction.
   */
  private val nullableListOfMagentoBlueFootMarkerDTOAdapter: JsonAdapter<List<MagentoBlueFootMarkerDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBlueFootMarkerDTO::class.java),
      emptySet(), "markers")

  override fun toString(): String = "GeneratedJsonAdapter(MagentoBlueFootItemDTO)"

  override fun fromJson(reader: JsonReader): MagentoBlueFootItemDTO {
    var entityId: String? = null
    var title: String? = null
    var image: String? = null
    var markers: List<MagentoBlueFootMarkerDTO>? = null
    var instagramStatus: String? = null
    var position: String? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in one object, it is read again and the later value wins.
      when (reader.selectName(options)) {
        0 -> entityId = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> markers = nullableListOfMagentoBlueFootMarkerDTOAdapter.fromJson(reader)
        4 -> instagramStatus = nullableStringAdapter.fromJson(reader)
        5 -> position = nullableStringAdapter.fromJson(reader)
        6 -> tag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every default is null, so an absent key and a JSON null give the same value.
    return MagentoBlueFootItemDTO(
        entityId = entityId,
        title = title,
        image = image,
        markers = markers,
        instagramStatus = instagramStatus,
        position = position,
        tag = tag
    )
  }

  override fun toJson(writer: JsonWriter, value_: MagentoBlueFootItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entity_id")
    nullableStringAdapter.toJson(writer, value_.entityId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    // markers is written even when it is null; the writer's serializeNulls setting decides whether
    // a null is emitted or the name is dropped.
    writer.name("markers")
    nullableListOfMagentoBlueFootMarkerDTOAdapter.toJson(writer, value_.markers)
    writer.name("instagram_status")
    nullableStringAdapter.toJson(writer, value_.instagramStatus)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
