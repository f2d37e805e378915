package com.seldetra.core.android.store.storeLocatorMain

// Define an enum to represent the 3 states of the panel
enum class MapPanelPosition { HIDDEN, HALF, FULL }
