/*
 * Converts between the ten-key brand JSON object and BrandItemDTO. fromJson walks the keys, stores
 * each value in a local and clears that key's bit in mask. If all ten keys arrived it calls the
 * constructor directly; otherwise it calls the mask-taking constructor, so absent properties get
 * their declared defaults. The reflective constructor is cached in constructorRef after the first
 * partial object. toJson emits all ten keys in the same order as options.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandItemDTO>() {

    /**
     * Each key's position in this list is the index selectName returns, and it must match the when
     * branches below and the bit each branch clears.
     */
    private val options: Options = Options.of(
        "id",
        "name",
        "seldetra_logo",
        "image_url",
        "image_url_png",
        "status",
        "brand_value_id",
        "is_featured",
        "featured_order",
        "url_category"
    )

    /**
     * javaObjectType requests the boxed Integer type so the adapter can yield null. This one
     * adapter is shared by all six Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by the four String fields; the field-name argument only labels Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(BrandItemDTO)"

    override fun fromJson(reader: JsonReader): BrandItemDTO {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var logo: String? = null
        var imageUrl: String? = null
        var imageUrlPng: String? = null
        var status: Int? = null
        var brandValueId: Int? = null
        var isFeatured: Int? = null
        var featuredOrder: Int? = null
        var urlCategory: Int? = null

        // Starts with every bit set; bit n stays set while option n has not been read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1, and skipping the name and then the value keeps the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null still clears the bit, so an explicit null is passed through as null
                // rather than replaced by a default.
                0 -> { id = nullableIntAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { logo = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { imageUrl = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { imageUrlPng = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { status = nullableIntAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { brandValueId = nullableIntAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> { isFeatured = nullableIntAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                8 -> { featuredOrder = nullableIntAdapter.fromJson(reader); mask = mask and 0x100.inv() }
                9 -> { urlCategory = nullableIntAdapter.fromJson(reader); mask = mask and 0x200.inv() }
            }
        }

        reader.endObject()

        // 1023 is 0x3FF, the ten low bits, and clearing them all from -1 gives -1024.
        if (mask == -1024) {
            // Every property was present in the JSON
            return BrandItemDTO(
                id = id,
                name = name,
                logo = logo,
                imageUrl = imageUrl,
                imageUrlPng = imageUrlPng,
                status = status,
                brandValueId = brandValueId,
                isFeatured = isFeatured,
                featuredOrder = featuredOrder,
                urlCategory = urlCategory
            )
        }

        // Reflection path: the synthetic constructor fills in defaults for missing properties
        val constructor = constructorRef ?: BrandItemDTO::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType, // id
                String::class.java, // name
                String::class.java, // logo
                String::class.java, // imageUrl
                String::class.java, // imageUrlPng
                Int::class.javaObjectType, // status
                Int::class.javaObjectType, // brandValueId
                Int::class.javaObjectType, // isFeatured
                Int::class.javaObjectType, // featuredOrder
                Int::class.javaObjectType, // urlCategory
                Int::class.javaPrimitiveType, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // For example, JSON holding only id and name leaves mask = -4. The other eight bits stay
        // set, so those properties take their defaults, which are all null in BrandItemDTO. The
        // trailing null fills the unused marker parameter.
        return constructor.newInstance(
            id, name, logo, imageUrl, imageUrlPng, status, brandValueId,
            isFeatured, featuredOrder, urlCategory,
            mask,
            null
        )
    }

    /**
     * Throws on a null value, so a caller that needs JSON null must use nullSafe(). Otherwise
     * every key is written; whether a null property appears as null or is dropped depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BrandItemDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("seldetra_logo")
        nullableStringAdapter.toJson(writer, value_.logo)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("image_url_png")
        nullableStringAdapter.toJson(writer, value_.imageUrlPng)

        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)

        writer.name("brand_value_id")
        nullableIntAdapter.toJson(writer, value_.brandValueId)

        writer.name("is_featured")
        nullableIntAdapter.toJson(writer, value_.isFeatured)

        writer.name("featured_order")
        nullableIntAdapter.toJson(writer, value_.featuredOrder)

        writer.name("url_category")
        nullableIntAdapter.toJson(writer, value_.urlCategory)

        writer.endObject()
    }

    /**
     * Filled on first use of the reflection path. Volatile, so other threads see the cached
     * constructor, though simultaneous first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BrandItemDTO>? = null
}
