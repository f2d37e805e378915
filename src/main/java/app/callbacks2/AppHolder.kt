package app.callbacks2

import app.actions.ActionCommand

/**
 * State of the integration check flow: the entries submitted to it, the config it shows, the
 * commands dispatched to it, and whether it is busy.
 */
class AppHolder {
    var busy: Boolean = false
    var flowState: Any? = null
    var screenStack: Any? = null
    val submitted = ArrayList<Any?>()
    var shown: Any? = null
    val dispatched = ArrayList<ActionCommand>()

    /** Queues the entries, in order, after those submitted before. */
    fun submit(entries: java.util.ArrayList<*>) {
        submitted.addAll(entries)
    }

    /** Shows [config]; null hides what is shown. */
    fun show(config: Any?) {
        shown = config
    }

    fun dispatch(command: ActionCommand) {
        dispatched.add(command)
    }
}
