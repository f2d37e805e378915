package com.seldetra.core.android.networks.magento.model.util

import S.d_2
import id.C_2
import id.J_2
import id.r_2
import id.u_2
import id.w_2
import java.lang.reflect.Constructor
import jd.f_2

/**
 * Reads and writes MagentoInfoSitesDTO as a JSON object with seven nullable string keys.
 */
class MagentoInfoSitesDTOJsonAdapter(
    moshi: J_2
) : r_2<MagentoInfoSitesDTO>() {

    /**
     * Key positions set the branch index and mask bit in fromJson and must follow the constructor
     * parameter order.
     */
    private val options: u_2 = u_2.a(
        "label",
        "url",
        "category_root",
        "category_brand",
        "category_releases",
        "is_kazbah",
        "type"
    )

    private val nullableStringAdapter: r_2<String?> = moshi.c(
        String::class.java,
        emptySet(),
        "label"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoInfoSitesDTO>? = null

    override fun fromJson(reader: w_2): MagentoInfoSitesDTO {
        reader.g()
        // Each key read clears bit 1 shl index. For example, reading only label and url gives -1
        // and not 0x03, which is 0xFFFFFFFC. All seven read gives 0xFFFFFF80.
        var mask = -1

        var label: String? = null
        var url: String? = null
        var categoryRoot: String? = null
        var categoryBrand: String? = null
        var categoryReleases: String? = null
        var kazbah: String? = null
        var type: String? = null

        while (reader.p()) {
            when (reader.A0(options)) {
                -1 -> {
                    reader.C0()
                    reader.D0()
                }
                // Every default is null, so an explicit null and a missing key give the same
                // result.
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

        reader.k()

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
            // Cached after the first lookup. A concurrent duplicate lookup only stores an
            // equivalent constructor again.
            var ctor = constructorRef
            if (ctor == null) {
                ctor = MagentoInfoSitesDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                )
                constructorRef = ctor
            }
            ctor!!.newInstance(label, url, categoryRoot, categoryBrand, categoryReleases, kazbah, type, mask, null)
        }
    }

    /**
     * Writes every key, including those with null values, in options order.
     */
    override fun toJson(writer: C_2, value: MagentoInfoSitesDTO?) {
        val src = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.g()

        writer.E("label")
        nullableStringAdapter.toJson(writer, src.label)

        writer.E("url")
        nullableStringAdapter.toJson(writer, src.url)

        writer.E("category_root")
        nullableStringAdapter.toJson(writer, src.categoryRoot)

        writer.E("category_brand")
        nullableStringAdapter.toJson(writer, src.categoryBrand)

        writer.E("category_releases")
        nullableStringAdapter.toJson(writer, src.categoryReleases)

        writer.E("is_kazbah")
        nullableStringAdapter.toJson(writer, src._kazbah)

        writer.E("type")
        nullableStringAdapter.toJson(writer, src.type)

        writer.l()
    }

    override fun toString(): String {
        return d_2.f(41, "GeneratedJsonAdapter(MagentoInfoSitesDTO)")
    }
}
