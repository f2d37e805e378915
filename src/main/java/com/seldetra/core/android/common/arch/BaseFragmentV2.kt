/*
 * Fragment base that hides the soft keyboard each time it resumes and mirrors resume and pause
 * into an observable Boolean, plus the observe helper from LiveDataObserveProtocol.
 */
package com.seldetra.core.android.common.arch

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol

abstract class BaseFragmentV2: BaseFragment(), LiveDataObserveProtocol {

    private val resumedMutable = MutableLiveData(false)
    val resumed: MutableLiveData<Boolean> get() = resumedMutable

    override fun onPause() {
        super.onPause()
        resumedMutable.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        // requireView throws when the fragment has no view; the view's window token lets the
        // keyboard for that window be closed.
        requireView().apply {
            val imm = this.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(this.windowToken, 0)
        }
        resumedMutable.postValue(true)
    }

}
