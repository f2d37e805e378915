package app.callbacks2

/** Actions of the integration check assistant that can be queued as flow entries. */
enum class AssistantAction {
    SHOW_DOCTOR
}
