/*
 * Calls the wrapped producer and casts its result to u1_2, so a producer returning any other type
 * throws ClassCastException.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.lifecycle.u1_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.m_2

class ProfileLoyaltyCardLegacyFragmentViewModelsDefault2(
    private val ownerProducer: Function0<*>
) : m_2(0), Function0<u1_2> {
    override fun invoke(): u1_2  = ownerProducer.invoke() as u1_2
}
