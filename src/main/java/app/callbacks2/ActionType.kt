package app.callbacks2

/** Commands the integration check flow can be sent. */
enum class ActionType {
    KILL_APP
}
