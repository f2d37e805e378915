package app.flow

/** The screens of the integration check flow, the last one on top. */
class ScreenStack {
    var active: Boolean = false
    val screens = ArrayList<Any>()

    /** The screen on top, or null when none is open. */
    fun current(): Any? = screens.lastOrNull()
}
