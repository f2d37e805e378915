/*
 * Shows a Compose-based dialog that congratulates the user on a finished green rewards challenge,
 * naming the challenge passed in through the fragment arguments. Callers build it with
 * newInstance, which stores the name in the arguments Bundle. onCreateView reads the name back
 * while composing the content. Both the close icon and the OK button end the dialog by calling
 * dismiss(). Hilt fills the injected field through the generated base class.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.isSystemInDarkTheme
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.ui.graphics.Color
import javax.inject.Inject
import androidx.compose.ui.unit.sp
import app.checkout.compose.AppTheme
import app.checkout.compose.FontStyledText
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.TextWithSpanStyle
import app.checkout.compose.ActionButton

/**
 * Dialog telling the user that a green rewards challenge has been completed.
 */
@AndroidEntryPoint
class GreenRewardsChallengeChangeDialog : Hilt_GreenRewardsChallengeChangeDialog(),
    LiveDataObserveProtocol {

    /**
     * Hilt injects this field; because it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why this runs in onCreate
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, 2132083015)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            // requireArguments throws IllegalStateException when no Bundle was set, so the
            // fragment must come from newInstance or get arguments another way. The "Challenge"
            // default applies only when the key is absent, because newInstance never stores null.
            val challengeName = requireArguments()
                .getString(ARG_CHALLENGE_NAME, "Challenge")
            // The text colour follows the system dark setting rather than AppTheme: white in dark
            // mode, black otherwise.
            val textPrimary = if (isSystemInDarkTheme()) Color.White else Color.Black
            AppTheme {
                Surface {
                    Column {
                        // The Box lets the centred title and the top-end close icon overlap on the
                        // same row instead of stacking.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp)
                        ) {
                            TextWithSpanStyle(Modifier.padding(top = 5.dp).align(Alignment.TopCenter), "Challenge Completed", 28.sp, textPrimary)
                            // The padding comes after size and before clickable, so it sits inside
                            // the 35dp box and the tappable area excludes the 5dp end inset.
                            Icon(
                                Icons.Default.Close, "Close",
                                Modifier
                                    .size(35.dp)
                                    .align(Alignment.TopEnd)
                                    .padding(end = 5.dp)
                                    .clickable { dismiss() }
                            )
                        }

                        FontStyledText(
                            Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 20.dp), "Congratulations! You've successfully completed $challengeName.",
                            color = textPrimary
                        )
                        // The horizontal padding follows fillMaxWidth, so the button spans the
                        // width minus 24dp on each side.
                        ActionButton(
                            Modifier
                                .height(50.dp).fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .align(Alignment.CenterHorizontally),
                            text = "OK",
                            onClick = { dismiss() }
                        )
                        Divider(Modifier.height(10.dp))
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "tg_green_rewards_challenge_change_dialog"
        const val ARG_CHALLENGE_NAME = "arg_challenge_name"

        @JvmStatic
        fun newInstance(challengeName: String?) = GreenRewardsChallengeChangeDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_CHALLENGE_NAME, challengeName ?: "Challenge")
            }
        }
    }
}
