/*
 * Reads and writes the new release raffle DTO as JSON through Moshi. A single nullable String
 * adapter serves id, image and storeCode, while list adapters handle the attribute strings and the
 * product images. fromJson tracks the names it saw in a bitmask. Unless all five were present, it
 * builds the object through the cached synthetic defaults constructor so missing fields become
 * null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoNewReleaseRaffleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoNewReleaseRaffleDTO>() {
    /**
     * Position in this list is the index selectName returns and the bit fromJson clears: id is 0
     * and bit 0x1, product_images is 4 and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image",
            "product_attributes", "store_code", "product_images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "productAttributes")

    private val nullableListOfBaseImageV2DTOAdapter:
            JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, BaseImageV2DTO::class.java), emptySet(), "productImages")

    /**
     * Starts null and is set by the first fromJson call that misses a field; later calls reuse it
     * instead of looking it up again.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoNewReleaseRaffleDTO>? = null

    /**
     * 48 fits the result exactly: 21 for the prefix, 26 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MagentoNewReleaseRaffleDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MagentoNewReleaseRaffleDTO {
        var id: String? = null
        var image: String? = null
        var productAttributes: List<String>? = null
        var storeCode: String? = null
        var productImages: List<BaseImageV2DTO>? = null

        // Bit i stays set while options entry i is unseen, and the mask is passed as is to the
        // defaults constructor.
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
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    productAttributes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    productImages = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body holding id, image and store_code clears bits 0, 1 and 3, leaving
        // 0xfffffff4, so productAttributes and productImages come from defaults via reflection.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MagentoNewReleaseRaffleDTO(
                    id,
                    image,
                    productAttributes,
                    storeCode,
                    productImages
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MagentoNewReleaseRaffleDTO> =
                    this.constructorRef ?: MagentoNewReleaseRaffleDTO::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      // Caching the lookup avoids repeating getDeclaredConstructor for each
                      // partial object.
                      this.constructorRef = it
                    }
            // Arguments follow the lookup's parameter order; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                    id,
                    image,
                    productAttributes,
                    storeCode,
                    productImages,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on null rather than writing it; every property name is then emitted in options order
     * with the matching adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoNewReleaseRaffleDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.name("product_attributes")
        nullableListOfStringAdapter.toJson(writer, value_.productAttributes)

        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)

        writer.name("product_images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.productImages)

        writer.endObject()
    }
}
