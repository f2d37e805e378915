/*
 * Converts Magento category JSON objects to and from MagentoExtendCategoryDTO using Moshi's
 * streaming reader and writer. Reading matches each key against a fixed options table and passes
 * the value to one of four shared type adapters. It also clears a bit in a mask for every key it
 * sees, and that mask then chooses between the plain constructor and a reflected defaults
 * constructor that is cached across calls. Writing emits all eleven keys in a fixed order,
 * whichever of them were present when the object was read. The children_data list holds the same
 * DTO type, so category trees are read and written recursively.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class MagentoExtendCategoryDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoExtendCategoryDTO>() {
    /**
     * The key order here defines the index that selectName returns, and each index must match both
     * its when branch and its mask bit below; for example "level" is index 5 and clears bit 5
     * (0x20).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "parent_id",
            "name",
            "is_active",
            "position",
            "level",
            "product_count",
            "children_data",
            "include_in_menu",
            "display_mode",
            "landing_page",
        )

    /**
     * This one nullable Int adapter serves all seven Int properties, and nullableStringAdapter
     * likewise serves both name and display_mode, so only four adapters are resolved from Moshi.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "_name",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "_active",
        )

    private val nullableListOfMagentoExtendCategoryDTOAdapter:
        JsonAdapter<List<MagentoExtendCategoryDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoExtendCategoryDTO::class.java,
            ),
            emptySet(),
            "childrenData",
        )

    @Volatile
    private var constructorRef: Constructor<MagentoExtendCategoryDTO>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("MagentoExtendCategoryDTO").append(')') }

    override fun fromJson(reader: JsonReader): MagentoExtendCategoryDTO {
        reader.beginObject()
        var id: Int? = null
        var parentId: Int? = null
        var _name: String? = null
        var _active: Boolean? = null
        var position: Int? = null
        var _level: Int? = null
        var productCount: Int? = null
        var childrenData: List<MagentoExtendCategoryDTO>? = null
        var includeInMenu: Int? = null
        var displayMode: String? = null
        var landingPage: Int? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // means that property was absent and should take its constructor default; a key present
        // with JSON null still clears its bit, so the null replaces the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    _name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    _active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    _level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    productCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    childrenData = nullableListOfMagentoExtendCategoryDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    includeInMenu = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    displayMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    landingPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eleven bits, 0 through 10, leaves exactly 0xfffff800, which means every key
        // appeared, so the ordinary constructor is called without reflection.
        if (mask0 == 0xfffff800.toInt()) {
            return MagentoExtendCategoryDTO(
                id = id,
                parentId = parentId,
                `_name` = _name,
                `_active` = _active,
                position = position,
                `_level` = _level,
                productCount = productCount,
                childrenData = childrenData,
                includeInMenu = includeInMenu,
                displayMode = displayMode,
                landingPage = landingPage,
            )
        } else {
            // When any key was missing, the Kotlin synthetic constructor is used: it takes the
            // eleven values, then the mask as an int, then a marker, and it substitutes defaults
            // wherever a bit is set; JSON with only id and name gives mask 0xfffffffa, so the
            // other nine properties take their defaults.
            val localConstructor: Constructor<MagentoExtendCategoryDTO> =
                this.constructorRef ?: MagentoExtendCategoryDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    this@MagentoExtendCategoryDTOJsonAdapter.constructorRef = this
                }
            // The trailing null fills the marker slot; the mask alone decides which defaults
            // apply.
            return localConstructor.newInstance(
                id,
                parentId,
                _name,
                _active,
                position,
                _level,
                productCount,
                childrenData,
                includeInMenu,
                displayMode,
                landingPage,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoExtendCategoryDTO?,
    ) {
        // This adapter cannot write a null top-level value, so callers who want JSON null must use
        // the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(
            writer,
            value_.id,
        )

        writer.name("parent_id")
        nullableIntAdapter.toJson(
            writer,
            value_.parentId,
        )

        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.`_name`,
        )

        writer.name("is_active")
        nullableBooleanAdapter.toJson(
            writer,
            value_.`_active`,
        )

        writer.name("position")
        nullableIntAdapter.toJson(
            writer,
            value_.position,
        )

        writer.name("level")
        nullableIntAdapter.toJson(
            writer,
            value_.`_level`,
        )

        writer.name("product_count")
        nullableIntAdapter.toJson(
            writer,
            value_.productCount,
        )

        // Children are written through the list adapter, which descends into each child category
        // in the same way.
        writer.name("children_data")
        nullableListOfMagentoExtendCategoryDTOAdapter.toJson(
            writer,
            value_.childrenData,
        )

        writer.name("include_in_menu")
        nullableIntAdapter.toJson(
            writer,
            value_.includeInMenu,
        )

        writer.name("display_mode")
        nullableStringAdapter.toJson(
            writer,
            value_.displayMode,
        )

        writer.name("landing_page")
        nullableIntAdapter.toJson(
            writer,
            value_.landingPage,
        )

        writer.endObject()
    }
}
