/*
 * Converts RCHomePage to and from a JSON object with the keys is_native, update_interval and
 * pages, handing each value to a Moshi adapter resolved once at construction. fromJson clears one
 * bit of an all-ones mask for each recognized key. If all three keys were seen, it calls the
 * primary constructor. Otherwise it calls a cached reflective constructor that fills the absent
 * parameters from the mask. toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCHomePageJsonAdapter(moshi: Moshi) : JsonAdapter<RCHomePage>() {

    /**
     * The position of each name is the value selectName returns, so the when branches 0 to 2 in
     * fromJson must keep this order.
     */
    private val options = JsonReader.Options.of("is_native", "update_interval", "pages")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isNative",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "updateInterval",
    )

    /**
     * Builds the List<RCPage> type so Moshi supplies an adapter for the elements; the last
     * argument only labels error messages.
     */
    private val nullableListOfRCPageAdapter: JsonAdapter<List<RCPage>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RCPage::class.java,
        ),
        emptySet(),
        "pages",
    )

    /**
     * The constructor is cached after the first lookup, and volatile makes the stored reference
     * visible to other threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RCHomePage>? = null

    override fun fromJson(reader: JsonReader): RCHomePage {
        var isNative: Boolean? = null
        var updateInterval: Int? = null
        var pages: List<RCPage>? = null
        // Bit n stays set until the key at options index n is read; a key given as an explicit
        // null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isNative = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    updateInterval = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    pages = nullableListOfRCPageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has bits 0 to 2 cleared, meaning all three keys were read. For
        // {"is_native":true,"pages":[]} the mask ends at 0xFFFFFFFA, so bit 1 stays set and
        // updateInterval takes its default through the else branch.
        if (mask == 0xFFFFFFF8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RCHomePage(
                isNative = isNative,
                updateInterval = updateInterval,
                pages = pages,
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their default values.
            val localConstructor = constructorRef
                ?: RCHomePage::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                isNative,
                updateInterval,
                pages,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCHomePage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_native")
        nullableBooleanAdapter.toJson(writer, value.isNative)
        writer.name("update_interval")
        nullableIntAdapter.toJson(writer, value.updateInterval)
        writer.name("pages")
        nullableListOfRCPageAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(RCHomePage)") }
    }
}
