/*
 * Converts a comment author's name fields between JSON and CommentsResponse.Comment.User. fromJson
 * reads the three known keys through one shared nullable string adapter, skips any other key and
 * builds the User once the object ends. toJson writes the same keys back in a fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsResponse_Comment_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsResponse.Comment.User>() {
    /**
     * Index 0 is nickName, 1 is firstName and 2 is lastName, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickName", "firstName", "lastName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickName")
    override fun toString(): String {
        return buildString(51) { append("GeneratedJsonAdapter(CommentsResponse.Comment.User)") }
    }

    override fun fromJson(reader: JsonReader): CommentsResponse.Comment.User {
        var nickName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; a missing key leaves its field null, and a repeated
            // key keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nickName = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CommentsResponse.Comment.User(
            nickName = nickName,
            firstName = firstName,
            lastName = lastName
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentsResponse.Comment.User?) {
        // Writing requires a non-null User; to write a null one, this adapter has to be wrapped
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
