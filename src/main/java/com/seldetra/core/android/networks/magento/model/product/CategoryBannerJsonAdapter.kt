/*
 * Converts CategoryBanner to and from JSON with Moshi, handing each value to a nested adapter.
 * fromJson records in a bitmask which keys appeared and picks the primary constructor or the
 * default-arguments one. toJson writes all three keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CategoryBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryBanner>() {

    /**
     * selectName returns an index into this list, so the when branches 0 to 2 rely on this order.
     */
    private val options = JsonReader.Options.of("cms_block", "cms_block_id", "position")

    private val nullableMagentoCMSPageDTOAdapter =
        moshi.adapter<MagentoCMSPageDTO?>(MagentoCMSPageDTO::class.java, emptySet(), "cmsBlock")

    /**
     * A boxed Integer type lets JSON null be read, and both cmsBlockId and position share this
     * adapter.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "cmsBlockId")

    /**
     * Holds the default-arguments constructor, cached after the first lookup; volatile so a value
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryBanner>? = null

    override fun fromJson(reader: JsonReader): CategoryBanner {
        var cmsBlock: MagentoCMSPageDTO? = null
        var cmsBlockId: Int? = null
        var position: Int? = null

        // Each key found clears its bit, so all three present gives -8. With only position
        // present, the mask is -5, so cmsBlock falls back to null and cmsBlockId to 0. An explicit
        // JSON null still clears the bit and keeps null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cmsBlock = nullableMagentoCMSPageDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    cmsBlockId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (mask == -8) {
            CategoryBanner(cmsBlock, cmsBlockId, position)
        } else {
            val ctor = constructorRef ?: CategoryBanner::class.java.getDeclaredConstructor(
                MagentoCMSPageDTO::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(cmsBlock, cmsBlockId, position, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoryBanner?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("cms_block")
        nullableMagentoCMSPageDTOAdapter.toJson(writer, value.cmsBlock)
        writer.name("cms_block_id")
        nullableIntAdapter.toJson(writer, value.cmsBlockId)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(CategoryBanner)") }
}
