/*
 * Reads RelatedRender leniently for fields marked @SafeRelatedRender. A JSON object is read whole
 * as a map, and the render and title keys are picked from it by hand. Any other token goes to the
 * delegate, which Moshi resolves for the same type without this qualifier. Any exception during
 * reading yields null instead of failing the surrounding parse. Writing is passed straight to the
 * delegate.
 */
package com.seldetra.core.android.utils.converter

import com.seldetra.core.android.common.network.model.product.RelatedRender
import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.Types
import java.lang.reflect.Type

class RelatedRenderAdapter(private val delegateAdapter: JsonAdapter<RelatedRender?>) :
    JsonAdapter<RelatedRender?>() {

    override fun toJson(writer: JsonWriter, value: RelatedRender?) {
        delegateAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): RelatedRender? {
        return try {
            val peek = reader.peek()
            if (peek == Token.BEGIN_OBJECT) {
                reader.peek()
                val rawJson = reader.readJsonValue()
                if (rawJson is Map<*, *>) {

                    val renderValue = rawJson["render"]

                    // A render list gives its first element if that is a string. Example: ["grid",
                    // "list"] gives "grid", while a number or an empty list gives null.
                    val renderFinal = when (renderValue) {
                        is String -> renderValue
                        is List<*> -> renderValue.firstOrNull() as? String
                        else -> null
                    }

                    val titleRaw = rawJson["title"]
                    // A title that is not a string, such as a number, becomes null.
                    val titleFinal = when (titleRaw) {
                        is String -> titleRaw
                        else -> null
                    }

                    return RelatedRender(renderFinal, titleFinal)
                }
            }
            // Non-object values, such as null or an array, are read whole and handed to the
            // delegate.
            delegateAdapter.fromJsonValue(reader.readJsonValue())
        } catch (e: java.lang.Exception) {
            null
        }
    }

    companion object {
        val INSTANCE = RelatedRenderAdapterFactory()
    }

    class RelatedRenderAdapterFactory : Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Returns the other annotations only when @SafeRelatedRender is among them. The
            // delegate lookup below then skips this factory, so it does not recurse into itself.
            val delegateAnnotations = Types.nextAnnotations(
                annotations,
                SafeRelatedRender::class.java
            ) ?: return null

            if (Types.getRawType(type) != RelatedRender::class.java) {
                return null
            }

            val delegateAdapter = moshi.adapter<RelatedRender?>(
                type, delegateAnnotations, null
            )

            return RelatedRenderAdapter(delegateAdapter)
        }
    }
}
