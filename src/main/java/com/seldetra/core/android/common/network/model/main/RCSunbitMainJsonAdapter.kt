/*
 * Converts the JSON object holding earn_button, info_button and manage_button to and from
 * RCSunbitMain. Each nested object is passed to whatever adapter Moshi supplies for that button
 * type. fromJson notes in a bit mask which keys were read. It calls the plain constructor when all
 * three were read, and otherwise the reflected Kotlin defaults constructor, which is looked up
 * once and then reused. toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitMainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSunbitMain>() {

    /**
     * The positions give selectName's results: 0 for earn_button, 1 for info_button, 2 for
     * manage_button, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "earn_button",
        "info_button",
        "manage_button"
    )
    /**
     * Requested as nullable types, so a JSON null for a button gives a null property; the last
     * argument names the property for Moshi's error messages.
     */
    private val nullableRCSunbitMainEarnButtonAdapter: JsonAdapter<RCSunbitMainEarnButton?> =
        moshi.adapter(RCSunbitMainEarnButton::class.java, emptySet(), "earnButton")
    private val nullableRCSunbitMainInfoButtonAdapter: JsonAdapter<RCSunbitMainInfoButton?> =
        moshi.adapter(RCSunbitMainInfoButton::class.java, emptySet(), "infoButton")
    private val nullableRCSunbitMainManageButtonAdapter: JsonAdapter<RCSunbitMainManageButton?> =
        moshi.adapter(RCSunbitMainManageButton::class.java, emptySet(), "manageButton")

    /**
     * Filled on the first partial object; a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RCSunbitMain>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMain)"

    override fun fromJson(reader: JsonReader): RCSunbitMain {
        var earnButton: RCSunbitMainEarnButton? = null
        var infoButton: RCSunbitMainInfoButton? = null
        var manageButton: RCSunbitMainManageButton? = null

        // Starts with every bit set, and each key read clears its own bit. Three fields cleared
        // leaves ...11111000, which is -8. An explicit null value still clears its bit.
        var presentMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips keys this model does not know, together with their values, so extra
                    // server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    earnButton = nullableRCSunbitMainEarnButtonAdapter.fromJson(reader)
                    presentMask = presentMask and 1.inv()
                }
                1 -> {
                    infoButton = nullableRCSunbitMainInfoButtonAdapter.fromJson(reader)
                    presentMask = presentMask and 2.inv()
                }
                2 -> {
                    manageButton = nullableRCSunbitMainManageButtonAdapter.fromJson(reader)
                    presentMask = presentMask and 4.inv()
                }
            }
        }
        reader.endObject()

        // Every field was present; otherwise the defaults constructor fills in the missing ones.
        if (presentMask == -8) {
            return RCSunbitMain(earnButton, infoButton, manageButton)
        }

        val localConstructor = constructorRef
            ?: RCSunbitMain::class.java.getDeclaredConstructor(
                RCSunbitMainEarnButton::class.java,
                RCSunbitMainInfoButton::class.java,
                RCSunbitMainManageButton::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: a body with only info_button gives -1 and ~2 = -3, so bits 0 and 2 stay set and
        // earnButton and manageButton take their defaults.
        return localConstructor.newInstance(earnButton, infoButton, manageButton, presentMask, null)
    }

    /**
     * A null value is refused; the adapter must be wrapped with nullSafe to accept it.
     */
    override fun toJson(writer: JsonWriter, value: RCSunbitMain?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("earn_button")
        nullableRCSunbitMainEarnButtonAdapter.toJson(writer, value.earnButton)
        writer.name("info_button")
        nullableRCSunbitMainInfoButtonAdapter.toJson(writer, value.infoButton)
        writer.name("manage_button")
        nullableRCSunbitMainManageButtonAdapter.toJson(writer, value.manageButton)
        writer.endObject()
    }
}
