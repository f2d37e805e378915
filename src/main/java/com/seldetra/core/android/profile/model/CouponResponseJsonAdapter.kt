package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * The [JsonAdapter] we delegate to for serializing and deserializing the [CouponResponse].
 */
class CouponResponseJsonAdapter(
        /**
         * @param [moshi] The [Moshi] object which is the main class for creating configured [JsonAdapter] instances
         */
        moshi: Moshi
) : JsonAdapter<CouponResponse>() {

    @Volatile
    private var constructorRef: Constructor<CouponResponse>? = null

    /**
     * Specification for deserialization of [CouponResponse] objects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "created_at",
            "customer_id", "reward", "status", "status_label", "marketing")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [String].
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [Int].
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "customer_id")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [CouponReward].
     */
    private val nullableCouponRewardAdapter: JsonAdapter<CouponReward?> =
            moshi.adapter(CouponReward::class.java, emptySet(), "reward")

    /**
     * The [JsonAdapter] we delegate to for serializing and deserializing the [CouponMarketing].
     */
    private val nullableCouponMarketingAdapter: JsonAdapter<CouponMarketing?> =
            moshi.adapter(CouponMarketing::class.java, emptySet(), "marketing")

    /**
     * Returns a human-readable string naming this adapter and the type it handles.
     *
     * @return Contains the type name
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(CouponResponse)") }

    /**
     * Decodes a [CouponResponse] instance stored in the reader.
     *
     * @param [reader] The entry point for decoding, we ask the reader
     *
     * @return a decoded [CouponResponse] object
     */
    override fun fromJson(reader: JsonReader): CouponResponse {
        // Throws if the next token is not an object start, so a JSON null or array for the whole
        // response fails here instead of yielding an empty CouponResponse.
        reader.beginObject()

        // Every key is optional. An absent key leaves its variable null, so an empty object yields
        // a CouponResponse with all seven properties null.
        var code: String? = null
        var createdAt: String? = null
        var customerId: Int? = null
        var reward: CouponReward? = null
        var status: String? = null
        var statusLabel: String? = null
        var marketing: CouponMarketing? = null

        while (reader.hasNext()) {
            // The returned index is the key's position in options, so the branches below must keep
            // the same order as Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    // Name and value are both consumed so the reader stays on the next key and
                    // extra server fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key repeated in the object overwrites the earlier value, so the last
                // occurrence wins.
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> customerId = nullableIntAdapter.fromJson(reader)
                3 -> reward = nullableCouponRewardAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                5 -> statusLabel = nullableStringAdapter.fromJson(reader)
                6 -> marketing = nullableCouponMarketingAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return CouponResponse(
                code = code,
                createdAt = createdAt,
                customer_id = customerId,
                reward = reward,
                status = status,
                statusLabel = statusLabel,
                marketing = marketing
        )
    }

    /**
     * Encodes the given [CouponResponse] object into the given [JsonWriter].
     *
     * @param [writer] The entry point for encoding data, we ask the writer
     * @param [value_] The [CouponResponse] entry which would be encoded
     */
    override fun toJson(writer: JsonWriter, value_: CouponResponse?) {
        // This adapter rejects null; callers writing a nullable CouponResponse must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written, nulls included; whether a null-valued name reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)

        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customer_id)

        writer.name("reward")
        nullableCouponRewardAdapter.toJson(writer, value_.reward)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value_.statusLabel)

        writer.name("marketing")
        nullableCouponMarketingAdapter.toJson(writer, value_.marketing)

        writer.endObject()
    }
}
