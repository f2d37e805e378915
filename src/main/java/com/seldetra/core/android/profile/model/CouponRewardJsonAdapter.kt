package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The [JsonAdapter] we delegate to for serializing and deserializing the [CouponReward].
 */
class CouponRewardJsonAdapter(

        /**
         * @param [moshi] The [Moshi] object which is the main class for creating configured [JsonAdapter] instances
         */
        moshi: Moshi
) : JsonAdapter<CouponReward>() {

    /**
     * Specification for deserialization of [CouponReward] objects.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "cost", "created_at", "id", "points", "name",
                    "points_to_redeem", "pos_code", "status"
            )

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [Double].
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "cost")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [String].
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [Int].
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Returns a human-readable string naming this adapter and the type it handles.
     *
     * @return Contains the type name
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CouponReward)") }

    /**
     * Decodes a [CouponReward] instance stored in the reader.
     *
     * @param [reader] The entry point for decoding, we ask the reader
     *
     * @return a decoded [CouponReward] object
     */
    override fun fromJson(reader: JsonReader): CouponReward {
        // Fails on anything other than an object, including a JSON null; an empty object gives a
        // CouponReward whose eight properties are all null.
        reader.beginObject()

        var cost: Double? = null
        var createdAt: String? = null
        var id: Int? = null
        var points: Int? = null
        var name: String? = null
        var pointsToRedeem: Int? = null
        var posCode: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            // Branch indexes follow the key order in options; inserting a key there shifts every
            // later index.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next key
                    // when the server adds fields.
                    reader.skipName()
                    reader.skipValue()
                }
                // cost goes through the Double delegate, so an integral JSON number such as 5 is
                // read as 5.0.
                0 -> cost = nullableDoubleAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                // id, points and pointsToRedeem share one Int delegate; a repeated key overwrites
                // the earlier value.
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> points = nullableIntAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> pointsToRedeem = nullableIntAdapter.fromJson(reader)
                6 -> posCode = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return CouponReward(
                cost = cost,
                createdAt = createdAt,
                id = id,
                points = points,
                name = name,
                pointsToRedeem = pointsToRedeem,
                posCode = posCode,
                status = status
        )
    }

    /**
     * Encodes the given [CouponReward] object into the given [JsonWriter].
     *
     * @param [writer] The entry point for encoding data, we ask the writer
     * @param [value_] The [CouponReward] entry which would be encoded
     */
    override fun toJson(writer: JsonWriter, value_: CouponReward?) {
        // Null is rejected here; nullable writes need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the JSON names from the @Json annotations, e.g. pointsToRedeem as
        // points_to_redeem, so the output reads back through fromJson.
        writer.beginObject()
        writer.name("cost")
        nullableDoubleAdapter.toJson(writer, value_.cost)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("points_to_redeem")
        nullableIntAdapter.toJson(writer, value_.pointsToRedeem)

        writer.name("pos_code")
        nullableStringAdapter.toJson(writer, value_.posCode)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
