package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/**
 * The selected store name as compose state: it follows the LiveData while the caller is in the
 * composition and is null until a value is set.
 */
@Composable
fun rememberSelectedStoreName(selectedStoreName: LiveData<String?>): State<String?> =
    selectedStoreName.observeAsState()
