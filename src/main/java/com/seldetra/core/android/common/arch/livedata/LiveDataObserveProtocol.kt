package com.seldetra.core.android.common.arch.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import l.j_2

interface LiveDataObserveProtocol {

    fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) {
        // Fragments observe with the view lifecycle, so observers end with the view.
        if (this is Fragment) data.observe(viewLifecycleOwner) { observer(it) }
        if (this is j_2) data.observe(this) { observer(it) }
    }

}
