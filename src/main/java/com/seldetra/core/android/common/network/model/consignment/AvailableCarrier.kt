package com.seldetra.core.android.common.network.model.consignment

/**
 * One carrier offered for a consignment shipment.
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class AvailableCarrier
