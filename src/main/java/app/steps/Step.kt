package app.steps

/** A numbered step of the integration check flow. */
class Step(val number: Int)
