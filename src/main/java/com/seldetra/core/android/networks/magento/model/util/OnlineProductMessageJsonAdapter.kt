/*
 * Reads and writes the JSON form of OnlineProductMessage, mapping fifteen snake_case keys to its
 * properties: fourteen strings and one nullable integer timeout. fromJson walks the object once
 * and matches each key against a prebuilt options table. For each key it stores the value and
 * clears one bit of a mask to record that the key appeared. If every key appeared it calls the
 * primary constructor directly; otherwise it uses a default-argument constructor, looked up by
 * reflection once and cached, and passes the mask so absent properties take the class's own
 * defaults.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnlineProductMessageJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineProductMessage>() {
  /**
   * Key order here fixes the index selectName returns, from 0 for bubble_many_waiting_message to
   * 14 for product_raffle_entered_button; each index must match the fromJson branch that stores
   * that key and clears the bit with the same number.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("bubble_many_waiting_message", "bubble_one_waiting_message",
      "product_btn_request_title", "product_waiting_message", "bubble_short_message",
      "product_btn_add_token_title", "sign_out_active_drawing_warning",
      "sign_out_active_product_warning", "finish_alert_message", "finish_alert_timeout",
      "product_draw_paused_message", "product_draw_confirm_title", "product_draw_confirm_body",
      "product_raffle_entered_body", "product_raffle_entered_button")

  /**
   * One string adapter serves all fourteen string properties and returns null for a JSON null
   * value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bubbleManyWaitingMessage")

  /**
   * The boxed Integer type lets a JSON null timeout be held as null, which a primitive int could
   * not hold.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "finishAlertTimeout")

  /**
   * Caches the default-argument constructor after its first lookup; volatile makes the stored
   * value visible to other threads, and threads that race before it is set each do the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OnlineProductMessage>? = null

  /**
   * The capacity of 42 is exactly the length of the result: 21 prefix characters, 20 for the class
   * name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OnlineProductMessage").append(')') }

  /**
   * Fails if the next token is not an object, and fails if a value has the wrong type for its
   * property's adapter.
   */
  public override fun fromJson(reader: JsonReader): OnlineProductMessage {
      var bubbleManyWaitingMessage: String? = null
      var bubbleOneWaitingMessage: String? = null
      var productBtnRequestTitle: String? = null
      var productWaitingMessage: String? = null
      var bubbleShortMessage: String? = null
      var productBtnAddTokenTitle: String? = null
      var signOutActiveDrawingWarning: String? = null
      var signOutActiveProductWarning: String? = null
      var finishAlertMessage: String? = null
      var finishAlertTimeout: Int? = null
      var productDrawPausedMessage: String? = null
      var productDrawConfirmTitle: String? = null
      var productDrawConfirmBody: String? = null
      var productRaffleEnteredBody: String? = null
      var productRaffleEnteredButton: String? = null
      // Starts with all bits set, meaning every property is still missing; bit n stands for
      // options index n and is cleared once that key is read, even when the value is null, so an
      // explicit null replaces the default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // Unknown keys give -1 and are skipped together with their values; a repeated key
        // overwrites the earlier value, and clearing its bit again changes nothing.
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            bubbleManyWaitingMessage = nullableStringAdapter.fromJson(reader)
            // Example: if this is the only key read, mask0 ends as 0xfffffffe, which is -2.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            bubbleOneWaitingMessage = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            productBtnRequestTitle = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            productWaitingMessage = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            bubbleShortMessage = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
            productBtnAddTokenTitle = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
            signOutActiveDrawingWarning = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            signOutActiveProductWarning = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
            finishAlertMessage = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
            // A fractional or non-numeric value here makes the Int adapter throw instead of being
            // skipped.
            finishAlertTimeout = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }
          10 -> {
            productDrawPausedMessage = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
          11 -> {
            productDrawConfirmTitle = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }
          12 -> {
            productDrawConfirmBody = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
          }
          13 -> {
            productRaffleEnteredBody = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
          }
          14 -> {
            productRaffleEnteredButton = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
          }
          else -> {  }
        }
      }
      reader.endObject()
      // All fifteen bits cleared: every property was present, so no defaults are needed
      if (mask0 == -32768) {
        // -32768 is 0xffff8000, with bits 0 to 14 cleared and the unused higher bits still set;
        // this path needs no reflection.
        return OnlineProductMessage(
          bubbleManyWaitingMessage = bubbleManyWaitingMessage,
          bubbleOneWaitingMessage = bubbleOneWaitingMessage,
          productBtnRequestTitle = productBtnRequestTitle,
          productWaitingMessage = productWaitingMessage,
          bubbleShortMessage = bubbleShortMessage,
          productBtnAddTokenTitle = productBtnAddTokenTitle,
          signOutActiveDrawingWarning = signOutActiveDrawingWarning,
          signOutActiveProductWarning = signOutActiveProductWarning,
          finishAlertMessage = finishAlertMessage,
          finishAlertTimeout = finishAlertTimeout,
          productDrawPausedMessage = productDrawPausedMessage,
          productDrawConfirmTitle = productDrawConfirmTitle,
          productDrawConfirmBody = productDrawConfirmBody,
          productRaffleEnteredBody = productRaffleEnteredBody,
          productRaffleEnteredButton = productRaffleEnteredButton
        )
      }
      // Reads the cached field once into a local so the null check and the later use see the same
      // value.
      val localConstructor: Constructor<OnlineProductMessage>? = this.constructorRef
      // The parameter types must match the class's default-argument constructor exactly: the
      // fifteen property types in the order listed, with the timeout boxed, then the int mask and
      // the marker type; a mismatch makes getDeclaredConstructor throw.
      val constructorRef = localConstructor ?:
        OnlineProductMessage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which arguments to replace with defaults. For
      // example, if only finish_alert_timeout is missing, mask0 is -32768 + 512 = -32256, so only
      // the timeout takes its default. The trailing null fills the marker slot.
      return constructorRef.newInstance(bubbleManyWaitingMessage, bubbleOneWaitingMessage,
          productBtnRequestTitle, productWaitingMessage, bubbleShortMessage,
          productBtnAddTokenTitle, signOutActiveDrawingWarning, signOutActiveProductWarning,
          finishAlertMessage, finishAlertTimeout, productDrawPausedMessage, productDrawConfirmTitle,
          productDrawConfirmBody, productRaffleEnteredBody, productRaffleEnteredButton,
          mask0, null)
  }

  /**
   * Only non-null messages can be written; callers with nullable values must wrap the adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, message: OnlineProductMessage?) {
      if (message == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written even when its value is null; whether a null pair appears in the
      // output depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("bubble_many_waiting_message")
      nullableStringAdapter.toJson(writer, message.bubbleManyWaitingMessage)
      writer.name("bubble_one_waiting_message")
      nullableStringAdapter.toJson(writer, message.bubbleOneWaitingMessage)
      writer.name("product_btn_request_title")
      nullableStringAdapter.toJson(writer, message.productBtnRequestTitle)
      writer.name("product_waiting_message")
      nullableStringAdapter.toJson(writer, message.productWaitingMessage)
      writer.name("bubble_short_message")
      nullableStringAdapter.toJson(writer, message.bubbleShortMessage)
      writer.name("product_btn_add_token_title")
      nullableStringAdapter.toJson(writer, message.productBtnAddTokenTitle)
      writer.name("sign_out_active_drawing_warning")
      nullableStringAdapter.toJson(writer, message.signOutActiveDrawingWarning)
      writer.name("sign_out_active_product_warning")
      nullableStringAdapter.toJson(writer, message.signOutActiveProductWarning)
      writer.name("finish_alert_message")
      nullableStringAdapter.toJson(writer, message.finishAlertMessage)
      writer.name("finish_alert_timeout")
      nullableIntAdapter.toJson(writer, message.finishAlertTimeout)
      writer.name("product_draw_paused_message")
      nullableStringAdapter.toJson(writer, message.productDrawPausedMessage)
      writer.name("product_draw_confirm_title")
      nullableStringAdapter.toJson(writer, message.productDrawConfirmTitle)
      writer.name("product_draw_confirm_body")
      nullableStringAdapter.toJson(writer, message.productDrawConfirmBody)
      writer.name("product_raffle_entered_body")
      nullableStringAdapter.toJson(writer, message.productRaffleEnteredBody)
      writer.name("product_raffle_entered_button")
      nullableStringAdapter.toJson(writer, message.productRaffleEnteredButton)
      writer.endObject()
  }
}
