/*
 * Converts the media gallery entry DTO to and from JSON with Moshi, using delegate adapters built
 * once from the Moshi instance. One Int adapter is shared by id and position. fromJson accepts
 * fields in any order and records which ones arrived in a bitmask. It then uses either the plain
 * constructor or a cached reflective one, so absent fields keep their Kotlin defaults. toJson
 * writes the five properties back under the same JSON names.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoMediaGalleryEntryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoMediaGalleryEntryDTO>() {
    /**
     * Index order here is the contract with fromJson: selectName returns 0 for id through 4 for
     * images, and each when branch clears the bit with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "media_type", "position", "disabled", "images")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "mediaType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "disabled")

    private val nullableListOfBaseImageV2DTOAdapter:
            JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<MagentoMediaGalleryEntryDTO>? = null

    /**
     * Capacity 49 is exactly the 21 characters of the prefix, the 27 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MagentoMediaGalleryEntryDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MagentoMediaGalleryEntryDTO {
        var id: Int? = null
        var mediaType: String? = null
        var position: Int? = null
        var disabled: Boolean? = null
        var images: List<BaseImageV2DTO>? = null

        // Starts with all bits set, where a set bit means the property was not in the JSON. An
        // explicit JSON null still clears the bit, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    disabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the five low bits cleared, reached only when all five names were
        // read. Example: JSON with only id and images clears bits 0 and 4, giving 0xffffffee, so
        // mediaType, position and disabled take their declared defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MagentoMediaGalleryEntryDTO(
                    id,
                    mediaType,
                    position,
                    disabled,
                    images
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MagentoMediaGalleryEntryDTO> =
                    this.constructorRef ?: MagentoMediaGalleryEntryDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef = it
                    }
            // The synthetic constructor takes the five values, the mask telling it which
            // parameters to replace with defaults, and a null marker argument.
            localConstructor.newInstance(
                    id,
                    mediaType,
                    position,
                    disabled,
                    images,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoMediaGalleryEntryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Names here must stay equal to the ones in options so written JSON reads back into the
        // same fields.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("media_type")
        nullableStringAdapter.toJson(writer, value_.mediaType)

        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)

        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.disabled)

        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)

        writer.endObject()
    }
}
