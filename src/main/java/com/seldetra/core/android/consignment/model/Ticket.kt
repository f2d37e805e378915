package com.seldetra.core.android.consignment.model

/**
 * Consignment ticket the navigator's
 * consignment hooks take; nothing here reads its members.
 */
class Ticket
