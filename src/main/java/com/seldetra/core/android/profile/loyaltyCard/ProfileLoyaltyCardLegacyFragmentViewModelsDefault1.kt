/*
 * Wraps a fragment in a no-argument function that hands back that same fragment on every
 * invocation.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.m_2

class ProfileLoyaltyCardLegacyFragmentViewModelsDefault1(private val fragment: Fragment) :
m_2(0), Function0<Fragment> {
    override fun invoke(): Fragment  = fragment
}
