package com.seldetra.core.android.common.network.model.consignment

/**
 * Body of a payout completion (V1/consignment/payout/complete).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class PayoutCompleteRequest
