/*
 * Reads and writes SPRecommendResponseItem as a JSON object with the keys "profile" and "results",
 * handing each value to a nested adapter taken from Moshi at construction. fromJson walks the
 * object once, keeps the matched values and records which keys appeared in a bit mask. It then
 * builds the item directly, or through a cached reflective constructor when a key is missing.
 * toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SPRecommendResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<SPRecommendResponseItem>() {
    /**
     * selectName returns 0 for "profile", 1 for "results" and -1 for any other key, so the when
     * branches below depend on this order.
     */
    private val options: Options = Options.of("profile", "results")

    private val nullableSPRecommendProfileAdapter: JsonAdapter<SPRecommendProfile?> =
        moshi.adapter(SPRecommendProfile::class.java, emptySet(), "profile")

    private val nullableListOfSPRecommendResultAdapter: JsonAdapter<List<SPRecommendResult>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SPRecommendResult::class.java),
            emptySet(),
            "results",
        )

    @Volatile
    private var constructorRef: Constructor<SPRecommendResponseItem>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(SPRecommendResponseItem)") }

    override fun fromJson(reader: JsonReader): SPRecommendResponseItem {
        reader.beginObject()
        var profile: SPRecommendProfile? = null
        var results: List<SPRecommendResult>? = null
        // Each property read clears its bit; -4 means every property was present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, so the reader
                    // stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profile = nullableSPRecommendProfileAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    results = nullableListOfSPRecommendResultAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Example: reading both keys gives -1 and 1.inv() = -2, then -2 and 2.inv() = -4; reading
        // only "profile" leaves -2, whose set bit 1 marks results as absent.
        return if (mask == -4) {
            SPRecommendResponseItem(profile, results)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = constructorRef
                ?: SPRecommendResponseItem::class.java.getDeclaredConstructor(
                    SPRecommendProfile::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // The trailing null fills the marker parameter that only the synthetic
            // default-argument constructor has.
            localConstructor.newInstance(profile, results, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPRecommendResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        nullableSPRecommendProfileAdapter.toJson(writer, value_.profile)
        writer.name("results")
        nullableListOfSPRecommendResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
