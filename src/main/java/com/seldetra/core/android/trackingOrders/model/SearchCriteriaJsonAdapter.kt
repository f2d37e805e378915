/*
 * Converts SearchCriteria to and from a JSON object with the keys "current_page" and "page_size".
 * fromJson reads the keys in any order, skips unknown ones and tracks in a bit mask which of the
 * two it saw. When both are present it uses the normal constructor; otherwise it calls the
 * synthetic defaults constructor, which is found by reflection once and cached, so missing fields
 * take their declared null defaults. toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SearchCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCriteria>() {

    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "page_size")

    /**
     * One boxed Int adapter serves both fields, since both are Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    @Volatile
    private var constructorRef: Constructor<SearchCriteria>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchCriteria").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchCriteria {
        var currentPage: Int? = null
        var pageSize: Int? = null
        // Bit 1 stands for current_page and bit 2 for page_size; a bit still set after the loop
        // means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys read gives -4, with the two low bits cleared; with only current_page read the
        // mask is -3, so the reflective path supplies the null default for pageSize.
        if (mask0 == -4) {
            return SearchCriteria(currentPage, pageSize)
        } else {
            // The parameter list is the two Int? fields, the Int mask and the marker type,
            // matching Kotlin's defaults constructor; the result is cached for later calls.
            val localConstructor: Constructor<SearchCriteria> =
                this.constructorRef ?: SearchCriteria::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(currentPage, pageSize, mask0, null)
        }
    }

    /**
     * Null input throws, so a nullable SearchCriteria must go through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SearchCriteria?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)

        writer.name("page_size")
        nullableIntAdapter.toJson(writer, value_.pageSize)

        writer.endObject()
    }
}
