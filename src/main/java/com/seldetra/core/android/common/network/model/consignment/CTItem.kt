package com.seldetra.core.android.common.network.model.consignment

/**
 * One consignment transaction (V1/consignment/transaction/{id}, and the items of the transaction list).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class CTItem
