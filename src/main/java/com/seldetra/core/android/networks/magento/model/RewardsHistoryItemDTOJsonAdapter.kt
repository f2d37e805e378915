/*
 * Converts between JSON objects with snake_case reward-history keys and RewardsHistoryItemDTO
 * instances using Moshi. fromJson matches each incoming name against a fixed option list and
 * decodes its value with one of three shared nullable adapters. For every key it reads, it clears
 * one bit in a mask. toJson writes every property back under the same keys. The mask picks how the
 * DTO is built: when all 19 keys were seen, the primary constructor is called directly; otherwise
 * a reflected default-arguments constructor is looked up once, cached, and given the mask so that
 * absent keys take their declared defaults.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RemoveExplicitTypeArguments", "CyclomaticComplexMethod", "UNCHECKED_CAST", "ForbidComments", "NestedBlockDepth")
class RewardsHistoryItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardsHistoryItemDTO>() {

    /**
     * Each name's position here is the index that selectName returns, the matching when branch in
     * fromJson, and that property's mask bit (1 shl index), so adding, removing or reordering keys
     * must change all three together; 19 names means bits 0 to 18.
     */
    private val options = Options.of(
        "history_id",
        "reward_id",
        "message",
        "entity",
        "points_balance",
        "points_delta",
        "points_used",
        "points_voided",
        "currency_amount",
        "currency_delta",
        "base_currency_code",
        "comment",
        "created_at",
        "is_expired",
        "expires_at",
        "notification_sent",
        "points_balance_total",
        "pending_at",
        "coupon_code"
    )
    /**
     * One adapter serves every Int? property; the last argument is only the property name Moshi
     * can use in error messages, so it reads historyId even when decoding points_used.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "historyId"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "message"
    )
    /**
     * comment has no fixed shape: this adapter yields whatever Moshi's object adapter builds, such
     * as maps, lists, strings, doubles, booleans or null.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(),
        "comment"
    )

    /**
     * Holds the default-arguments constructor after its first reflective lookup; Volatile makes a
     * stored value visible to other threads, and two racing first calls may each do the lookup and
     * each store its result.
     */
    @Volatile
    private var constructorRef: Constructor<RewardsHistoryItemDTO>? = null

    override fun toString() = "GeneratedJsonAdapter(RewardsHistoryItemDTO)"

    /**
     * Reads one JSON object; keys may come in any order, unknown keys are skipped, and a key
     * appearing twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RewardsHistoryItemDTO {
        reader.beginObject()
        var historyId: Int? = null
        var rewardId: Int? = null
        var message: String? = null
        var entity: Int? = null
        var pointsBalance: Int? = null
        var pointsDelta: Int? = null
        var pointsUsed: Int? = null
        var pointsVoided: Int? = null
        var currencyAmount: Int? = null
        var currencyDelta: Int? = null
        var baseCurrencyCode: String? = null
        var comment: Any? = null
        var createdAt: String? = null
        var isExpired: Int? = null
        var expiresAt: String? = null
        var notificationSent: Int? = null
        var pointsBalanceTotal: Int? = null
        var pendingAt: String? = null
        var couponCode: String? = null
        // All 32 bits start set, and each branch below clears the bit for its property, so a set
        // bit among the low 19 means that key never appeared; an explicit JSON null still clears
        // the bit, passing null instead of the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options, and both the name and its
                    // whole value, including nested objects or arrays, must be consumed, or the
                    // next selectName would land on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each branch decodes the value first and then clears its own bit; the bit
                    // number equals the branch index, here index 0 with bit value 1.
                    historyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    rewardId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    entity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    pointsBalance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    pointsDelta = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    pointsUsed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    pointsVoided = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    currencyAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    currencyDelta = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // The Any? adapter stores the value without type checking, so any JSON shape
                    // under comment is accepted.
                    comment = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    isExpired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    notificationSent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    pointsBalanceTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    pendingAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    // coupon_code is index 18, the highest bit (262144 = 1 shl 18) that the
                    // completion check below expects to be cleared.
                    mask0 = mask0 and 262144.inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        // -524288 is -1 with bits 0 to 18 cleared, meaning all 19 keys were read; if only
        // history_id was absent, bit 0 stays set, mask0 is -524287 and the else branch runs.
        if (mask0 == -524288) {
            // every property was read, so the primary constructor can be used
            return RewardsHistoryItemDTO(
                historyId = historyId,
                rewardId = rewardId,
                message = message,
                entity = entity,
                pointsBalance = pointsBalance,
                pointsDelta = pointsDelta,
                pointsUsed = pointsUsed,
                pointsVoided = pointsVoided,
                currencyAmount = currencyAmount,
                currencyDelta = currencyDelta,
                baseCurrencyCode = baseCurrencyCode,
                comment = comment,
                createdAt = createdAt,
                isExpired = isExpired,
                expiresAt = expiresAt,
                notificationSent = notificationSent,
                pointsBalanceTotal = pointsBalanceTotal,
                pendingAt = pendingAt,
                couponCode = couponCode
            )
        } else {
            // missing properties fall back to their defaults via the synthetic default-arguments constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RewardsHistoryItemDTO> =
                this.constructorRef ?: RewardsHistoryItemDTO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Any::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!
                .also { this.constructorRef = it }
            // The arguments follow the parameter types above: the 19 property values, then mask0,
            // whose still-set bits tell the constructor which parameters take their defaults, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                historyId,
                rewardId,
                message,
                entity,
                pointsBalance,
                pointsDelta,
                pointsUsed,
                pointsVoided,
                currencyAmount,
                currencyDelta,
                baseCurrencyCode,
                comment,
                createdAt,
                isExpired,
                expiresAt,
                notificationSent,
                pointsBalanceTotal,
                pendingAt,
                couponCode,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 19 keys in the same order as options, nulls included; whether null entries
     * actually appear depends on the writer's serializeNulls setting, and a null DTO itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, dto: RewardsHistoryItemDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("history_id")
            nullableIntAdapter.toJson(writer, dto.historyId)
            writer.name("reward_id")
            nullableIntAdapter.toJson(writer, dto.rewardId)
            writer.name("message")
            nullableStringAdapter.toJson(writer, dto.message)
            writer.name("entity")
            nullableIntAdapter.toJson(writer, dto.entity)
            writer.name("points_balance")
            nullableIntAdapter.toJson(writer, dto.pointsBalance)
            writer.name("points_delta")
            nullableIntAdapter.toJson(writer, dto.pointsDelta)
            writer.name("points_used")
            nullableIntAdapter.toJson(writer, dto.pointsUsed)
            writer.name("points_voided")
            nullableIntAdapter.toJson(writer, dto.pointsVoided)
            writer.name("currency_amount")
            nullableIntAdapter.toJson(writer, dto.currencyAmount)
            writer.name("currency_delta")
            nullableIntAdapter.toJson(writer, dto.currencyDelta)
            writer.name("base_currency_code")
            nullableStringAdapter.toJson(writer, dto.baseCurrencyCode)
            writer.name("comment")
            // comment is written back through the Any? adapter, so a map or list read earlier is
            // emitted again as nested JSON.
            nullableAnyAdapter.toJson(writer, dto.comment)
            writer.name("created_at")
            nullableStringAdapter.toJson(writer, dto.createdAt)
            writer.name("is_expired")
            nullableIntAdapter.toJson(writer, dto.isExpired)
            writer.name("expires_at")
            nullableStringAdapter.toJson(writer, dto.expiresAt)
            writer.name("notification_sent")
            nullableIntAdapter.toJson(writer, dto.notificationSent)
            writer.name("points_balance_total")
            nullableIntAdapter.toJson(writer, dto.pointsBalanceTotal)
            writer.name("pending_at")
            nullableStringAdapter.toJson(writer, dto.pendingAt)
            writer.name("coupon_code")
            nullableStringAdapter.toJson(writer, dto.couponCode)
            writer.endObject()
        }
    }
}
