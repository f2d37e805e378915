/*
 * Copies one store's fields into StoreLocatorItems and gathers each weekday's status, opening time
 * and closing time, along with the time zone, into one StoreLocatorOpeningHour.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.model.StoreLocatorOpeningHour
import io.reactivex.rxjava3.functions.Function

/**
 * One store of the store locator response as the app's StoreLocatorItems; the week's hours go
 * into its opening hours and the server's distance into distanceFromApi.
 */
class StoreLocatorItemMapper : Function<StoreLocatorItemsDTO, StoreLocatorItems> {

    /**
     * with(dto) makes the unqualified names below read the DTO's properties.
     */
    override fun apply(dto: StoreLocatorItemsDTO): StoreLocatorItems = with(dto) {
        // Missing sort order, distance, favorite flag, store code and virtual flag default to 0,
        // 0.0, false, an empty string and 0, so those fields are never passed as null. The single
        // base image fills all three image sizes, and every other missing field stays null.
        StoreLocatorItems(
            storeLocatorId = storelocatorId,
            storeName = _storeName,
            phone = _phone,
            email = _email,
            address = _address,
            latitude = _latitude,
            longitude = _longitude,
            state = _state,
            city = _city,
            zipcode = _zipcode,
            sortorder = _sortOrder ?: 0,
            baseImage = _baseImage,
            baseImageMedium = _baseImage,
            baseImageLarger = _baseImage,
            openingHour = StoreLocatorOpeningHour(
                timeZone = timezone,
                mondayStatus = _mondayStatus,
                tuesdayStatus = _tuesdayStatus,
                wednesdayStatus = _wednesdayStatus,
                thursdayStatus = _thursdayStatus,
                fridayStatus = _fridayStatus,
                saturdayStatus = _saturdayStatus,
                sundayStatus = _sundayStatus,
                mondayOpen = _mondayOpen,
                tuesdayOpen = _tuesdayOpen,
                wednesdayOpen = _wednesdayOpen,
                thursdayOpen = _thursdayOpen,
                fridayOpen = _fridayOpen,
                saturdayOpen = _saturdayOpen,
                sundayOpen = _sundayOpen,
                mondayClose = _mondayClose,
                tuesdayClose = _tuesdayClose,
                wednesdayClose = _wednesdayClose,
                thursdayClose = _thursdayClose,
                fridayClose = _fridayClose,
                saturdayClose = _saturdayClose,
                sundayClose = _sundayClose
            ),
            distanceFromApi = distance ?: 0.0,
            isFavorite = favorite ?: false,
            storeCode = storeCode ?: "",
            isVirtual = isVirtual ?: 0
        )
    }
}
