/*
 * Pairs a Key with an Id and can give them either as JSON or as a two-entry map.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * <pre>
 * {
 *  "Key":<Key>,
 *  "Id":"GB|RM|B|256924353_L"
 * }
 * </pre>
 */
@JsonClass(generateAdapter = true)
data class LoqateRetrieveRequest(
    @Json(name = "Key")
    val key: String,
    @Json(name = "Id")
    val id: String,
) {
    fun toMap(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("Key", key)
            put("Id", id)
        }
    }
}
