/*
 * Converts JSON region objects with id, code and name to and from MagentoAvailableRegionDTO, using
 * one nullable String delegate for all three. fromJson clears one mask bit per recognised name and
 * uses the plain constructor only when all three appeared; otherwise it uses a reflected
 * default-applying constructor cached in a volatile field. toJson writes all three names in order
 * and rejects a null object.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class MagentoAvailableRegionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoAvailableRegionDTO>() {
    private val options: Options
    private val nullableStringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<MagentoAvailableRegionDTO>? = null
    init {
        // Indices 0, 1 and 2 map to mask bits 1, 2 and 4 in fromJson, so the order here fixes the
        // when branches.
        val options2 = Options.of("id", "code", "name")
        options = options2
        val nullableStringAdapter2 = moshi.adapter<String?>(String::class.java, emptySet(), "id")
        nullableStringAdapter = nullableStringAdapter2
    }

    /**
     * Capacity 47 matches GeneratedJsonAdapter(MagentoAvailableRegionDTO): 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MagentoAvailableRegionDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): MagentoAvailableRegionDTO = run {
        reader.beginObject()
        var id: String? = null
        var code: String? = null
        var name: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is ~7, with all three low bits cleared. If only code arrives, the mask is -1 and ~2 =
        // -3, so id and name take their defaults, which the data class declares as null, giving
        // the same values the plain constructor would.
        if (mask == -8) {
            return@run MagentoAvailableRegionDTO(id, code, name)
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            var localConstructorRef: Constructor<MagentoAvailableRegionDTO>? = constructorRef
            if (localConstructorRef == null) {
                // Three String parameters come first, then the int mask and the marker; the lookup
                // runs once and later calls reuse constructorRef.
                val constructor = MagentoAvailableRegionDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
                localConstructorRef = constructor
            }
            localConstructorRef.newInstance(id, code, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoAvailableRegionDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value?.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value?.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value?.name)
        writer.endObject()
    }
}
