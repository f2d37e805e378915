/*
 * Moshi turns the snake_case JSON of one store locator entry into this class, and every property
 * is nullable with a null default, so a missing key gives null instead of failing the parse. The
 * underscore-prefixed raw fields are read through non-null getters in the class body, which fall
 * back to an empty string, 0 or 0.0. Properties without such a getter, such as the raffle, image
 * lists, distance and timezone, stay nullable and callers must handle null themselves.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the constructor defaults for absent keys. Equality, hashing and copy
 * in this data class use only the raw constructor fields, so two items where one has null and the
 * other has an empty address are unequal, even though both return the same value from address.
 */
@JsonClass(generateAdapter = true)
data class StoreLocatorItemsDTO(
    @Json(name = "is_favorite")         val favorite: Boolean? = null,
    @Json(name = "storelocator_id")     val storelocatorId: Int? = null,
    @Json(name = "store_code")          val storeCode: String? = null,
    @Json(name = "address")             val _address: String? = null,
    @Json(name = "city")                val _city: String? = null,
    @Json(name = "country_id")          val _countryId: String? = null,
    @Json(name = "description")         val _description: String? = null,
    @Json(name = "email")               val _email: String? = null,
    @Json(name = "fax")                 val _fax: String? = null,
    @Json(name = "latitude")            val _latitude: Double? = null,
    @Json(name = "longitude")           val _longitude: Double? = null,
    @Json(name = "phone")               val _phone: String? = null,
    @Json(name = "sort_order")          val _sortOrder: Int? = null,
    @Json(name = "state")               val _state: String? = null,
    @Json(name = "store_name")          val _storeName: String? = null,
    @Json(name = "zipcode")             val _zipcode: String? = null,
    @Json(name = "monday_status")       val _mondayStatus: Int? = null,
    @Json(name = "tuesday_status")      val _tuesdayStatus: Int? = null,
    @Json(name = "wednesday_status")    val _wednesdayStatus: Int? = null,
    @Json(name = "thursday_status")     val _thursdayStatus: Int? = null,
    @Json(name = "friday_status")       val _fridayStatus: Int? = null,
    @Json(name = "saturday_status")     val _saturdayStatus: Int? = null,
    @Json(name = "sunday_status")       val _sundayStatus: Int? = null,
    @Json(name = "monday_open")         val _mondayOpen: String? = null,
    @Json(name = "tuesday_open")        val _tuesdayOpen: String? = null,
    @Json(name = "wednesday_open")      val _wednesdayOpen: String? = null,
    @Json(name = "thursday_open")       val _thursdayOpen: String? = null,
    @Json(name = "friday_open")         val _fridayOpen: String? = null,
    @Json(name = "saturday_open")       val _saturdayOpen: String? = null,
    @Json(name = "sunday_open")         val _sundayOpen: String? = null,
    @Json(name = "monday_close")        val _mondayClose: String? = null,
    @Json(name = "tuesday_close")       val _tuesdayClose: String? = null,
    @Json(name = "wednesday_close")     val _wednesdayClose: String? = null,
    @Json(name = "thursday_close")      val _thursdayClose: String? = null,
    @Json(name = "friday_close")        val _fridayClose: String? = null,
    @Json(name = "saturday_close")      val _saturdayClose: String? = null,
    @Json(name = "sunday_close")        val _sundayClose: String? = null,
    @Json(name = "base_image")          val _baseImage: String? = null,
    @Json(name = "timezone")            val timezone: String? = null,
    @Json(name = "raffle")              val raffle: MagentoNewReleaseRaffleDTO? = null,
    @Json(name = "is_virtual")          val isVirtual: Int? = null,
    @Json(name = "base_image_v2")       val baseImageV2: List<BaseImageV2DTO>? = null,
    @Json(name = "images_list_v2")      val imageListV2: List<BaseImageV2DTO>? = null,
    @Json(name = "distance")            val distance:Double? = null,
    @Json(name = "pickup_sell_status")  val pickupSellStatus: String? = null
) {
    // Each getter is computed on every access and has no backing field, so it is left out of
    // equals, toString and copy. For example, a response with no address key gives _address null,
    // and address returns "".
    val address get() = _address.orEmpty()
    val baseImage get() = _baseImage.orEmpty()
    val city get() = _city.orEmpty()
    val countryId get() = _countryId.orEmpty()
    val description get() = _description.orEmpty()
    val email get() = _email.orEmpty()
    val fax get() = _fax.orEmpty()
    // Opening and closing times stay as raw strings with no parsing or validation here, so an
    // absent time and an empty time both read as "".
    val fridayClose get() = _fridayClose.orEmpty()
    val fridayOpen get() = _fridayOpen.orEmpty()
    // A missing status and an explicit 0 look the same through this getter; check _fridayStatus
    // for null when the two cases must be told apart.
    val fridayStatus get() = _fridayStatus ?: 0
    // A missing coordinate reads as 0.0, which is itself a real latitude and longitude, so check
    // _latitude and _longitude for null before placing the store on a map.
    val latitude get() = _latitude ?: 0.0
    val longitude get() = _longitude ?: 0.0
    val mondayClose get() = _mondayClose.orEmpty()
    val mondayOpen get() = _mondayOpen.orEmpty()
    val mondayStatus get() = _mondayStatus ?: 0
    val phone get() = _phone.orEmpty()
    val saturdayClose get() = _saturdayClose.orEmpty()
    val saturdayOpen get() = _saturdayOpen.orEmpty()
    val saturdayStatus get() = _saturdayStatus ?: 0
    // Entries without sort_order get 0 and sort together with entries that really send 0.
    val sortOrder get() = _sortOrder ?: 0
    val state get() = _state.orEmpty()
    val storeName get() = _storeName.orEmpty()
    val sundayClose get() = _sundayClose.orEmpty()
    val sundayOpen get() = _sundayOpen.orEmpty()
    val sundayStatus get() = _sundayStatus ?: 0
    val thursdayClose get() = _thursdayClose.orEmpty()
    val thursdayOpen get() = _thursdayOpen.orEmpty()
    val thursdayStatus get() = _thursdayStatus ?: 0
    val tuesdayClose get() = _tuesdayClose.orEmpty()
    val tuesdayOpen get() = _tuesdayOpen.orEmpty()
    val tuesdayStatus get() = _tuesdayStatus ?: 0
    val wednesdayClose get() = _wednesdayClose.orEmpty()
    val wednesdayOpen get() = _wednesdayOpen.orEmpty()
    val wednesdayStatus get() = _wednesdayStatus ?: 0
    // Getters here are listed alphabetically rather than in constructor order. A new underscore
    // field needs its own getter added to this list to get a non-null view.
    val zipcode get() = _zipcode.orEmpty()
}
