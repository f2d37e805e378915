package uikit

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Posts this bundle as the fragment's result under key, to the listener of its FragmentManager.
 */
fun Bundle.putToFragmentResult(fragment: Fragment, key: String) {
    fragment.setFragmentResult(key, this)
}
