/*
 * Turns a placed order into the confirmation model: lines without a parent go through item(), both
 * addresses become display text through addressText(), and amounts are carried twice, as the DTO's
 * formatted text and as raw numbers. The reward, store credit and gift card amounts come from the
 * order's additional data and stay null when that block is absent.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.networks.magento.model.OrderAddressDTO
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO
import com.seldetra.core.android.networks.magento.model.OrderConfirmationItemDTO
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

/**
 * A placed order (GET extend/orders/{id}) as the confirmation and order detail screens show it.
 * The order's lines with a parent line are the parent's configured child, so only lines without
 * a parent are listed.
 */
class FinalConfirmationMapper : Function<OrderConfirmationDTO, FinalConfirmationModel> {

    override fun apply(dto: OrderConfirmationDTO): FinalConfirmationModel {
        val additional = dto.magentoAdditionalDataDTO
        // The contact and location fields below all come from one address, the shipping one when
        // present and otherwise the billing one, so they never mix the two.
        val address = dto.shippingAddress ?: dto.billingAddress
        // productItems is null when the order has no item list, and empty when every line has a
        // parent.
        return FinalConfirmationModel(
            entityId = dto.entityId,
            customerEmail = dto.customerEmail,
            productItems = dto.items?.filter { it.parentItem == null }?.map { item(it) },
            _orderNumber = dto.incrementId,
            _orderDate = dto.createdAt,
            subTotal = dto.getBaseSubtotalText(),
            shippingAndHandling = dto.getShippingAmountText(),
            tax = dto.getBaseTaxAmountText(),
            total = dto.getBaseGrandTotalText(),
            _baseDiscountText = dto.getBaseDiscountAmountText(),
            _customerBalance = additional?.customerBalanceAmountText,
            rewardPointText = additional?.rewardCurrencyAmountText,
            giftCardsText = additional?.giftCardsAmountText,
            subTotalValue = dto.baseSubtotal,
            shippingAndHandlingValue = dto.shippingAmount,
            taxValue = dto.baseTaxAmount,
            totalValue = dto.baseGrandTotal,
            baseDiscountValue = dto.baseDiscountAmount,
            discountDescription = dto.discountDescription,
            customerBalanceValue = additional?.customerBalanceAmount,
            _rewardPointValue = additional?.rewardCurrencyAmount,
            _giftCardsValue = additional?.giftCardsAmount,
            shippingAddress = addressText(dto.shippingAddress),
            billingAddress = addressText(dto.billingAddress),
            shippingMethod = dto.shippingDescription,
            paymentMethod = dto.payment?.method,
            firstName = address?.firstname,
            lastName = address?.lastname,
            emailAddress = dto.customerEmail,
            city = address?.city,
            state = address?.regionCode,
            country = address?.countryId,
            postalCode = address?.postcode,
            incrementId = dto.incrementId,
            statusLabel = dto.statusLabel,
            dataLayer = dto.dataLayer?.firstOrNull(),
        )
    }

    /**
     * Builds a cart-style line from an order line: the product id becomes a string and the ordered
     * quantity stands as qty. The row total is formatted here with two decimals and an English
     * point, so baseRowTotal 59.9 gives "59.90" and a null total gives "0.00".
     */
    private fun item(dto: OrderConfirmationItemDTO): CartProductItem {
        // Only the first entry of the size, brand, colour and image lists is read.
        val size = dto.size?.firstOrNull()
        return CartProductItem(
            sku = dto.sku,
            parentSku = dto.parentSku,
            product = dto.productId?.toString(),
            brandName = dto.brand?.firstOrNull()?.value,
            brandId = dto.brand?.firstOrNull()?.id,
            productName = dto.name,
            subTotal = String.format(Locale.ENGLISH, "%.2f", dto.baseRowTotal ?: 0.0),
            qty = dto.qtyOrdered,
            productImage = dto.images?.firstOrNull()?.mediumUrl,
            price = dto.price,
            itemId = dto.itemId,
            color = dto.color?.firstOrNull()?.value,
            sizeId = size?.sizeId,
            sizeValue = size?.value,
            productType = dto.productType,
            url = dto.productUrl,
            originalPrice = dto.originalPrice,
            weight = dto.weight,
        )
    }

    /**
     * Produces up to four newline-separated lines: the name, the non-blank street lines joined
     * with ", ", city, region code and postcode joined with ", ", then the country id; null or
     * blank parts are left out, so an address with only city and postcode set reads "city,
     * postcode".
     */
    private fun addressText(address: OrderAddressDTO?): String? {
        // No address gives null, whereas an address with every field empty gives an empty string.
        address ?: return null
        return listOfNotNull(
            listOfNotNull(address.firstname, address.lastname).joinToString(" "),
            address.street?.filter { it.isNotBlank() }?.joinToString(", "),
            listOfNotNull(address.city, address.regionCode, address.postcode).joinToString(", "),
            address.countryId,
        ).filter { it.isNotBlank() }.joinToString("\n")
    }
}
