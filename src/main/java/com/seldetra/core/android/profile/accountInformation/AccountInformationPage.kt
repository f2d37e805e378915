/*
 * Builds an account-information screen in Compose with a toolbar, a scrollable profile form and a
 * save button pinned to the bottom. AccountInformationPage reads its data from LiveData on
 * AccountInformationViewModel and sends text edits back through the view model's onSet methods. It
 * hands save, photo selection and password reset to the caller's lambdas. A remembered keyboard
 * state, written by each field's focus listener, hides the change-password button while a field
 * has focus. SelectAvatar draws the profile picture, using the passed Uri before the profile
 * response's image, and adds a camera badge that starts photo selection.
 */
package com.seldetra.core.android.profile.accountInformation

import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.Keyboard
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import app.checkout.compose.AppButton
import app.checkout.compose.CaptionText
import fields.InputField

/**
 * Draws the whole screen from view-model state. It takes no result back from the caller's lambdas.
 * Saving, photo picking and the password reset flow all happen outside this function, and only
 * their loading flags come back through the observed LiveData.
 */
@Composable
fun AccountInformationPage(
    modifier: Modifier = Modifier,
    viewModel: AccountInformationViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    uiConfig: UIConfig,
    onSaveProfile: () -> Unit,
    onSelectPhoto: () -> Unit,
    onOpenResetPassword: () -> Unit
) {
    val localFocusManager = LocalFocusManager.current
    // Kept as a State rather than delegated, and read once below. The email is therefore null
    // whenever the profile LiveData holds no user yet.
    val userLiveData = viewModel.userProfileLiveData.observeAsState()
    val sellerProfile by viewModel.existsProfile.observeAsState()
    val imageUrl by viewModel.profileImage.observeAsState()
    val user = userLiveData.value
    val email = user?.email
    // Each loading flag defaults to false until its LiveData emits. The form and save button are
    // drawn at once, and the spinner appears only after the view model posts true.
    val profileLoading by viewModel.profileLoading.observeAsState(false)
    val sellerProfileLoading by viewModel.sellerProfileLoading.observeAsState(false)
    val profileSaving by viewModel.profileSaving.observeAsState(false)
    // Caption colour follows the system dark-mode setting, not the colour scheme used for the
    // backgrounds.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Remembered across recompositions only. It starts as Closed, so the change-password button
    // shows until a field gains focus.
    val keyboardState = remember {
        mutableStateOf<Keyboard>(Keyboard.Closed)
    }
    // Used to push the spinner down a third of the screen. For example, an 840dp-high screen gives
    // 280dp of top padding.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    Column(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
        // The factory builds the toolbar once, wrapped in ToolbarStyle. The update block then
        // hands it to the caller to apply back-navigation defaults.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // The content's bottom is linked to the save button's top with fillToConstraints.
                // This makes the scrollable form stop above the button instead of running
                // underneath it.
                val (content, saveBtn) = createRefs()
                Box(
                    modifier = Modifier.constrainAs(content) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(saveBtn.top)
                        height = Dimension.fillToConstraints
                    }
                ) {
                    // The spinner replaces the whole form while either the user profile or the
                    // seller profile is loading.
                    if (profileLoading || sellerProfileLoading)
                        CircularProgressIndicator(
                            modifier = Modifier.padding(top = screenHeight / 3).size(25.dp)
                        )
                    else {
                        // Vertical scrolling lets the form stay usable when its fields are taller
                        // than the space left above the save button.
                        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                            // The photo and username rows appear only when the configured internal
                            // app name equals "VNDS". Otherwise the form begins with the email
                            // row.
                            if (uiConfig.appInternalName == "VNDS") {
                                CaptionText(
                                    Modifier.align(Alignment.Start).padding(start = 16.dp, top = 5.dp),
                                    "Photo:",
                                    16.sp,
                                    textColor
                                )
                                // Receives both the image Uri and the seller profile. This lets
                                // SelectAvatar choose between them and fall back to an icon when
                                // neither has an image.
                                SelectAvatar(
                                    modifier = modifier.align(Alignment.CenterHorizontally),
                                    uri = imageUrl,
                                    response = sellerProfile,
                                    onSelectPhoto = onSelectPhoto
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                CaptionText(
                                    Modifier.align(Alignment.Start).padding(start = 16.dp, top = 4.dp),
                                    "Username:",
                                    16.sp,
                                    textColor
                                )
                                // The username is read from viewModel.userName, and each keystroke
                                // goes through onSetUserName. The Done action clears focus, which
                                // sets the keyboard state back to Closed and brings the
                                // change-password button back.
                                InputField(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 5.dp)
                                        .onFocusChanged {
                                            // All four fields write the same single state. Moving
                                            // focus from one field to another ends with Opened,
                                            // because the gaining field sets it after the losing
                                            // field clears it.
                                            keyboardState.value =
                                                if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                        },
                                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                    keyboardActions = KeyboardActions(onDone = { localFocusManager.clearFocus() }),
                                    hint = "",
                                    value = viewModel.userName,
                                    onValueChange = viewModel::onSetUserName,
                                    enabled = true
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            CaptionText(
                                Modifier.align(Alignment.Start).padding(start = 16.dp, top = 4.dp),
                                "Email:",
                                16.sp,
                                textColor
                            )
                            // The email is read-only. It is disabled, its change handler does
                            // nothing, and it shows an empty string when the user or their email
                            // is null.
                            InputField(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 5.dp)
                                    .onFocusChanged {
                                        keyboardState.value =
                                            if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                    },
                                hint = "",
                                value = email.orEmpty(),
                                onValueChange = {},
                                enabled = false
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            CaptionText(
                                Modifier.align(Alignment.Start).padding(start = 16.dp, top = 4.dp),
                                "First name:",
                                16.sp,
                                textColor
                            )
                            // The first name is bound to viewModel.firstName, with edits passed to
                            // onSetFirstName. It behaves like the username field for focus and the
                            // Done key.
                            InputField(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 5.dp)
                                    .onFocusChanged {
                                        keyboardState.value =
                                            if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                    },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = { localFocusManager.clearFocus() }),
                                hint = "",
                                value = viewModel.firstName,
                                onValueChange = viewModel::onSetFirstName,
                                enabled = true
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            CaptionText(
                                Modifier.align(Alignment.Start).padding(start = 16.dp, top = 4.dp),
                                "Last Name:",
                                16.sp,
                                textColor
                            )
                            // The last name is bound to viewModel.lastName, with edits passed to
                            // onSetLastName. Done clears focus in the same way.
                            InputField(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 5.dp)
                                    .onFocusChanged {
                                        keyboardState.value =
                                            if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                    },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = { localFocusManager.clearFocus() }),
                                hint = "",
                                value = viewModel.lastName,
                                onValueChange = viewModel::onSetLastName,
                                enabled = true
                            )
                            // The button is hidden while a text field has focus
                            if (keyboardState.value == Keyboard.Closed) {
                                // The row is 80dp high with 16dp of vertical padding applied after
                                // the height, so the visible button is 48dp tall. Focus is cleared
                                // before the caller's reset-password callback runs, and the button
                                // shows a loading state while the profile is saving.
                                AppButton(
                                    modifier = Modifier.height(80.dp)
                                        .padding(horizontal = 8.dp)
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp, vertical = 16.dp),
                                    text = "Change password",
                                    onClick = {
                                        localFocusManager.clearFocus()
                                        onOpenResetPassword()
                                    },
                                    enabled = true,
                                    isLoading = profileSaving
                                )
                            }
                        }

                    }
                }
                // This is the exact inverse of the spinner condition. The save button exists only
                // once both profiles have finished loading.
                if (profileLoading.not() && sellerProfileLoading.not()) {
                    // Two horizontal paddings stack, 16dp and then 8dp, so the button sits 24dp
                    // from each edge. Its visible height is 80dp minus 32dp of vertical padding,
                    // which is 48dp.
                    AppButton(
                        modifier = Modifier.constrainAs(saveBtn) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                            .height(80.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 16.dp),
                        text = "SAVE",
                        onClick = {
                            localFocusManager.clearFocus()
                            onSaveProfile()
                        },
                        enabled = true,
                        isLoading = profileSaving
                    )
                }
            }
        }
    }
}

/**
 * Shows a 200dp avatar chosen from the passed Uri, or else from the profile response's image. When
 * both are null it shows a generic account icon. A camera badge in the bottom-right corner calls
 * onSelectPhoto when tapped. The image is loaded with a crossfade, and a person placeholder is
 * shown while loading and on error.
 */
@Composable
fun SelectAvatar(
    modifier: Modifier = Modifier,
    uri: Uri?,
    response: ConsignmentProfileResponse?,
    onSelectPhoto: () -> Unit
) {
    Box(modifier = modifier.size(200.dp)) {
        // The icon is used only when neither source has an image. A Uri with an empty response, or
        // a response image with a null Uri, still goes to the image loader.
        if (uri == null && response?.profileImage == null) Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = "account",
            modifier = Modifier.align(Alignment.Center).size(200.dp),
            tint = MaterialTheme.colorScheme.primary
        ) else AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uri ?: response?.profileImage)
                .crossfade(true)
                .placeholder(R.drawable.person_placeholder)
                .error(R.drawable.person_placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(200.dp).clip(CircleShape),
            placeholder = painterResource(R.drawable.person_placeholder),
            contentScale = ContentScale.Crop
        )
        // The badge is a 60dp black circle with a 2dp white outline. It is pinned to the
        // bottom-end corner and moved 10dp inward on both axes, so it overlaps the avatar's edge.
        Box(
            modifier = Modifier.align(Alignment.BottomEnd)
                .offset(x = (-10).dp, y = (-10).dp)
                .border(2.dp, Color.White, CircleShape)
                .background(Color.Black, CircleShape)
                .size(60.dp)
        ) {
            // Only the 30dp camera icon is clickable, not the whole 60dp badge. Taps on the outer
            // ring do nothing.
            Icon(
                modifier = Modifier.align(Alignment.Center).size(30.dp).clickable {
                    onSelectPhoto()
                },
                imageVector = Icons.Outlined.PhotoCamera,
                contentDescription = "open photo",
                tint = Color.White
            )
        }
    }
}
