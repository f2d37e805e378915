/*
 * Converts between the app's RaffleItem and the two stored draw rows. The two online mappers copy
 * an item plus the entry request into a Raffle or a RaffleEnrolled with identical field lists,
 * taking code and the chosen attribute from the request rather than the item. The two reverse
 * mappers rebuild a RaffleItem from a RaffleEnrolled alone or from a RaffleWithStore, whose joined
 * store is mapped back too. storeId and isVirtual are written into the rows but not read back by
 * these mappers.
 */
package com.seldetra.core.android.raffle.model

import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper

/**
 * Room rows of the draws (Raffle, RaffleEnrolled) and the app's RaffleItem, one into the other.
 * Rows keep the item's shown (formatted) dates, so an item read back shows the same text and the
 * list can compare expiry with convertRaffleTimeToMs. The entry's size is the request's attribute.
 */
val onlineRaffleToRaffleEnrolledMapper: (RaffleCreateWithAttrRequest, RaffleItem) -> RaffleEnrolled =
    { request, item ->
        RaffleEnrolled(
            raffleID = item.raffleId ?: 0,
            id = item.id?.toInt(),
            code = request.code,
            labelStatus = item.labelStatus,
            customerAttribute = request.attribute,
            productName = item.productName,
            productImage = item.imageLarge,
            dateRelease = item.releaseDateFormatted,
            statusCode = item.statusCode,
            token = item.token,
            expirationDate = item.expirationDateFormatted,
            releaseTime = item.releaseTimeFormatted,
            instructions = item.instruction,
            pickupDateStart = item.pickupDateStartFormatted,
            pickupDateEnd = item.pickupDateEndFormatted,
            locationRequired = item.locationRequired,
            locationRadius = item.locationRadius,
            pickUpInformation = item.pickupInformation,
            isUsedSalesToken = item.salesTokenIsUsed,
            storeCode = item.storeCode ?: item.store?.storeCode,
            pickUpTimeDescription = item.pickUpTimeDescription,
            sku = item.productSku,
            pickUpTimeDescriptionLarge = item.pickUpTimeDescriptionForDetail,
            isRegistered = item.alreadyRegistered,
            cardImage = item.cardImage,
            shareText = item.shareText,
            shareUrl = item.shareUrl,
            storeId = item.store?.storeLocatorId,
            isVirtual = item.checkIsVirtual()
        )
    }

/**
 * Matches onlineRaffleToRaffleEnrolledMapper line for line. A null raffleId is stored as 0. The
 * item's Long id is cut to Int by toInt, which keeps the low 32 bits, so 4294967297 becomes 1.
 * storeCode prefers the item's own code and falls back to its store's.
 */
val onlineRaffleToRaffleMapper: (RaffleCreateWithAttrRequest, RaffleItem) -> Raffle = { request, item ->
    Raffle(
        raffleID = item.raffleId ?: 0,
        id = item.id?.toInt(),
        code = request.code,
        labelStatus = item.labelStatus,
        customerAttribute = request.attribute,
        productName = item.productName,
        productImage = item.imageLarge,
        dateRelease = item.releaseDateFormatted,
        statusCode = item.statusCode,
        token = item.token,
        expirationDate = item.expirationDateFormatted,
        releaseTime = item.releaseTimeFormatted,
        instructions = item.instruction,
        pickupDateStart = item.pickupDateStartFormatted,
        pickupDateEnd = item.pickupDateEndFormatted,
        locationRequired = item.locationRequired,
        locationRadius = item.locationRadius,
        pickUpInformation = item.pickupInformation,
        isUsedSalesToken = item.salesTokenIsUsed,
        storeCode = item.storeCode ?: item.store?.storeCode,
        pickUpTimeDescription = item.pickUpTimeDescription,
        sku = item.productSku,
        pickUpTimeDescriptionLarge = item.pickUpTimeDescriptionForDetail,
        isRegistered = item.alreadyRegistered,
        cardImage = item.cardImage,
        shareText = item.shareText,
        shareUrl = item.shareUrl,
        storeId = item.store?.storeLocatorId,
        isVirtual = item.checkIsVirtual()
    )
}

/**
 * Called on a row as row.raffleEnrolledToRaffleItem(). The stored attribute comes back as
 * selectedSize, and a stored raffleID of 0 comes back as 0, not null. No store is set, so the list
 * adapter hides the store label for these items.
 */
val raffleEnrolledToRaffleItem: RaffleEnrolled.() -> RaffleItem = {
    RaffleItem(
        id = id?.toLong(),
        selectedSize = customerAttribute,
        productName = productName,
        code = code,
        labelStatus = labelStatus,
        releaseDateFormatted = dateRelease,
        expirationDateFormatted = expirationDate,
        releaseTimeFormatted = releaseTime,
        statusCode = statusCode,
        token = token,
        instruction = instructions,
        locationRequired = locationRequired,
        locationRadius = locationRadius,
        pickupDateStartFormatted = pickupDateStart,
        pickupDateEndFormatted = pickupDateEnd,
        imageLarge = productImage,
        pickupInformation = pickUpInformation,
        salesTokenIsUsed = isUsedSalesToken,
        storeCode = storeCode,
        alreadyRegistered = isRegistered,
        pickUpTimeDescription = pickUpTimeDescription,
        pickUpTimeDescriptionForDetail = pickUpTimeDescriptionLarge,
        raffleId = raffleID,
        cardImage = cardImage,
        shareText = shareText,
        shareUrl = shareUrl,
        productSku = sku
    )
}

/**
 * Same field list as raffleEnrolledToRaffleItem, plus the joined store converted with
 * storeToStoreLocatorItemsMapper; a missing store stays null.
 */
val raffleWithStoreToRaffleItem: RaffleWithStore.() -> RaffleItem = {
    with(raffle) {
        // Inside with(raffle), names resolve against the raffle row first and only then against
        // the RaffleWithStore receiver.
        RaffleItem(
            id = id?.toLong(),
            selectedSize = customerAttribute,
            productName = productName,
            code = code,
            labelStatus = labelStatus,
            releaseDateFormatted = dateRelease,
            expirationDateFormatted = expirationDate,
            releaseTimeFormatted = releaseTime,
            store = store?.let(storeToStoreLocatorItemsMapper),
            statusCode = statusCode,
            token = token,
            instruction = instructions,
            locationRequired = locationRequired,
            locationRadius = locationRadius,
            pickupDateStartFormatted = pickupDateStart,
            pickupDateEndFormatted = pickupDateEnd,
            imageLarge = productImage,
            pickupInformation = pickUpInformation,
            salesTokenIsUsed = isUsedSalesToken,
            storeCode = storeCode,
            alreadyRegistered = isRegistered,
            pickUpTimeDescription = pickUpTimeDescription,
            pickUpTimeDescriptionForDetail = pickUpTimeDescriptionLarge,
            raffleId = raffleID,
            cardImage = cardImage,
            shareText = shareText,
            shareUrl = shareUrl,
            productSku = sku
        )
    }
}
