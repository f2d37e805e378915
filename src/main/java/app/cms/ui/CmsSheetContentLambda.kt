package app.cms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.InlineHelpers
import animation.animateFloatAsState
import bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import composablelambda.rememberComposableLambda
import composeui.alpha
import composeui.observeAsState
import constraintlayout.ConstraintLayoutScope
import constraintlayout.ConstraintSetForInlineDsl
import constraintlayout.Measurer
import foundationlayout.Arrangement
import foundationlayout.boxMeasurePolicy
import foundationlayout.columnMeasurePolicy
import foundationlayout.rowMeasurePolicy
import fragmentlambdas.FragmentActionLambda
import graphics.Colors
import graphics.RectangleShape
import htmlsheet.CloseIconContent
import htmlsheet.HtmlBottomSheet
import htmlsheet.HtmlLinkClickLambda
import app.checkout.compose.HtmlText
import infosheet.ConstraintMeasurePolicy
import infosheet.InfoBottomSheet
import lambdas.ConstraintContentLambda
import lambdas.DesignInfoSemanticsLambda
import material3.CircularProgressIndicator
import material3.IconButton
import material3.Surface
import platform.LocalDensity
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.MutableState
import runtime.State
import runtime.updateNode
import scroll.rememberScrollState
import scroll.verticalScroll
import selection.SelectableGroupProperties
import app.tasks.SettingsStore
import tabs.TabDimens
import tabs.TabModifierLambda
import tabs.TabRowState
import tabs.TabSemanticsLambda
import textstyle.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier
import uilayout.MeasurePolicy
import uilayout.MultiMeasureLayout
import uinode.ComposeUiNode
import uisemantics.semantics
import unit.Density

/**
 * One composable body per caseIndex. The fields are untyped and cast inside each case, so the
 * constructor must receive the kinds that case reads or invoke throws ClassCastException. Case 0
 * reads a CmsBlockBottomSheet, case 1 an InfoBottomSheet with a State, case 2 an HtmlBottomSheet
 * with a String State, and any other index a List, a TabRowState and a four-argument content
 * function.
 */
class CmsSheetContentLambda : Function2<Any?, Any?, Unit> {
    val caseIndex: Int
    val listener: Any?
    val item: Any?
    val extra: Any?

    constructor(listener: ClickableHtmlTextViewListener, fragment: BottomSheetDialogFragment, state: MutableState<*>, caseIndex: Int) {
        // This overload puts the fragment in item and the state in extra, matching cases that read
        // item as a sheet and extra as a State.
        this.caseIndex = caseIndex
        this.listener = listener
        this.item = fragment
        this.extra = state
    }

    /**
     * Values are stored as given with no checks; a wrong kind only fails when invoke casts it.
     */
    constructor(item: Any?, listener: Any?, extra: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.item = item
        this.listener = listener
        this.extra = extra
    }

    /**
     * p1 is the Composer and p2 the changed bitmask. A non-Number p2 or non-Composer p1 throws.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val sheet = item as CmsBlockBottomSheet
                // When the low two bits of the mask equal 2 and the composer is skipping, the
                // whole group is skipped and nothing below is re-emitted.
                if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The State itself is passed down, not its current value, so the read of
                    // cmsBlock happens inside the surface content.
                    val cmsBlockState = observeAsState(sheet.viewModel.cmsBlock, composer)
                    Surface(
                        Modifier.fillMaxSize(),
                        null,
                        0L,
                        0L,
                        0f,
                        0f,
                        null,
                        rememberComposableLambda(
                            -373245094,
                            CmsSurfaceContentLambda(
                                listener as ClickableHtmlTextViewListener?,
                                extra as CMSPageInterface?,
                                sheet,
                                cmsBlockState,
                                0
                            ),
                            composer
                        ),
                        composer,
                        12582918,
                        126
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val listener = this.listener as ClickableHtmlTextViewListener?
                    val infoSheet = item as InfoBottomSheet?
                    val state = extra as State<*>?
                    val impl = composer as ComposerImpl
                    // Every startReplaceGroup here must be closed by end(false). The outer group
                    // stays open until the end of this case, so returning early would unbalance
                    // the slot table.
                    impl.startReplaceGroup(-1003410150)
                    impl.startReplaceGroup(212064437)
                    impl.end(false)
                    val density = impl.consume(LocalDensity) as Density
                    // Remembered values are matched by position. These rememberedValue calls must
                    // keep this order on every composition or each read returns another slot's
                    // object. Composer.Empty marks the first composition.
                    var measurerValue = impl.rememberedValue()
                    if (measurerValue === Composer.Empty) {
                        measurerValue = Measurer(density)
                        impl.updateRememberedValue(measurerValue)
                    }
                    val measurer = measurerValue as Measurer
                    var scopeValue = impl.rememberedValue()
                    if (scopeValue === Composer.Empty) {
                        scopeValue = ConstraintLayoutScope()
                        impl.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as ConstraintLayoutScope
                    var remeasureValue = impl.rememberedValue()
                    if (remeasureValue === Composer.Empty) {
                        remeasureValue = mutableStateOf(false)
                        impl.updateRememberedValue(remeasureValue)
                    }
                    val remeasureRequester = remeasureValue as MutableState<*>
                    var constraintSetValue = impl.rememberedValue()
                    if (constraintSetValue === Composer.Empty) {
                        constraintSetValue = ConstraintSetForInlineDsl(scope)
                        impl.updateRememberedValue(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
                    var contentTrackerValue = impl.rememberedValue()
                    if (contentTrackerValue === Composer.Empty) {
                        // neverEqualPolicy makes every write of Unit count as a change, so this
                        // state can signal invalidation even though its value never differs.
                        contentTrackerValue = mutableStateOf(Unit, neverEqualPolicy())
                        impl.updateRememberedValue(contentTrackerValue)
                    }
                    val contentTracker = contentTrackerValue as MutableState<*>
                    // The policy is rebuilt only when the measurer instance changes. Otherwise the
                    // remembered one is reused.
                    val policyInvalid = impl.changed(measurer) or impl.changed(257)
                    var measurePolicyValue = impl.rememberedValue()
                    if (policyInvalid || measurePolicyValue === Composer.Empty) {
                        measurePolicyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
                        impl.updateRememberedValue(measurePolicyValue)
                    }
                    val measurePolicy = measurePolicyValue as MeasurePolicy
                    var helpersChangedValue = impl.rememberedValue()
                    if (helpersChangedValue === Composer.Empty) {
                        // Created once and then reused; it holds the remeasure flag and the
                        // constraint set.
                        helpersChangedValue = SettingsStore(remeasureRequester, constraintSet)
                        impl.updateRememberedValue(helpersChangedValue)
                    }
                    val onHelpersChanged = helpersChangedValue as Function0<*>
                    val measurerChanged = impl.changed(measurer)
                    var designInfoValue = impl.rememberedValue()
                    // The design-info semantics capture the measurer, so they are rebuilt whenever
                    // it changes.
                    if (measurerChanged || designInfoValue === Composer.Empty) {
                        designInfoValue = DesignInfoSemanticsLambda(measurer, 13)
                        impl.updateRememberedValue(designInfoValue)
                    }
                    MultiMeasureLayout(
                        semantics(Modifier, false, designInfoValue as Function1<*, *>),
                        rememberComposableLambda(
                            1200550679,
                            ConstraintContentLambda(contentTracker, scope, onHelpersChanged, listener, infoSheet, state, 2),
                            impl
                        ),
                        measurePolicy,
                        impl,
                        48
                    )
                    impl.end(false)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The background comes before verticalScroll, so it covers the viewport rather
                    // than scrolling with the content.
                    val scrollModifier = verticalScroll(
                        Modifier.background(Colors.Background, RectangleShape),
                        rememberScrollState(composer),
                        true
                    )
                    val listener = this.listener as ClickableHtmlTextViewListener?
                    val htmlSheet = item as HtmlBottomSheet?
                    val text = extra as State<*>
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = columnMeasurePolicy(top, start, composer, 0)
                    val impl = composer as ComposerImpl

                    // column node
                    val columnKeyHash = impl.compoundKeyHash
                    // Node emission. Compose the key hash, locals and materialized modifier before
                    // startReusableNode, then apply them to the node.
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = materializeModifier(composer, scrollModifier)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused in place.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, avoiding a node update on every pass.
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        InlineHelpers.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    updateNode(composer, columnModifier, setModifier)

                    // header box with the close button
                    val fillWidth = Modifier.fillMaxWidth()
                    val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap
                    val boxModifier = materializeModifier(composer, fillWidth)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    updateNode(composer, boxPolicy, setMeasurePolicy)
                    updateNode(composer, boxLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        InlineHelpers.applyCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    updateNode(composer, boxModifier, setModifier)
                    // The close button sits at the centre-end of the full-width header and is 40dp
                    // square.
                    val closeModifier = with(BoxScopeInstance) { Modifier.align(Alignment.CenterEnd) }
                        .then(Modifier.size(40.dp))
                    impl.startReplaceGroup(-214023118)
                    // The close action captures htmlSheet, so it is rebuilt when that instance
                    // changes.
                    val sheetChanged = impl.changed(htmlSheet)
                    var onClose = impl.rememberedValue()
                    if (sheetChanged || onClose === Composer.Empty) {
                        onClose = FragmentActionLambda(htmlSheet, 12)
                        impl.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as Function0<*>
                    impl.end(false)
                    IconButton(closeAction, closeModifier, false, null, CloseIconContent, composer, 196608, 28)
                    // end(true) closes the header box node. The column node stays open until the
                    // end of this case.
                    impl.end(true)

                    // Null or blank text shows a progress indicator instead. Each branch has its
                    // own group key, so switching branches discards the other branch's slots.
                    val value = text.value as String?
                    if (!value.isNullOrBlank()) {
                        impl.startReplaceGroup(-1578331597)
                        val textModifier = HorizontalAlignElement(start).padding(bottom = 30.dp)
                        val html = text.value as String? ?: ""
                        val textAlign = TextAlign(4)
                        impl.startReplaceGroup(1611664929)
                        // The link handler captures the listener and is rebuilt when it changes. A
                        // null listener is passed through as is.
                        val listenerChanged = impl.changed(listener)
                        var onLinkClick = impl.rememberedValue()
                        if (listenerChanged || onLinkClick === Composer.Empty) {
                            onLinkClick = HtmlLinkClickLambda(listener, 0)
                            impl.updateRememberedValue(onLinkClick)
                        }
                        val linkClick = onLinkClick as Function1<*, *>
                        impl.end(false)
                        HtmlText(textModifier, html, true, textAlign, 0L, null, linkClick, null, composer, 384, 880)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1578676658)
                        CircularProgressIndicator(
                            0f,
                            0,
                            0,
                            30,
                            0L,
                            0L,
                            composer,
                            HorizontalAlignElement(Alignment.CenterHorizontally)
                                .padding(top = 100.dp, bottom = 100.dp)
                                .size(25.dp)
                        )
                        impl.end(false)
                    }
                    // Closes the column node opened at the start of this case.
                    impl.end(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(TabDimens.TabSpacing)
                    val rowModifier = semantics(Modifier.fillMaxWidth(), false, SelectableGroupProperties)
                    // An empty list still emits the row node, just with no tabs.
                    val data = item as List<*>
                    val tabState = listener as TabRowState
                    val content_loading = extra as Function4<Any?, Any?, Any?, Any?, *>
                    val rowPolicy = rowMeasurePolicy(spacing, Alignment.Top, composer, 6)
                    val impl = composer as ComposerImpl

                    // row node
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap
                    val materializedRow = materializeModifier(composer, rowModifier)
                    val rowConstructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowConstructor)
                    } else {
                        impl.useNode()
                    }
                    updateNode(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    updateNode(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        InlineHelpers.applyCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                    }
                    updateNode(composer, materializedRow, ComposeUiNode.SetModifier)
                    impl.startReplaceGroup(-190853174)
                    // Tabs are not keyed per element, so remembered state such as the alpha
                    // animation follows the position, not the element. Inserting or removing items
                    // shifts it.
                    data.forEachIndexed { index, element ->
                        val selected = index == tabState.selectedIndex
                        val focused = index == tabState.focusedIndex
                        // focused tabs that are not selected are dimmed
                        val alphaState = animateFloatAsState(if (!selected && focused) 0.6f else 1.0f, null, null, composer, 0, 30)
                        impl.startReplaceGroup(-743713560)
                        // The semantics lambda captures selected, tabState and index, and is
                        // rebuilt when any of them changes.
                        val tabChanged = impl.changed(selected) or impl.changedInstance(tabState) or impl.changed(index)
                        var tabSemantics = impl.rememberedValue()
                        if (tabChanged || tabSemantics === Composer.Empty) {
                            tabSemantics = TabSemanticsLambda(selected, tabState, index)
                            impl.updateRememberedValue(tabSemantics)
                        }
                        val tabProperties = tabSemantics as Function1<*, *>
                        impl.end(false)
                        val semanticsModifier = semantics(Modifier, true, tabProperties)
                        require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                        // Every tab gets weight 1 with fill on, so the tabs split the row width
                        // equally.
                        val alphaModifier = alpha(
                            LayoutWeightElement(1.0f, true)
                                .then(semanticsModifier)
                                .padding(start = TabDimens.TabPadding, end = TabDimens.TabPadding),
                            (alphaState.value as Number).toFloat()
                        )
                        // The indicator is shown only for the tab that is both focused and
                        // selected.
                        val indicatorVisible = focused && selected
                        val tabModifier = alphaModifier
                            .then(composed(Modifier, TabModifierLambda(indicatorVisible, tabState, index)))
                            .wrapContentHeight()

                        // tab box node
                        val tabPolicy = boxMeasurePolicy(Alignment.TopStart, false)
                        val tabKeyHash = impl.compoundKeyHash
                        val tabLocals = impl.currentCompositionLocalMap
                        val materializedTab = materializeModifier(composer, tabModifier)
                        val tabConstructor = ComposeUiNode.Constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(tabConstructor)
                        } else {
                            impl.useNode()
                        }
                        updateNode(composer, tabPolicy, ComposeUiNode.SetMeasurePolicy)
                        updateNode(composer, tabLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setTabKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != tabKeyHash) {
                            InlineHelpers.applyCompositeKeyHash(tabKeyHash, impl, tabKeyHash, setTabKeyHash)
                        }
                        updateNode(composer, materializedTab, ComposeUiNode.SetModifier)
                        // Tab content receives the element and its selected flag, with a changed
                        // mask of 0.
                        content_loading.invoke(element, selected, composer, 0)
                        // Closes this tab's box node. Each loop pass must open and close exactly
                        // one.
                        impl.end(true)
                    }
                    impl.end(false)
                    // end(false) closes the loop group and end(true) closes the row node, in that
                    // order.
                    impl.end(true)
                }
            }
        }
    }
}
