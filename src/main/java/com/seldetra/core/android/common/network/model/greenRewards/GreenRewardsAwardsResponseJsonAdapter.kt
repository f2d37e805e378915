/*
 * Converts GreenRewardsAwardsResponse to and from a JSON object with one key, "awards", and passes
 * the list itself to a Moshi adapter for List<GreenRewardsAwards>. fromJson walks the object and
 * records in a bit mask whether "awards" appeared. If it did, the value is built through the plain
 * constructor. If not, a reflective constructor fills in the declared default. That constructor is
 * looked up once and cached in a volatile field that all calls share. toJson always emits the key,
 * even when the list is null.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GreenRewardsAwardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsAwardsResponse>() {

    /**
     * Filled on the first default-needing read. Volatile, so other threads see the cached value. A
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsAwardsResponse>? = null

    /**
     * The position of each name here is the index selectName returns, so "awards" is branch 0.
     */
    private val options: Options = Options.of("awards")

    private val nullableListOfGreenRewardsAwardsAdapter: JsonAdapter<List<GreenRewardsAwards>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, GreenRewardsAwards::class.java
            ), emptySet(), "awards"
        )

    override fun fromJson(reader: JsonReader): GreenRewardsAwardsResponse {
        reader.beginObject()

        var awards: List<GreenRewardsAwards>? = null
        // Bits still set mark parameters left to their default values
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName() // Unknown name, skip it.
                    reader.skipValue() // Skip whatever value comes.
                }

                0 -> {
                    awards = nullableListOfGreenRewardsAwardsAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value was null, because an explicit null
                    // still counts as supplied.
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()

        // 0x1.inv() is -2, which means bit 0 is cleared, so the only parameter was read.
        if (mask0 == 0x1.inv()) {
            return GreenRewardsAwardsResponse(awards)
        }
        val localConstructor: Constructor<GreenRewardsAwardsResponse> = this.constructorRef
            ?: GreenRewardsAwardsResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask -1 (key absent), the constructor uses the declared default for awards. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(awards, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsAwardsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("awards")
        // Whether a null list shows up as "awards": null depends on the writer's serializeNulls
        // setting.
        nullableListOfGreenRewardsAwardsAdapter.toJson(writer, value.awards)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GreenRewardsAwardsResponse").append(')')
    }
}
