/*
 * On every invocation passes the stored delegate to z_2.h and returns the viewModelStore of the
 * result, caching nothing.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.lifecycle.t1_2

import h6.z_2

import il.e_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.m_2

class ProfileLoyaltyCardLegacyFragmentViewModelsDefault3(
    private val ownerDelegate: e_2
) : m_2(0), Function0<t1_2> {
    override fun invoke(): t1_2  = z_2.h(ownerDelegate).viewModelStore
}
