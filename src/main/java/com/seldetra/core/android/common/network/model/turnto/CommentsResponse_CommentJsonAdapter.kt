/*
 * Converts a single comment between JSON and CommentsResponse.Comment. At construction it fetches
 * one Moshi adapter for each distinct field type. fromJson matches each incoming key against a
 * fixed name table, sends the value to the matching adapter and keeps the result in a local until
 * the object closes, when the Comment is built. toJson writes all six keys in the table's order,
 * and the nested user object and error list go through Moshi's adapters for those types.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentsResponse_CommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsResponse.Comment>() {
    /**
     * Positions here match the when branches in fromJson, so reordering the names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "dateCreated", "user", "errors", "date")
    /**
     * The boxed Integer class lets a JSON null map to a null id instead of failing as a primitive
     * int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * One string adapter serves text, dateCreated and date; the "text" label does not tie it to
     * that field alone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableUserAdapter: JsonAdapter<CommentsResponse.Comment.User?> = moshi.adapter(CommentsResponse.Comment.User::class.java, emptySet(), "user")
    private val nullableListOfErrorsAdapter: JsonAdapter<List<CommentsResponse.Errors>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentsResponse.Errors::class.java), emptySet(), "errors")
    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(CommentsResponse.Comment)") }
    }

    override fun fromJson(reader: JsonReader): CommentsResponse.Comment {
        var id: Int? = null
        var text: String? = null
        var dateCreated: String? = null
        var user: CommentsResponse.Comment.User? = null
        var errors: List<CommentsResponse.Errors>? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":7,"x":1}, "id" matches index 0 and sets id to 7, while "x" gives -1 and is
            // skipped, so the result is a Comment with id 7 and every other field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> dateCreated = nullableStringAdapter.fromJson(reader)
                3 -> user = nullableUserAdapter.fromJson(reader)
                4 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
                5 -> date = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CommentsResponse.Comment(
            id = id,
            text = text,
            dateCreated = dateCreated,
            user = user,
            errors = errors,
            date = date
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentsResponse.Comment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value_.dateCreated)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, value_.errors)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
