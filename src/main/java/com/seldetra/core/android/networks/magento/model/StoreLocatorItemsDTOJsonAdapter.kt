/*
 * Converts one store-locator entry between a JSON object and StoreLocatorItemsDTO: location,
 * contact data, per-weekday status and opening and closing times, images, a nested raffle,
 * distance and pickup status. The key table and six delegates are built once per instance and
 * shared by both directions. fromJson turns each key into a table index, and that index picks both
 * the local variable and the delegate that reads the value. The constructor then receives all 45
 * locals. toJson walks the same keys in the same order, so both directions agree on names and
 * types.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps StoreLocatorItemsDTO to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class StoreLocatorItemsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StoreLocatorItemsDTO>() {
    /**
     * These are 45 keys indexed 0 to 44, and each index is the number its when branch in fromJson
     * tests for. Reordering or inserting a key means renumbering every later branch. Several JSON
     * names differ from their properties: is_favorite feeds favorite and images_list_v2 feeds
     * imageListV2. Search this table, not the property names, when matching a server response.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_favorite", "storelocator_id", "store_code", "address", "city", "country_id", "description", "email", "fax", "latitude", "longitude", "phone", "sort_order", "state", "store_name", "zipcode", "monday_status", "tuesday_status", "wednesday_status", "thursday_status", "friday_status", "saturday_status", "sunday_status", "monday_open", "tuesday_open", "wednesday_open", "thursday_open", "friday_open", "saturday_open", "sunday_open", "monday_close", "tuesday_close", "wednesday_close", "thursday_close", "friday_close", "saturday_close", "sunday_close", "base_image", "timezone", "raffle", "is_virtual", "base_image_v2", "images_list_v2", "distance", "pickup_sell_status")
    /**
     * Only is_favorite is read and written through this delegate.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favorite")
    /**
     * Shared by storelocator_id, sort_order, is_virtual and the seven weekday *_status keys. The
     * status values stay plain integers and are not interpreted here.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "storelocatorId")
    /**
     * Most keys go through this delegate, including the fourteen weekday *_open and *_close keys.
     * Those times are kept as the raw strings the server sends; nothing here parses or checks
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeCode")
    /**
     * Shared by latitude, longitude and distance.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "_latitude")
    /**
     * The nested raffle object is handed whole to MagentoNewReleaseRaffleDTO's own adapter. That
     * adapter alone decides which of its fields are read.
     */
    private val nullableMagentoNewReleaseRaffleDTOAdapter: JsonAdapter<MagentoNewReleaseRaffleDTO?> =
        moshi.adapter(MagentoNewReleaseRaffleDTO::class.java, emptySet(), "raffle")
    /**
     * Types.newParameterizedType gives Moshi the element type, so each array item is converted by
     * BaseImageV2DTO's adapter and not left as raw maps. The one list delegate serves both
     * base_image_v2 and images_list_v2.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "baseImageV2")

    override fun toString(): String = "GeneratedJsonAdapter(StoreLocatorItemsDTO)"

    /**
     * Each property has a nullable local that starts at null. A value is stored only when its key
     * is met, so absent keys and explicit JSON nulls end up the same.
     */
    override fun fromJson(reader: JsonReader): StoreLocatorItemsDTO {
        var favorite: Boolean? = null
        var storelocatorId: Int? = null
        var storeCode: String? = null
        var _address: String? = null
        var _city: String? = null
        var _countryId: String? = null
        var _description: String? = null
        var _email: String? = null
        var _fax: String? = null
        var _latitude: Double? = null
        var _longitude: Double? = null
        var _phone: String? = null
        var _sortOrder: Int? = null
        var _state: String? = null
        var _storeName: String? = null
        var _zipcode: String? = null
        var _mondayStatus: Int? = null
        var _tuesdayStatus: Int? = null
        var _wednesdayStatus: Int? = null
        var _thursdayStatus: Int? = null
        var _fridayStatus: Int? = null
        var _saturdayStatus: Int? = null
        var _sundayStatus: Int? = null
        var _mondayOpen: String? = null
        var _tuesdayOpen: String? = null
        var _wednesdayOpen: String? = null
        var _thursdayOpen: String? = null
        var _fridayOpen: String? = null
        var _saturdayOpen: String? = null
        var _sundayOpen: String? = null
        var _mondayClose: String? = null
        var _tuesdayClose: String? = null
        var _wednesdayClose: String? = null
        var _thursdayClose: String? = null
        var _fridayClose: String? = null
        var _saturdayClose: String? = null
        var _sundayClose: String? = null
        var _baseImage: String? = null
        var timezone: String? = null
        var raffle: MagentoNewReleaseRaffleDTO? = null
        var isVirtual: Int? = null
        var baseImageV2: List<BaseImageV2DTO>? = null
        var imageListV2: List<BaseImageV2DTO>? = null
        var distance: Double? = null
        var pickupSellStatus: String? = null
        // The reader must be positioned at an object. An array, a primitive or a JSON null here
        // makes beginObject throw before any field is read.
        reader.beginObject()
        // Keys are handled in arrival order, and a repeated key overwrites the earlier value. For
        // {"latitude":40.5,"distance":2.5,"x":[1]}, latitude maps to index 9 and distance to 43,
        // both read by the Double delegate, while x gets -1 and is skipped along with its array.
        while (reader.hasNext()) {
            // A value of the wrong JSON type for its key, such as an object under city, makes that
            // delegate throw, which ends the whole parse.
            when (reader.selectName(options)) {
                0 -> favorite = nullableBooleanAdapter.fromJson(reader)
                1 -> storelocatorId = nullableIntAdapter.fromJson(reader)
                2 -> storeCode = nullableStringAdapter.fromJson(reader)
                3 -> _address = nullableStringAdapter.fromJson(reader)
                4 -> _city = nullableStringAdapter.fromJson(reader)
                5 -> _countryId = nullableStringAdapter.fromJson(reader)
                6 -> _description = nullableStringAdapter.fromJson(reader)
                7 -> _email = nullableStringAdapter.fromJson(reader)
                8 -> _fax = nullableStringAdapter.fromJson(reader)
                9 -> _latitude = nullableDoubleAdapter.fromJson(reader)
                10 -> _longitude = nullableDoubleAdapter.fromJson(reader)
                11 -> _phone = nullableStringAdapter.fromJson(reader)
                12 -> _sortOrder = nullableIntAdapter.fromJson(reader)
                13 -> _state = nullableStringAdapter.fromJson(reader)
                14 -> _storeName = nullableStringAdapter.fromJson(reader)
                15 -> _zipcode = nullableStringAdapter.fromJson(reader)
                16 -> _mondayStatus = nullableIntAdapter.fromJson(reader)
                17 -> _tuesdayStatus = nullableIntAdapter.fromJson(reader)
                18 -> _wednesdayStatus = nullableIntAdapter.fromJson(reader)
                19 -> _thursdayStatus = nullableIntAdapter.fromJson(reader)
                20 -> _fridayStatus = nullableIntAdapter.fromJson(reader)
                21 -> _saturdayStatus = nullableIntAdapter.fromJson(reader)
                22 -> _sundayStatus = nullableIntAdapter.fromJson(reader)
                23 -> _mondayOpen = nullableStringAdapter.fromJson(reader)
                24 -> _tuesdayOpen = nullableStringAdapter.fromJson(reader)
                25 -> _wednesdayOpen = nullableStringAdapter.fromJson(reader)
                26 -> _thursdayOpen = nullableStringAdapter.fromJson(reader)
                27 -> _fridayOpen = nullableStringAdapter.fromJson(reader)
                28 -> _saturdayOpen = nullableStringAdapter.fromJson(reader)
                29 -> _sundayOpen = nullableStringAdapter.fromJson(reader)
                30 -> _mondayClose = nullableStringAdapter.fromJson(reader)
                31 -> _tuesdayClose = nullableStringAdapter.fromJson(reader)
                32 -> _wednesdayClose = nullableStringAdapter.fromJson(reader)
                33 -> _thursdayClose = nullableStringAdapter.fromJson(reader)
                34 -> _fridayClose = nullableStringAdapter.fromJson(reader)
                35 -> _saturdayClose = nullableStringAdapter.fromJson(reader)
                36 -> _sundayClose = nullableStringAdapter.fromJson(reader)
                37 -> _baseImage = nullableStringAdapter.fromJson(reader)
                38 -> timezone = nullableStringAdapter.fromJson(reader)
                // The raffle value is parsed recursively here. The reader returns to this loop
                // only after the nested object has been fully consumed.
                39 -> raffle = nullableMagentoNewReleaseRaffleDTOAdapter.fromJson(reader)
                40 -> isVirtual = nullableIntAdapter.fromJson(reader)
                // base_image_v2 and images_list_v2 are read independently into separate lists. A
                // response that carries only one of them leaves the other null.
                41 -> baseImageV2 = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                42 -> imageListV2 = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                43 -> distance = nullableDoubleAdapter.fromJson(reader)
                44 -> pickupSellStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value, nested or not, must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing array or object
        // resumes right after this entry.
        reader.endObject()
        // Every local is passed by name, so a key missing from the JSON arrives as an explicit
        // null and not as whatever default the constructor declares.
        return StoreLocatorItemsDTO(
            favorite = favorite,
            storelocatorId = storelocatorId,
            storeCode = storeCode,
            _address = _address,
            _city = _city,
            _countryId = _countryId,
            _description = _description,
            _email = _email,
            _fax = _fax,
            _latitude = _latitude,
            _longitude = _longitude,
            _phone = _phone,
            _sortOrder = _sortOrder,
            _state = _state,
            _storeName = _storeName,
            _zipcode = _zipcode,
            _mondayStatus = _mondayStatus,
            _tuesdayStatus = _tuesdayStatus,
            _wednesdayStatus = _wednesdayStatus,
            _thursdayStatus = _thursdayStatus,
            _fridayStatus = _fridayStatus,
            _saturdayStatus = _saturdayStatus,
            _sundayStatus = _sundayStatus,
            _mondayOpen = _mondayOpen,
            _tuesdayOpen = _tuesdayOpen,
            _wednesdayOpen = _wednesdayOpen,
            _thursdayOpen = _thursdayOpen,
            _fridayOpen = _fridayOpen,
            _saturdayOpen = _saturdayOpen,
            _sundayOpen = _sundayOpen,
            _mondayClose = _mondayClose,
            _tuesdayClose = _tuesdayClose,
            _wednesdayClose = _wednesdayClose,
            _thursdayClose = _thursdayClose,
            _fridayClose = _fridayClose,
            _saturdayClose = _saturdayClose,
            _sundayClose = _sundayClose,
            _baseImage = _baseImage,
            timezone = timezone,
            raffle = raffle,
            isVirtual = isVirtual,
            baseImageV2 = baseImageV2,
            imageListV2 = imageListV2,
            distance = distance,
            pickupSellStatus = pickupSellStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreLocatorItemsDTO?) {
        // A null DTO is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() is how callers emit nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each one on every call. A
        // null property becomes null or is dropped according to the writer's serializeNulls
        // setting.
        writer.beginObject()
        // The favorite property goes back out under is_favorite, mirroring index 0 of the table.
        writer.name("is_favorite")
        nullableBooleanAdapter.toJson(writer, value_.favorite)
        writer.name("storelocator_id")
        nullableIntAdapter.toJson(writer, value_.storelocatorId)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_._address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_._city)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_._countryId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_._description)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_._email)
        writer.name("fax")
        nullableStringAdapter.toJson(writer, value_._fax)
        // Coordinates are written as JSON numbers through the shared Double delegate, the same one
        // that reads them.
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_._latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_._longitude)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_._phone)
        writer.name("sort_order")
        nullableIntAdapter.toJson(writer, value_._sortOrder)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_._state)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value_._storeName)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_._zipcode)
        // The seven status integers are written back unchanged, Monday through Sunday. The open
        // and close times that follow are also echoed as the raw strings read in.
        writer.name("monday_status")
        nullableIntAdapter.toJson(writer, value_._mondayStatus)
        writer.name("tuesday_status")
        nullableIntAdapter.toJson(writer, value_._tuesdayStatus)
        writer.name("wednesday_status")
        nullableIntAdapter.toJson(writer, value_._wednesdayStatus)
        writer.name("thursday_status")
        nullableIntAdapter.toJson(writer, value_._thursdayStatus)
        writer.name("friday_status")
        nullableIntAdapter.toJson(writer, value_._fridayStatus)
        writer.name("saturday_status")
        nullableIntAdapter.toJson(writer, value_._saturdayStatus)
        writer.name("sunday_status")
        nullableIntAdapter.toJson(writer, value_._sundayStatus)
        writer.name("monday_open")
        nullableStringAdapter.toJson(writer, value_._mondayOpen)
        writer.name("tuesday_open")
        nullableStringAdapter.toJson(writer, value_._tuesdayOpen)
        writer.name("wednesday_open")
        nullableStringAdapter.toJson(writer, value_._wednesdayOpen)
        writer.name("thursday_open")
        nullableStringAdapter.toJson(writer, value_._thursdayOpen)
        writer.name("friday_open")
        nullableStringAdapter.toJson(writer, value_._fridayOpen)
        writer.name("saturday_open")
        nullableStringAdapter.toJson(writer, value_._saturdayOpen)
        writer.name("sunday_open")
        nullableStringAdapter.toJson(writer, value_._sundayOpen)
        writer.name("monday_close")
        nullableStringAdapter.toJson(writer, value_._mondayClose)
        writer.name("tuesday_close")
        nullableStringAdapter.toJson(writer, value_._tuesdayClose)
        writer.name("wednesday_close")
        nullableStringAdapter.toJson(writer, value_._wednesdayClose)
        writer.name("thursday_close")
        nullableStringAdapter.toJson(writer, value_._thursdayClose)
        writer.name("friday_close")
        nullableStringAdapter.toJson(writer, value_._fridayClose)
        writer.name("saturday_close")
        nullableStringAdapter.toJson(writer, value_._saturdayClose)
        writer.name("sunday_close")
        nullableStringAdapter.toJson(writer, value_._sundayClose)
        writer.name("base_image")
        nullableStringAdapter.toJson(writer, value_._baseImage)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        // The raffle is written as a nested object by its own adapter, which also decides how a
        // null raffle is written.
        writer.name("raffle")
        nullableMagentoNewReleaseRaffleDTOAdapter.toJson(writer, value_.raffle)
        writer.name("is_virtual")
        nullableIntAdapter.toJson(writer, value_.isVirtual)
        writer.name("base_image_v2")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.baseImageV2)
        // imageListV2 is written under images_list_v2, not a name derived from the property, so
        // output keys match the keys fromJson accepts.
        writer.name("images_list_v2")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.imageListV2)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("pickup_sell_status")
        nullableStringAdapter.toJson(writer, value_.pickupSellStatus)
        // endObject closes the entry. Because both directions share one key table, output from
        // toJson can be read back by fromJson with every key mapped.
        writer.endObject()
    }
}
