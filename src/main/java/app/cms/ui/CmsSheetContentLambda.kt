/*
 * Draws the bodies of the CMS, info and HTML sheets and of a tab row by driving the Composer
 * directly. A host lambda builds a CmsSheetContentLambda holding the objects one case needs.
 * invoke is called with the Composer and the changed flags, and runs that case. The cases share
 * one protocol: skip when nothing changed, read remembered slots in a fixed order, and match every
 * startReusableNode with endNode. updateNode and applyCompositeKeyHash set each emitted node's
 * measure policy, locals, key hash and modifier in the same sequence.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(InternalComposeApi::class)

package app.cms.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app.checkout.compose.HtmlText
import app.checkout.ui.HtmlBottomSheetDialog
import app.cms.info.InfoBlockCMSFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.CloseIconContent

/**
 * One composable body per caseIndex. The fields are untyped and cast inside each case, so the
 * constructor must receive the kinds that case reads or invoke throws ClassCastException. Case 0
 * reads a CmsBlockBottomSheet, case 1 an InfoBlockCMSFragment with a State, case 2 an HtmlBottomSheetDialog
 * with a String State, and any other index a List, a TabRowState and a four-argument content
 * function.
 */
class CmsSheetContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke. It is fixed at construction, so one instance always draws the
     * same kind of content.
     */
    val caseIndex: Int
    val listener: Any?
    val item: Any?
    val extra: Any?

    constructor(listener: ClickableHtmlTextViewListener, fragment: BottomSheetDialogFragment, state: MutableState<*>, caseIndex: Int) {
        // Stores fragment as item and state as extra, the same slots the other constructor fills,
        // so cases read them the same way whichever constructor built the instance.
        this.caseIndex = caseIndex
        this.listener = listener
        this.item = fragment
        this.extra = state
    }

    /**
     * Takes raw values with no type checks, so the casts in invoke are the only place a mismatch
     * surfaces.
     */
    constructor(item: Any?, listener: Any?, extra: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.item = item
        this.listener = listener
        this.extra = extra
    }

    /**
     * p1 is the Composer and p2 the changed flags as a Number. Any other argument types throw
     * ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val sheet = item as CmsBlockBottomSheet
                // The body is skipped when the low two bits of the changed flags equal 2 and the
                // composer is skipping. Every other case here uses the same test.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Observing cmsBlock as state makes this body recompose when the view model
                    // posts a new block. The State object, not its value, is passed down to the
                    // surface content.
                    val cmsBlockState = composer.call { sheet.viewModel.cmsBlock.observeAsState() }
                    // listener and extra are cast to nullable types, so a missing listener or CMS
                    // page interface reaches CmsSurfaceContentLambda as null rather than throwing.
                    composer.call { Surface(
                        Modifier.fillMaxSize(),
                        content = rememberComposableLambda(
                            -373245094,
                            true,
                            CmsSurfaceContentLambda(
                                listener as ClickableHtmlTextViewListener?,
                                extra as CMSPageInterface?,
                                sheet,
                                cmsBlockState,
                                0
                            )
                        ) as @Composable () -> Unit
                    ) }
                }
            }
            // Builds a constraint layout in place for the info block. The remember blocks create
            // its measurer, scope, remeasure flag, constraint set and content tracker.
            // MultiMeasureLayout then composes case 2 of ConstraintContentLambda with them.
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val listener = this.listener as ClickableHtmlTextViewListener?
                    val infoSheet = item as InfoBlockCMSFragment?
                    val state = extra as State<*>?
                    composer.startReplaceGroup(-1003410150)
                    // This empty nested group still counts in the group structure, so removing or
                    // moving it changes what later recompositions match against.
                    composer.startReplaceGroup(212064437)
                    composer.endReplaceGroup()
                    val density = composer.consume(LocalDensity) as Density
                    // Each rememberedValue call reads the next slot in order, so these remember
                    // blocks must keep their order. Swapping two would hand one block the other's
                    // stored object, which then fails at its cast.
                    var measurerValue = composer.rememberedValue()
                    if (measurerValue === Composer.Empty) {
                        // The measurer is created once, with the density current at first
                        // composition. Later density changes do not replace it, because only
                        // Composer.Empty triggers creation.
                        measurerValue = Measurer(density)
                        composer.updateRememberedValue(measurerValue)
                    }
                    val measurer = measurerValue as Measurer
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === Composer.Empty) {
                        scopeValue = ConstraintLayoutScope()
                        composer.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as ConstraintLayoutScope
                    var remeasureValue = composer.rememberedValue()
                    if (remeasureValue === Composer.Empty) {
                        // onHelpersChanged toggles this flag, and flipping the value is what
                        // signals a state change to its readers.
                        remeasureValue = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureValue)
                    }
                    val remeasureRequester = remeasureValue as MutableState<Boolean>
                    var constraintSetValue = composer.rememberedValue()
                    if (constraintSetValue === Composer.Empty) {
                        constraintSetValue = ConstraintSetForInlineDsl(scope)
                        composer.updateRememberedValue(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
                    var contentTrackerValue = composer.rememberedValue()
                    if (contentTrackerValue === Composer.Empty) {
                        // neverEqualPolicy makes every write of Unit count as a change, so the
                        // tracker can invalidate readers even though its value never differs.
                        contentTrackerValue = mutableStateOf(Unit, neverEqualPolicy())
                        composer.updateRememberedValue(contentTrackerValue)
                    }
                    val contentTracker = contentTrackerValue as MutableState<*>
                    // Kotlin's or evaluates both changed calls, so each records its slot even when
                    // the first already reports a change. The policy is rebuilt on either change
                    // and reused otherwise.
                    val policyInvalid = composer.changed(measurer) or composer.changed(257)
                    var measurePolicyValue = composer.rememberedValue()
                    if (policyInvalid || measurePolicyValue === Composer.Empty) {
                        measurePolicyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
                        composer.updateRememberedValue(measurePolicyValue)
                    }
                    val measurePolicy = measurePolicyValue as MeasurePolicy
                    var helpersChangedValue = composer.rememberedValue()
                    if (helpersChangedValue === Composer.Empty) {
                        // This lambda is remembered once, so every helper change reuses it. It
                        // flips remeasureRequester and sets knownDirty on the constraint set.
                        helpersChangedValue = {
                            remeasureRequester.value = !remeasureRequester.value
                            constraintSet.knownDirty = true
                        }
                        composer.updateRememberedValue(helpersChangedValue)
                    }
                    val onHelpersChanged = helpersChangedValue as Function0<*>
                    val measurerChanged = composer.changed(measurer)
                    var designInfoValue = composer.rememberedValue()
                    if (measurerChanged || designInfoValue === Composer.Empty) {
                        // Exposes the measurer through designInfoProvider semantics. The lambda is
                        // recreated only when the measurer instance changes.
                        designInfoValue = { receiver: SemanticsPropertyReceiver -> receiver.designInfoProvider = measurer }
                        composer.updateRememberedValue(designInfoValue)
                    }
                    // The content lambda receives the tracker, scope and helper callback along
                    // with the listener, info sheet and state read above, all under its case 2.
                    composer.call { MultiMeasureLayout(
                        Modifier.semantics(false, designInfoValue as SemanticsPropertyReceiver.() -> Unit),
                        rememberComposableLambda(
                            1200550679,
                            true,
                            ConstraintContentLambda(contentTracker, scope, onHelpersChanged, listener, infoSheet, state, 2)
                        ) as @Composable () -> Unit,
                        measurePolicy
                    ) }
                    // Closes the outer replace group that was opened before the empty nested one.
                    composer.endReplaceGroup()
                }
            }
            // Builds a white, vertically scrolling column. Its first child is a full-width header
            // box with the close button, and its second is either the HTML text or a progress
            // indicator.
            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // background comes before verticalScroll, so the white fill covers the visible
                    // viewport. The remembered scroll state keeps the position across
                    // recompositions.
                    val scrollModifier = Modifier.background(Color.White, RectangleShape)
                        .verticalScroll(composer.call { rememberScrollState() }, true)
                    val listener = this.listener as ClickableHtmlTextViewListener?
                    val htmlSheet = item as HtmlBottomSheetDialog?
                    val text = extra as State<*>
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = composer.call { columnMeasurePolicy(top, start) }

                    // column node
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(scrollModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Each node follows a fixed sequence: open it, create it when inserting or
                    // reuse the existing one, then set measure policy, composition locals, key
                    // hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs from the current compound key, so an unchanged hash costs no node
                    // update.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    updateNode(composer, columnModifier, setModifier)

                    // header box with the close button
                    val fillWidth = Modifier.fillMaxWidth()
                    // The box aligns children to TopStart and has propagateMinConstraints false,
                    // so its children are measured with zero minimum sizes.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, boxPolicy, setMeasurePolicy)
                    updateNode(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    updateNode(composer, boxModifier, setModifier)
                    // BoxScopeInstance supplies the align modifier outside a box lambda. The close
                    // button sits at the center end of the header as a 40dp square.
                    val closeModifier = with(BoxScopeInstance) { Modifier.align(Alignment.CenterEnd) }
                        .then(Modifier.size(40.dp))
                    composer.startReplaceGroup(-214023118)
                    // onClose is rebuilt whenever a different htmlSheet arrives, so the button
                    // always dismisses the sheet passed in this composition.
                    val sheetChanged = composer.changed(htmlSheet)
                    var onClose = composer.rememberedValue()
                    if (sheetChanged || onClose === Composer.Empty) {
                        onClose = { htmlSheet!!.dismiss() }
                        composer.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as Function0<*>
                    composer.endReplaceGroup()
                    composer.call { IconButton(closeAction as () -> Unit, closeModifier) { CloseIconContent() } }
                    // Closes the header box, so the text or spinner below becomes the column's
                    // next child.
                    composer.endNode()

                    // A null, empty or whitespace-only value shows the spinner instead of text.
                    // For example, a value of three spaces still shows the spinner.
                    val value = text.value as String?
                    if (!value.isNullOrBlank()) {
                        // Text and spinner sit in separate replace groups, so the composer swaps
                        // one for the other when the value turns from blank to filled or back.
                        composer.startReplaceGroup(-1578331597)
                        // HorizontalAlignElement with Start aligns the text to the column's start
                        // edge, as ColumnScope.align would, and adds 30dp of padding below it.
                        val textModifier = HorizontalAlignElement(start).padding(bottom = 30.dp)
                        val html = text.value as String? ?: ""
                        val textAlign = TextAlign.Justify
                        composer.startReplaceGroup(1611664929)
                        // The link handler is rebuilt when the listener changes. With a null
                        // listener, tapped links do nothing.
                        val listenerChanged = composer.changed(listener)
                        var onLinkClick = composer.rememberedValue()
                        if (listenerChanged || onLinkClick === Composer.Empty) {
                            onLinkClick = { url: String -> listener?.openTextViewUrl(url) }
                            composer.updateRememberedValue(onLinkClick)
                        }
                        val linkClick = onLinkClick as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.call { HtmlText(textModifier, html, TextUnit.Unspecified, Color.Unspecified, textAlign, onLinkClick = linkClick as (String) -> Unit) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1578676658)
                        composer.call { CircularProgressIndicator(
                            HorizontalAlignElement(Alignment.CenterHorizontally)
                                .padding(top = 100.dp, bottom = 100.dp)
                                .size(25.dp)
                        ) }
                        composer.endReplaceGroup()
                    }
                    // Closes the column. The two endNode calls in this case match its two
                    // startReusableNode calls.
                    composer.endNode()
                }
            }
            else -> {
                // Lays out a tab row: a full-width selectable row holding one equal-weight box per
                // list element, each drawn by tabContent.
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // TabDimens.TabSpacing sets the gap between tabs, and selectableGroup marks
                    // the row for accessibility as a group of selectable items.
                    val spacing = Arrangement.spacedBy(TabDimens.TabSpacing)
                    val rowModifier = Modifier.fillMaxWidth().selectableGroup()
                    val data = item as List<*>
                    val tabState = listener as TabRowState
                    val tabContent = extra as Function4<Any?, Any?, Any?, Any?, *>
                    val rowPolicy = composer.call { rowMeasurePolicy(spacing, Alignment.Top) }

                    // row node
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = composer.materialize(rowModifier)
                    val rowConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    updateNode(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    updateNode(composer, materializedRow, ComposeUiNode.SetModifier)
                    // One group wraps the whole loop, so each tab's remembered values, such as its
                    // alpha animation, are matched by position in the list.
                    composer.startReplaceGroup(-190853174)
                    data.forEachIndexed { index, element ->
                        val selected = index == tabState.selectedIndex
                        // Worked example: with selectedIndex 0 and focusedIndex 2, tab 2 animates
                        // to alpha 0.6 while tabs 0 and 1 stay at 1.0. A tab that is both focused
                        // and selected also stays at 1.0.
                        val focused = index == tabState.focusedIndex
                        // focused tabs that are not selected are dimmed
                        val alphaState = composer.call { animateFloatAsState(if (!selected && focused) 0.6f else 1.0f) }
                        composer.startReplaceGroup(-743713560)
                        // The semantics lambda is recreated when the selection, the tabState
                        // instance or the index changes, and is reused otherwise.
                        val tabChanged = composer.changed(selected) or composer.changedInstance(tabState) or composer.changed(index)
                        var tabSemantics = composer.rememberedValue()
                        if (tabChanged || tabSemantics === Composer.Empty) {
                            tabSemantics = TabSemanticsLambda(selected, tabState, index)
                            composer.updateRememberedValue(tabSemantics)
                        }
                        val tabProperties = tabSemantics as Function1<*, *>
                        composer.endReplaceGroup()
                        val semanticsModifier = Modifier.semantics(true, tabProperties as SemanticsPropertyReceiver.() -> Unit)
                        require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                        // Weight 1 with fill true gives every tab an equal share of the row width
                        // left after spacing.
                        val alphaModifier = LayoutWeightElement(1.0f, true)
                                .then(semanticsModifier)
                                .padding(start = TabDimens.TabPadding, end = TabDimens.TabPadding)
                                .alpha((alphaState.value as Number).toFloat())
                        // This is true only for the tab that is both focused and selected.
                        // TabModifierLambda receives it together with tabState and index.
                        val indicatorVisible = focused && selected
                        val tabModifier = alphaModifier
                            .then(Modifier.composed(factory = TabModifierLambda(indicatorVisible, tabState, index) as @Composable Modifier.() -> Modifier))
                            .wrapContentHeight()

                        // tab box node
                        val tabPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val tabKeyHash = composer.compoundKeyHash
                        val tabLocals = composer.currentCompositionLocalMap
                        val materializedTab = composer.materialize(tabModifier)
                        val tabConstructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(tabConstructor)
                        } else {
                            composer.useNode()
                        }
                        updateNode(composer, tabPolicy, ComposeUiNode.SetMeasurePolicy)
                        updateNode(composer, tabLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setTabKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != tabKeyHash) {
                            applyCompositeKeyHash(tabKeyHash, composer, tabKeyHash, setTabKeyHash)
                        }
                        updateNode(composer, materializedTab, ComposeUiNode.SetModifier)
                        // Each tab's content is drawn inside its own box, with the element, its
                        // selected flag, the composer and 0 as its changed flags.
                        tabContent.invoke(element, selected, composer, 0)
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the row after the loop has closed every tab box.
                    composer.endNode()
                }
            }
        }
    }
}

/** Sets a node property: the expanded form of the runtime's Updater.set. */
private fun <V> updateNode(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) {
    Updater<ComposeUiNode>(composer).set(value, block)
}

/** Stores the composite key hash and applies it to the current node. */
private fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
    // The stored hash is what the rememberedValue comparisons before each call check against on
    // the next composition.
    composer.updateRememberedValue(hash)
    composer.apply(value, block)
}
