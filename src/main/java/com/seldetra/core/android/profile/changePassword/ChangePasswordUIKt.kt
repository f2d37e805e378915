/*
 * Shows a change-password form backed by ChangePasswordViewModel: a view-based toolbar on top,
 * then either a progress spinner or the form, depending on the view model's isLoading LiveData.
 * The three password fields keep no text of their own. Each reads its value from the view model
 * and sends every edit back through that field's setter, so the view model holds all form state.
 * Pressing submit clears focus and then calls submitPasswordChange. Whenever isLoading turns true,
 * the whole form is swapped for the spinner.
 */
package com.seldetra.core.android.profile.changePassword

import android.view.ContextThemeWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import app.checkout.compose.BodyText
import app.checkout.compose.styledButton

/**
 * The caller styles the toolbar through setupBackToolbarDefaults. It runs in the AndroidView
 * update block, after the toolbar is created, and can run again on recomposition, so it should
 * tolerate repeated calls on the same toolbar.
 */
@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangePasswordViewModel,
    setupBackToolbarDefaults: (toolbar: SSToolbar) -> Unit
) {

    val focusManager = LocalFocusManager.current
    // observeAsState supplies false until the LiveData emits. The observed value can still be
    // null, so the checks below compare against true, which treats null as not loading.
    val isLoading by viewModel.isLoading.observeAsState(false)

    // Black labels in light theme and white in dark theme; this colour is applied only to the
    // three label texts, not to the fields or button.
    val textColor: Color =
        if (!isSystemInDarkTheme()) Color.Black
        else Color.White

    Column(modifier = modifier.fillMaxSize()) {
        // Wrapping the Compose-provided context in ContextThemeWrapper with R.style.ToolbarStyle
        // makes the classic SSToolbar view resolve its attributes from that style.
        AndroidView(
            factory = {
                SSToolbar(
                    ContextThemeWrapper(
                        it,
                        R.style.ToolbarStyle
                    )
                )
            },
            update = {
                setupBackToolbarDefaults(it)
            }
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // While loading, the spinner replaces the fields and button entirely, so nothing can
            // be edited or resubmitted until isLoading returns to false.
            if (isLoading == true) {
                // Places the spinner a third of the way down the screen; for example,
                // screenHeightDp 800 gives 800 / 3 = 266 by integer division, so 266.0 dp of top
                // padding above a 25 dp indicator.
                val height = (LocalConfiguration.current.screenHeightDp / 3).toFloat()
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = height.dp)
                        .size(25.dp)
                )
            } else {
                // This Column is the scope that lets the later Spacer use weight(1f); its 16 dp
                // horizontal padding insets the labels, fields and button alike.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    BodyText(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 4.dp),
                        text = "Current Password:",
                        fontSize = 16.sp,
                        color = textColor
                    )
                    // With ImeAction.Next and no onNext handler, the keyboard action uses the
                    // default focus move to the next field. The onDone lambda here fires only if a
                    // Done action is sent.
                    PasswordEditText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        hint = "",
                        value = viewModel.currentPassword,
                        onValueChanged = viewModel::onSetCurrentPassword,
                    )
                    BodyText(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 4.dp),
                        text = "New Password:",
                        fontSize = 16.sp,
                        color = textColor
                    )
                    PasswordEditText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        hint = "",
                        value = viewModel.newPassword,
                        onValueChanged = viewModel::onSetNewPassword,
                    )
                    BodyText(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 4.dp),
                        text = "Confirm New Password:",
                        fontSize = 16.sp,
                        color = textColor
                    )
                    // The last field uses ImeAction.Done, so its onDone handler runs and clearing
                    // focus dismisses the keyboard.
                    PasswordEditText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        hint = "",
                        value = viewModel.confirmNewPassword,
                        onValueChanged = viewModel::onSetConfirmNewPassword,
                    )
                    // Pushes the submit button to the bottom of the screen
                    Spacer(modifier = Modifier.weight(1f))
                    // The button is always enabled, so it can be pressed with empty or mismatched
                    // fields. Focus is cleared before submitPasswordChange so the keyboard closes
                    // first. Its loading flag is read inside the non-loading branch.
                    styledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp)
                            .height(55.dp),
                        label = "SUBMIT",
                        enabled = true,
                        loading = isLoading == true,
                        onClick = {
                            focusManager.clearFocus()
                            viewModel.submitPasswordChange()
                        }
                    )
                }
            }
        }
    }
}
