package com.seldetra.core.android.consignment.model

/**
 * Consignment ticket product option the navigator's
 * consignment hooks take; nothing here reads its members.
 */
class TicketOption
