package com.seldetra.core.android.common.network.model.main

import id.JsonAdapter
import id.JsonReader
import id.JsonWriter
import id.Moshi
import jd.Util
import java.lang.reflect.Constructor

class RCSunbitMainInfoButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSunbitMainInfoButton>() {

    /**
     * Each name's position pairs with the when branch of the same number below, so reorder both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "title",
        "is_enabled",
        "link_url"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.c(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.c(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RCSunbitMainInfoButton>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMainInfoButton)"

    override fun fromJson(reader: JsonReader): RCSunbitMainInfoButton {
        var title: String? = null
        var isEnabled: Boolean? = null
        var linkUrl: String? = null

        // This starts with every bit set, and each key seen clears its own bit: title 1,
        // is_enabled 2, link_url 4. Seeing all three gives -8. A key sent as JSON null still
        // counts as seen.
        var presentMask = -1

        reader.g()
        while (reader.p()) {
            when (reader.A0(options)) {
                -1 -> {
                    reader.C0()
                    reader.D0()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    presentMask = presentMask and 1.inv()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    presentMask = presentMask and 2.inv()
                }
                2 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    presentMask = presentMask and 4.inv()
                }
            }
        }
        reader.k()

        // Every field was present; otherwise the defaults constructor fills in the missing ones.
        if (presentMask == -8) {
            return RCSunbitMainInfoButton(title, isEnabled, linkUrl)
        }

        // The constructor is looked up reflectively once and cached. A race only repeats the
        // lookup and stores an equal constructor.
        val localConstructor = constructorRef
            ?: RCSunbitMainInfoButton::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.c
            ).also { constructorRef = it }

        // presentMask fills the trailing Int, and each bit still set makes that parameter take its
        // default. For example, -2 keeps title and defaults isEnabled and linkUrl.
        return localConstructor.newInstance(title, isEnabled, linkUrl, presentMask, null)
    }

    override fun toJson(writer: JsonWriter, value: RCSunbitMainInfoButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.E("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.E("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.E("link_url")
        nullableStringAdapter.toJson(writer, value.linkUrl)
        writer.l()
    }
}
