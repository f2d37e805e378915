/*
 * Converts SPFacet to and from JSON, mapping facetActive to the facet_active key and decoding
 * values as a list of SPValue through the adapter Moshi supplies for SPValue. Three nullable
 * adapters, for Int, String and the list, are obtained once when the adapter is built and shared
 * by fromJson and toJson. fromJson collects the six fields plus a bit mask of which keys appeared.
 * It builds SPFacet with either the plain constructor or a reflectively found default-filling
 * constructor that is cached after its first lookup. toJson writes all six keys in declaration
 * order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPFacetJsonAdapter(moshi: Moshi) : JsonAdapter<SPFacet>() {

    /**
     * Index order here matches the branch numbers in fromJson and the bit each branch clears, from
     * collapse as bit 0 to values as bit 5.
     */
    private val options: Options = Options.of("collapse", "facet_active", "field", "label", "type", "values")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        java.lang.Integer::class.java as Class<Int>, emptySet(), "collapse")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        java.lang.String::class.java as Class<String>, emptySet(), "field")

    /**
     * The type is built as a parameterized List of SPValue so that Moshi can resolve an element
     * adapter for SPValue.
     */
    private val nullableListOfSPValueAdapter: JsonAdapter<List<SPValue>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, SPValue::class.java), emptySet(), "values")

    override fun toString(): String {
        // 29 is the exact length of the result: 21 prefix characters, 7 for SPFacet and 1 closing
        // parenthesis.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(")
        sb.append("SPFacet")
        sb.append(')')
        return sb.toString()
    }

    @Volatile
    private var constructorRef: Constructor<SPFacet>? = null

    override fun fromJson(reader: JsonReader): SPFacet {
        var collapse: Int? = null
        var facetActive: Int? = null
        var field: String? = null
        var label: String? = null
        var type: String? = null
        var values: List<SPValue>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    collapse = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    facetActive = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    field = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    values = this.nullableListOfSPValueAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("LiftReturnOrAssignment")
        if (mask == 0xffffffc0.toInt()) {
            return SPFacet(collapse, facetActive, field, label, type, values)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types mirror the constructor Kotlin generates for defaults: the
                // six properties, then an int mask and a marker, which newInstance fills with
                // null.
                constructorRef = SPFacet::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            val instance = constructorRef.newInstance(collapse, facetActive, field, label, type, values, mask, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPFacet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collapse")
        this.nullableIntAdapter.toJson(writer, value_.collapse)
        writer.name("facet_active")
        this.nullableIntAdapter.toJson(writer, value_.facetActive)
        writer.name("field")
        this.nullableStringAdapter.toJson(writer, value_.field)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("values")
        this.nullableListOfSPValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
