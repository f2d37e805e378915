package com.seldetra.core.android.common.network.model.consignment

/**
 * Body of a new payout method (V1/consignment/payout/method).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class PayoutAddMethodRequest
