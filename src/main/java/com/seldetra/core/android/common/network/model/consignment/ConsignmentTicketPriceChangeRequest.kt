package com.seldetra.core.android.common.network.model.consignment

/**
 * Body of the consignment price change (V1/consignment/product/update).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class ConsignmentTicketPriceChangeRequest
