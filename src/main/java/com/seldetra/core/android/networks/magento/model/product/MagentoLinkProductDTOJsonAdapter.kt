/*
 * Converts MagentoLinkProductDTO to and from a JSON object with the keys product_id, sku, name,
 * color and images. The four string keys share one String adapter, while images goes through an
 * adapter obtained from moshi for List of BaseImageV2DTO. fromJson reads the keys in any order,
 * clearing one mask bit per key, and then chooses between the primary constructor and a cached
 * default-arguments constructor. toJson writes all five keys in the same fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoLinkProductDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoLinkProductDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("product_id", "sku", "name", "color", "images")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
            emptySet(),
            "images",
        )

    @Volatile
    private var constructorRef: Constructor<MagentoLinkProductDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoLinkProductDTO {
        reader.beginObject()
        var productId: String? = null
        var sku: String? = null
        var name: String? = null
        var color: String? = null
        var images: List<BaseImageV2DTO>? = null
        // Bits follow the order of options: product_id 1, sku 2, name 4, color 8 and images 16.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown names are skipped with their values, so extra server fields do not
                    // fail the read.
                    reader.skipValue()
                }
                0 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark parameters that were absent and take their defaults.
        if (mask == -32) {
            return MagentoLinkProductDTO(productId, sku, name, color, images)
        }
        // The parameter list must match the constructor Kotlin defines for default arguments: the
        // five property types, then an Int mask and the marker type.
        val ctor = constructorRef ?: MagentoLinkProductDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The arguments keep the declaration order of the properties, with null passed for the
        // marker.
        return ctor.newInstance(
            productId,
            sku,
            name,
            color,
            images,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, dto: MagentoLinkProductDTO?) {
        // A null DTO throws instead of being written as JSON null; wrap the adapter with nullSafe
        // to allow it.
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, dto.productId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, dto.sku)
        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, dto.color)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, dto.images)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(MagentoLinkProductDTO)") }
}
