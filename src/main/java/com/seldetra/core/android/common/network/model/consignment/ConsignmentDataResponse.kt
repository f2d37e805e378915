package com.seldetra.core.android.common.network.model.consignment

/**
 * The data block of the consignment config.
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class ConsignmentDataResponse
