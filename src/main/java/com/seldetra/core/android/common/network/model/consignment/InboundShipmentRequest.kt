package com.seldetra.core.android.common.network.model.consignment

/**
 * Body of the inbound shipment tracking code (V1/consignment/inbound/shipment).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class InboundShipmentRequest
