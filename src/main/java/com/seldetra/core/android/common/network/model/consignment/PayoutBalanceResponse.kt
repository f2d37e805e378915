package com.seldetra.core.android.common.network.model.consignment

/**
 * The seller's payout balance (V1/consignment/payout/balance).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class PayoutBalanceResponse
