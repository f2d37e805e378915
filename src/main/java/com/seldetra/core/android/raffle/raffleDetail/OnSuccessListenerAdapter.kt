/*
 * Wraps a Kotlin lambda as a Play services OnSuccessListener and forwards each result unchanged.
 */
package com.seldetra.core.android.raffle.raffleDetail

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessListenerAdapter(
    private val function: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
