/*
 * Converts ProductRaffleOptions to and from a JSON object with six keys. Each value is delegated
 * to a nullable adapter from Moshi, and one String adapter serves code, information and
 * start_date. fromJson clears one mask bit per key it reads, then picks the primary constructor or
 * a cached reflective default-argument constructor depending on whether any key was missing.
 * toJson writes all six keys back in the same order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductRaffleOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRaffleOptions>() {
    /**
     * Index order here fixes both the when branch numbers in fromJson and their flag bits 1, 2, 4,
     * 8, 16 and 32, so add or reorder keys in both places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "information",
        "size",
        "use_countdown_timer",
        "start_date",
        "state"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java),
            emptySet(),
            "size"
        )

    /**
     * Uses the boxed Boolean type so that a JSON null can be read as null instead of being
     * rejected as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "useCountdownTimer"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "stateValue"
    )

    /**
     * Volatile, so the constructor cached by one thread is visible to others; a race at most
     * repeats the lookup and stores an identical constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductRaffleOptions>? = null
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ProductRaffleOptions)") }
    override fun fromJson(reader: JsonReader): ProductRaffleOptions {
      reader.beginObject()
      var code: String? = null
      var information: String? = null
      var size: List<MagentoProductsSizeDTO>? = null
      var useCountdownTimer: Boolean? = null
      var startDate: String? = null
      var stateValue: Int? = null
      // Starts with every bit set; each key read clears its bit, so any set bit in the low six
      // bits means that field never appeared.
      var flags = -1
      while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                  // Unknown keys are skipped; a key that repeats keeps its last value.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  code = nullableStringAdapter.fromJson(reader)
                  flags = flags and 1.inv()
                }
                1 -> {
                  information = nullableStringAdapter.fromJson(reader)
                  flags = flags and 2.inv()
                }
                2 -> {
                  size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                  flags = flags and 4.inv()
                }
                3 -> {
                  useCountdownTimer = nullableBooleanAdapter.fromJson(reader)
                  flags = flags and 8.inv()
                }
                4 -> {
                  startDate = nullableStringAdapter.fromJson(reader)
                  flags = flags and 16.inv()
                }
                5 -> {
                  // Reading the state clears bit 32 even when the JSON value is null, so an
                  // explicit null counts as present.
                  stateValue = nullableIntAdapter.fromJson(reader)
                  flags = flags and 32.inv()
                }
            }
      }
      reader.endObject()
      // -1 with the low six bits cleared is -64, which happens only when all six keys were read.
      if (flags == -64) {
            return ProductRaffleOptions(
                code = code,
                information = information,
                size = size,
                useCountdownTimer = useCountdownTimer,
                startDate = startDate,
                stateValue = stateValue
            )
      } else {
            var localConstructor: Constructor<ProductRaffleOptions>? = this.constructorRef
            if (localConstructor == null) {
                // The signature lists the six fields, then the int mask and the
                // DefaultConstructorMarker that Kotlin adds for default arguments; the boxed
                // Boolean and Int types match the nullable properties.
                localConstructor = ProductRaffleOptions::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Set bits pick declared defaults: if only code and state were read, flags is -1 & ~1
            // & ~32 = -34, so information, size, useCountdownTimer and startDate take null.
            return localConstructor!!.newInstance(
                code,
                information,
                size,
                useCountdownTimer,
                startDate,
                stateValue,
                flags,
                null
            )
      }
    }

    override fun toJson(writer: JsonWriter, value_: ProductRaffleOptions?) {
      // A null object is rejected here; writing nullable values needs the adapter wrapped with
      // nullSafe().
      if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("code")
      nullableStringAdapter.toJson(writer, value_.code)
      writer.name("information")
      nullableStringAdapter.toJson(writer, value_.information)
      writer.name("size")
      nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, value_.size)
      writer.name("use_countdown_timer")
      nullableBooleanAdapter.toJson(writer, value_.useCountdownTimer)
      writer.name("start_date")
      nullableStringAdapter.toJson(writer, value_.startDate)
      writer.name("state")
      nullableIntAdapter.toJson(writer, value_.stateValue)
      writer.endObject()
    }
}
