/*
 * Supplies creation extras in order: the optional extras producer's result, then the owner's
 * default extras, then a_2.b.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.lifecycle.u_2

import h6.z_2

import il.e_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.m_2

import p5.a_2
import p5.c_2

class ProfileLoyaltyCardLegacyFragmentViewModelsDefault4(
    private val extrasProducer: Function0<c_2?>?,
    private val ownerDelegate: e_2
) : m_2(0), Function0<c_2> {
    override fun invoke(): c_2  {
        // A null producer and a producer returning null both fall through to the owner.
        extrasProducer?.invoke()?.let { return it }
        val owner = z_2.h(ownerDelegate)
        return (owner as? u_2)?.defaultViewModelCreationExtras ?: a_2.b
    }
}
