/*
 * Picks the view-model factory: the default factory of the owner from z_2.h when that owner is a
 * u_2, otherwise the fragment's own default factory.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.fragment.app.Fragment
import androidx.lifecycle.q1_2
import androidx.lifecycle.u_2

import h6.z_2

import il.e_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.m_2

class ProfileLoyaltyCardLegacyFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: e_2
) : m_2(0), Function0<q1_2> {
    override fun invoke(): q1_2  {
        val owner = z_2.h(ownerDelegate)
        // as? yields null for any other owner type, which routes to the fragment's factory.
        return (owner as? u_2)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
