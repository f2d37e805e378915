/*
 * Builds a bottom-sheet prompt. ConfirmDialog owns the typed text and turns sheet events into
 * results. InputDialog only draws the title, optional subtitle, hint, text field and button, and
 * forwards every event through its callbacks. Neither one closes itself on a result, so the caller
 * must remove ConfirmDialog after onResult.
 */
package app.checkout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.checkout.ui.DialogTextField
import androidx.compose.foundation.isSystemInDarkTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(
    title: String,
    subtitle: String?,
    buttonText: String,
    inputLabel: String? = null,
    hint: String?,
    inputMode: Boolean = true,
    onDismissRequest: () -> Unit,
    onResult: (String?) -> Unit,
    singleLine: Boolean = true
) {
    val sheetState = rememberModalBottomSheetState()
    // Holds the text typed into the field. It lives only while this dialog stays in composition
    // and starts empty, so without a field the button reports "" rather than null.
    val confirmState = remember { mutableStateOf("") }
    ModalBottomSheet(
        onDismissRequest = {
            onResult(null)
            onDismissRequest()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {}
    ) {
        InputDialog(
            title = title,
            subtitle = subtitle,
            buttonText = buttonText,
            inputLabel = inputLabel,
            hint = hint,
            inputMode = inputMode,
            inputText = confirmState.value,
            onInputChange = { confirmState.value = it },
            onCloseClick = onDismissRequest,
            onDoneAction = { onResult(confirmState.value) },
            onButtonClick = { onResult(confirmState.value) },
            singleLine = singleLine
        )
    }
}

@Composable
fun InputDialog(
    title: String,
    subtitle: String?,
    buttonText: String,
    inputLabel: String?,
    hint: String?,
    inputMode: Boolean = true,
    inputText: String,
    onInputChange: (String) -> Unit,
    onCloseClick: () -> Unit,
    onDoneAction: () -> Unit,
    onButtonClick: () -> Unit,
    singleLine: Boolean = true
) {
    // The text colour is chosen from the system dark setting rather than from the Material colour
    // scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Box(modifier = Modifier.fillMaxWidth()) {
        // The Box stacks this icon and the Column in the same area, with the icon in the top-end
        // corner.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // The 16dp padding on every side keeps the text and button off the sheet edges.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TitleText(text = title, fontSize = spSize(20), color = textColor)
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(8.dp))
                BodyText(text = subtitle, fontSize = spSize(16), color = textColor)
            }
            if (hint != null) {
                Spacer(modifier = Modifier.height(8.dp))
                // Hints use a fixed green whatever the theme.
                BodyText(text = hint, fontSize = spSize(16), color = Color(0xFF009557))
            }
            // The input field is shown only in input mode and when it has a label
            if (inputMode && inputLabel != null) {
                Spacer(modifier = Modifier.height(16.dp))
                DialogTextField(
                    Modifier.fillMaxWidth().padding(vertical = 0.dp),
                    KeyboardOptions(imeAction = ImeAction.Done),
                    KeyboardActions(onDone = { onDoneAction() }),
                    inputLabel,
                    inputText,
                    onInputChange,
                    singleLine = singleLine
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button is always enabled, so it fires even when the text is empty.
            AppButton(Modifier.fillMaxWidth(), buttonText, onButtonClick, true)
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
