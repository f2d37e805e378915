@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.cms.info.InfoBlockCMSFragment
import app.cms.pager.renderCmsColumns
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

/**
 * Measure policy of the info sheet's constraint layout (case 1 of CmsSheetContentLambda): reads the
 * content tracker and the remeasure flag so that either change measures again, and places the
 * children where the measurer put them.
 */
internal class ConstraintMeasurePolicy(
    val contentTracker: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureRequester: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        remeasureRequester.value
        return layout(layoutSize.width, layoutSize.height) {
            val placementScope = this
            with(measurer) { placementScope.performLayout(measurables) }
        }
    }
}

/**
 * Content of the info sheet's constraint layout: the sheet's CMS blocks. The scope is reset before
 * each pass and a change of its helpers is reported after composition.
 */
class ConstraintContentLambda(
    val contentTracker: MutableState<*>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<*>,
    val listener: ClickableHtmlTextViewListener?,
    val infoSheet: InfoBlockCMSFragment?,
    val state: State<*>?,
    val caseIndex: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (contentTracker as MutableState<Unit>).value = Unit
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        @Suppress("UNCHECKED_CAST")
        composer.call {
            renderCmsColumns(
                Modifier.fillMaxWidth(),
                state?.value as List<CMSBlockListItem>?,
                listener!!,
                (infoSheet?.activity as BaseActivity?)?.cmsPageListener
            )
        }
        if (scope.helpersHashCode != previousHelpersHashCode) {
            composer.call { SideEffect { onHelpersChanged() } }
        }
    }
}
