/*
 * Converts GiftCardAccountData to and from JSON under the "gift_cards" key. When the key is
 * present, the object is built with the normal constructor. When the key is absent, it calls the
 * Kotlin default-arguments constructor through reflection with a bit mask, so the declared default
 * applies.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GiftCardAccountDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftCardAccountData>() {
  private val options: Options = Options.of("gift_cards")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "giftCards")

  @Volatile
  private var constructorRef: Constructor<GiftCardAccountData>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GiftCardAccountData").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: GiftCardAccountData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gift_cards")
    nullableListOfStringAdapter.toJson(writer, value_.giftCards)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GiftCardAccountData {
    var giftCards: List<String>? = null
    // All bits start set, meaning "use default"; bit 0 stands for giftCards and is cleared when
    // the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftCards = nullableListOfStringAdapter.fromJson(reader)
          // Mark the defaulted parameter as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffe only if gift_cards was read, even with a JSON null value; e.g. input {}
    // leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return GiftCardAccountData(
          giftCards = giftCards
      )
    } else {
      // The signature is List, the int mask and the default-constructor marker, matching the three
      // arguments passed below.
      val localConstructor: Constructor<GiftCardAccountData> = this.constructorRef ?:
          GiftCardAccountData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 0 set, the constructor ignores the giftCards argument and uses the default null.
      return localConstructor.newInstance(
          giftCards,
          mask0,
          null
      )
    }
  }
}
