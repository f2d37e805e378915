/*
 * Holds one shared three-argument lambda, built once from a private object whose typed invoke
 * unpacks the generic arguments.
 */
package com.seldetra.core.android.utils

import e0.p_2
import rc.l0_2
import t0.i_2
import t0.m1_2
import t0.y_2
import t0.z_2
import vl.c_2

object `ComposableSingletons$ExtensionsKt` {

    internal var lambda_1: c_2 = l0_2.u(EmptyItemContent, false, 657928077)

    private object EmptyItemContent : c_2 {
        override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
            // The third argument arrives boxed, so it is cast to Number first; a wrong type throws
            // ClassCastException.
            invoke(o as p_2, o1 as i_2?, (o2 as Number).toInt())
            return Unit
        }

        fun invoke(item: p_2, composer: i_2?, changed: Int) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x51) == 16) {
                // Reached only when 0x10 is the only one of bits 0x01, 0x10 and 0x40 that is set:
                // changed 16 or 48 qualifies, but 17 or 80 does not.
                val composerImpl = composer as y_2
                if (composerImpl.B()) {
                    composerImpl.V()
                    return
                }
            }
            val localValue: m1_2 = z_2.a
        }
    }
}
