/*
 * Converts between Store and StoreLocatorItems, and turns a store events DTO into StoreContent.
 * Each converter is a function-typed val, so it can be passed where a mapping function is
 * expected. The JvmName annotation makes Java see these as members of the class StoreKt.
 */
@file:JvmName("StoreKt")

package com.seldetra.core.android.store.model

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO

/**
 * A null sortOrder becomes 0 and a null storeCode becomes "". The flat daily status, open and
 * close fields are gathered into one StoreLocatorOpeningHour. image_larger fills both
 * baseImageMedium and baseImageLarger, and image_small fills baseImage.
 */
val storeToStoreLocatorItemsMapper: (Store) -> StoreLocatorItems = { store ->
    with(store) {
        StoreLocatorItems(
            storeLocatorId = storeLocatorId,
            storeName = storeName,
            phone = phone,
            address = address,
            latitude = latitude,
            longitude  = longitude,
            state = state,
            city = city,
            zipcode = zipcode,
            sortorder = sortOrder ?: 0,
            baseImageMedium = image_larger,
            openingHour = StoreLocatorOpeningHour(
                timeZone = timeZone,
                mondayStatus = mondayStatus,
                tuesdayStatus = tuesdayStatus,
                wednesdayStatus = wednesdayStatus,
                thursdayStatus = thursdayStatus,
                fridayStatus = fridayStatus,
                saturdayStatus = saturdayStatus,
                sundayStatus = sundayStatus,
                mondayOpen = mondayOpen,
                tuesdayOpen = tuesdayOpen,
                wednesdayOpen = wednesdayOpen,
                thursdayOpen = thursdayOpen,
                fridayOpen = fridayOpen,
                saturdayOpen = saturdayOpen,
                sundayOpen = sundayOpen,
                mondayClose = mondayClose,
                tuesdayClose = tuesdayClose,
                wednesdayClose = wednesdayClose,
                thursdayClose = thursdayClose,
                fridayClose = fridayClose,
                saturdayClose = saturdayClose,
                sundayClose = sundayClose
            ),
            baseImage = image_small,
            baseImageLarger = image_larger,
            storeCode = storeCode ?: ""
        )
    }
}

/**
 * A null storeLocatorId becomes 0. Opening-hour fields are read with safe calls, so a null
 * openingHour makes every day and timeZone field null. baseImageMedium is not carried back. A
 * Store with a null storeCode comes back with "" after a round trip through both mappers.
 */
val storeLocatorItemsToStoreMapper: (StoreLocatorItems) -> Store = { items ->
    with(items) {
        Store(
            storeLocatorId = storeLocatorId ?: 0,
            storeName = storeName,
            phone = phone,
            address = address,
            latitude = latitude,
            longitude = longitude,
            state = state,
            city = city,
            zipcode = zipcode,
            sortOrder = sortorder,
            image_small = baseImage,
            image_larger = baseImageLarger,
            storeCode = storeCode,
            timeZone = openingHour?.timeZone,
            mondayStatus = openingHour?.mondayStatus,
            tuesdayStatus = openingHour?.tuesdayStatus,
            wednesdayStatus = openingHour?.wednesdayStatus,
            thursdayStatus = openingHour?.thursdayStatus,
            fridayStatus = openingHour?.fridayStatus,
            saturdayStatus = openingHour?.saturdayStatus,
            sundayStatus = openingHour?.sundayStatus,
            mondayOpen = openingHour?.mondayOpen,
            tuesdayOpen = openingHour?.tuesdayOpen,
            wednesdayOpen = openingHour?.wednesdayOpen,
            thursdayOpen = openingHour?.thursdayOpen,
            fridayOpen = openingHour?.fridayOpen,
            saturdayOpen = openingHour?.saturdayOpen,
            sundayOpen = openingHour?.sundayOpen,
            mondayClose = openingHour?.mondayClose,
            tuesdayClose = openingHour?.tuesdayClose,
            wednesdayClose = openingHour?.wednesdayClose,
            thursdayClose = openingHour?.thursdayClose,
            fridayClose = openingHour?.fridayClose,
            saturdayClose = openingHour?.saturdayClose,
            sundayClose = openingHour?.sundayClose,
        )
    }
}

/**
 * A store's events response as StoreContent: its draws through RaffleItemsMapper and each event's
 * "deep_link", "image_url" and "body" pairs (keys matched ignoring case) as one StoreEvent.
 */
val storeEventsDtoToStoreContent: (MagentoEventsListDTO) -> StoreContent = { dto ->
    StoreContent(
        events = dto.events?.map { pairs ->
            fun valueOf(key: String) = pairs.lastOrNull { it.key.equals(key, ignoreCase = true) }?.value
            // lastOrNull makes the last matching pair win, and a missing key gives null. For
            // example, pairs ("Body","a") and ("body","b") give textBody "b". A null dto.events
            // gives null events, and a null dto.raffles gives null raffles. Each non-null raffle
            // list is mapped by a new RaffleItemsMapper.
            StoreEvent(
                deepLink = valueOf("deep_link"),
                imageUrl = valueOf("image_url"),
                textBody = valueOf("body")
            )
        },
        raffles = dto.raffles?.let { RaffleItemsMapper().apply(it) }
    )
}
