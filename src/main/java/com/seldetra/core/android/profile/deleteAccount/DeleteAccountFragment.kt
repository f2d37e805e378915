/*
 * Shows a bottom-sheet dialog where the user can delete their account. It loads a CMS page of
 * explanatory text through the view model and renders it with Compose. Confirm and cancel buttons
 * appear only after that text arrives. The view model reports back through LiveData: an
 * unauthorized result is handed to the host activity, and an account-removed result shows a
 * snackbar, logs out, opens the home page and closes the sheet. Several steps cast the host
 * activity to BaseActivity, so the fragment only works inside one.
 */
package com.seldetra.core.android.profile.deleteAccount

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import app.cms.pager.renderCmsColumns
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.ActionButton
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class DeleteAccountFragment : Hilt_DeleteAccountFragment(), LiveDataObserveProtocol {

    /**
     * Fragment-scoped, so the CMS items and result LiveData live as long as this fragment.
     */
    private val viewModel: DeleteAccountViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): DeleteAccountFragment {
            // The bundle stays empty because the fragment takes no arguments.
            val args = Bundle()
            val fragment = DeleteAccountFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "delete_account_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before onCreateDialog, so that the theme read there is the
        // bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet opens fully expanded, and the peek height applies only when it collapses.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unauthorized observer is registered before the load starts, so an auth failure from
        // that request reaches the activity.
        observe(viewModel.unauthorized, ::onUnauthorized)
        viewModel.loadCmsPage("account-delete-info")
        // The root view is captured so the success snackbar has a view to anchor to.
        observe(viewModel.accountRemoved) { onAccountDeleted(view, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView {
        // The listener is read from the host activity and passed down so that links in the CMS
        // HTML are handled there.
        val htmlListener = (activity as BaseActivity).htmlTextViewListener
        AppTheme {
            DeleteAccountContent(htmlListener)
        }
    }

    /**
     * The activity owns the unauthorized handling, and the message is not shown here.
     */
    private fun onUnauthorized(errorMessage: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    private fun onAccountDeleted(view: View, accountRemoved: Boolean) {
        // The snackbar is shown before logout, navigation and dismiss, while the view is still
        // attached.
        showSuccessfullySnackBarMessage("You deleted your account and have been signed out", view)
        (activity as BaseActivity).logOut()
        (activity as BaseActivity).openHomePage()
        dismiss()
    }

    @Composable
    private fun DeleteAccountContent(htmlListener: ClickableHtmlTextViewListener) {
        // observeAsState yields null until the first value arrives, so cmsLoaded is false both
        // before loading and for an empty list.
        val cmsItems by viewModel.blockListItem.observeAsState()
        val cmsLoaded = !cmsItems.isNullOrEmpty()
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            ConstraintLayout {
                // The CMS block is pinned above the confirm button, which is pinned above the
                // decline button, which sits at the bottom.
                val (cms, confirmBtn, declineBtn) = createRefs()
                // The CMS text fills the space above the buttons and scrolls on its own
                renderCmsColumns(
                    Modifier
                        .constrainAs(cms) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(confirmBtn.top)
                            // fillToConstraints gives the CMS text exactly the height between the
                            // top and the buttons, and verticalScroll lets longer text scroll
                            // inside that space.
                            height = Dimension.fillToConstraints
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    cmsItems,
                    htmlListener
                )
                // Keeping the buttons out of the layout until text exists stops deletion from
                // being confirmed before the explanation is shown.
                if (cmsLoaded) {
                    ActionButton(
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(confirmBtn) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(declineBtn.top)
                            }
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        "DELETE ACCOUNT",
                        { viewModel.deleteUserAccount() },
                        true
                    )
                    ActionButton(
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(declineBtn) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        "CANCEL",
                        { dismiss() },
                        false
                    )
                }
            }
        }
    }
}
