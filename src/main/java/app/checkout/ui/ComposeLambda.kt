/*
 * Runs one of four composable targets when invoked with a Composer and an Int, choosing it by kind
 * and casting captured to the type that target expects. Kinds 0 and 1 set the lowest bit of
 * changedFlags, pass it through updateChangedFlags, ignore p2 and return Unit. Kind 2 and every
 * other kind pass the raw changedFlags and p2 on, and return what the target returns.
 */
package app.checkout.ui

import app.checkout.compose.ComposeDefaults
import app.runtime.ComposableLambda
import app.runtime.ComposeFlags
import app.runtime.Composer
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsComponentKt
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.profile.TestScreenFragmentKt

/** Composable lambdas that forward a captured value and flags; [kind] selects the target. */
class ComposeLambda(
    val changedFlags: Int,
    val kind: Int,
    val captured: Any?
) : Function2<Composer, Int, Any?> {

    /**
     * Fixes kind to 1, so captured always reaches the Box branch; a captured value of the wrong
     * type for its kind throws ClassCastException.
     */
    constructor(content: ComposableLambda, changedFlags: Int) : this(changedFlags, 1, content)

    override fun invoke(p1: Composer, p2: Int): Any? = when (kind) {
        0 -> {
            LabeledLabel(captured as String, p1, ComposeFlags.updateChangedFlags(changedFlags or 1))
            Unit
        }
        1 -> {
            ComposeDefaults.Box(captured as ComposableLambda, p1, ComposeFlags.updateChangedFlags(changedFlags or 1))
            Unit
        }
        2 -> GreenRewardsComponentKt.i(captured as Function2<*, *, *>, changedFlags, p1, p2)
        else -> TestScreenFragmentKt.d(captured as BaseMainActivity, changedFlags, p1, p2)
    }
}
