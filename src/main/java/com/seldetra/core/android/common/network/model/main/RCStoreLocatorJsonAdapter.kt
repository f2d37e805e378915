/*
 * Converts RCStoreLocator to and from a JSON object with one key, is_loyalty_enabled, and hands
 * the Boolean value to a nullable Boolean adapter obtained from Moshi. On reading, a bit mask
 * records which keys appeared, and the mask decides which constructor builds the result. On
 * writing, the one key is always emitted.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class RCStoreLocatorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RCStoreLocator>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_loyalty_enabled")

  @Volatile
  private var constructorRef: Constructor<RCStoreLocator>? = null

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLoyaltyEnabled")

  override fun toString(): String = "GeneratedJsonAdapter(RCStoreLocator)"

  override fun fromJson(reader: JsonReader): RCStoreLocator {
    var isLoyaltyEnabled: Boolean? = null
    // A cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isLoyaltyEnabled = nullableBooleanAdapter.fromJson(reader)
          // Bit 0 is cleared even for an explicit JSON null, so a null in the payload counts as
          // read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only bit 0 is cleared, the key was read and the primary constructor runs. Otherwise the
    // mask (for example -1 when the key is missing) lets the defaults constructor fill
    // isLoyaltyEnabled.
    if (mask0 == 0xfffffffe.toInt()) {
      return RCStoreLocator(
        isLoyaltyEnabled = isLoyaltyEnabled,
      )
    } else {
      val localConstructor = this.constructorRef ?:
          RCStoreLocator::class.java
              .getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isLoyaltyEnabled,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RCStoreLocator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_loyalty_enabled")
    nullableBooleanAdapter.toJson(writer, value_.isLoyaltyEnabled)
    writer.endObject()
  }
}
