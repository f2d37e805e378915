/*
 * Converts MagentoRegionDTO to and from a JSON object keyed region_code, region and region_id.
 * Reading walks the object once and stores each recognised value. It also clears one mask bit per
 * key seen, and the mask then picks between the plain constructor and the reflective defaults
 * constructor cached in constructorRef. Writing emits the three keys in a fixed order through the
 * same value adapters.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoRegionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoRegionDTO>() {
    /**
     * The key order sets the indexes selectName returns: 0 is region_code, 1 is region and 2 is
     * region_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("region_code",
        "region", "region_id")

    /**
     * Shared by region_code and region.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regionCode")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    /**
     * Volatile, so a constructor found by one thread is visible to others. Concurrent first calls
     * may each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoRegionDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagentoRegionDTO)"

    override fun fromJson(reader: JsonReader): MagentoRegionDTO {
        var regionCode: String? = null
        var region: String? = null
        var regionId: Long? = null
        // Starts with all bits set, and each key read clears its bit. A JSON null still counts as
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys appeared. With only region present
        // the mask is -3, and bits 0 and 2 tell the defaults constructor to fill regionCode and
        // regionId.
        if (mask0 == -8) {
            return MagentoRegionDTO(
                regionCode = regionCode,
                region = region,
                regionId = regionId
            )
        } else  {
            // Fall back to the synthetic defaults constructor when some fields were absent
            val localConstructor = constructorRef ?:  MagentoRegionDTO::class.java.getDeclaredConstructor(

                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ) .also { constructorRef = it }
            return localConstructor.newInstance(
                    regionCode,
                    region,
                    regionId,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null field values are handed to the writer; only a null object itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoRegionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value_.regionCode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("region_id")
        nullableLongAdapter.toJson(writer, value_.regionId)
        writer.endObject()
    }
}
