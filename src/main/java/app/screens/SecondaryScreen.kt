package app.screens

/** A screen of the integration check flow. */
class SecondaryScreen
