/*
 * Converts JSON objects with the keys client_token, display_name, action_success, is_logged_in and
 * store_code to and from MagentoBraintreeTokenResponseDTO with Moshi. fromJson matches each key
 * against a fixed option list and records which keys it saw in a bitmask. When all five keys are
 * present it calls the primary constructor. Otherwise it calls a reflective synthetic constructor
 * that lets the DTO's own defaults fill the absent properties, and it caches that constructor in a
 * field shared by later calls. toJson writes all five keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoBraintreeTokenResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoBraintreeTokenResponseDTO>() {

    /**
     * The index of each name here is the number matched by the when branches in fromJson, so the
     * order must stay in step with those branches.
     */
    private val options: Options = Options.of(
        "client_token",
        "display_name",
        "action_success",
        "is_logged_in",
        "store_code"
    )

    /**
     * A single adapter serves all four string properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "clientToken"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLoggedIn")

    /**
     * Marked volatile so that a constructor looked up on one thread is seen by others; two threads
     * racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoBraintreeTokenResponseDTO>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(MagentoBraintreeTokenResponseDTO)"

    override fun fromJson(reader: JsonReader): MagentoBraintreeTokenResponseDTO {
        var clientToken: String? = null
        var displayName: String? = null
        var actionSuccess: String? = null
        var isLoggedIn: Boolean? = null
        var storeCode: String? = null
        // All bits start set, and each key found clears its own bit (1, 2, 4, 8, 16). With only
        // client_token and store_code present, -1 & ~1 & ~16 gives -18, so the bits for the other
        // three stay set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the null overrides any
                    // default instead of being treated as absent.
                    clientToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    actionSuccess = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isLoggedIn = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Every property was present, so the primary constructor can be used
        if (mask == -32) {
            return MagentoBraintreeTokenResponseDTO(
                clientToken,
                displayName,
                actionSuccess,
                isLoggedIn,
                storeCode
            )
        }

        // Some properties were missing; the synthetic constructor applies their defaults
        var ctor = constructorRef
        if (ctor == null) {
            // The mask is passed to this synthetic constructor, which uses a default for each
            // parameter whose bit is still set.
            ctor = MagentoBraintreeTokenResponseDTO::class.java.getDeclaredConstructor(
                String::class.java,   // 1: clientToken
                String::class.java,   // 2: displayName
                String::class.java,   // 3: actionSuccess
                Boolean::class.javaObjectType,  // 4: isLoggedIn
                String::class.java,   // 5: storeCode
                Int::class.javaPrimitiveType,   // 6: mask
                Util.DEFAULT_CONSTRUCTOR_MARKER        // 7: DefaultConstructorMarker
            )
            constructorRef = ctor
        }
        // The trailing null fills the DefaultConstructorMarker slot.
        return ctor.newInstance(
            clientToken,
            displayName,
            actionSuccess,
            isLoggedIn,
            storeCode,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, dto: MagentoBraintreeTokenResponseDTO?) {
        // A null DTO is rejected here instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_token")
        nullableStringAdapter.toJson(writer, dto.clientToken)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, dto.displayName)
        writer.name("action_success")
        nullableStringAdapter.toJson(writer, dto.actionSuccess)
        writer.name("is_logged_in")
        nullableBooleanAdapter.toJson(writer, dto.isLoggedIn)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, dto.storeCode)
        writer.endObject()
    }
}
