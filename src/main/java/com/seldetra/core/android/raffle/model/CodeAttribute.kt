/*
 * Pairs a raffle id with an attribute string, defaulting to 0.
 */
package com.seldetra.core.android.raffle.model

data class CodeAttribute(
    val raffleID: Int = 0,
    val attribute: String = "",

)
