package com.seldetra.core.android.common.network.model.main

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi
import jd.Util
import java.lang.reflect.Constructor

class RCSunbitMainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSunbitMain>() {

    /**
     * Each name's position pairs with the when branch of the same number below, so reorder both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "earn_button",
        "info_button",
        "manage_button"
    )
    private val nullableRCSunbitMainEarnButtonAdapter: JsonAdapter<RCSunbitMainEarnButton?> =
        moshi.c(RCSunbitMainEarnButton::class.java, emptySet(), "earnButton")
    private val nullableRCSunbitMainInfoButtonAdapter: JsonAdapter<RCSunbitMainInfoButton?> =
        moshi.c(RCSunbitMainInfoButton::class.java, emptySet(), "infoButton")
    private val nullableRCSunbitMainManageButtonAdapter: JsonAdapter<RCSunbitMainManageButton?> =
        moshi.c(RCSunbitMainManageButton::class.java, emptySet(), "manageButton")

    @Volatile
    private var constructorRef: Constructor<RCSunbitMain>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMain)"

    override fun fromJson(reader: JsonReader): RCSunbitMain {
        var earnButton: RCSunbitMainEarnButton? = null
        var infoButton: RCSunbitMainInfoButton? = null
        var manageButton: RCSunbitMainManageButton? = null

        // This starts with every bit set. earn_button, info_button and manage_button clear bits 1,
        // 2 and 4, so -8 means all three keys appeared, even if some held JSON null. If a key
        // repeats, its last value is kept.
        var presentMask = -1

        reader.g()
        while (reader.p()) {
            when (reader.A0(options)) {
                -1 -> {
                    reader.C0()
                    reader.D0()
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
        reader.k()

        // Every field was present; otherwise the defaults constructor fills in the missing ones.
        if (presentMask == -8) {
            return RCSunbitMain(earnButton, infoButton, manageButton)
        }

        // The constructor is looked up reflectively once and cached. A race only repeats the
        // lookup and stores an equal constructor.
        val localConstructor = constructorRef
            ?: RCSunbitMain::class.java.getDeclaredConstructor(
                RCSunbitMainEarnButton::class.java,
                RCSunbitMainInfoButton::class.java,
                RCSunbitMainManageButton::class.java,
                Int::class.javaPrimitiveType,
                Util.c
            ).also { constructorRef = it }

        // Bits left set in presentMask select the constructor's defaults for those parameters. For
        // example, -4 means earn_button and info_button were read and manageButton takes its
        // default.
        return localConstructor.newInstance(earnButton, infoButton, manageButton, presentMask, null)
    }

    override fun toJson(writer: JsonWriter, value: RCSunbitMain?) {
        // A null top-level value throws here rather than being written out.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.E("earn_button")
        nullableRCSunbitMainEarnButtonAdapter.toJson(writer, value.earnButton)
        writer.E("info_button")
        nullableRCSunbitMainInfoButtonAdapter.toJson(writer, value.infoButton)
        writer.E("manage_button")
        nullableRCSunbitMainManageButtonAdapter.toJson(writer, value.manageButton)
        writer.l()
    }
}
