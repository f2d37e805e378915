/*
 * Converts MagentoSizeGroupDTO to and from a JSON object, handing each value to a nullable adapter
 * obtained from Moshi. fromJson records which keys appeared in a bit mask. It uses the primary
 * constructor when all three appeared, and otherwise a reflective default-argument constructor,
 * which it caches after the first lookup.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoSizeGroupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoSizeGroupDTO>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson and the flag bits 1, 2 and 4,
     * so reordering these names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "group_id",
        "group_name",
        "size"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "groupId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupName"
    )

    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java),
            emptySet(),
            "sizes"
        )

    /**
     * Volatile, so a constructor found by one thread is seen by the others; threads that race may
     * each look it up and store the same value.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoSizeGroupDTO>? = null
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(MagentoSizeGroupDTO)") }
    override fun fromJson(reader: JsonReader): MagentoSizeGroupDTO {
      reader.beginObject()
      var groupId: Int? = null
      var groupName: String? = null
      var sizes: List<MagentoProductsSizeDTO>? = null
      // All bits start set, and reading a key clears that key's bit, so any bit left set marks a
      // field missing from the JSON.
      var flags = -1
      while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                  // Unknown keys are skipped; if a key repeats, its later value overwrites the
                  // earlier one.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  groupId = nullableIntAdapter.fromJson(reader)
                  flags = flags and 1.inv()
                }
                1 -> {
                  groupName = nullableStringAdapter.fromJson(reader)
                  flags = flags and 2.inv()
                }
                2 -> {
                  sizes = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                  flags = flags and 4.inv()
                }
            }
      }
      reader.endObject()
      // -1 with bits 0 to 2 cleared is -8, so every key was present, even one given as JSON null.
      if (flags == -8) {
            return MagentoSizeGroupDTO(
                groupId = groupId,
                groupName = groupName,
                sizes = sizes
            )
      } else {
            var localConstructor: Constructor<MagentoSizeGroupDTO>? = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the three fields, then an int mask,
                // then a DefaultConstructorMarker.
                localConstructor = MagentoSizeGroupDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Set bits choose defaults: if only group_id was read, flags is -2, so groupName and
            // sizes get null; the marker is passed as null.
            return localConstructor!!.newInstance(
                groupId,
                groupName,
                sizes,
                flags,
                null
            )
      }
    }

    override fun toJson(writer: JsonWriter, dto: MagentoSizeGroupDTO?) {
      if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Writes all three keys in a fixed order and passes null fields to the nested adapters
      // unchanged.
      writer.name("group_id")
      nullableIntAdapter.toJson(writer, dto.groupId)
      writer.name("group_name")
      nullableStringAdapter.toJson(writer, dto.groupName)
      writer.name("size")
      nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, dto.sizes)
      writer.endObject()
    }
}
