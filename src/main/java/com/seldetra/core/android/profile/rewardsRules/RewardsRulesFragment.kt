/*
 * Bottom sheet that shows the reward points rules as plain text under an "As of" line built from
 * its arguments. newInstance stores year, month and day in the argument bundle. onViewCreated
 * starts the view model's rules load and sends unauthorized results to the hosting BaseActivity.
 * The Compose content observes the view model's rules text and loading flag, and until rules text
 * arrives, the injected rewardsConfig description fills the body.
 */
package com.seldetra.core.android.profile.rewardsRules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sheet with the reward points rules as of the given date.
 */
@AndroidEntryPoint
class RewardsRulesFragment : Hilt_RewardsRulesFragment(), LiveDataObserveProtocol {

    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    private val viewModel: RewardsRulesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and onCreate comes first, so the sheet
        // gets the base bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host activity to be a BaseActivity; the cast happens only when an
        // unauthorized value is observed.
        observe(viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        // Runs on every view creation, so a recreated view loads the profile and rules again.
        viewModel.loadRules()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(color = MaterialTheme.colorScheme.background) {
                val rulesText by viewModel.rulesText.observeAsState()
                val isLoading by viewModel.isLoading.observeAsState()
                // requireArguments throws when no bundle was set; newInstance always sets one.
                val args = requireArguments()
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp).verticalScroll(rememberScrollState())) {
                    TextButton(modifier = Modifier.align(Alignment.End), onClick = { dismiss() }) {
                        Text(text = "Close")
                    }
                    Text(text = "Reward Points Rules", fontSize = 22.sp)
                    // Reads month, day and year in that order; a key missing from the bundle
                    // prints the word null in its slot.
                    Text(
                        text = "As of ${args.getString(ARG_MONTH)}/${args.getString(ARG_DAY)}/${args.getString(ARG_YEAR)}",
                        modifier = Modifier.padding(top = 5.dp)
                    )
                    // isLoading is null until its first value, so the spinner shows only for an
                    // explicit true.
                    if (isLoading == true) {
                        CircularProgressIndicator(modifier = Modifier.padding(10.dp))
                    }
                    // The HTML is parsed and then flattened to a String, so tags and styling are
                    // dropped and only the text and its line breaks reach the Text.
                    Text(
                        modifier = Modifier.padding(top = 10.dp),
                        text = HtmlCompat.fromHtml(rulesText ?: rewardsConfig.rewardDescription, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                    )
                }
            }
        }
    }

    companion object {
        const val ARG_YEAR = "arg_year"
        const val ARG_MONTH = "arg_month"
        const val ARG_DAY = "arg_day"
        const val TAG = "t_ma_rewards_rules"

        @JvmStatic
        fun newInstance(year: String, month: String, day: String): RewardsRulesFragment =
            RewardsRulesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_YEAR, year)
                    putString(ARG_MONTH, month)
                    putString(ARG_DAY, day)
                }
            }
    }
}
