package app.flow

/** One entry of the integration check flow: a screen, a step or an assistant action. */
class FlowEntry(val value: Any)
