/*
 * Reads and writes RegionParam as a JSON object with the keys region_code, region and region_id,
 * delegating values to string and boxed-Long adapters from Moshi. In fromJson, a three-bit mask
 * records which keys were seen. That mask chooses between the direct constructor and a cached
 * reflective default-argument constructor.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionParamJsonAdapter(moshi: Moshi) : JsonAdapter<RegionParam>() {

    /**
     * A key's position in this list is its selectName index: region_code is 0, region is 1 and
     * region_id is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("region_code", "region", "region_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regionCode")

    /**
     * javaObjectType requests a boxed Long, so a missing or null region_id can stay null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    @Volatile
    private var constructorRef: Constructor<RegionParam>? = null

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(RegionParam)") }
    }

    override fun fromJson(reader: JsonReader): RegionParam {
        var regionCode: String? = null
        var region: String? = null
        var regionId: Long? = null
        // Bits 0 to 2 stand for regionCode, region and regionId, and each bit is cleared when its
        // key is read, even when the value is JSON null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared. For example, a body with only region_id gives -1 & ~4
        // = -5, so the else branch defaults regionCode and region.
        if (mask == -8) {
            return RegionParam(
                regionCode = regionCode,
                region = region,
                regionId = regionId
            )
        } else {
            // Not every field was read; the synthetic constructor applies defaults for the bits still set in mask
            val localConstructor = constructorRef
                ?: RegionParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments follow the reflected signature: the three values, then mask for the
            // Integer.TYPE slot, then null for the marker.
            return localConstructor.newInstance(
                regionCode,
                region,
                regionId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegionParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value_.regionCode)

        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)

        writer.name("region_id")
        // A null regionId is passed to the adapter, and the writer's serializeNulls setting
        // decides whether it appears in the output.
        nullableLongAdapter.toJson(writer, value_.regionId)

        writer.endObject()
    }
}
