package com.seldetra.core.android.common.network.model.consignment

/**
 * Body of the consignment status change (V1/consignment/product/status).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class ConsignmentTicketStatusRequest
