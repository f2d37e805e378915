package app.actions

import app.callbacks2.ActionType

/** One command for the integration check flow. */
class ActionCommand(val type: ActionType)
