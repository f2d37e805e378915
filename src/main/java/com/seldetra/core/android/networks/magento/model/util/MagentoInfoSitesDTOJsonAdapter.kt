/*
 * Converts MagentoInfoSitesDTO to and from a JSON object with seven string keys, all handled by
 * one nullable string delegate taken from Moshi. fromJson clears one bit of a mask for each
 * recognized key. It then calls the primary constructor when all seven keys were seen, and
 * otherwise the Kotlin defaults constructor, which is looked up by reflection and kept in
 * constructorRef. toJson writes the seven keys in the same order as the options table.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoInfoSitesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoInfoSitesDTO>() {

    /**
     * selectName returns the index of the matched name in this list, and the when branches and
     * mask bits below assume that order; is_kazbah is index 5 and clears bit 0x20.
     */
    private val options: Options = Options.of(
        "label",
        "url",
        "category_root",
        "category_brand",
        "category_releases",
        "is_kazbah",
        "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoInfoSitesDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoInfoSitesDTO {
        reader.beginObject()
        // All bits are set at the start; after the loop the low seven bits record which keys were
        // missing, and when all seven are present the mask is exactly 0xFFFFFF80.
        var mask = -1

        var label: String? = null
        var url: String? = null
        var categoryRoot: String? = null
        var categoryBrand: String? = null
        var categoryReleases: String? = null
        // Supplies the constructor parameter _kazbah, in sixth position.
        var kazbah: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are dropped together with their value, whether nested
                    // or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    categoryRoot = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    categoryBrand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    categoryReleases = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // An explicit null still clears the bit, but every default in
                    // MagentoInfoSitesDTO is null, so a missing key and a null value produce the
                    // same object.
                    kazbah = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                else -> Unit
            }
        }

        reader.endObject()

        // All seven fields present: use the primary constructor, otherwise the defaults constructor
        return if (mask == 0xFFFFFF80.toInt()) {
            MagentoInfoSitesDTO(
                label,
                url,
                categoryRoot,
                categoryBrand,
                categoryReleases,
                kazbah,
                type
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The Int and marker parameters after the seven strings match the constructor
                // Kotlin emits for default arguments; the result is stored so later calls skip
                // reflection.
                ctor = MagentoInfoSitesDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            // For example, JSON with only label and url clears 0x01 and 0x02, giving 0xFFFFFFFC;
            // the five bits still set tell the defaults constructor to use null for those
            // parameters, and the final null fills the marker slot.
            ctor!!.newInstance(label, url, categoryRoot, categoryBrand, categoryReleases, kazbah, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoInfoSitesDTO?) {
        // A null DTO throws; callers that need null output must wrap the adapter with nullSafe().
        val src = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("label")
        nullableStringAdapter.toJson(writer, src.label)

        writer.name("url")
        nullableStringAdapter.toJson(writer, src.url)

        writer.name("category_root")
        nullableStringAdapter.toJson(writer, src.categoryRoot)

        writer.name("category_brand")
        nullableStringAdapter.toJson(writer, src.categoryBrand)

        writer.name("category_releases")
        nullableStringAdapter.toJson(writer, src.categoryReleases)

        writer.name("is_kazbah")
        // Reads the property _kazbah and writes it under is_kazbah, the same key fromJson reads.
        nullableStringAdapter.toJson(writer, src._kazbah)

        writer.name("type")
        nullableStringAdapter.toJson(writer, src.type)

        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the label.
        return buildString(41) { append("GeneratedJsonAdapter(MagentoInfoSitesDTO)") }
    }
}
