package app.scroll.items

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A tracked item: its position (an Offset, or null before it is placed). */
class HackSyntheticHelper {
    val state: MutableState<Any?> = mutableStateOf(null)
}
