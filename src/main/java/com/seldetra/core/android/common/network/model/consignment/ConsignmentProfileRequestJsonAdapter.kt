/*
 * Reads and writes ConsignmentProfileRequest as JSON with the keys username and avatar, using one
 * nullable string adapter for both. fromJson clears one mask bit for each key it sees. When both
 * keys appeared the plain constructor runs; otherwise a cached synthetic constructor supplies
 * defaults for the missing ones. toJson always names both keys and passes null values through to
 * the writer.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConsignmentProfileRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsignmentProfileRequest>() {

    @Volatile
    private var constructorRef: Constructor<ConsignmentProfileRequest>? = null

    private val options = JsonReader.Options.of("username", "avatar")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userName")

    override fun fromJson(reader: JsonReader): ConsignmentProfileRequest {
        var userName: String? = null
        var profileImage: String? = null
        // Bit 0 tracks username and bit 1 tracks avatar; a set bit means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    // Seeing only username turns -1 into -2; seeing both keys gives -4.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    profileImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared, so every property came from the JSON.
        if (mask0 == -4) {
            return ConsignmentProfileRequest(userName = userName, profileImage = profileImage)
        }
        // Missing properties go through the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: ConsignmentProfileRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With avatar missing the mask is -2, whose set bit 1 makes the constructor use avatar's
        // default; the final null is the marker argument.
        return localConstructor.newInstance(userName, profileImage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, request: ConsignmentProfileRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, request.userName)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, request.profileImage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConsignmentProfileRequest)"
    }
}
