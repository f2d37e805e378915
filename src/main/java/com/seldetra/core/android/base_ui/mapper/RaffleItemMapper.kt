/*
 * Maps one raffle draw to a RaffleItem, mostly by copying fields. The release, expiration and
 * pickup dates and the release time are formatted through the imported extension functions, and
 * the store is mapped through StoreLocatorItemMapper. The companion exposes the server date-time
 * formatter to callers, including Java ones.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.common.extenstion.newReleaseInputToRaffleNewOutput
import com.seldetra.core.android.common.extenstion.releaseTimeInputToReleaseTimeOutput
import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.seldetra.core.android.raffle.model.RaffleItem
import io.reactivex.rxjava3.functions.Function
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * One draw of the server's raffle responses as the app's RaffleItem: dates are shown as
 * "MMMM dd, YYYY" (the form the list reads back with convertRaffleTimeToMs), the release time as
 * "hh:mm a", the pickup window as "start - end", the sizes on offer from attributes and the store
 * through StoreLocatorItemMapper.
 */
class RaffleItemMapper : Function<MagentoRaffleItemDTO, RaffleItem> {

    override fun apply(dto: MagentoRaffleItemDTO): RaffleItem = with(dto) {
        // Formats whichever pickup dates are present and joins them with " - ". Both give "start -
        // end", only one gives that date alone with no dash, and none, or dates that fail to
        // format, give an empty string.
        val pickupWindow = listOfNotNull(pickupDateStart, pickupDateEnd)
            .mapNotNull { it.newReleaseInputToRaffleNewOutput() }.joinToString(" - ")
        // Several fields share a source: code falls back to codeForLoad, both pickup descriptions
        // take pickupWindow, productSku and configurableSku both take configurableSku, and
        // storeCode is read from the raw store. imageLarge prefers the first image's crop over its
        // legacy large image, and no images gives null.
        RaffleItem(
            id = id,
            selectedSize = customerAttribute,
            availableSize = attributes,
            productName = productName,
            code = code ?: codeForLoad,
            codes = codes,
            labelStatus = labelStatus,
            releaseDateFormatted = dateRelease?.newReleaseInputToRaffleNewOutput(),
            releaseDate = dateRelease,
            expirationDateFormatted = expirationDate?.newReleaseInputToRaffleNewOutput(),
            releaseTimeFormatted = releaseTime?.releaseTimeInputToReleaseTimeOutput(),
            store = store?.let { StoreLocatorItemMapper().apply(it) },
            statusCode = statusCode,
            token = token,
            instruction = information,
            locationRequired = locationRequrementDTO?.required,
            locationRadius = locationRequrementDTO?.radius,
            pickupDateStartFormatted = pickupDateStart?.newReleaseInputToRaffleNewOutput(),
            pickupDateEndFormatted = pickupDateEnd?.newReleaseInputToRaffleNewOutput(),
            imageLarge = productImages?.firstOrNull()?.let { it.largeCrop ?: it.largeLegacy },
            pickupInformation = pickupInformation,
            salesTokenIsUsed = salesTokenIsUsed,
            storeCode = store?.storeCode,
            alreadyRegistered = alreadyRegistered,
            pickUpTimeDescription = pickupWindow,
            pickUpTimeDescriptionForDetail = pickupWindow,
            raffleId = raffleId,
            registrationStatus = registrationStatus,
            cardImage = cardImage,
            shareText = shareText,
            shareUrl = shareUrl,
            venueLocations = venueLocation,
            optionLabel = optionLabel,
            productSku = configurableSku,
            boostItems = boost,
            configurableSku = configurableSku,
            drawingStepsData = drawingStepsData
        )
    }

    companion object {
        /** The server's date-time form, "YYYY-MM-dd'T'HH:mm:ssZ". */
        @JvmStatic
        fun getReleaseTimeInputFormatter(): DateTimeFormatter? =
            DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
    }
}
