/*
 * Shows the user's raffle entries in a list, with CMS content above it, and lets the user enter a
 * new raffle by scanning a QR code. Setup runs in two steps: onCreateView inflates the binding,
 * binds a Compose view to the view model's CMS block LiveData and registers an RxBus observer,
 * then onViewCreated wires the RecyclerView adapter, swipe refresh and loading observers. Resume,
 * swipe and bus events ask the view model to reload, and its LiveData pushes new items into the
 * adapter. Entering a raffle passes a login check, a notification check and a permission request
 * before the scanner opens, and a scanned code is routed to the new-raffle screen.
 */
package com.seldetra.core.android.raffle.raffleList

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.fondesa.kpermissions.isGranted
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import app.cms.pager.renderCmsColumns
import androidx.compose.ui.Modifier
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.listener.RaffleListClickListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.databinding.SeldetraFragmentRaffleStartBinding
import com.seldetra.core.android.raffle.adapter.BaseRaffleItemsAdapter
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RaffleMode
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.checkout.compose.AppTheme

class RaffleListFragment : Hilt_RaffleListFragment() {
    /**
     * Null until setupUI casts the host activity, and many methods dereference it with !!, so they
     * are only usable after onViewCreated.
     */
    var baseActivity : BaseActivity? = null
    var baseNavigator : BaseNavigator? = null
    /**
     * Built in setupUI; the safe calls elsewhere skip work while it is still null.
     */
    var baseRaffleItemsAdapter : BaseRaffleItemsAdapter? = null
    /**
     * One instance is kept so that the same object registered in onCreateView is the one
     * unregistered in onDestroyView.
     */
    private val raffleListObserver = RaffleListObserver()
    private val viewModel: RaffleListViewModel by viewModels()
    private var _binding: SeldetraFragmentRaffleStartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    
    @Inject
    lateinit var uiConfig : UIConfig

    /**
     * Registered during construction, as activity-result launchers must be; a null result is
     * ignored and any string goes to acceptScanCameraResult.
     */
    private val scannerLauncher = registerForActivityResult(ScannerActivityContract()) { result: String? ->
        result?.let { acceptScanCameraResult(it) }
    }

    companion object {
        const val TAG = "tag_raffle_list_new"

        @JvmStatic
        fun newInstance(): RaffleListFragment = RaffleListFragment().apply { arguments = Bundle() }
    }

    override fun setupToolbar() {
        this.baseActivity?.let {
            it.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
        }

        // Menu clicks are routed to pageOptionsItemSelected; the !! assumes the toolbar never
        // reports a null item.
        binding.sstoolbar.setupOptionMenu(R.menu.menu_raffle_start_list) { pageOptionsItemSelected(it!!) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows fresh data after returning from the detail, scanner or
        // settings screens.
        refreshPage()
    }

    private fun setupUI() {
        // The cast throws if the host is not a BaseActivity.
        baseActivity = activity as BaseActivity?
        baseNavigator = baseActivity!!.navigation
        val remoteConfigData: RemoteConfigResponse? = (activity as BaseActivity).getRemoteConfig()
        // Falls back to an empty boost list when the remote config or any nested part of it is
        // null.
        val boosterList = remoteConfigData?.data?.raffle?.boosts ?: emptyList()

        // The adapter starts empty; rows arrive later through the rafflesLiveData observer below.
        val boosters: MutableList<RaffleItem> = ArrayList()
        baseRaffleItemsAdapter = BaseRaffleItemsAdapter(
            boosters,
            raffleListClickListener,
            true,
            false,
            uiConfig,
            boosterList
        )
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvRaffles.addItemDecoration(DividerItemDecoration(baseActivity?.applicationContext))
        binding.rvRaffles.layoutManager = linearLayoutManager
        binding.rvRaffles.isNestedScrollingEnabled = false
        binding.rvRaffles.adapter = baseRaffleItemsAdapter
        binding.swipe.setOnRefreshListener { refreshPage() }
        binding.raffleEnterNewRaffle.setOnClickListener { openRegisterDialog() }
        // Each emitted list is handed to the adapter through updateList.
        observe(this.viewModel.rafflesLiveData) { raffleItems -> baseRaffleItemsAdapter?.updateList(raffleItems) }
        // Only a true value shows the spinner; false or null hides it.
        observe(this.viewModel.isLoading) { if (it == true) showLoading() else hideLoading() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val clickableHtmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val cmsPageInterface = (activity as BaseActivity).cmsPageListener
        _binding = SeldetraFragmentRaffleStartBinding.inflate(inflater, container, false)
        val composeView: ComposeView = binding.composeView
        // Disposing with the view tree lifecycle stops the composition from outliving the inflated
        // view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // cmsBlocks is null until the view model posts its first value, and that null is
            // passed to the renderer unchanged.
            val cmsBlocks by viewModel.cmsBlockLiveData.observeAsState()
            AppTheme {
                renderCmsColumns(Modifier, cmsBlocks, clickableHtmlTextViewListener, cmsPageInterface)
            }
        }
        // Registering here and unregistering in onDestroyView limits bus events to the time the
        // view, and so the adapter, exists.
        RxBus.get().register(raffleListObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission, whatever its value, hands control to the activity's unauthorized handling.
        observe(this.viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.get().unregister(raffleListObserver)
        _binding = null
    }

    /**
     * Reloads both the raffle list and the CMS block with the fixed identifier
     * "raffle_mobile_content".
     */
    fun refreshPage() {
        viewModel.loadRaffleList()
        viewModel.loadCMSBlockByIdentifier("raffle_mobile_content")
    }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(baseActivity)
        super.backScreen()
    }

    inner class RaffleListObserver {
        /**
         * The Boolean payload is ignored; every event simply reloads the list.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_raffle_just_update_list")])
        fun updateRaffleJuts(isUpdate: Boolean?) = viewModel.loadRaffleList()

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_raffle_unregistered_update")])
        fun updateRaffleStart(idItem: Long?) {
            // The row is removed locally first so it disappears before the reload finishes; a null
            // id throws here.
            baseRaffleItemsAdapter?.removeRaffleItemWithId(idItem!!)
            viewModel.loadRaffleList()
        }
    }

    /**
     * "empty" shows the wrong-code error, an empty string does nothing, and any other string opens
     * the new-raffle screen with source "qr_scan". For "empty", isNotEmpty is true, so the error
     * shows; for "", both checks skip it.
     */
    fun acceptScanCameraResult(raffleQRCode: String) {
        if (raffleQRCode == "empty" || raffleQRCode.isEmpty()) {
            if(raffleQRCode.isNotEmpty()) showError(baseActivity!!.getString(R.string.error_raffle_qr_code_wrong))
        } else baseNavigator?.openRaffleNew(baseActivity!!, raffleQRCode, false, baseActivity?.getRemoteConfig(), "qr_scan")
    }

    override fun onPause() {
        // Hiding the loader and stopping the refresh spinner keeps neither showing when the user
        // comes back.
        hideLoading()
        if (binding.swipe != null) {
            binding.swipe.isRefreshing = false
            binding.swipe.destroyDrawingCache()
            binding.swipe.clearAnimation()
        }
        super.onPause()
    }

    fun showError(message: String?) {
        val mainView: ConstraintLayout = binding.mainView
        // The message must be non-null or the !! throws.
        Snackbar.make(mainView, message!!, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The adapter is read when a click arrives, not when the listener is created, so it sees the
     * adapter built in setupUI.
     */
    var raffleListClickListener: RaffleListClickListener = object : RaffleListClickListener {
        override fun showRaffledetail(position: Int) {
            // NO_POSITION means the row is no longer bound, so there is no item to open.
            if (position == RecyclerView.NO_POSITION) return
            val item = baseRaffleItemsAdapter!!.getItem(position)
            // Sales-token raffles open the cart and online raffles open the product page. All
            // others go to the win screen when statusCode is STATUS_WIN (case-insensitive), or to the
            // detail screen otherwise. A missing id is passed as -1.
            when (item.raffleMode) {
                // This cast throws unless the host is a BaseMainActivity.
                RaffleMode.SALES_TOKEN -> (activity as BaseMainActivity).openSalesTokenCart(true)
                RaffleMode.ONLINE -> baseNavigator?.openProductDetailBySku(baseActivity!!, UtilFunction.encodeSku(item.productSku), false)
                else -> if (item.statusCode.equals(Constant.RaffleConstant.STATUS_WIN, ignoreCase = true)) baseNavigator?.openRaffleWin(baseActivity!!, item.id ?: -1L, false)
                else baseNavigator?.openRaffleDetail(baseActivity!!, item, false, "deep_link")
            }
        }

        override fun removeRaffle(position: Int) {
            if (position == RecyclerView.NO_POSITION) return
            // Only asks for confirmation; the actual removal happens in showRaffleDeleteDialog.
            baseRaffleItemsAdapter?.getItem(position)?.let { showRaffleDeleteDialog(it) }
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        if (binding.swipe.isRefreshing) binding.swipe.isRefreshing = false
        // Swipe is disabled while loading so the user cannot start a second refresh on top of the
        // running one.
        binding.swipe.isEnabled = false
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        if (binding.swipe.isRefreshing) binding.swipe.isRefreshing = false
        // Re-enables swipe once loading ends, undoing showLoading.
        binding.swipe.isEnabled = true
    }

    fun openLogin() {
        // Shows the login prompt with the unauthorized-raffle message and the raffle sign-in
        // request code.
        baseActivity?.let { it.showLoginDialog(it, getString(R.string.error_raffle_401_unauthorized), Constant.Main.SIGN_IN_RAFFLE_REQUEST_CODE) }
    }

    /**
     * A guest is sent to login. A logged-in user with notifications off gets the settings dialog
     * and stops there. Only a logged-in user with notifications on reaches the permission request.
     */
    private fun openRegisterDialog() {
        if (UserStore.checkUser()) {
            val notificationCompat = NotificationManagerCompat.from(baseActivity!!)
            val areNotificationsEnabled = notificationCompat.areNotificationsEnabled()
            if (!areNotificationsEnabled) {
                val alertBuilder = MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
                val title = TextView(baseActivity)
                val padding = baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification)
                val paddingBottom = baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
                title.setPadding(padding, padding, padding, paddingBottom)
                title.setTypeface(null, Typeface.BOLD)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                title.text = "You will need to enable Notifications in order to Enter/Claim a drawing."
                alertBuilder.setMessage("Enable push notifications to get the latest updates about the drawing. Go to Settings and enable \"Show notifications\"")
                alertBuilder.setCustomTitle(title)
                alertBuilder.setCancelable(false)

                alertBuilder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }

                alertBuilder.setPositiveButton("Ok") { dialog, _ ->
                    try {
                        // Opens this app's system details page, where notifications can be turned
                        // on; any exception is swallowed so the dialog still dismisses.
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.parse("package:" + baseActivity!!.packageName)
                        intent.data = uri
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                    dialog.dismiss()
                }

                val alert = alertBuilder.create()
                alert.show()

                // Returning here means the scanner does not open; the user must tap enter again
                // after enabling notifications.
                return
            }
            checkLocationAndOpenRaffleNewRequest()
        } else {
            openLogin()
        }
    }

    private fun checkLocationAndOpenRaffleNewRequest() {
        // Launched in the view lifecycle scope so the request is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val request = permissionsBuilder(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
            ).build()
            request.send { result ->
                if (isAdded && !result.anyShouldShowRationale()) {
                    if (result.anyPermanentlyDenied()) {
                        // Each denied permission is checked on its own, so if both fine and coarse
                        // location are denied, showGPSWarning runs twice, and a denied camera adds
                        // the camera warning.
                        for (status in result) {
                            if (isAdded) {
                                if (status.permission == Manifest.permission.ACCESS_FINE_LOCATION && !status.isGranted()) {
                                    showGPSWarning()
                                }

                                if (status.permission == Manifest.permission.ACCESS_COARSE_LOCATION && !status.isGranted()) {
                                    showGPSWarning()
                                }

                                if (status.permission == Manifest.permission.CAMERA && !status.isGranted()) {
                                    showCameraWarning()
                                }
                            }
                        }
                    } else if (result.allGranted() && isAdded) {
                        // The scanner is only opened once every requested permission is granted
                        scannerLauncher.launch(1)
                    }
                }
            }
        }
    }

    private fun showCameraWarning() {
        baseActivity?.let { it.showRaffleCameraWarning(it) }
    }

    private fun showGPSWarning() {
        baseActivity?.let { it.showRaffleGPSWarning(it) }
    }

    private fun showRaffleDeleteDialog(raffle: RaffleItem) {
        // The dialog can be cancelled, and only the positive button deletes.
        val alertBuilder = MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
        alertBuilder.setCancelable(true)
        alertBuilder.setTitle(
            getString(R.string.raffle_remove_warning_text)
        )
        alertBuilder.setMessage("")
        // Removes the row locally, using id 0 when the id is null, then asks the view model to
        // delete the raffle on its side.
        alertBuilder.setPositiveButton(getString(R.string.raffle_remove_warning_remove)) { dialog, _ ->
            baseRaffleItemsAdapter?.removeRaffleItemWithId(raffle.id ?: 0L)
            viewModel.deleteRaffle(raffle)
            dialog.dismiss()
        }
        alertBuilder.setNegativeButton(getString(R.string.raffle_remove_warning_cancel)) { dialog, _ -> dialog.dismiss() }
        alertBuilder.show()
    }

    /**
     * Delegates to the activity's app store dialog with the store-page request code; nothing
     * happens if the activity is not yet set.
     */
    fun showNeedToUpgradeDialog(message: String?) {
        baseActivity?.let {
            it.showOpenAppStorePageDialog(
                it,
                message,
                Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
            )
        }
    }

    /**
     * Returns true for the rules and archive items after hiding the keyboard and navigating, and
     * false for any other item so it can be handled elsewhere.
     */
    fun pageOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if(id == R.id.action_open_rules) {
            UtilFunction.hideSoftKeyboard(baseActivity)

            baseNavigator?.openRaffleRules(baseActivity!!)

            return true
        }

        if(id == R.id.action_open_archive) {
            UtilFunction.hideSoftKeyboard(baseActivity)

            baseNavigator?.openRaffleArchiveList(baseActivity!!)

            return true
        }


        return false
    }

}
