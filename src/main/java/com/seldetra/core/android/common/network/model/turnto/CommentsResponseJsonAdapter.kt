/*
 * Converts a comments response between JSON and CommentsResponse with Moshi's streaming reader and
 * writer. fromJson walks the object key by key and hands each known key's value to a list adapter
 * fetched from Moshi at construction. It builds the response once the object ends. toJson writes
 * the same two keys in a fixed order, and the list adapters pass element work to whatever Moshi
 * resolves for Errors and Comment.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsResponse>() {
    /**
     * The position of each name here fixes its branch number in fromJson: "errors" is 0 and
     * "comments" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errors", "comments")
    private val nullableListOfErrorsAdapter: JsonAdapter<List<CommentsResponse.Errors>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentsResponse.Errors::class.java), emptySet(), "errors")
    private val nullableListOfCommentAdapter: JsonAdapter<List<CommentsResponse.Comment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentsResponse.Comment::class.java), emptySet(), "comments")
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(CommentsResponse)") }
    }

    override fun fromJson(reader: JsonReader): CommentsResponse {
        var errors: List<CommentsResponse.Errors>? = null
        var comments: List<CommentsResponse.Comment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its whole value; a repeated key
            // overwrites the earlier value, and a missing key leaves its field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
                1 -> comments = nullableListOfCommentAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CommentsResponse(
            errors = errors,
            comments = comments
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentsResponse?) {
        // Only the object itself must be non-null, since its fields may be null; a caller that
        // needs to write a null response wraps this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, value_.errors)
        writer.name("comments")
        nullableListOfCommentAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }
}
