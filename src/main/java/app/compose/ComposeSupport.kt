/*
 * Provides Compose helpers for back handling and text selection handles. backHandler keeps one
 * remembered OnBackPressedCallback and syncs its enabled flag after composition. It registers the
 * callback with the first dispatcher owner it finds and removes it on dispose. textFieldCursor
 * unpacks the handle offset from the packed selection, measures the height of the line holding it
 * and passes both to the selection handle. isOffsetInBounds unpacks the handle position as two
 * float bit patterns and tests it against the field's visible bounds.
 */
package app.compose

import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import app.direction.TextFieldValueHolder
import app.pointer.PointerInputUtils
import app.tasks.PointerHandlerLambda
import app.tasks.TextCursorLambda
import app.tasks.TextFieldBounds
import app.tasks.TextFieldStateHolder
import app.tasks.TextMeasureLambda
import app.text.ParagraphLookup
import app.text.TextDirectionUtils

@Composable
fun backHandler(enabled: Boolean, onBack: () -> Unit) {
    // Lets the callback created once below call whichever onBack came with the latest composition,
    // so a new lambda never forces a new callback.
    val currentOnBack = rememberUpdatedState(onBack)
    val backCallback =
        remember {
            // Always calls the latest onBack through the remembered state.
            object : OnBackPressedCallback(enabled) {
                override fun handleOnBackPressed() {
                    currentOnBack.value()
                }
            }
        }
    // Runs only after a composition is applied, so the enabled flag follows the parameter without
    // registering the callback again.
    SideEffect {
        backCallback.isEnabled = enabled
    }

    val composeViewDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Tries owners in order: the composition local, then the view tree owner, then the context
    // chain; the first non-null owner wins.
    val nativeDispatcherOwner =
        composeViewDispatcherOwner
            ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            ?: run {
                // Walks the context wrappers until one of them owns a dispatcher.
                var context = LocalContext.current
                var owner: OnBackPressedDispatcherOwner? = null
                // Stops as soon as the context is not a ContextWrapper; if no wrapper owns a
                // dispatcher, owner stays null and checkNotNull below throws
                // IllegalStateException.
                while (context is ContextWrapper) {
                    if (context is OnBackPressedDispatcherOwner) {
                        owner = context
                        break
                    }
                    context = context.baseContext
                }
                owner
            }
    val dispatcherOwner =
        checkNotNull(nativeDispatcherOwner) {
            "No OnBackPressedDispatcherOwner was provided via " +
                    "LocalOnBackPressedDispatcherOwner"
        }
    val backDispatcher = dispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both lifecycle owner and dispatcher: if either changes, the old registration is
    // disposed before the callback is added again.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Draws one of the text field selection handles with its drag handling.
 */
@Composable
fun textFieldCursor(isStart: Boolean, valueHolder: TextFieldValueHolder, state: TextFieldStateHolder) {
    // New lambdas are made only when the handle side or state holder changes; the dragging handler
    // below is keyed on this one.
    val pointsFunction = remember(isStart, state) { TextMeasureLambda(state, isStart) }
    val cursorPosition = remember(isStart, state) { TextCursorLambda(state, isStart) }
    val isRtl =
        TextDirectionUtils.isReversed(state.value.selection)

    // The selection is packed as start in the high 32 bits and end in the low 32 bits.
    val cursorOffset = (if (isStart) state.value.selection shr 32 else state.value.selection and 0xffffffffL).toInt()
    // Height of the line that holds the handle offset, 0f without a layout.
    val posLeft: Float = state.fieldState?.layoutResult()?.run {
        // A selection of (5 shl 32) or 9 gives offset 5 for the start handle and 9 for the end
        // handle; a negative offset means height 0f.
        if (cursorOffset >= 0) {
            val layoutInput = textLayout.layoutInput
            val paragraphs = textLayout.multiParagraph
            if (layoutInput.text.text.length != 0) {
                val line = Math.min(
                    paragraphs.lineForOffset(cursorOffset),
                    Math.min(paragraphs.maxLines - 1, paragraphs.lineCount - 1),
                )
                // An offset past the end of the clamped line, as when text is cut off by maxLines,
                // gets height 0f.
                if (cursorOffset <= paragraphs.lineEnd(line, false)) {
                    paragraphs.requireLineIndexInRange(line)
                    val infoList = paragraphs.paragraphInfoList
                    val info = infoList[ParagraphLookup.findParagraphByLineIndex(line, infoList)]
                    val lineIndex = line - info.startLineIndex
                    val layout = info.paragraph.layout
                    layout.lineBottom(lineIndex) - layout.lineTop(lineIndex)
                } else {
                    0f
                }
            } else {
                0f
            }
        } else {
            0f
        }
    } ?: 0f

    val finalDraggingFunction = remember(pointsFunction) { PointerHandlerLambda(pointsFunction, 0) }
    TextFieldCore.selectionHandle(cursorPosition, isStart, valueHolder, isRtl, 0L, posLeft, PointerInputUtils.pointerInputModifier(pointsFunction, finalDraggingFunction))
}

/**
 * Whether the handle position lies within the visible bounds of the text field.
 */
fun isOffsetInBounds(state: TextFieldStateHolder, isStart: Boolean): Boolean {
    // takeIf yields null when there is no field state, no layout coordinates or the position falls
    // outside, and each of those cases returns false.
    if (state.fieldState?.takeIf {
            val bounds = it.layoutCoordinates()?.let { coordinates ->
                TextFieldBounds.visibleBounds(coordinates)
            }
            bounds?.run {
                val position = state.handlePosition(isStart)
                // The high 32 bits hold the x float bits and the low 32 bits hold the y; both
                // ranges are inclusive, so a handle on an edge counts as inside.
                Float.fromBits((position shr 32).toInt()) in left..right
                        && Float.fromBits((position and 0xffffffffL).toInt()) in top..bottom
            } == true
        } == null) {
       return false
    } else return true
}
