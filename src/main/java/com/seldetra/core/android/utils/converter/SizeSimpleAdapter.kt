/*
 * Moshi finds SizeSimpleAdapterFactory through INSTANCE. The factory builds the adapter from a
 * whole-list adapter, found with the other annotations, and an element adapter. The adapter
 * chooses between them by the first JSON token.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a size list annotated with @SizeSimple either as a JSON array or as an object keyed by
 * size (the form an associative array takes), whose values become the list in key order. Lists
 * are written as arrays.
 */
class SizeSimpleAdapter(val delegateAdapter: JsonAdapter<Any>, val elementAdapter: JsonAdapter<Any>
                        ) : JsonAdapter<Any>() {

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegateAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): Any? {
        // Anything but an object, including an array or a JSON null, is handed to the list adapter
        // as it is.
        if (reader.peek() != Token.BEGIN_OBJECT) {
            return delegateAdapter.fromJson(reader)
        }
        // An empty object gives an empty list, not null.
        val sizes = mutableListOf<Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are discarded. For example, {"s":A,"m":B} becomes [A, B], in the order the
            // entries appear in the JSON, with no sorting.
            reader.skipName()
            sizes.add(elementAdapter.fromJson(reader))
        }
        reader.endObject()
        return sizes
    }

    companion object {
        val INSTANCE = SizeSimpleAdapterFactory()
    }

    class SizeSimpleAdapterFactory : Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // When @SizeSimple is absent, the factory returns null so Moshi tries other factories.
            // The stripped annotation set keeps the delegate lookup from reaching this factory
            // again.
            val delegateAnnotations =
                Types.nextAnnotations(annotations, SizeSimple::class.java) ?: return null
            // The raw type must be exactly List. An ArrayList or Set field with the annotation
            // throws when its adapter is requested.
            if (Types.getRawType(type) != List::class.java) {
                throw IllegalArgumentException(
                    "Only lists may be annotated with @SizeSimple. Found: $type"
                )
            }
            val elementType = Types.collectionElementType(type, List::class.java)
            val delegateAdapter = moshi.adapter<Any>(type, delegateAnnotations, null)
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(elementType)
            return SizeSimpleAdapter(delegateAdapter, elementAdapter)
        }
    }
}
