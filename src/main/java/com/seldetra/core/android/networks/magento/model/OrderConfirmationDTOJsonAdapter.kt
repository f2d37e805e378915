/*
 * Converts an order-confirmation JSON object, with its line items, two addresses, payment, totals
 * and a data-layer list, to and from OrderConfirmationDTO. Nine delegate adapters are fetched from
 * the Moshi instance when this adapter is built, and each is shared by every field of its type.
 * One string adapter serves sixteen text fields, one Double adapter twenty-seven amounts, rates
 * and the weight, and one Int adapter eleven ids, counters and numeric flags. One address adapter
 * covers both the shipping and the billing address. fromJson matches keys by position in a
 * sixty-one-name table into locals that default to null, and toJson writes the same sixty-one keys
 * in table order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.common.network.model.order.ExtensionAttributesShopping
import com.seldetra.core.android.networks.magento.model.product.DataLayer

class OrderConfirmationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderConfirmationDTO>() {
    /**
     * The position of each name is the index selectName returns and must line up with the numbered
     * branches in fromJson. For example, additional_data sits at index 57 and feeds
     * magentoAdditionalDataDTO, and data_layer is last at 60. Inserting a name anywhere shifts
     * every later index and silently misroutes those values. Not every key mirrors its property
     * name, so additional_data must stay paired with magentoAdditionalDataDTO by hand.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items", "shipping_address", "applied_rule_ids", "base_currency_code", "base_discount_amount", "base_grand_total", "base_discount_tax_compensation_amount", "base_shipping_amount", "base_shipping_discount_amount", "base_shipping_incl_tax", "base_shipping_tax_amount", "base_subtotal", "base_subtotal_incl_tax", "base_tax_amount", "base_total_due", "base_to_global_rate", "base_to_order_rate", "billing_address_id", "created_at", "customer_email", "customer_group_id", "customer_is_guest", "customer_note_notify", "discount_amount", "discount_description", "email_sent", "entity_id", "global_currency_code", "discount_tax_compensation_amount", "increment_id", "is_virtual", "order_currency_code", "protect_code", "quote_id", "shipping_amount", "shipping_description", "shipping_discount_amount", "shipping_discount_tax_compensation_amount", "shipping_incl_tax", "shipping_tax_amount", "state", "status", "store_currency_code", "store_id", "store_name", "store_to_base_rate", "store_to_order_rate", "subtotal", "subtotal_incl_tax", "tax_amount", "total_due", "total_item_count", "total_qty_ordered", "updated_at", "weight", "billing_address", "payment", "additional_data", "extension_attributes", "status_label", "data_layer"
    )

    /**
     * Decodes the items array element by element with whatever adapter the Moshi instance holds
     * for OrderConfirmationItemDTO. JSON null gives a null list, while [] gives an empty one.
     */
    private val nullableListOrderConfirmationItemDTOAdapter: JsonAdapter<List<OrderConfirmationItemDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderConfirmationItemDTO::class.java), emptySet(), "items")
    /**
     * One adapter serves both shipping_address and billing_address; the shippingAddress label only
     * marks lookup error messages.
     */
    private val nullableOrderAddressDTOAdapter: JsonAdapter<OrderAddressDTO?> = moshi.adapter(OrderAddressDTO::class.java, emptySet(), "shippingAddress")
    /**
     * Shared by sixteen text fields, including created_at and updated_at, which remain raw strings
     * with no date parsing here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appliedRuleIds")
    /**
     * Twenty-seven fields share this adapter. Amounts are held as Double, so an integral JSON
     * number such as 10 becomes 10.0, and a decimal such as 19.99 is stored as its nearest binary
     * double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "baseDiscountAmount")
    /**
     * Eleven fields use this adapter, among them the flags customer_is_guest,
     * customer_note_notify, email_sent and is_virtual, so those flags must arrive as JSON numbers.
     * A JSON true or false there throws, whereas the shopping-cart adapter reads customer_is_guest
     * as a Boolean.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "billingAddressId")
    private val nullablePaymentDTOAdapter: JsonAdapter<PaymentDTO?> = moshi.adapter(PaymentDTO::class.java, emptySet(), "payment")
    /**
     * Labelled magentoAdditionalDataDTO after the property, while the JSON key it serves is
     * additional_data.
     */
    private val nullableMagentoAdditionalDataDTOAdapter: JsonAdapter<MagentoAdditionalDataDTO?> = moshi.adapter(MagentoAdditionalDataDTO::class.java, emptySet(), "magentoAdditionalDataDTO")
    /**
     * ExtensionAttributesShopping comes from a different package than the other nested types but
     * is resolved through the same Moshi instance, so its adapter must be registered there or
     * construction of this adapter fails.
     */
    private val nullableExtensionAttributesShoppingAdapter: JsonAdapter<ExtensionAttributesShopping?> = moshi.adapter(ExtensionAttributesShopping::class.java, emptySet(), "extensionAttributes")
    /**
     * Reads the data_layer array with whatever adapter Moshi holds for DataLayer; a null value
     * yields a null list.
     */
    private val nullableListDataLayerAdapter: JsonAdapter<List<DataLayer>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DataLayer::class.java), emptySet(), "dataLayer")

    override fun toString(): String = "GeneratedJsonAdapter(OrderConfirmationDTO)"

    /**
     * Sixty-one locals start null, so any key that is missing or JSON null leaves its property
     * null, and an empty object produces an order with every property null. Keys are handled in a
     * single pass in whatever order they arrive, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OrderConfirmationDTO {
        var items: List<OrderConfirmationItemDTO>? = null
        var shippingAddress: OrderAddressDTO? = null
        var appliedRuleIds: String? = null
        var baseCurrencyCode: String? = null
        var baseDiscountAmount: Double? = null
        var baseGrandTotal: Double? = null
        var baseDiscountTaxCompensationAmount: Double? = null
        var baseShippingAmount: Double? = null
        var baseShippingDiscountAmount: Double? = null
        var baseShippingInclTax: Double? = null
        var baseShippingTaxAmount: Double? = null
        var baseSubtotal: Double? = null
        var baseSubtotalInclTax: Double? = null
        var baseTaxAmount: Double? = null
        var baseTotalDue: Double? = null
        var baseToGlobalRate: Double? = null
        var baseToOrderRate: Double? = null
        var billingAddressId: Int? = null
        var createdAt: String? = null
        var customerEmail: String? = null
        var customerGroupId: Int? = null
        var customerIsGuest: Int? = null
        var customerNoteNotify: Int? = null
        var discountAmount: Double? = null
        var discountDescription: String? = null
        var emailSent: Int? = null
        var entityId: Int? = null
        var globalCurrencyCode: String? = null
        var discountTaxCompensationAmount: Double? = null
        var incrementId: String? = null
        var isVirtual: Int? = null
        var orderCurrencyCode: String? = null
        var protectCode: String? = null
        var quoteId: Int? = null
        var shippingAmount: Double? = null
        var shippingDescription: String? = null
        var shippingDiscountAmount: Double? = null
        var shippingDiscountTaxCompensationAmount: Double? = null
        var shippingInclTax: Double? = null
        var shippingTaxAmount: Double? = null
        var state: String? = null
        var status: String? = null
        var storeCurrencyCode: String? = null
        var storeId: Int? = null
        var storeName: String? = null
        var storeToBaseRate: Double? = null
        var storeToOrderRate: Double? = null
        var subtotal: Double? = null
        var subtotalInclTax: Double? = null
        var taxAmount: Double? = null
        var totalDue: Double? = null
        var totalItemCount: Int? = null
        var totalQtyOrdered: Int? = null
        var updatedAt: String? = null
        var weight: Double? = null
        var billingAddress: OrderAddressDTO? = null
        var payment: PaymentDTO? = null
        var magentoAdditionalDataDTO: MagentoAdditionalDataDTO? = null
        var extensionAttributes: ExtensionAttributesShopping? = null
        var statusLabel: String? = null
        var dataLayer: List<DataLayer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped first and
                    // then its value, which may be a whole nested object such as an unexpected
                    // block.
                    reader.skipName()
                    reader.skipValue()
                }
                // A malformed nested value, such as a line item of the wrong shape, makes its
                // adapter throw out of fromJson; the order is then not built at all.
                0 -> items = nullableListOrderConfirmationItemDTOAdapter.fromJson(reader)
                1 -> shippingAddress = nullableOrderAddressDTOAdapter.fromJson(reader)
                2 -> appliedRuleIds = nullableStringAdapter.fromJson(reader)
                3 -> baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                // Amounts pass through unchanged apart from the Double conversion; no totals are
                // checked against one another or recomputed here.
                4 -> baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                6 -> baseDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                7 -> baseShippingAmount = nullableDoubleAdapter.fromJson(reader)
                8 -> baseShippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                9 -> baseShippingInclTax = nullableDoubleAdapter.fromJson(reader)
                10 -> baseShippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                11 -> baseSubtotal = nullableDoubleAdapter.fromJson(reader)
                12 -> baseSubtotalInclTax = nullableDoubleAdapter.fromJson(reader)
                13 -> baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                14 -> baseTotalDue = nullableDoubleAdapter.fromJson(reader)
                15 -> baseToGlobalRate = nullableDoubleAdapter.fromJson(reader)
                16 -> baseToOrderRate = nullableDoubleAdapter.fromJson(reader)
                17 -> billingAddressId = nullableIntAdapter.fromJson(reader)
                18 -> createdAt = nullableStringAdapter.fromJson(reader)
                19 -> customerEmail = nullableStringAdapter.fromJson(reader)
                20 -> customerGroupId = nullableIntAdapter.fromJson(reader)
                // customer_is_guest is stored as an Int, not a Boolean, so callers compare it
                // numerically.
                21 -> customerIsGuest = nullableIntAdapter.fromJson(reader)
                22 -> customerNoteNotify = nullableIntAdapter.fromJson(reader)
                23 -> discountAmount = nullableDoubleAdapter.fromJson(reader)
                24 -> discountDescription = nullableStringAdapter.fromJson(reader)
                25 -> emailSent = nullableIntAdapter.fromJson(reader)
                26 -> entityId = nullableIntAdapter.fromJson(reader)
                27 -> globalCurrencyCode = nullableStringAdapter.fromJson(reader)
                28 -> discountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                29 -> incrementId = nullableStringAdapter.fromJson(reader)
                30 -> isVirtual = nullableIntAdapter.fromJson(reader)
                31 -> orderCurrencyCode = nullableStringAdapter.fromJson(reader)
                32 -> protectCode = nullableStringAdapter.fromJson(reader)
                33 -> quoteId = nullableIntAdapter.fromJson(reader)
                34 -> shippingAmount = nullableDoubleAdapter.fromJson(reader)
                35 -> shippingDescription = nullableStringAdapter.fromJson(reader)
                36 -> shippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                37 -> shippingDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                38 -> shippingInclTax = nullableDoubleAdapter.fromJson(reader)
                39 -> shippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                40 -> state = nullableStringAdapter.fromJson(reader)
                41 -> status = nullableStringAdapter.fromJson(reader)
                42 -> storeCurrencyCode = nullableStringAdapter.fromJson(reader)
                43 -> storeId = nullableIntAdapter.fromJson(reader)
                44 -> storeName = nullableStringAdapter.fromJson(reader)
                45 -> storeToBaseRate = nullableDoubleAdapter.fromJson(reader)
                46 -> storeToOrderRate = nullableDoubleAdapter.fromJson(reader)
                47 -> subtotal = nullableDoubleAdapter.fromJson(reader)
                48 -> subtotalInclTax = nullableDoubleAdapter.fromJson(reader)
                49 -> taxAmount = nullableDoubleAdapter.fromJson(reader)
                50 -> totalDue = nullableDoubleAdapter.fromJson(reader)
                51 -> totalItemCount = nullableIntAdapter.fromJson(reader)
                // total_qty_ordered uses the Int adapter, so a fractional quantity such as 1.5
                // throws instead of being rounded.
                52 -> totalQtyOrdered = nullableIntAdapter.fromJson(reader)
                53 -> updatedAt = nullableStringAdapter.fromJson(reader)
                54 -> weight = nullableDoubleAdapter.fromJson(reader)
                // The billing address reuses the shipping-address delegate, so any change to how
                // Moshi resolves OrderAddressDTO affects both addresses.
                55 -> billingAddress = nullableOrderAddressDTOAdapter.fromJson(reader)
                56 -> payment = nullablePaymentDTOAdapter.fromJson(reader)
                // Index 57 is the additional_data key, stored under the differently named property
                // magentoAdditionalDataDTO.
                57 -> magentoAdditionalDataDTO = nullableMagentoAdditionalDataDTOAdapter.fromJson(reader)
                58 -> extensionAttributes = nullableExtensionAttributesShoppingAdapter.fromJson(reader)
                59 -> statusLabel = nullableStringAdapter.fromJson(reader)
                60 -> dataLayer = nullableListDataLayerAdapter.fromJson(reader)
            }
        }
        // Consuming the closing brace leaves the reader after this object, so a caller reading a
        // list of orders can continue with the next element.
        reader.endObject()
        // Named arguments bind each local to its property by name, so this call does not depend on
        // the constructor's parameter order.
        return OrderConfirmationDTO(
            items = items,
            shippingAddress = shippingAddress,
            appliedRuleIds = appliedRuleIds,
            baseCurrencyCode = baseCurrencyCode,
            baseDiscountAmount = baseDiscountAmount,
            baseGrandTotal = baseGrandTotal,
            baseDiscountTaxCompensationAmount = baseDiscountTaxCompensationAmount,
            baseShippingAmount = baseShippingAmount,
            baseShippingDiscountAmount = baseShippingDiscountAmount,
            baseShippingInclTax = baseShippingInclTax,
            baseShippingTaxAmount = baseShippingTaxAmount,
            baseSubtotal = baseSubtotal,
            baseSubtotalInclTax = baseSubtotalInclTax,
            baseTaxAmount = baseTaxAmount,
            baseTotalDue = baseTotalDue,
            baseToGlobalRate = baseToGlobalRate,
            baseToOrderRate = baseToOrderRate,
            billingAddressId = billingAddressId,
            createdAt = createdAt,
            customerEmail = customerEmail,
            customerGroupId = customerGroupId,
            customerIsGuest = customerIsGuest,
            customerNoteNotify = customerNoteNotify,
            discountAmount = discountAmount,
            discountDescription = discountDescription,
            emailSent = emailSent,
            entityId = entityId,
            globalCurrencyCode = globalCurrencyCode,
            discountTaxCompensationAmount = discountTaxCompensationAmount,
            incrementId = incrementId,
            isVirtual = isVirtual,
            orderCurrencyCode = orderCurrencyCode,
            protectCode = protectCode,
            quoteId = quoteId,
            shippingAmount = shippingAmount,
            shippingDescription = shippingDescription,
            shippingDiscountAmount = shippingDiscountAmount,
            shippingDiscountTaxCompensationAmount = shippingDiscountTaxCompensationAmount,
            shippingInclTax = shippingInclTax,
            shippingTaxAmount = shippingTaxAmount,
            state = state,
            status = status,
            storeCurrencyCode = storeCurrencyCode,
            storeId = storeId,
            storeName = storeName,
            storeToBaseRate = storeToBaseRate,
            storeToOrderRate = storeToOrderRate,
            subtotal = subtotal,
            subtotalInclTax = subtotalInclTax,
            taxAmount = taxAmount,
            totalDue = totalDue,
            totalItemCount = totalItemCount,
            totalQtyOrdered = totalQtyOrdered,
            updatedAt = updatedAt,
            weight = weight,
            billingAddress = billingAddress,
            payment = payment,
            magentoAdditionalDataDTO = magentoAdditionalDataDTO,
            extensionAttributes = extensionAttributes,
            statusLabel = statusLabel,
            dataLayer = dataLayer,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderConfirmationDTO?) {
        // A null order is refused rather than written as JSON null; nullSafe() must wrap the
        // adapter where the value may be null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the name table. A null property still has its name
        // written, but with default writer settings Moshi drops that name, so nulls are emitted
        // only when serializeNulls is on.
        writer.beginObject()
        writer.name("items")
        nullableListOrderConfirmationItemDTOAdapter.toJson(writer, value_.items)
        writer.name("shipping_address")
        nullableOrderAddressDTOAdapter.toJson(writer, value_.shippingAddress)
        writer.name("applied_rule_ids")
        nullableStringAdapter.toJson(writer, value_.appliedRuleIds)
        writer.name("base_currency_code")
        nullableStringAdapter.toJson(writer, value_.baseCurrencyCode)
        // Amounts are written as JSON numbers; a NaN or infinite Double makes the writer throw
        // unless it is lenient.
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountAmount)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value_.baseGrandTotal)
        writer.name("base_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountTaxCompensationAmount)
        writer.name("base_shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingAmount)
        writer.name("base_shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingDiscountAmount)
        writer.name("base_shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingInclTax)
        writer.name("base_shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingTaxAmount)
        writer.name("base_subtotal")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotal)
        writer.name("base_subtotal_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotalInclTax)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxAmount)
        writer.name("base_total_due")
        nullableDoubleAdapter.toJson(writer, value_.baseTotalDue)
        writer.name("base_to_global_rate")
        nullableDoubleAdapter.toJson(writer, value_.baseToGlobalRate)
        writer.name("base_to_order_rate")
        nullableDoubleAdapter.toJson(writer, value_.baseToOrderRate)
        writer.name("billing_address_id")
        nullableIntAdapter.toJson(writer, value_.billingAddressId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("customer_email")
        nullableStringAdapter.toJson(writer, value_.customerEmail)
        writer.name("customer_group_id")
        nullableIntAdapter.toJson(writer, value_.customerGroupId)
        // The guest flag is written back as a number, matching how fromJson reads it, so a round
        // trip keeps the numeric form.
        writer.name("customer_is_guest")
        nullableIntAdapter.toJson(writer, value_.customerIsGuest)
        writer.name("customer_note_notify")
        nullableIntAdapter.toJson(writer, value_.customerNoteNotify)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("discount_description")
        nullableStringAdapter.toJson(writer, value_.discountDescription)
        writer.name("email_sent")
        nullableIntAdapter.toJson(writer, value_.emailSent)
        writer.name("entity_id")
        nullableIntAdapter.toJson(writer, value_.entityId)
        writer.name("global_currency_code")
        nullableStringAdapter.toJson(writer, value_.globalCurrencyCode)
        writer.name("discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountTaxCompensationAmount)
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value_.incrementId)
        writer.name("is_virtual")
        // is_virtual likewise goes out as an Int from the isVirtual property, not as a JSON
        // boolean.
        nullableIntAdapter.toJson(writer, value_.isVirtual)
        writer.name("order_currency_code")
        nullableStringAdapter.toJson(writer, value_.orderCurrencyCode)
        writer.name("protect_code")
        nullableStringAdapter.toJson(writer, value_.protectCode)
        writer.name("quote_id")
        nullableIntAdapter.toJson(writer, value_.quoteId)
        writer.name("shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingAmount)
        writer.name("shipping_description")
        nullableStringAdapter.toJson(writer, value_.shippingDescription)
        writer.name("shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingDiscountAmount)
        writer.name("shipping_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingDiscountTaxCompensationAmount)
        writer.name("shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.shippingInclTax)
        writer.name("shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingTaxAmount)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_currency_code")
        nullableStringAdapter.toJson(writer, value_.storeCurrencyCode)
        writer.name("store_id")
        nullableIntAdapter.toJson(writer, value_.storeId)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("store_to_base_rate")
        nullableDoubleAdapter.toJson(writer, value_.storeToBaseRate)
        writer.name("store_to_order_rate")
        nullableDoubleAdapter.toJson(writer, value_.storeToOrderRate)
        writer.name("subtotal")
        nullableDoubleAdapter.toJson(writer, value_.subtotal)
        writer.name("subtotal_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.subtotalInclTax)
        writer.name("tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("total_due")
        nullableDoubleAdapter.toJson(writer, value_.totalDue)
        writer.name("total_item_count")
        nullableIntAdapter.toJson(writer, value_.totalItemCount)
        writer.name("total_qty_ordered")
        nullableIntAdapter.toJson(writer, value_.totalQtyOrdered)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        // The billing address is written with the same delegate as the shipping address, so both
        // produce objects of one shape.
        writer.name("billing_address")
        nullableOrderAddressDTOAdapter.toJson(writer, value_.billingAddress)
        writer.name("payment")
        nullablePaymentDTOAdapter.toJson(writer, value_.payment)
        // magentoAdditionalDataDTO is written under additional_data, the same key fromJson reads,
        // so a round trip keeps the value in place.
        writer.name("additional_data")
        nullableMagentoAdditionalDataDTOAdapter.toJson(writer, value_.magentoAdditionalDataDTO)
        writer.name("extension_attributes")
        nullableExtensionAttributesShoppingAdapter.toJson(writer, value_.extensionAttributes)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value_.statusLabel)
        // data_layer is the last key written, matching its final index, 60, in the name table;
        // endObject then closes the order object.
        writer.name("data_layer")
        nullableListDataLayerAdapter.toJson(writer, value_.dataLayer)
        writer.endObject()
    }
}
