/*
 * Returns the same fragment on every call as a Function0 producer.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
