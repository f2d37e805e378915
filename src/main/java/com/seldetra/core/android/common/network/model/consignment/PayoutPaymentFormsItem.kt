package com.seldetra.core.android.common.network.model.consignment

/**
 * One payout payment form.
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class PayoutPaymentFormsItem
