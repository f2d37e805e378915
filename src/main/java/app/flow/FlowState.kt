package app.flow

/** Whether the integration check flow is running. */
class FlowState {
    var active: Boolean = false
}
