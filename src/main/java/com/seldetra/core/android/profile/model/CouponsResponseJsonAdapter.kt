package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The [JsonAdapter] we delegate to for serializing and deserializing the [CouponsResponse].
 */
class CouponsResponseJsonAdapter(

        /**
         * @param [moshi] The [Moshi] object which is the main class for creating configured [JsonAdapter] instances
         */
        moshi: Moshi

) : JsonAdapter<CouponsResponse>() {
    /**
     * Specification for deserialization of [CouponsResponse] objects.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("coupons", "total_items", "current_page")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [List] which holds [CouponResponse] entries.
     */
    private val listOfCouponResponseAdapter: JsonAdapter<List<CouponResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CouponResponse::class.java),
                    emptySet(), "coupons")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [Int] values for the item count and the current page number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "totalItems")

    /**
     * Returns a human-readable string naming this adapter and the type it handles.
     *
     * @return Contains the type name
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CouponsResponse)") }

    /**
     * Decodes a [CouponsResponse] instance stored in the reader.
     *
     * @param [reader] The entry point for decoding, we ask the reader
     *
     * @return a decoded [CouponsResponse] object
     */
    override fun fromJson(reader: JsonReader): CouponsResponse {
        // coupons has no default; it stays null until read, and absence becomes a missing-property
        // error after endObject.
        var coupons: List<CouponResponse>? = null
        var totalItems: Int? = null
        var currentPage: Int? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for coupons fails at once, separately from the key being
                // absent.
                0 ->
                    coupons = listOfCouponResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("coupons", "coupons", reader)
                1 -> {
                    totalItems = nullableIntAdapter.fromJson(reader)
                    // -3 clears bit 1, marking total_items as present even when its value is null.
                    mask0 = mask0 and -3
                }
                2 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    // -5 clears bit 2 for current_page. Bit 0, for coupons, is never cleared.
                    mask0 = mask0 and -5
                }
            }
        }

        reader.endObject()

        // -7 means bits 1 and 2 are both cleared: both optional keys appeared, so no defaults are
        // needed and the plain constructor is used.
        return if (mask0 == -7) {
            CouponsResponse(
                    coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
                    totalItems = totalItems,
                    currentPage = currentPage
            )
        } else {
            // The defaults constructor takes the three properties, the int mask and a marker; it
            // is cached after the first lookup, though concurrent first calls may each look it up.
            val localConstructor = this.constructorRef
                    ?: CouponsResponse::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // A set mask bit makes the constructor use the declared default. With only total_items
            // present, mask0 is -3, so currentPage gets its default null.
            return localConstructor.newInstance(
                    coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
                    totalItems,
                    currentPage,
                    mask0,
                    null
            )
        }
    }

    /**
     * Cached constructor that fills in default values for the properties missing from the JSON.
     */
    @Volatile
    private var constructorRef: Constructor<CouponsResponse>? = null

    /**
     * Encodes the given [CouponsResponse] object into the given [JsonWriter].
     *
     * @param [writer] The entry point for encoding data, we ask the writer
     * @param [value_] The [CouponsResponse] entry which would be encoded
     */
    override fun toJson(writer: JsonWriter, value_: CouponsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coupons")
        listOfCouponResponseAdapter.toJson(writer, value_.coupons)

        writer.name("total_items")
        nullableIntAdapter.toJson(writer, value_.totalItems)

        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.endObject()
    }
}
