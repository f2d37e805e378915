/*
 * Dialog fragment that hosts a Compose settings screen for the rewards program. onCreate applies a
 * dialog style, and onCreateView builds a screen that shows the Google Fit and Health Connect
 * connection state read from UserStore, plus a leave button. Leaving goes through a confirmation
 * alert. On confirm, the fragment publishes a boolean fragment result under the
 * "rkey_green_rewards_settings" request key and dismisses itself, so a listening parent carries
 * out the exit. The close icon dismisses the fragment without setting any result.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.android.R
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsSource
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppButton
import app.checkout.compose.AppTheme
import app.checkout.compose.TextWithSpanStyle
import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class GreenRewardsSettingsFragment : Hilt_GreenRewardsSettingsFragment(), LiveDataObserveProtocol {
    companion object {
        const val TAG = "tg_green_rewards_settings_fragment"

        @JvmStatic
        fun newInstance(): GreenRewardsSettingsFragment {
            // The arguments bundle stays empty; no parameters are passed to the fragment.
            val args = Bundle()
            val fragment = GreenRewardsSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Shows a confirmation alert that cannot be cancelled by tapping outside or pressing back.
     * Cancel closes only the alert and leaves the settings screen open.
     */
    private fun leaveTheProgram() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), 2132082728)
            .setMessage("Are you sure you want to leave the rewards program? You will lose your progress and any earned rewards.")
            .setTitle("Confirm Leave Program")
            .setCancelable(false)
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("Leave") { dialog, _ ->
                setFragmentResult("rkey_green_rewards_settings",
                    bundleOf("bkey_green_rewards_settings" to true))
                // The result is set before dismissing. The fragment manager holds it until the
                // parent's listener is started, so the parent still receives it after this
                // fragment goes away. dismiss() closes the settings fragment, and dialog.dismiss()
                // closes the alert itself.
                dismiss()
                dialog.dismiss()

            }
            .create()
        dialog.show()
    }
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set here, because onCreateDialog runs after onCreate and a later setStyle
    // would not affect the dialog.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.GreenRewardIntroBottomSheetTheme)
}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
       return createComposeView(this) {
           AppTheme {
               // Both flags are plain reads rather than observable state, so the status texts do
               // not refresh while the screen is open unless something else triggers
               // recomposition.
               val greenRewardsHealthConnectActive =
                   UserStore.getGreenRewardsHealthConnectActive()
               val greenRewardsGoogleFitActive =
                   UserStore.getGreenRewardsGoogleFitActive()
               val textColor = if (isSystemInDarkTheme()) { Color.White} else { Color.Black}

               Surface {
                   Column(
                       horizontalAlignment = Alignment.Start,
                       verticalArrangement = Arrangement.Top,
                       modifier = Modifier
                   ) {
                       Box(modifier = Modifier
                           .fillMaxWidth()
                           .padding(top = 5.dp),
                           contentAlignment = Alignment.TopStart) {
                           TextWithSpanStyle(modifier = Modifier
                               .padding(top = 5.dp)
                               .align(Alignment.TopCenter),
                               text = "Settings",
                               fontSize = 22.sp,
                               color = textColor)

                           Icon(imageVector = Icons.Default.Close, contentDescription = "Close",
                               modifier = Modifier
                                   .size(35.dp)
                                   .align(Alignment.TopEnd)
                                   .padding(end = 5.dp)
                                   .clickable { dismiss() }
                           )
                       }
                       // Each source label is picked from its flag; for example,
                       // greenRewardsGoogleFitActive = false gives "Google Fit disconnected".
                       val googleText = if (greenRewardsGoogleFitActive) {
                           "Connected to Google Fit"
                       } else {
                           "Google Fit disconnected"
                       }
                       val healthConnectText = if (greenRewardsHealthConnectActive) {
                           "Connected to Health Connect"
                       } else {
                           "Health Connect disconnected"
                       }
                       // Dividers coloured like the surface act as invisible vertical spacers:
                       // 50dp here, 20dp below the sources and 20dp after the button.
                       Divider(modifier = Modifier
                           .height(50.dp)
                           .fillMaxWidth(),
                           color = MaterialTheme.colorScheme.surface)

                       // The two padding calls add up before the border is drawn: 10 + 8 = 18dp
                       // horizontally and 5 + 8 = 13dp vertically. The outline is therefore inset
                       // by those amounts, and the content sits directly inside the border.
                       GreenRewardsSource(modifier = Modifier
                           .fillMaxWidth()
                           .padding(horizontal = 10.dp, vertical = 5.dp)
                           .padding(8.dp)
                           .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp)),
                           sourceName = googleText,
                           resource = R.drawable.google_fit
                       )

                       // Same layout as the Google Fit row, but for Health Connect with the phone
                       // icon.
                       GreenRewardsSource(modifier = Modifier
                           .fillMaxWidth()
                           .padding(horizontal = 10.dp, vertical = 5.dp)
                           .padding(8.dp)
                           .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp)),
                           sourceName = healthConnectText,
                           resource = R.drawable.ic_phone
                       )
                       Divider(modifier = Modifier
                           .height(20.dp)
                           .fillMaxWidth(),
                           color = MaterialTheme.colorScheme.surface)
                       // The 24dp horizontal padding narrows the button inside its full-width 50dp
                       // slot. The click opens the confirmation alert instead of leaving at once.
                       AppButton(modifier = Modifier
                           .height(50.dp)
                           .fillMaxWidth()
                           .padding(horizontal = 24.dp)
                           .align(Alignment.CenterHorizontally),
                           text = "Leave the program", onClick = {
                           leaveTheProgram()
                       })
                       // The bottom spacer keeps the button off the sheet's lower edge.
                       Divider(modifier = Modifier
                           .height(20.dp)
                           .fillMaxWidth(),
                           color = MaterialTheme.colorScheme.surface)

                   }
               }
           }
       }
    }

}
