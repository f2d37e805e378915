/*
 * Hosts the raffle archive page in a Compose view: onCreateView wraps RaffleArchivePage in
 * AppTheme and hands it the view model and a callback that sets up the page's toolbar through the
 * host activity. The view model comes from viewModels(), which resolves through the default
 * factory that Hilt_RaffleArchiveNewFragment supplies. The two config fields are filled on the
 * first onAttach, which runs before onCreateView.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The customer's past draws, a page at a time (RaffleArchiveViewModel's pager over
 * V1/raffle/archive), under a back toolbar.
 */
@AndroidEntryPoint
class RaffleArchiveNewFragment : Hilt_RaffleArchiveNewFragment() {

    /**
     * Scoped to this fragment and created on first access, so it outlives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: RaffleArchiveViewModel by viewModels()

    /**
     * Assigned directly by RaffleArchiveNewFragment_MembersInjector; reading it before onAttach
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var raffleConfig: RaffleConfig

    companion object {
        const val TAG = "tag_raffle_archive_list"

        @JvmStatic
        fun newInstance(): RaffleArchiveNewFragment {
            val fragment = RaffleArchiveNewFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                // The toolbar callback casts the host to BaseActivity, so hosting this fragment in
                // any other activity throws ClassCastException when the page calls it.
                RaffleArchivePage(
                    Modifier,
                    viewModel,
                    { toolbar: SSToolbar ->
                        (activity as BaseActivity).setupBackToolbarDefaults(
                            toolbar,
                            this@RaffleArchiveNewFragment,
                            true,
                            true
                        )
                    },
                    { }
                )
            }
        }
    }
}
