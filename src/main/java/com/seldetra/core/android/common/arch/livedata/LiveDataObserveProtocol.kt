/*
 * Default observe helper: a Fragment observes with its view lifecycle owner, an AppCompatActivity
 * with itself; other implementers register nothing.
 */
package com.seldetra.core.android.common.arch.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.appcompat.app.AppCompatActivity

interface LiveDataObserveProtocol {

    fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) {
        if (this is Fragment) data.observe(viewLifecycleOwner) { observer(it) }
        if (this is AppCompatActivity) data.observe(this) { observer(it) }
    }

}
