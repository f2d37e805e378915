/*
 * Reads and writes RewardsEarn as a JSON object with amount and points keys. fromJson records in a
 * bit mask which keys appeared. When both keys are present it calls the primary constructor.
 * Otherwise it calls Kotlin's defaults constructor by reflection, so absent fields get their
 * declared defaults. The reflected constructor is cached in a volatile field for later calls.
 */
package com.seldetra.core.android.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsEarnJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsEarn>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "points")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RewardsEarn>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("RewardsEarn")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RewardsEarn {
        reader.beginObject()
        var amount: String? = null
        var points: String? = null

        // Each set bit marks a parameter still missing: bit 0 is cleared when amount is read and
        // bit 1 when points is.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    points = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys present, -1 loses bits 0 and 1 and leaves -4, which means every argument
        // was supplied.
        if (mask == -4) {
            return RewardsEarn(
                amount = amount,
                points = points,
            )
        } else {
            val localConstructorRef = constructorRef
            return if (localConstructorRef == null) {
                // Matches the defaults constructor: both properties, then the int mask, then the
                // marker, which is passed as null.
                val paramTypes: Array<Class<*>> =
                    arrayOf(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                val newConstructor: Constructor<RewardsEarn> =
                    RewardsEarn::class.java.getDeclaredConstructor(*paramTypes)
                        .also { constructorRef = it }
                newConstructor.newInstance(amount, points, mask, null)
            } else {
                localConstructorRef.newInstance(amount, points, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, earn: RewardsEarn?) {
        if (earn == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, earn.amount)
        writer.name("points")
        nullableStringAdapter.toJson(writer, earn.points)
        writer.endObject()
    }
}
