/*
 * Shows one green rewards award in a bottom sheet whose content is drawn with Compose. newInstance
 * stores the award in the fragment arguments; onViewCreated reads it back, passes it to the view
 * model, and then watches the view model's award so it can request a CMS block when the award has
 * a non-zero block id. The Compose tree observes the award and the CMS block list from the view
 * model, so the sheet redraws as each LiveData value arrives. If the arguments lack an award, the
 * sheet dismisses itself.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.cms.pager.renderCmsColumns
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import app.checkout.compose.ConfigurableText
import app.checkout.compose.AppTheme
import app.checkout.compose.FontStyledText
import app.checkout.compose.SubtitleText
import app.checkout.compose.TextWithSpanStyle
import app.checkout.compose.FragmentComposeUtil.createComposeView
import androidx.compose.runtime.livedata.observeAsState
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation pairs with the generated Hilt_ superclass, which sets up injection for this
 * fragment before its lifecycle callbacks run.
 */
@AndroidEntryPoint
class GreenRewardsAwardsDetailFragment : Hilt_GreenRewardsAwardsDetailFragment(), LiveDataObserveProtocol {

    /**
     * The view model is scoped to this fragment, so the award and the loaded CMS list are kept for
     * as long as the fragment's ViewModelStore exists, including across configuration changes.
     */
    internal val viewModel: GreenRewardsAwardsDetailViewModel by viewModels()

    companion object {
        const val TAG = "tg_green_rewards_awards_detail"
        // The same key is used to write the award in newInstance and to read it in onViewCreated,
        // so the two must stay identical.
        const val ARG_AWARDS = "arg_awards_item"

        @JvmStatic
        fun newInstance(item: GreenRewardsAwards) = GreenRewardsAwardsDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_AWARDS, item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before onCreateDialog, because onCreateDialog builds the
        // dialog with the theme that setStyle sets here.
        setStyle(STYLE_NORMAL, R.style.DialogFullscreenStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the theme chosen in onCreate, so the sheet picks up the fullscreen
        // dialog style.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            // The sheet opens fully expanded. The peek height only applies if the user drags it
            // down to the collapsed state, where it stops at 300dp.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = resources.getDimensionPixelOffset(R.dimen.dimen_300dp)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The class-typed BundleCompat lookup returns null when the key is missing or holds a
        // different type, and it works on both old and new Android versions.
        val awardsDetailItem = BundleCompat.getParcelable(
            requireArguments(),
            ARG_AWARDS,
            GreenRewardsAwards::class.java,
        )
        // When the award is missing, dismiss() is called but the method does not return. The
        // observer below is still registered and simply sees no award.
        if (awardsDetailItem != null) {
            // Setting the award here fires the observer below, which then decides whether to load
            // a CMS block.
            viewModel.onSetAwards(awardsDetailItem)
        } else dismiss()

        // Load the CMS block only when the award references a non-zero block id
        observe(viewModel.awards) { awards ->
            awards?.blockId?.toInt()?.takeIf { it != 0 }?.let { blockId ->
                viewModel.loadCmsBlock(blockId.toString())
            }
        }
    }

    /**
     * onCreateView runs before onViewCreated, so the first composition sees a null award. It shows
     * an empty title and description and "0 Reward Points" until the award arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView(this) {
        // The host activity must be a BaseActivity. With any other host, this cast throws when the
        // content is composed.
        val listener = (activity as BaseActivity).htmlTextViewListener
        AppTheme {
            val isLoading = viewModel.isConfigLoading.observeAsState()
            // Reading these delegated states inside the composition makes the UI recompose
            // whenever the view model posts a new award or CMS list.
            val awards by viewModel.awards.observeAsState()
            val cmsList by viewModel.blockListItem.observeAsState()
            Surface {
                // The scroll state is remembered, so the scroll position is kept across
                // recompositions.
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Close Button
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.End)
                            .padding(top = 5.dp, end = 5.dp)
                            .clickable { dismiss() },
                    )

                    // Award Image
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).apply {
                            // A null icon path becomes an empty model. The placeholder drawable
                            // covers both the loading state and a failed load.
                            data(awards?.iconPath.orEmpty())
                            // Crossfade is off, so the loaded image replaces the placeholder at
                            // once instead of fading in.
                            crossfade(false)
                            placeholder(R.drawable.image_placeholder)
                            error(R.drawable.image_placeholder)
                        }.build(),
                        contentDescription = null,
                        placeholder = painterResource(id = R.drawable.image_placeholder),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                    )

                    // Title
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .fillMaxWidth(),
                    ) {
                        // The 100dp end padding keeps the title clear of the 95dp Completed badge,
                        // which sits at the end of the same Box. With less padding, a long title
                        // would run under the badge.
                        TextWithSpanStyle(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .fillMaxWidth()
                                .padding(end = 100.dp),
                            text = awards?.title.orEmpty(),
                            fontSize = 24.sp,
                            color = MaterialTheme.colorScheme.primary,
                        )

                        // Completed
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .width(95.dp)
                                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp)),
                        ) {
                            // The badge text is fixed and is drawn for every award, whatever the
                            // award's fields contain.
                            TextWithSpanStyle(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(8.dp),
                                text = "Completed",
                                fontSize = 16.sp,
                                color = MaterialTheme.colorScheme.background,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    // Description
                    ConfigurableText(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        text = awards?.description.orEmpty(),
                        fontSize = 18.sp,
                        color = MaterialTheme.colorScheme.primary,
                    )

                    // Rewards Title
                    FontStyledText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp, bottom = 5.dp)
                            .padding(horizontal = 8.dp),
                        text = "Rewards",
                        fontSize = 20.sp,
                        color = MaterialTheme.colorScheme.primary,
                    )

                    // The order of modifiers matters here. The first padding is the outer margin,
                    // the background then fills the area inside it, and the second padding insets
                    // the text from the rounded background. For example, an award with a
                    // rewardAmount of 50 shows "50 Reward Points", and a null amount shows "0
                    // Reward Points".
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
                            .padding(horizontal = 8.dp, vertical = 8.dp),
                    ) {
                        // Reward Amount
                        TextWithSpanStyle(
                            modifier = Modifier
                                .padding(top = 5.dp),
                            text = "${awards?.rewardAmount ?: 0} Reward Points",
                            color = MaterialTheme.colorScheme.background,
                            fontSize = 16.sp,
                        )

                        // Rewards Description
                        SubtitleText(
                            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                            text = awards?.description.orEmpty(),
                            color = MaterialTheme.colorScheme.background,
                            fontSize = 14.sp,
                        )
                    }

                    // CMS Blocks
                    if (!cmsList.isNullOrEmpty()) {
                        // CMS columns are drawn only after the view model posts a non-empty block
                        // list, which happens only when the award had a non-zero block id. The
                        // activity's HTML text listener is passed through so the rendered blocks
                        // can use it.
                        renderCmsColumns(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp, vertical = 5.dp),
                            cmsItemList = cmsList.orEmpty(),
                            clickableHtmlTextViewListener = listener,
                        )
                    }
                }
            }
        }
    }
}
