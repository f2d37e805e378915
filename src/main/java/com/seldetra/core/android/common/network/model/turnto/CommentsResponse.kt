/*
 * Describes the shape of a comments response as Moshi-bound data classes; every field is nullable,
 * so absent or null JSON keys become null rather than failing the parse, and one Errors type
 * serves both the response and each comment.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsResponse(
    val errors: List<Errors>?,
    val comments: List<Comment>?
) {
    @JsonClass(generateAdapter = true)
    data class Errors(
        @Json(name = "message") val message: String?,
        @Json(name = "code") val code: Int?
    )

    @JsonClass(generateAdapter = true)
    data class Comment(
        val id: Int?,
        val text: String?,
        val dateCreated: String?,
        val user: User?,
        val errors: List<Errors>?,
        val date: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class User(
            val nickName: String?,
            val firstName: String?,
            val lastName: String?
        )
    }
}
