/*
 * Reads a list of SPSwatchesItem that may arrive as a JSON array or as a string holding
 * HTML-escaped JSON. A string is decoded with Html.fromHtml and parsed by this adapter's own Moshi
 * instance. Other tokens go to the delegate, which Moshi resolves for the same list type without
 * the @SPSwatch qualifier. Writing is not supported and always throws. The factory accepts only
 * fields whose raw type is a List and throws for any other type marked @SPSwatch.
 */
package com.seldetra.core.android.utils.converter

import android.text.Html
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem
import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.Types
import java.lang.reflect.Type
import com.squareup.moshi.internal.NullSafeJsonAdapter
import com.squareup.moshi.internal.NonNullJsonAdapter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SPSwatchAdapter(val delegateAdapter: JsonAdapter<Any>, val elementAdapter: JsonAdapter<Any>
                      ): JsonAdapter<List<SPSwatchesItem>>() {

    /**
     * This Moshi is built with no added factories, so factories registered on the app's Moshi do
     * not apply to the string branch.
     */
    val moshi = Moshi.Builder().build()

    override fun toJson(writer: JsonWriter, value: List<SPSwatchesItem>?): Nothing {
        throw UnsupportedOperationException("SizeSimpleArrayAdapter is only used to deserialize objects")
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): List<SPSwatchesItem>?  {
        if (reader.peek() == Token.STRING) {
            // The string is HTML-decoded before parsing, so [{&quot;a&quot;:1}] becomes [{"a":1}].
            val swatchesJson = Html.fromHtml(reader.nextString(), Html.FROM_HTML_MODE_COMPACT).toString()
            val listType = typeOf<List<SPSwatchesItem>>()
            val type: Type = listType.javaType
            var adapter: JsonAdapter<List<SPSwatchesItem>> = moshi.adapter(type)
            // Wraps the adapter for the list's nullability unless it is already wrapped
            if (adapter !is NonNullJsonAdapter<*> && adapter !is NullSafeJsonAdapter<*>) {
                // listType here is not nullable, so when wrapping is needed this picks nonNull.
                adapter = if (listType.isMarkedNullable) adapter.nullSafe() else adapter.nonNull()
            }
            return adapter.fromJson(swatchesJson)
        } else {
            // Arrays and nulls go to the delegate unchanged.
            return delegateAdapter.fromJson(reader) as List<SPSwatchesItem>?
        }
    }

    companion object {
        val INSTANCE = SPSwatchAdapterFactory()
    }

    class SPSwatchAdapterFactory : Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            val delegateAnnotations =
                Types.nextAnnotations(annotations, SPSwatch::class.java) ?: return null
            // MutableList::class.java is java.util.List, so a field declared as any Kotlin List
            // passes this check.
            if (Types.getRawType(type) != MutableList::class.java) {
                throw IllegalArgumentException(
                    "Only lists may be annotated with @Swatches. Found: $type"
                )
            }
            val elementType = Types.collectionElementType(type, MutableList::class.java)
            val delegateAdapter = moshi.adapter<Any>(
                type, delegateAnnotations, null
            )
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(
                elementType
            )
            return SPSwatchAdapter(delegateAdapter, elementAdapter)
        }
    }
}
