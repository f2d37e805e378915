package com.seldetra.core.android.common.network.model.consignment

/**
 * One product of a consignment ticket as the server returns it.
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class TickerProductResponse
