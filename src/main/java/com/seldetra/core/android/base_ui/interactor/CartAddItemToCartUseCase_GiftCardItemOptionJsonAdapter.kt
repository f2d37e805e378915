/*
 * Moshi adapter for the gift card block. It has six string fields: the amount, the sender, the
 * recipient and the message. fromJson walks the object once, matching each key by its position in
 * options and decoding every value with one shared String adapter. toJson writes the six keys in
 * the same fixed order. A value of any other JSON type fails in the String adapter instead of
 * being converted.
 */
package com.seldetra.core.android.base_ui.interactor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps CartAddItemToCartUseCase.GiftCardItemOption to and from JSON. Unknown keys are skipped; a
 * missing key leaves its property null.
 */
class CartAddItemToCartUseCase_GiftCardItemOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddItemToCartUseCase.GiftCardItemOption>() {
    /**
     * The positions 0 to 5 here are the when branches in fromJson. Adding or reordering a name
     * means changing both lists in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("giftcard_amount", "giftcard_sender_name", "giftcard_sender_email", "giftcard_recipient_name", "giftcard_recipient_email", "giftcard_message")
    /**
     * One adapter serves all six properties because each is a nullable String. The "amount" name
     * only labels this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(CartAddItemToCartUseCase.GiftCardItemOption)"

    override fun fromJson(reader: JsonReader): CartAddItemToCartUseCase.GiftCardItemOption {
        var amount: String? = null
        var senderName: String? = null
        var senderEmail: String? = null
        var recipientName: String? = null
        var recipientEmail: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"giftcard_amount":"25","giftcard_message":null,"x":1} sets amount to
            // "25", leaves message null and skips "x".
            when (reader.selectName(options)) {
                0 -> amount = nullableStringAdapter.fromJson(reader)
                1 -> senderName = nullableStringAdapter.fromJson(reader)
                2 -> senderEmail = nullableStringAdapter.fromJson(reader)
                3 -> recipientName = nullableStringAdapter.fromJson(reader)
                4 -> recipientEmail = nullableStringAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep the null they started with, so a partly filled form reads back with
        // its blanks as null.
        return CartAddItemToCartUseCase.GiftCardItemOption(amount = amount, senderName = senderName, senderEmail = senderEmail, recipientName = recipientName, recipientEmail = recipientEmail, message = message)
    }

    override fun toJson(writer: JsonWriter, value_: CartAddItemToCartUseCase.GiftCardItemOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed: amount, sender name, sender email, recipient name, recipient
        // email, message.
        writer.beginObject()
        writer.name("giftcard_amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("giftcard_sender_name")
        nullableStringAdapter.toJson(writer, value_.senderName)
        writer.name("giftcard_sender_email")
        nullableStringAdapter.toJson(writer, value_.senderEmail)
        writer.name("giftcard_recipient_name")
        nullableStringAdapter.toJson(writer, value_.recipientName)
        writer.name("giftcard_recipient_email")
        nullableStringAdapter.toJson(writer, value_.recipientEmail)
        writer.name("giftcard_message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
