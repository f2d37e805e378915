/*
 * Reads and writes MagentoAdditionalDataDTO as a JSON object through Moshi. fromJson matches each
 * key by its index in options, decodes the value with one of two shared nullable adapters, and
 * clears that key's bit in a mask. If every key was seen, it calls the plain constructor.
 * Otherwise it builds the object through a reflective constructor that takes the mask, so absent
 * fields get their defaults. toJson writes the same five keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoAdditionalDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoAdditionalDataDTO>() {

    /**
     * Order matters here: selectName returns the index in this list, and the when branches in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reward_points_balance",
        "reward_currency_amount",
        "customer_balance_amount",
        "gift_cards",
        "gift_cards_amount"
    )
    /**
     * This one adapter serves all four Double fields, so it is looked up once per adapter instance
     * rather than once per field.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "rewardPointsBalance"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "giftCards"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoAdditionalDataDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoAdditionalDataDTO {
        var rewardPointsBalance: Double? = null
        var rewardCurrencyAmount: Double? = null
        var customerBalanceAmount: Double? = null
        var giftCards: String? = null
        var giftCardsAmount: Double? = null
        // Bits still set mark fields missing from the JSON; those take their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null still counts as present: the field becomes null and its bit is
            // cleared, so the default is not used for it.
            when (reader.selectName(options)) {
                0 -> {
                    rewardPointsBalance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rewardCurrencyAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    customerBalanceAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    giftCards = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    giftCardsAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Keys not in options give -1; both the name and its whole value are skipped,
                    // even when the value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing the five low bits of -1 gives -32. For example, if only reward_points_balance
        // and gift_cards are present, the mask is -1 with 0x9 cleared, which is -10, so the
        // reflective path runs.
        return if (mask0 == -32) {
            MagentoAdditionalDataDTO(
                rewardPointsBalance,
                rewardCurrencyAmount,
                customerBalanceAmount,
                giftCards,
                giftCardsAmount
            )
        } else {
            // The trailing Int mask and the marker select Kotlin's default-argument constructor,
            // which uses the default for each field whose bit is still set.
            val localConstructor: Constructor<MagentoAdditionalDataDTO> =
                constructorRef ?: MagentoAdditionalDataDTO::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                rewardPointsBalance,
                rewardCurrencyAmount,
                customerBalanceAmount,
                giftCards,
                giftCardsAmount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoAdditionalDataDTO?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward_points_balance")
        nullableDoubleAdapter.toJson(writer, value.rewardPointsBalance)
        writer.name("reward_currency_amount")
        nullableDoubleAdapter.toJson(writer, value.rewardCurrencyAmount)
        writer.name("customer_balance_amount")
        nullableDoubleAdapter.toJson(writer, value.customerBalanceAmount)
        writer.name("gift_cards")
        nullableStringAdapter.toJson(writer, value.giftCards)
        writer.name("gift_cards_amount")
        nullableDoubleAdapter.toJson(writer, value.giftCardsAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MagentoAdditionalDataDTO").append(')')
    }
}
