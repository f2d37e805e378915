/*
 * Shows the user's stored in-app messages in a scrolling list, with a NEWEST / ARCHIVE switch
 * drawn in Compose above it. onCreateView inflates the layout and the switch, and the switch
 * writes the chosen tab into the view model. onViewCreated then sets up observers that filter the
 * list again whenever either the message list or the selected tab changes, and it asks the view
 * model for the stored messages. Row taps come back through a listener that either deletes a
 * message, optionally after a confirmation dialog, or opens a deep link, raffle flow, win screen
 * or onboarding, depending on the message's fields. The binding is only usable between
 * onCreateView and onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.InAppMessagesListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentInAppMessagesBinding
import com.seldetra.core.android.profile.model.InAppMessageModel
import com.seldetra.core.android.profile.ui.adapter.NotificationAdapter
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import org.joda.time.DateTime
import app.checkout.compose.AppTheme
import app.checkout.ui.SegmentedControl

@AndroidEntryPoint
class BaseMyAccountInAppMessagesFragment : Hilt_BaseMyAccountInAppMessagesFragment() {

    /**
     * Set from outside the fragment. initAdapter unwraps it with !!, so it must be assigned before
     * onViewCreated runs; openAction falls back to an empty app name when it is null.
     */
    @JvmField
    var uiConfig: UIConfig? = null

    private var _binding: FragmentInAppMessagesBinding? = null
    /**
     * Reading this while _binding is null throws, so it may only be used while the view exists,
     * because onDestroyView clears the backing field.
     */
    private val binding: FragmentInAppMessagesBinding get() = _binding!!

    /**
     * Taken from the host BaseActivity in initView; the deep-link and win branches of the listener
     * unwrap it with !!.
     */
    private var baseNavigator: BaseNavigator? = null

    /**
     * Scoped to this fragment by viewModels(), so the loaded list and the selected tab survive
     * configuration changes while the fragment itself stays alive.
     */
    private val notificationsViewModel: NotificationsViewModel by viewModels()

    /**
     * Created in initAdapter; the listener looks up every tapped row's message by adapter
     * position.
     */
    private var adapter: NotificationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentInAppMessagesBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so the switch is disposed in
            // onDestroyView and built again with the next view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // remember keeps one list across recompositions; these exact strings are also what
                // showLocalInAppMessages compares against and the default used in initView, so
                // renaming a title changes filtering.
                val titles = remember {
                    listOf("NEWEST", "ARCHIVE")
                }
                // Recomposes the switch whenever selectedType changes; its value stays null until
                // the view model sets one.
                val selectedType =
                    notificationsViewModel.selectedType.observeAsState()
                AppTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                    ) {
                        CreateSwitch(
                            items = titles,
                            state = selectedType.value,
                            onSelect = {
                                notificationsViewModel.setSelectedType(it)
                            }
                        )
                    }
                }
            }
        }

        return root
    }

    /**
     * Passed to NotificationAdapter in initAdapter; rows whose position is
     * RecyclerView.NO_POSITION are ignored by both callbacks.
     */
    private val inAppMessagesListener = object : InAppMessagesListener {
        override fun deleteInAppMessage(position: Int, needCustomAlert: Boolean) {
            if (position != RecyclerView.NO_POSITION) {
                deleteMessage(
                    adapter!!.getInAppMessageMode(position), R.style.AppCompatAlertDialogStyle,
                    needCustomAlert
                )
            }
        }

        override fun openAction(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val deeplinkData = adapter!!.getInAppMessageMode(position).deeplinkData
                // Only null and the empty string skip the deep link, so a message with
                // deeplinkData "x" and type "win" opens the CMS page, not the win screen.
                if (deeplinkData != null && deeplinkData.equals(
                        "",
                        ignoreCase = true
                    ).not()
                ) {
                    baseNavigator!!.openCMSPage(
                        (activity as BaseActivity?)!!, deeplinkData,
                        uiConfig?.appInternalName ?: "", "deep_link"
                    )
                } else {
                    // Without a deep link the case-insensitive type picks the action:
                    // "sales_token", "win" or "greenreward"; a null or any other type makes the
                    // tap do nothing.
                    val type = adapter!!.getInAppMessageMode(position).type
                    if (type != null) {
                        if (type.equals("sales_token", ignoreCase = true)) {
                            val title = adapter?.getInAppMessageMode(position)?.title ?: ""
                            val messageBody =
                                adapter?.getInAppMessageMode(position)?.messageBody ?: ""
                            val raffleId = adapter?.getInAppMessageMode(position)?.raffleId ?: ""
                            val salesType = adapter?.getInAppMessageMode(position)?.type ?: ""
                            val userId = adapter?.getInAppMessageMode(position)?.userId ?: ""
                            val token = adapter?.getInAppMessageMode(position)?.token ?: ""
                            val tokenForBuy =
                                adapter?.getInAppMessageMode(position)?.tokenForBuy ?: ""
                            // The raffle data gets a window starting now and ending one calendar
                            // day later, e.g. a tap at 10:00 gives an end time of 10:00 the next
                            // day.
                            val currentTime = DateTime.now()
                            val tomorrow = DateTime.now().plusDays(1)
                            val data =
                                RafflePushData(
                                    raffleId,
                                    RafflePushState.IN_PROCESSING, title, messageBody, salesType,
                                    userId, token, tokenForBuy,
                                    currentTime.millis, tomorrow.millis
                                )
                            // The raffle data is handled only when the internal application name
                            // is "Seldetra", ignoring case. In any other app the tap does nothing.
                            if (UserStore.getInternalApplicationName().equals("Seldetra", true)) {
                                (activity as BaseActivity).handleRafflePushData(data)
                            }
                        } else {
                            if (type.equals("win", ignoreCase = true)) {
                                // Requires raffleId to be present and numeric, e.g. "123" becomes
                                // 123L; the final true is passed straight to openRaffleWin.
                                baseNavigator!!.openRaffleWin(
                                    (activity as BaseActivity?)!!,
                                    adapter!!.getInAppMessageMode(position).raffleId!!.toLong(), true
                                )
                            } else {
                                if (type.equals("greenreward", ignoreCase = true)) {
                                    // Signed-in users go straight to onboarding. Everyone else is
                                    // sent to login with request code SIGN_IN_GREEN_REWARDS.
                                    if (UserStore.checkUser()) {
                                        if (baseNavigator != null) {
                                            baseNavigator!!.openGreenRewardsOnBoarding(activity as BaseActivity)
                                        }
                                    } else {
                                        baseNavigator?.openLoginActivity(
                                            activity as BaseActivity,
                                            Constant.Main.SIGN_IN_GREEN_REWARDS,
                                            LoginType.TYPE_LOGIN_MAIN,
                                            (activity as BaseActivity).getRemoteConfig()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns off swipe-to-refresh so no second refresh can start while the progress bar shows, and
     * stops any swipe spinner so only one indicator is visible.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        if (binding.swipe.isRefreshing) binding.swipe.isRefreshing = false
        binding.swipe.isEnabled = false
    }

    /**
     * Undoes showLoading and re-enables the swipe gesture, so pull-to-refresh works again once
     * loading ends.
     */
    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        if (binding.swipe.isRefreshing) binding.swipe.isRefreshing = false
        binding.swipe.isEnabled = true
    }

    private fun refreshInAppMessages() {
        notificationsViewModel.getStoredInAppMessage()
    }

    /**
     * Both the list and the tab observers call showLocalInAppMessages with the other's latest
     * value, so a change to either filters the list again; a missing tab counts as NEWEST and a
     * missing list as empty.
     */
    fun initView(view: View?) {
        baseNavigator = (activity as BaseActivity?)!!.navigation
        UtilFunction.setupParent(activity, view)

        observe(notificationsViewModel.notificationLiveData) {
            showLocalInAppMessages(
                it,
                notificationsViewModel.selectedType.value ?: "NEWEST"
            )
        }

        observe(notificationsViewModel.selectedType) {
            val list = notificationsViewModel.notificationLiveData.value ?: listOf()
            showLocalInAppMessages(
                list,
                it
            )
        }

        // A successful delete is reported here, and reloading the stored messages then sends the
        // new list through the first observer.
        observe(notificationsViewModel.notificationRemoved) {
            notificationsViewModel.getStoredInAppMessage()
        }

        observe(notificationsViewModel.isLoading) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        initAdapter()
        notificationsViewModel.getStoredInAppMessage()

        // Pull-to-refresh reloads the stored messages; the isLoading observer then drives the
        // spinner and swipe state.
        binding.swipe.setOnRefreshListener {
            refreshInAppMessages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UtilFunction.setupParent(activity, view)

        initView(view)

        // Any unauthorized event is passed to the host activity to handle.
        observe(notificationsViewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Needs uiConfig set and the fragment attached to a BaseActivity, since both are unwrapped or
     * cast here without checks.
     */
    fun initAdapter() {
        adapter = NotificationAdapter(
            inAppMessagesListener,
            (activity as BaseActivity).htmlTextViewListener,
            uiConfig!!
        )
        binding.rvMessages.layoutManager =
            LinearLayoutManagerWrapContent(binding.rvMessages, LinearLayoutManager.VERTICAL, false)
        binding.rvMessages.adapter = adapter
    }

    /**
     * NEWEST keeps messages that are neither expired nor archived, and every other tab keeps only
     * expired ones, in their original order. For example, with A active, B archived but not
     * expired and C expired, NEWEST shows [A], ARCHIVE shows [C], and B shows in neither.
     */
    fun showLocalInAppMessages(
        messageModelList: List<InAppMessageModel>,
        selectedType: String,
    ) {
        val messageModelListWithoutDuplicates: MutableList<InAppMessageModel> = ArrayList()
        if (selectedType == "NEWEST") {
            for (message in messageModelList) {
                if (!message.isExpired && !message.isArchive()) {
                    messageModelListWithoutDuplicates.add(message)
                }
            }
        } else {
            for (message in messageModelList) {
                if (message.isExpired) {
                    messageModelListWithoutDuplicates.add(message)
                }
            }
        }
        // If the adapter is not yet created nothing is updated, but the empty placeholder is still
        // toggled below.
        adapter?.updateMessageModelList(messageModelListWithoutDuplicates)
        if (messageModelListWithoutDuplicates.isNotEmpty()) {
            binding.messagesMainEmpty.visibility = View.GONE
        } else {
            binding.messagesMainEmpty.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // The last-view date is saved each time the view is destroyed, not only when the user
        // leaves the screen.
        UserStore.saveLastNotificationPageViewDate()
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Stops any running spinner and its animation before the fragment pauses, and hideLoading also
     * turns swipe-to-refresh back on.
     */
    override fun onPause() {
        hideLoading()
        binding.swipe.isRefreshing = false
        binding.swipe.destroyDrawingCache()
        binding.swipe.clearAnimation()
        super.onPause()
    }

    /**
     * With needCustomAlert the delete waits for the positive button, and cancelling or dismissing
     * keeps the message; without it the delete runs at once. A null model deletes nothing either
     * way, and style sets the dialog theme.
     */
    fun deleteMessage(inAppMessageModel: InAppMessageModel?, style: Int, needCustomAlert: Boolean) {
        if (needCustomAlert) {
            val builder = MaterialAlertDialogBuilder(activity as BaseActivity, style)
            builder.setCancelable(true)
            builder.setMessage(getString(R.string.message_remove_warning_text))
            builder.setTitle("")
            builder.setPositiveButton(getString(R.string.message_remove_warning_remove)
            ) { dialog, _ ->
                if (inAppMessageModel != null) notificationsViewModel.deleteAndUpdateInAppMessages(
                    inAppMessageModel
                )
                dialog.dismiss()
            }
            builder.setNegativeButton(getString(R.string.message_remove_warning_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            builder.show()
        } else {
            if (inAppMessageModel != null) notificationsViewModel.deleteAndUpdateInAppMessages(
                inAppMessageModel
            )
        }
    }

    /**
     * Hides the soft keyboard before the base class carries out the back navigation.
     */
    override fun backScreen() {
        UtilFunction.hideSoftKeyboard((activity as BaseActivity?)!!)
        super.backScreen()
    }

    /**
     * Shows the host activity's login dialog with request code SIGN_IN_ACTIVATE_SALES_TOKEN.
     */
    fun openSalesTokenLogin() {
        (activity as BaseActivity).showLoginDialog(
            (activity as BaseActivity),
            "Sign in to purchase the product.", Constant.Main.SIGN_IN_ACTIVATE_SALES_TOKEN
        )
    }

    override fun setupToolbar() {
        (activity as BaseActivity?)!!.setupBackToolbarDefaults(
            binding.sstoolbar, this, true,
            true
        )
    }

    /**
     * Returns true only for action_settings to mark the item as handled; any other item returns
     * false so other handlers can take it.
     */
    fun toolbarOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                (activity as? BaseActivity)?.navigation?.openNotificationSettingsFragment(
                    requireActivity() as BaseActivity
                )
                true
            }
            else -> false
        }
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle, since the fragment reads no
         * arguments.
         */
        @JvmStatic
        fun newInstance(): BaseMyAccountInAppMessagesFragment {
            val args = Bundle()
            val fragment = BaseMyAccountInAppMessagesFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "tag_my_account_in_app_messages"
    }
}

/**
 * The NEWEST / ARCHIVE switch above the list. Before a tab is chosen the first item is shown as
 * selected.
 */
@Composable
private fun CreateSwitch(items: List<String>, state: String?, onSelect: (String) -> Unit) {
    // The chosen title string is sent back through onSelect. When state is null, items must not be
    // empty, because first() throws on an empty list.
    SegmentedControl(
        segments = items,
        selectedSegment = state ?: items.first(),
        onSegmentSelected = onSelect,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        content = ComposableSingletonsBaseMyAccountInAppMessagesFragmentKt.segmentLabel
    )
}
