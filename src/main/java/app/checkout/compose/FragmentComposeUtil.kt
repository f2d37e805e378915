package app.checkout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * The fragments' ComposeView factory (FragmentComposeUtil.java's createComposeView in a form Kotlin
 * callers can pass a composable lambda to).
 */
object FragmentComposeUtil {

    @JvmStatic
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val view = ComposeView(fragment.requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent(content)
        return view
    }

    @JvmStatic
    @JvmName("composeView")
    fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView =
        createComposeView(this, content)
}
