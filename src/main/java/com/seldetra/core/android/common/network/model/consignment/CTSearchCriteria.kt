package com.seldetra.core.android.common.network.model.consignment

/**
 * The search criteria echoed by the consignment transaction list.
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class CTSearchCriteria
