/*
 * Moshi finds SingleToArrayAdapterFactory through INSTANCE. The factory claims a List type
 * carrying @SingleToArray and builds the adapter from two other Moshi adapters: one for the whole
 * list, found with the remaining annotations, and one for a single element. The adapter then picks
 * one of them by the next JSON token.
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
 * Reads a list annotated with @SingleToArray that the server may send as one value instead of an
 * array: a single value becomes a one-item list. Lists are written as arrays.
 */
class SingleToArrayAdapter(val delegateAdapter: JsonAdapter<Any>, val elementAdapter: JsonAdapter<Any>
                           ) : JsonAdapter<Any>() {

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegateAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): Any? {
        // An array or a JSON null goes to the list adapter unchanged. Any other token, such as a
        // string or an object, is read as one element, so "a" becomes listOf("a").
        return if (reader.peek() == Token.BEGIN_ARRAY || reader.peek() == Token.NULL) {
            delegateAdapter.fromJson(reader)
        } else {
            listOf(elementAdapter.fromJson(reader))
        }
    }

    companion object {
        val INSTANCE = SingleToArrayAdapterFactory()
    }

    class SingleToArrayAdapterFactory : Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // When @SingleToArray is absent, nextAnnotations returns null, and the factory returns
            // null so Moshi tries other factories. Otherwise it returns the set without that
            // annotation, so the delegate lookup does not come back here.
            val delegateAnnotations =
                Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
            // The raw type must be exactly List. A field declared as ArrayList or Set with the
            // annotation throws when its adapter is requested.
            if (Types.getRawType(type) != List::class.java) {
                throw IllegalArgumentException(
                    "Only lists may be annotated with @SingleToArray. Found: $type"
                )
            }
            val elementType = Types.collectionElementType(type, List::class.java)
            val delegateAdapter = moshi.adapter<Any>(type, delegateAnnotations, null)
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(elementType)
            return SingleToArrayAdapter(delegateAdapter, elementAdapter)
        }
    }
}
