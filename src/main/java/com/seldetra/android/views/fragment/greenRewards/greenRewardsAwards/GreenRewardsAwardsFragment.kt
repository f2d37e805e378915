/*
 * Shows the user's awards history as a bottom-sheet dialog that holds a three-column Compose grid
 * of badges. onCreate applies the bottom-sheet style, and onCreateDialog builds the expanded sheet
 * from that style. onCreateView draws a title, a close icon and the grid from the view model's
 * awards LiveData. onViewCreated then asks the view model to load awards for the host activity's
 * uid, and the grid recomposes when they arrive. Tapping a badge opens its detail dialog through
 * the host activity's navigation.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.checkout.compose.TextBlock
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import com.seldetra.android.R
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsBadge
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GreenRewardsAwardsFragment : Hilt_GreenRewardsAwardsFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tg_green_rewards_awards_list"

        @JvmStatic
        fun newInstance() =
            GreenRewardsAwardsFragment().apply {
                // The fragment is given an empty Bundle, so it carries no parameters, and every
                // instance shows whatever the view model loads for the current uid.
                arguments = Bundle().apply {}
            }
    }
    /**
     * The viewModels() delegate scopes the view model to this fragment, so it is created on first
     * access and is kept across configuration changes.
     */
    private val viewModel : GreenRewardsAwardsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView(
            fragment = this
        ) {
            AppTheme {
                viewModel.isConfigLoading.observeAsState()
                // awards is null until the view model posts a value, and orEmpty below turns that
                // into an empty grid rather than a crash.
                val awards by viewModel.awards.observeAsState()
                val isSystemInDarkTheme = isSystemInDarkTheme()
                // Dark mode is read again on each composition, so the title switches between white
                // and black when the system theme changes.
                val textColor = if (isSystemInDarkTheme) Color.White else Color.Black
                Surface {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxSize()
                    ) {
                        TextBlock(
                            Modifier
                                .padding(top = 5.dp)
                                .align(Alignment.TopCenter),
                            "Awards History",
                            22.sp,
                            textColor
                        )
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close",
                            modifier = Modifier
                                .size(35.dp)
                                .align(Alignment.TopEnd)
                                .padding(end = 5.dp)
                                .clickable { dismiss() }
                        )
                        // Worked example: on a 400dp wide screen, the gap is (400 - 0 - 360) / 2 =
                        // 20dp, and on a 360dp screen it is 0dp.
                        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                        val horizontalPadding = 0.dp
                        // The 50dp top padding pushes the grid below the title and the close icon,
                        // which share the same Box and would otherwise overlap the first row.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier
                                .padding(top = 50.dp)
                                .padding(horizontal = horizontalPadding)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(30.dp),
                            // space left over by three 120dp badges, split between the two gaps
                            horizontalArrangement = Arrangement.spacedBy(
                                (screenWidth - horizontalPadding * 2 - 120.dp * 3) / 2
                            )
                        ) {
                            // Each badge's click passes its callback value on to the detail
                            // dialog. The host activity must be a BaseActivity, because the cast
                            // throws a ClassCastException otherwise.
                            items(awards.orEmpty()) { award ->
                                GreenRewardsBadge(
                                    Modifier,
                                    award,
                                    {
                                        (activity as BaseActivity).navigation.openGreenRewardsAwardsDetailDialog((activity as BaseActivity), it)
                                    },
                                    MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because onCreateDialog reads it
        // back through theme when it builds the sheet.
        setStyle(STYLE_NORMAL, R.style.Theme_Seldetra_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded rather than at its peek height. The peek height comes
        // from the dp_332 dimension and applies once the sheet is dragged down to the collapsed
        // state.
        bottomSheetDialog.behavior.apply { state = BottomSheetBehavior.STATE_EXPANDED }.setPeekHeight(resources.getDimensionPixelOffset(R.dimen.dp_332))
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs each time the view is created, for example after the view is recreated,
        // using the uid held by the host activity, and the grid fills once awards emits.
        viewModel.loadRewardsAwards((activity as BaseActivity).uid)
    }
}
