/*
 * Converts one raffle entry between JSON and MagentoRaffleItemDTO: product and code details, dates
 * kept as strings, store, images, boosts, location requirement, venues and drawing steps. fromJson
 * reads the object key by key and maps each recognised key, by its position in the options table,
 * to a local. It decodes the value with one of twelve delegates built once from the Moshi
 * instance, then passes all thirty-two locals to the constructor. toJson writes the thirty-two
 * keys in the same order. Nested objects and lists go through whatever adapter Moshi resolves for
 * their type, for instance MagentoRaffleCode for the codes list.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.common.network.model.raffle.VenueLocation

/**
 * Maps MagentoRaffleItemDTO to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class MagentoRaffleItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoRaffleItemDTO>() {
    /**
     * The index of each key is its branch number in fromJson, from id at 0 to drawing_steps_data
     * at 31. Three keys do not follow the plain snake_case to camelCase pattern: status_code feeds
     * _statusCode, location feeds locationRequrementDTO and venue_locations feeds venueLocation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "customer_attribute", "product_name", "configurable_sku", "code", "codes", "label_status", "date_release", "expiration_date", "release_time", "store", "status_code", "token", "information", "pickup_date_start", "pickup_date_end", "product_images", "pickup_information", "sales_token_is_used", "boost", "already_registered", "attributes", "product_id", "location", "raffle_id", "registration_status", "card_image", "share_text", "share_url", "venue_locations", "option_label", "drawing_steps_data")
    /**
     * id is read as a Long, while product_id and raffle_id use the Int delegate. A value such as
     * 3000000000 therefore decodes here but would make the Int delegate throw in either of those
     * keys.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Serves all nineteen string properties, dates included, so date_release, release_time and the
     * pickup dates arrive exactly as the server sends them, with no parsing here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerAttribute")
    private val nullableListOfMagentoRaffleCodeAdapter: JsonAdapter<List<MagentoRaffleCode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoRaffleCode::class.java), emptySet(), "codes")
    private val nullableStoreLocatorItemsDTOAdapter: JsonAdapter<StoreLocatorItemsDTO?> =
        moshi.adapter(StoreLocatorItemsDTO::class.java, emptySet(), "store")
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "productImages")
    /**
     * Shared by salesTokenIsUsed and alreadyRegistered.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "salesTokenIsUsed")
    private val nullableListOfRaffleBoostDTOAdapter: JsonAdapter<List<RaffleBoostDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RaffleBoostDTO::class.java), emptySet(), "boost")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attributes")
    /**
     * Shared by productId and raffleId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")
    /**
     * Resolved for MagentoLocationRequrementDTO and used for the JSON key location.
     */
    private val nullableMagentoLocationRequrementDTOAdapter: JsonAdapter<MagentoLocationRequrementDTO?> =
        moshi.adapter(MagentoLocationRequrementDTO::class.java, emptySet(), "locationRequrementDTO")
    private val nullableListOfVenueLocationAdapter: JsonAdapter<List<VenueLocation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VenueLocation::class.java), emptySet(), "venueLocation")
    private val nullableDrawingStepsDataDTOAdapter: JsonAdapter<DrawingStepsDataDTO?> =
        moshi.adapter(DrawingStepsDataDTO::class.java, emptySet(), "drawingStepsData")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoRaffleItemDTO)"

    /**
     * Each local starts as null and reaches the constructor whether or not its key appeared. So
     * {"id":7,"code":"A"} produces id 7, code A and thirty null properties, and a key repeated in
     * the JSON keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MagentoRaffleItemDTO {
        var id: Long? = null
        var customerAttribute: String? = null
        var productName: String? = null
        var configurableSku: String? = null
        var code: String? = null
        var codes: List<MagentoRaffleCode>? = null
        var labelStatus: String? = null
        var dateRelease: String? = null
        var expirationDate: String? = null
        var releaseTime: String? = null
        var store: StoreLocatorItemsDTO? = null
        var _statusCode: String? = null
        var token: String? = null
        var information: String? = null
        var pickupDateStart: String? = null
        var pickupDateEnd: String? = null
        var productImages: List<BaseImageV2DTO>? = null
        var pickupInformation: String? = null
        var salesTokenIsUsed: Boolean? = null
        var boost: List<RaffleBoostDTO>? = null
        var alreadyRegistered: Boolean? = null
        var attributes: List<String>? = null
        var productId: Int? = null
        var locationRequrementDTO: MagentoLocationRequrementDTO? = null
        var raffleId: Int? = null
        var registrationStatus: String? = null
        var cardImage: String? = null
        var shareText: String? = null
        var shareUrl: String? = null
        var venueLocation: List<VenueLocation>? = null
        var optionLabel: String? = null
        var drawingStepsData: DrawingStepsDataDTO? = null
        // The whole item must be a JSON object; a null in its place has to be caught by a
        // nullSafe() wrapper before this call, or beginObject throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // Every index of options needs a branch here. A matched name without one would leave
            // its value unread, and the following selectName would fail on that value.
            when (reader.selectName(options)) {
                // A non-integral id such as 1.5 makes the Long delegate throw, which aborts the
                // whole item.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> customerAttribute = nullableStringAdapter.fromJson(reader)
                2 -> productName = nullableStringAdapter.fromJson(reader)
                3 -> configurableSku = nullableStringAdapter.fromJson(reader)
                4 -> code = nullableStringAdapter.fromJson(reader)
                // code is a single string while codes is a list of MagentoRaffleCode objects; both
                // are read independently and may both be present.
                5 -> codes = nullableListOfMagentoRaffleCodeAdapter.fromJson(reader)
                6 -> labelStatus = nullableStringAdapter.fromJson(reader)
                7 -> dateRelease = nullableStringAdapter.fromJson(reader)
                8 -> expirationDate = nullableStringAdapter.fromJson(reader)
                9 -> releaseTime = nullableStringAdapter.fromJson(reader)
                10 -> store = nullableStoreLocatorItemsDTOAdapter.fromJson(reader)
                // The JSON key status_code lands in the local named _statusCode.
                11 -> _statusCode = nullableStringAdapter.fromJson(reader)
                12 -> token = nullableStringAdapter.fromJson(reader)
                13 -> information = nullableStringAdapter.fromJson(reader)
                14 -> pickupDateStart = nullableStringAdapter.fromJson(reader)
                15 -> pickupDateEnd = nullableStringAdapter.fromJson(reader)
                16 -> productImages = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                17 -> pickupInformation = nullableStringAdapter.fromJson(reader)
                18 -> salesTokenIsUsed = nullableBooleanAdapter.fromJson(reader)
                19 -> boost = nullableListOfRaffleBoostDTOAdapter.fromJson(reader)
                20 -> alreadyRegistered = nullableBooleanAdapter.fromJson(reader)
                21 -> attributes = nullableListOfStringAdapter.fromJson(reader)
                22 -> productId = nullableIntAdapter.fromJson(reader)
                // The JSON key location is decoded as a MagentoLocationRequrementDTO.
                23 -> locationRequrementDTO = nullableMagentoLocationRequrementDTOAdapter.fromJson(reader)
                24 -> raffleId = nullableIntAdapter.fromJson(reader)
                25 -> registrationStatus = nullableStringAdapter.fromJson(reader)
                26 -> cardImage = nullableStringAdapter.fromJson(reader)
                27 -> shareText = nullableStringAdapter.fromJson(reader)
                28 -> shareUrl = nullableStringAdapter.fromJson(reader)
                // venue_locations fills venueLocation, and each element goes through the
                // VenueLocation adapter, so one malformed venue fails the entire raffle item.
                29 -> venueLocation = nullableListOfVenueLocationAdapter.fromJson(reader)
                30 -> optionLabel = nullableStringAdapter.fromJson(reader)
                31 -> drawingStepsData = nullableDrawingStepsDataDTOAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName comes first and
                    // skipValue then discards the value with any nesting.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After endObject the reader sits just past this item, which lets a list adapter continue
        // with the next raffle.
        reader.endObject()
        // Named arguments keep each local bound to its parameter regardless of key order.
        return MagentoRaffleItemDTO(
            id = id,
            customerAttribute = customerAttribute,
            productName = productName,
            configurableSku = configurableSku,
            code = code,
            codes = codes,
            labelStatus = labelStatus,
            dateRelease = dateRelease,
            expirationDate = expirationDate,
            releaseTime = releaseTime,
            store = store,
            _statusCode = _statusCode,
            token = token,
            information = information,
            pickupDateStart = pickupDateStart,
            pickupDateEnd = pickupDateEnd,
            productImages = productImages,
            pickupInformation = pickupInformation,
            salesTokenIsUsed = salesTokenIsUsed,
            boost = boost,
            alreadyRegistered = alreadyRegistered,
            attributes = attributes,
            productId = productId,
            locationRequrementDTO = locationRequrementDTO,
            raffleId = raffleId,
            registrationStatus = registrationStatus,
            cardImage = cardImage,
            shareText = shareText,
            shareUrl = shareUrl,
            venueLocation = venueLocation,
            optionLabel = optionLabel,
            drawingStepsData = drawingStepsData
        )
    }

    /**
     * Writes the thirty-two keys in table order. Null properties go out as JSON null, which
     * Moshi's writer drops with the key unless serializeNulls is on, so by default an item decoded
     * from a few keys writes back with the same few.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoRaffleItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("customer_attribute")
        nullableStringAdapter.toJson(writer, value_.customerAttribute)
        writer.name("product_name")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("configurable_sku")
        nullableStringAdapter.toJson(writer, value_.configurableSku)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("codes")
        nullableListOfMagentoRaffleCodeAdapter.toJson(writer, value_.codes)
        writer.name("label_status")
        nullableStringAdapter.toJson(writer, value_.labelStatus)
        writer.name("date_release")
        nullableStringAdapter.toJson(writer, value_.dateRelease)
        writer.name("expiration_date")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("release_time")
        nullableStringAdapter.toJson(writer, value_.releaseTime)
        writer.name("store")
        nullableStoreLocatorItemsDTOAdapter.toJson(writer, value_.store)
        // _statusCode, locationRequrementDTO and venueLocation are written under status_code,
        // location and venue_locations, matching branches 11, 23 and 29, so a read then a write
        // keeps those keys.
        writer.name("status_code")
        nullableStringAdapter.toJson(writer, value_._statusCode)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("information")
        nullableStringAdapter.toJson(writer, value_.information)
        writer.name("pickup_date_start")
        nullableStringAdapter.toJson(writer, value_.pickupDateStart)
        writer.name("pickup_date_end")
        nullableStringAdapter.toJson(writer, value_.pickupDateEnd)
        writer.name("product_images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.productImages)
        writer.name("pickup_information")
        nullableStringAdapter.toJson(writer, value_.pickupInformation)
        writer.name("sales_token_is_used")
        nullableBooleanAdapter.toJson(writer, value_.salesTokenIsUsed)
        writer.name("boost")
        nullableListOfRaffleBoostDTOAdapter.toJson(writer, value_.boost)
        writer.name("already_registered")
        nullableBooleanAdapter.toJson(writer, value_.alreadyRegistered)
        writer.name("attributes")
        nullableListOfStringAdapter.toJson(writer, value_.attributes)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("location")
        nullableMagentoLocationRequrementDTOAdapter.toJson(writer, value_.locationRequrementDTO)
        writer.name("raffle_id")
        nullableIntAdapter.toJson(writer, value_.raffleId)
        writer.name("registration_status")
        nullableStringAdapter.toJson(writer, value_.registrationStatus)
        writer.name("card_image")
        nullableStringAdapter.toJson(writer, value_.cardImage)
        writer.name("share_text")
        nullableStringAdapter.toJson(writer, value_.shareText)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("venue_locations")
        nullableListOfVenueLocationAdapter.toJson(writer, value_.venueLocation)
        writer.name("option_label")
        nullableStringAdapter.toJson(writer, value_.optionLabel)
        writer.name("drawing_steps_data")
        nullableDrawingStepsDataDTOAdapter.toJson(writer, value_.drawingStepsData)
        writer.endObject()
    }
}
