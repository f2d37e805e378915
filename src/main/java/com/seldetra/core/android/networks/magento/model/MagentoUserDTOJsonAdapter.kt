/*
 * Converts MagentoUserDTO to and from JSON with Moshi, mapping 22 snake_case keys to its
 * constructor parameters and properties. fromJson reads keys in any order through the options
 * table, hands each value to one of seven cached nullable adapters, and records which keys
 * appeared in a bit mask. When every key appeared it calls the primary constructor. Otherwise it
 * looks up the Kotlin defaults constructor once, caches it, and passes the mask so that missing
 * properties take their declared defaults. toJson writes all 22 keys back in the same order as the
 * options table.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.seldetra.core.android.profile.model.MagentoRewardInfoDTO

import java.lang.reflect.Constructor

class MagentoUserDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoUserDTO>() {
    /**
     * Index order here is what fromJson depends on, because selectName returns the position of the
     * matched key. Key 0, reward_info, maps to branch 0 and bit 1, and key 21, green_point_status,
     * maps to branch 21 and bit 2^21. Inserting or reordering a key means renumbering both the
     * when branches and the mask bits.
     */
    private val options = JsonReader.Options.of(
        "reward_info",
        "reward_points_balance",
        "reward_currency_amount",
        "store_credit",
        "id",
        "group_id",
        "created_at",
        "updated_at",
        "created_in",
        "email",
        "firstname",
        "lastname",
        "website_id",
        "addresses",
        "disable_auto_group_change",
        "uid",
        "loyalty_card_active",
        "custom_fields",
        "my_store_code",
        "sunbit_info",
        "sunbit_status",
        "green_point_status"
    )
    /**
     * Each adapter is resolved from moshi once per adapter instance and reused for every field of
     * its type. The name argument serves only Moshi's error reporting.
     */
    private val nullableMagentoRewardInfoDTOAdapter: JsonAdapter<MagentoRewardInfoDTO?> =
        moshi.adapter(MagentoRewardInfoDTO::class.java, emptySet(), "rewardInfo")
    /**
     * Shared by reward_points_balance, reward_currency_amount and store_credit.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rewardPointBalance")
    /**
     * Shared by id, group_id, website_id and disable_auto_group_change.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createdAt")
    /**
     * Built for the parameterized type MutableList<MagentoAddressDTO>, matching the MutableList
     * class in the reflective constructor signature below, while the declared type stays List.
     */
    private val nullableListOfMagentoAddressDTOAdapter = moshi.adapter<List<MagentoAddressDTO>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            MagentoAddressDTO::class.java
        ), emptySet(), "_addresses"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "loyaltyCardActivate")
    private val nullableSunbitInfoDTOAdapter: JsonAdapter<SunbitInfoDTO?> =
        moshi.adapter(SunbitInfoDTO::class.java, emptySet(), "sunbitInfo")

    @Volatile
    private var constructorRef: Constructor<MagentoUserDTO>? = null
    /**
     * Fixed label naming the adapted type, seen when the adapter is printed or logged.
     */
    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(MagentoUserDTO)") }
    }

    /**
     * Missing keys, explicit nulls and unknown keys are all accepted, but input that is not a JSON
     * object makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): MagentoUserDTO {
        // Starts with every bit set, and each key read clears its own bit, so a bit still set at
        // the end means that key never appeared. Example: a body with only id and email gives -1
        // and 16.inv() and 512.inv() = -529, which is not the all-present value, so the defaults
        // path runs.
        var mask = -1
        var rewardInfo: MagentoRewardInfoDTO? = null
        var rewardPointBalance: Double? = null
        var rewardCurrencyAmount: Double? = null
        var storeCredit: Double? = null
        var id: Long? = null
        var groupId: Long? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var createdIn: String? = null
        var email: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var websiteId: Long? = null
        var addresses: List<MagentoAddressDTO>? = null
        var disableAutoGroupChange: Long? = null
        var uid: String? = null
        var loyaltyCardActivate: Boolean? = null
        var customFields: String? = null
        var myStoreCode: String? = null
        var sunbitInfo: SunbitInfoDTO? = null
        var sunbitStatus: String? = null
        var greenPointStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options and otherwise the key's index.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both the name and its value are consumed, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the
                    // property's default with null, unlike an absent key. A repeated key simply
                    // overwrites the earlier value.
                    rewardInfo = nullableMagentoRewardInfoDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    rewardPointBalance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    rewardCurrencyAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    storeCredit = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    groupId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    createdIn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    websiteId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    addresses = nullableListOfMagentoAddressDTOAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    disableAutoGroupChange = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    // From bit 15 on, the mask is written as a negative literal. -32769 equals
                    // 32768.inv(), the same pattern as the branches above.
                    mask = mask and -32769
                }

                16 -> {
                    loyaltyCardActivate = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -65537
                }

                17 -> {
                    customFields = nullableStringAdapter.fromJson(reader)
                    mask = mask and -131073
                }

                18 -> {
                    myStoreCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and -262145
                }

                19 -> {
                    sunbitInfo = nullableSunbitInfoDTOAdapter.fromJson(reader)
                    mask = mask and -524289
                }

                20 -> {
                    sunbitStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and -1048577
                }

                21 -> {
                    greenPointStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2097153
                }
            }
        }
        reader.endObject()
        // All 22 properties were read: use the primary constructor; otherwise fall back to the
        // synthetic defaults constructor, passing the mask of properties that were absent.
        return if (mask == -4194304) {
            // In this case no reflection is needed, and every value is passed exactly as read,
            // nulls included.
            MagentoUserDTO(
                rewardInfo = rewardInfo,
                rewardPointBalance = rewardPointBalance,
                rewardCurrencyAmount = rewardCurrencyAmount,
                storeCredit = storeCredit,
                _id = id,
                groupId = groupId,
                createdAt = createdAt,
                updatedAt = updatedAt,
                createdIn = createdIn,
                _email = email,
                _firstname = firstname,
                _lastname = lastname,
                websiteId = websiteId,
                _addresses = addresses,
                disableAutoGroupChange = disableAutoGroupChange,
                uid = uid,
                loyaltyCardActivate = loyaltyCardActivate,
                customFields = customFields,
                myStoreCode = myStoreCode,
                sunbitInfo = sunbitInfo,
                sunbitStatus = sunbitStatus,
                greenPointStatus = greenPointStatus
            )
        } else {
            // Local copy, so the volatile field is read once per call.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // This is the signature of Kotlin's synthetic defaults constructor: the 22
                // property types in declaration order, then an Int bitmask of the parameters to
                // default, then the DefaultConstructorMarker class. The types must match
                // MagentoUserDTO's primary constructor exactly, or the lookup throws
                // NoSuchMethodException.
                constructorRef = MagentoUserDTO::class.java.getDeclaredConstructor(
                    MagentoRewardInfoDTO::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    MutableList::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    SunbitInfoDTO::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The reference is stored only after a successful lookup, so a failed lookup is
                // tried again on the next payload that lacks a key.
                this.constructorRef = constructorRef
                constructorRef
            } else {
                constructorRef
            }.newInstance(
                rewardInfo,
                rewardPointBalance,
                rewardCurrencyAmount,
                storeCredit,
                id,
                groupId,
                createdAt,
                updatedAt,
                createdIn,
                email,
                firstname,
                lastname,
                websiteId,
                addresses,
                disableAutoGroupChange,
                uid,
                loyaltyCardActivate,
                customFields,
                myStoreCode,
                sunbitInfo,
                sunbitStatus,
                greenPointStatus,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 22 keys in options-table order, whether or not they were present when read.
     * Whether a null value keeps its key depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MagentoUserDTO?) {
        // This adapter does not accept null, so callers that need null support must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward_info")
        nullableMagentoRewardInfoDTOAdapter.toJson(writer, value.rewardInfo)
        writer.name("reward_points_balance")
        nullableDoubleAdapter.toJson(writer, value.rewardPointBalance)
        writer.name("reward_currency_amount")
        nullableDoubleAdapter.toJson(writer, value.rewardCurrencyAmount)
        writer.name("store_credit")
        nullableDoubleAdapter.toJson(writer, value.storeCredit)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value._id)
        writer.name("group_id")
        nullableLongAdapter.toJson(writer, value.groupId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("created_in")
        nullableStringAdapter.toJson(writer, value.createdIn)
        writer.name("email")
        // The underscore-prefixed properties _id, _email, _firstname, _lastname and _addresses are
        // the ones written. They match the constructor parameters that fromJson fills, so these
        // keys round-trip.
        nullableStringAdapter.toJson(writer, value._email)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value._firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value._lastname)
        writer.name("website_id")
        nullableLongAdapter.toJson(writer, value.websiteId)
        writer.name("addresses")
        nullableListOfMagentoAddressDTOAdapter.toJson(writer, value._addresses)
        writer.name("disable_auto_group_change")
        nullableLongAdapter.toJson(writer, value.disableAutoGroupChange)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("loyalty_card_active")
        nullableBooleanAdapter.toJson(writer, value.loyaltyCardActivate)
        writer.name("custom_fields")
        nullableStringAdapter.toJson(writer, value.customFields)
        writer.name("my_store_code")
        nullableStringAdapter.toJson(writer, value.myStoreCode)
        writer.name("sunbit_info")
        nullableSunbitInfoDTOAdapter.toJson(writer, value.sunbitInfo)
        writer.name("sunbit_status")
        nullableStringAdapter.toJson(writer, value.sunbitStatus)
        writer.name("green_point_status")
        nullableStringAdapter.toJson(writer, value.greenPointStatus)
        writer.endObject()
    }
}
