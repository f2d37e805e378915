/*
 * Runs one fixed flow update on the holder, picked by kind. Kinds 0 and 2 submit a primary screen
 * followed by the SHOW_DOCTOR assistant action. Kinds 1 and 5, and any unlisted value, do the same
 * with a secondary screen. Kinds 3 and 6 call show instead, and kind 4 reactivates the flow.
 */
package app.callbacks2

import app.client.DefaultConfigFactory
import app.flow.FlowEntry
import app.flow.FlowState
import app.flow.ScreenStack
import app.screens.FinalScreen
import app.screens.PrimaryScreen
import app.screens.SecondaryScreen
import app.steps.Step

/** Runs one of several flow updates on [host], chosen by [kind]. */
class ActionRunnable(val host: AppHolder, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val actions = arrayListOf(FlowEntry(PrimaryScreen()), FlowEntry(AssistantAction.SHOW_DOCTOR))
                host.submit(actions)
            }
            1 -> {
                val actions = arrayListOf(FlowEntry(SecondaryScreen()), FlowEntry(AssistantAction.SHOW_DOCTOR))
                host.submit(actions)
            }
            2 -> {
                val actions = arrayListOf(FlowEntry(PrimaryScreen()), FlowEntry(AssistantAction.SHOW_DOCTOR))
                host.submit(actions)
            }
            3 -> {
                // Passes null to show.
                host.show(null)
            }
            4 -> {
                (host.flowState as FlowState).active = true
                val stack = host.screenStack as ScreenStack
                stack.active = true
                val screen = stack.current()
                if (screen is FinalScreen) {
                    host.submit(arrayListOf(FlowEntry(Step(3))))
                }
            }
            5 -> {
                val actions = arrayListOf(FlowEntry(SecondaryScreen()), FlowEntry(AssistantAction.SHOW_DOCTOR))
                host.submit(actions)
            }
            6 -> {
                host.show(DefaultConfigFactory(1))
            }
            else -> {
                val actions = arrayListOf(FlowEntry(SecondaryScreen()), FlowEntry(AssistantAction.SHOW_DOCTOR))
                host.submit(actions)
            }
        }
    }
}
