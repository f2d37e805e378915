package com.seldetra.core.android.common.network.model.order

import id.C_2
import id.J_2
import id.O
import id.r_2
import id.u_2
import id.w_2
import java.lang.reflect.Constructor
import jd.f_2

class GiftCardAccountDataJsonAdapter(
  moshi: J_2,
) : r_2<GiftCardAccountData>() {
  private val options: u_2 = u_2.a("gift_cards")

  private val nullableListOfStringAdapter: r_2<List<String>?> =
      moshi.c(O.f(List::class.java, String::class.java), emptySet(),
      "giftCards")

  @Volatile
  private var constructorRef: Constructor<GiftCardAccountData>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GiftCardAccountData").append(')')
  }

  public override fun toJson(writer: C_2, value_: GiftCardAccountData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.E("gift_cards")
    nullableListOfStringAdapter.toJson(writer, value_.giftCards)
    writer.l()
  }

  public override fun fromJson(reader: w_2): GiftCardAccountData {
    var giftCards: List<String>? = null
    // Bit 0 stands for giftCards. -1 means every defaulted parameter is still unset.
    var mask0 = -1
    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> {
          // 0xfffffffe.toInt() is -2, so masking -1 with it clears only bit 0.
          giftCards = nullableListOfStringAdapter.fromJson(reader)
          // Mark the defaulted parameter as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    // When every defaulted parameter was read, the primary constructor can be called directly.
    if (mask0 == 0xfffffffe.toInt()) {
      return GiftCardAccountData(
          giftCards = giftCards
      )
    } else {
      // Otherwise the defaulting constructor fills each unset bit with its declared default. The
      // lookup is cached. Two threads may both perform it, and both get the same constructor.
      val localConstructor: Constructor<GiftCardAccountData> = this.constructorRef ?:
          GiftCardAccountData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          f_2.c).also { this.constructorRef = it }
      return localConstructor.newInstance(
          giftCards,
          mask0,
          null
      )
    }
  }
}
