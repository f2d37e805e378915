/*
 * Reads and writes SPPagination as a JSON object of nine nullable integer fields, all handled by
 * one Int adapter from Moshi. toJson writes every key in declaration order. fromJson matches names
 * against the options table, skips unknown ones, and tracks which fields were seen in a bit mask.
 * When all nine are present it uses the public constructor; otherwise a cached reflective
 * constructor that takes the mask applies the defaults for the rest.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<SPPagination>() {
    /**
     * The position of each name is both its case number in fromJson and the bit it clears, so
     * reordering this list requires the same change to the cases and masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("begin", "currentPage", "defaultPerPage", "end", "nextPage", "perPage", "previousPage", "totalPages", "totalResults")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "begin")
    @Volatile
    private var constructorRef: Constructor<SPPagination>? = null

    override fun toJson(writer: JsonWriter, value_: SPPagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin")
        this.nullableIntAdapter.toJson(writer, value_.begin)
        writer.name("currentPage")
        this.nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("defaultPerPage")
        this.nullableIntAdapter.toJson(writer, value_.defaultPerPage)
        writer.name("end")
        this.nullableIntAdapter.toJson(writer, value_.end)
        writer.name("nextPage")
        this.nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.name("perPage")
        this.nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("previousPage")
        this.nullableIntAdapter.toJson(writer, value_.previousPage)
        writer.name("totalPages")
        this.nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("totalResults")
        this.nullableIntAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(SPPagination)") }
    }

    override fun fromJson(reader: JsonReader): SPPagination {
        reader.beginObject()

        // Each key read clears bit 1 shl its index, so reading all nine gives -1 and not 511 =
        // -512. A JSON null still counts as read, which here yields the same null as the default.
        // A repeated key overwrites the earlier value and clears the same bit again.
        var mask0: Int = -1
        var begin: Int? = null
        var currentPage: Int? = null
        var defaultPerPage: Int? = null
        var end: Int? = null
        var nextPage: Int? = null
        var perPage: Int? = null
        var previousPage: Int? = null
        var totalPages: Int? = null
        var totalResults: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    begin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    defaultPerPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    end = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    nextPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    previousPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    totalResults = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()

        // Every property was read; otherwise the defaults constructor fills in the missing ones.
        if (mask0 == -512) {
            return SPPagination(begin, currentPage, defaultPerPage, end, nextPage, perPage, previousPage, totalPages, totalResults)
        }
        var _constructor = this.constructorRef
        if (_constructor == null) {
            // The signature is nine boxed Int parameters, then the int mask and the marker class,
            // matching the Kotlin constructor that accepts a defaults mask.
            val cs = arrayOf<Class<*>>(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            _constructor = SPPagination::class.java.getDeclaredConstructor(*cs)
            this.constructorRef = _constructor
        }

        // The array has eleven slots: the nine fields, the mask at index 9 and a null marker at
        // index 10. For example, if only currentPage and totalResults were read, mask0 is -1 and
        // not 2 and not 256 = -259, so the other seven fields take their null defaults.
        val os = arrayOfNulls<Any?>(11)
        os[0] = begin
        os[1] = currentPage
        os[2] = defaultPerPage
        os[3] = end
        os[4] = nextPage
        os[5] = perPage
        os[6] = previousPage
        os[7] = totalPages
        os[8] = totalResults
        os[9] = mask0
        os[10] = null

        return _constructor.newInstance(*os)
    }
}
