/*
 * Shows one raffle entry and lets the user pick a size, enter the drawing or leave it. setupUI
 * reads the arguments set by forRaffleCode or forRaffleItem. A parcelled item is drawn at once
 * through showUpdateUI and obtainUI; otherwise the code is loaded by the view model and
 * raffleLiveData feeds showRaffle. Entering checks notifications, then the chosen size, then,
 * depending on whether the raffle is virtual and has venues, asks for location and compares the
 * last known position with a venue or store radius before registerRaffle fetches a messaging token
 * and calls the view model. Most view-model outcomes end in backScreen, which posts an RxBus event
 * and pops the back stack; the binding exists only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.BadgeBoostView
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.getBoostFromConfig
import com.seldetra.core.android.databinding.SeldetraFragmentRaffleDetailBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.raffle.model.RaffleItem
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.checkout.compose.AppTheme

@AndroidEntryPoint
class RaffleDetailFragment : Hilt_RaffleDetailFragment() {

  /**
   * Its error strings are compared with incoming messages in showError to pick the
   * already-registered or invalid-code branch.
   */
  @Inject
  lateinit var raffleConfig: RaffleConfig

  /**
   * placeHolder is the drawable shown while Glide loads and when the raffle has no large image.
   */
  @Inject
  lateinit var uiConfig: UIConfig

  @Inject
  lateinit var analyticsHelper: AnalyticsHelper

  /**
   * Scoped to this fragment; its live data is observed in onCreateView and setupUI, and it keeps
   * the boost config read by obtainUI.
   */
  private val viewModel: RaffleDetailViewModel by viewModels()

  /**
   * Set from ARG_CODE in setupUI; it drives loadRaffle and is the code sent on registration, where
   * null becomes an empty string.
   */
  var raffleCode: String? = null
  private var _binding: SeldetraFragmentRaffleDetailBinding? = null
  /**
   * Throws once onDestroyView has cleared _binding, so UI helpers may only run while the view
   * exists.
   */
  private val binding get() = _binding!!
  /**
   * An empty string means no size chosen; actionCheckRaffle refuses to enter while it is empty,
   * and handleSelectSize is the only writer.
   */
  var selectedSize = ""
  /**
   * -1 means nothing was removed; confirmDeleteRaffle stores the removed id so backScreen posts
   * the unregistered event instead of the plain list update.
   */
  var deleteRaffleId: Long = -1
  var baseActivity: BaseActivity? = null
  var baseNavigator: BaseNavigator? = null
  var raffleItem: RaffleItem? = null
  /**
   * Taken from the host activity in onViewCreated; if it is null the null-safe calls mean no
   * location callback runs and nothing is registered.
   */
  var fusedLocationProviderClient: FusedLocationProviderClient? = null
  /**
   * Read from arguments in setupUI and reset after the message is shown in onViewCreated.
   */
  var showErrorAlreadyRegistered = false
  /**
   * When true, showAlreadyRegisteredMessage returns without showing anything.
   */
  var notShowAlreadyRegisteredError = false
  /**
   * Passed through unchanged to registerRaffle and the view model.
   */
  var sourceAction: String = ""
  /**
   * The random suffix gives each instance its own fragment-result key, so a size dialog opened by
   * one instance only reaches that instance's listener.
   */
  var selectBundleSizeKey = "rkey_select_size" + UUID.randomUUID()

  /**
   * The top content is Compose inside the view layout; it renders whatever topBlockListItem holds,
   * which loadCMSBLocks fills through the view model.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val currentActivity = activity as BaseActivity
    val clickableHtmlTextViewListener = currentActivity.htmlTextViewListener
    val cmsPageInterface = (activity as BaseActivity).cmsPageListener
    _binding = SeldetraFragmentRaffleDetailBinding.inflate(inflater, container, false)

    binding.composeView.apply {
      // Ties the composition to the view lifecycle so it is disposed with the view while the
      // fragment itself may stay on the back stack.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val topBlockListItem = viewModel.topBlockListItem.observeAsState()
        AppTheme {
          TopContentScreenContainer(
            clickableHtmlTextViewListener,
            cmsPageInterface,
            topBlockListItem.value
          )
        }
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the views; any later binding access throws.
    _binding = null
  }

  @SuppressLint("MissingPermission")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Boost colours must reach the view model before obtainUI draws badges, which happens inside
    // setupUI below.
    val remoteConfigData = (activity as BaseActivity).getRemoteConfig()?.data
    remoteConfigData?.raffle?.boosts?.let { viewModel.setRaffleBoostConfig(it) }
    fusedLocationProviderClient = (activity as BaseActivity).getLocationClient()
    // An unauthorized result is handed to the activity; the message itself is not used.
    observe(viewModel.unauthorized) { mess: String ->
      (activity as BaseActivity).handleUnauthorized()
    }
    // Receives the size dialog result under this instance's key; the SelectSizeMV sits under
    // "bkey_select_size", and a missing value leaves the selection unchanged.
    setFragmentResultListener(
      selectBundleSizeKey
    ) { requestKey: String, bundle: Bundle ->
      val sizeMV = BundleCompat.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)
      if (sizeMV != null) {
        this.handleSelectSize(sizeMV.selectedSize)
      }
    }

    // Cleared after showing so the message appears once. setupUI reads the flag from arguments
    // before this check.
    setupUI()
    if (showErrorAlreadyRegistered) {
      showAlreadyRegisteredMessage()
      showErrorAlreadyRegistered = false
      // Writing false back into arguments matters because arguments outlive view recreation and
      // setupUI rereads them each time.
      arguments?.putBoolean(ARG_ERROR_ALREADY_REGISTERED, false)
    }
  }

  /**
   * Repeats setupUI's choice between drawing the stored item and loading by code, without hiding
   * views first; a size of spaces counts as chosen here, while showRaffle treats it as blank.
   */
  private fun refreshPage() {
    if (raffleItem != null) {
      if (raffleItem!!.selectedSize != null && raffleItem!!.selectedSize != "") {
        trackOpenRaffle(raffleItem)
        showUpdateUI(false)
      } else {
        showUpdateUI(true)
      }
      obtainUI(raffleItem!!)
    } else {
      if (!raffleCode.isNullOrBlank()) {
        viewModel.loadRaffle(raffleCode!!)
      } else {
        showError(getString(R.string.error_raffle_fail_add_code))
      }
    }
  }

  /**
   * Does nothing until setupUI has set baseActivity.
   */
  override fun setupToolbar() {
    if (baseActivity != null) {
      baseActivity!!.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }
  }

  /**
   * Confirming only asks the view model to delete; the screen reacts later when raffleRemoved
   * emits true and confirmDeleteRaffle runs.
   */
  private fun showRaffleDeleteDialog(item: RaffleItem) {
    val alertDialogBuilder =
      MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
    alertDialogBuilder.setCancelable(true)
    alertDialogBuilder.setTitle(getString(R.string.raffle_remove_warning_text))
    alertDialogBuilder.setMessage("")
    alertDialogBuilder.setPositiveButton(
      getString(R.string.raffle_remove_warning_remove)
    ) { dialog: DialogInterface, _: Int ->
      viewModel.deleteRaffle(item)
      dialog.dismiss()
    }
    alertDialogBuilder.setNegativeButton(
      getString(R.string.raffle_remove_warning_cancel)
    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
    val alertDialog = alertDialogBuilder.create()
    alertDialog.show()
  }

  fun initNewRaffleLogic() {
  }

  /**
   * The order matters: arguments are read first, showEmptyUI hides every section, then the branch
   * turns on only what applies, and the click listeners and observers are attached last.
   */
  private fun setupUI() {
    baseActivity = activity as BaseActivity
    baseNavigator = baseActivity!!.navigation
    raffleCode = arguments?.getString(ARG_CODE)
    // requireArguments throws if the fragment was created without arguments; both factory methods
    // set them.
    raffleItem =
      BundleCompat.getParcelable(requireArguments(), ARG_RAFFLE_ITEM, RaffleItem::class.java)
    sourceAction = arguments?.getString(ARG_SOURCE_ACTION) ?: ""
    showErrorAlreadyRegistered = arguments?.getBoolean(ARG_ERROR_ALREADY_REGISTERED, false) ?: false
    notShowAlreadyRegisteredError =
      arguments?.getBoolean(ARG_NOT_SHOW_ALREADY_REGISTERED, false) ?: false

    showEmptyUI()
    if (raffleItem != null) {
      // A chosen size means the user is already entered, so the enrolled view (false) is shown;
      // otherwise the enrollment view with size picking (true).
      if (raffleItem!!.selectedSize != null && raffleItem!!.selectedSize != "") {
        trackOpenRaffle(raffleItem)
        showUpdateUI(false)
      } else {
        showUpdateUI(true)
      }
      obtainUI(raffleItem!!)
    } else {
      if (!raffleCode.isNullOrBlank()) {
        viewModel.loadRaffle(raffleCode!!)
      } else {
        showError(getString(R.string.error_raffle_fail_add_code))
      }
    }
    // The spinner starts hidden; the isLoading observer shows it while a load or request runs.
    hideLoading()
    binding.raffleDetailUpdate.setOnClickListener {
      // When notifications are off, checkRaffleNotification shows its dialog and returns false, so
      // nothing is entered on that tap.
      if (checkRaffleNotification()) {
        actionCheckRaffle()
      }
    }
    binding.raffleDetailUnregisterRaffle.setOnClickListener {
      raffleItem?.let { showRaffleDeleteDialog(it) }
    }
    binding.raffleDetailButtonSelectSize.setOnClickListener {
      raffleItem?.let { updateRaffleSize(it) }
    }

    // A loaded raffle replaces the stored item and redraws the screen.
    observe(viewModel.raffleLiveData) { loadedRaffle: RaffleItem ->
      this.showRaffle(loadedRaffle)
    }
    // Only true is acted on; false leaves the screen as it is.
    observe(viewModel.raffleRemoved) { registered: Boolean ->
      if (registered) {
        confirmDeleteRaffle()
      }
    }
    observe(viewModel.isLoading) { loading: Boolean? ->
      if (loading == true) {
        showLoading()
      } else {
        hideLoading()
      }
    }
    // A successful entry just leaves the screen; openUpdateRaffleScreen is not called from here.
    observe(viewModel.raffleRegistered) { registered: Boolean ->
      if (registered) {
        confirmRegisteredRaffle()
      }
    }
    observe(viewModel.errorMessage) { error: String -> this.showError(error) }
    // The screen is popped first and the upgrade dialog is then shown on the activity, which
    // outlives this fragment.
    observe(viewModel.requireAppUpdate) { mess: String ->
      backScreen()
      showNeedToUpgradeDialog(mess)
    }
  }

  /**
   * Picks the first enabled CMS block for "raffle_enroll" in enrollment mode or "raffle_details"
   * otherwise; with no match or a null blockId nothing is requested and the Compose area keeps its
   * previous value.
   */
  private fun loadCMSBLocks(isEnrollment: Boolean) {
    val remoteConfig = (activity as BaseActivity).getRemoteConfig()
    val screenId = if (isEnrollment) "raffle_enroll" else "raffle_details"

    val cmsBlock = remoteConfig
      ?.data
      ?.cmsBlocks
      ?.firstOrNull { it.screenId == screenId && it.isEnabled == true }

    cmsBlock?.blockId?.let { viewModel.loadTopCmsBlock(it) }
  }

  /**
   * List screens learn the outcome through RxBus: the removed id when deleteRaffleId is set, else
   * a plain refresh signal; the stack is popped only when it has entries, otherwise the screen
   * stays.
   */
  override fun backScreen() {
    if (deleteRaffleId != -1L) {
      RxBus.get().post("action_raffle_unregistered_update", deleteRaffleId)
    } else {
      RxBus.get().post("action_raffle_just_update_list", true)
    }
    UtilFunction.hideSoftKeyboard(baseActivity)
    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
      activity?.supportFragmentManager?.popBackStack()
    }
  }

  /**
   * Shows the activity's login dialog with the raffle sign-in request code so the result can be
   * matched later.
   */
  fun openLogin() {
    if (baseActivity != null) {
      val message =
        baseActivity!!.getString(R.string.error_raffle_401_unauthorized) ?: ""
      baseActivity!!.showLoginDialog(
        baseActivity,
        message,
        Constant.Main.SIGN_IN_RAFFLE_REQUEST_CODE
      )
    }
  }

  /**
   * An already-registered error keeps the user here and only shows the yellow message; every other
   * error shows a short snackbar and then leaves the screen.
   */
  fun showError(error: String?) {
    if (error == raffleConfig.errorAlreadyRegistered) {
      showAlreadyRegisteredMessage()
    } else if (error == raffleConfig.errorInvalidCode) {
      Snackbar.make(binding.rowBg, error, Snackbar.LENGTH_SHORT).show()
      backScreen()
    } else {
      Snackbar.make(binding.rowBg, error!!, Snackbar.LENGTH_SHORT).show()
      backScreen()
    }
  }

  /**
   * Leaves the screen; since deleteRaffleId is still -1 here, backScreen posts the plain
   * list-update event.
   */
  fun confirmRegisteredRaffle() {
    backScreen()
  }

  fun showLoading() {
    binding.progressBar.visibility = VISIBLE
  }

  fun hideLoading() {
    binding.progressBar.visibility = GONE
  }

  /**
   * Opens the activity's app-store dialog with the server message; nothing happens before setupUI
   * sets baseActivity.
   */
  fun showNeedToUpgradeDialog(userMEssage: String?) {
    if (baseActivity != null) {
      baseActivity!!.showOpenAppStorePageDialog(
        baseActivity, userMEssage, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
      )
    }
  }

  /**
   * A null item is ignored; otherwise it becomes the stored item that click handlers and later
   * redraws use, and a blank size selects enrollment mode.
   */
  fun showRaffle(raffleItem: RaffleItem?) {
    if (raffleItem != null) {
      this.raffleItem = raffleItem
      showUpdateUI(raffleItem.selectedSize.isNullOrBlank())
      obtainUI(raffleItem)
    }
  }

  /**
   * Finds the first active raffle holding a code equal to raffleCode and shows it in enrollment
   * mode; for example codes [A, B] and raffleCode B match the first item with B. With no match the
   * error branch of showError leaves the screen.
   */
  fun checkActiveRaffleList(activeRaffleList: List<RaffleItem>) {
    for (currentItem in activeRaffleList) {
      val codes = currentItem.codes
      if (codes != null) {
        for (code in codes) {
          if (code.code == raffleCode) {
            raffleItem = currentItem
            showUpdateUI(true)
            obtainUI(raffleItem!!)
            return
          }
        }
      }
    }
    showError(getString(R.string.error_raffle_fail_add_code))
  }

  /**
   * The id must be stored before backScreen so the unregistered event carries it; a null id leaves
   * -1 and the plain refresh event is posted instead.
   */
  fun confirmDeleteRaffle() {
    if (baseActivity != null) {
      baseActivity!!.analyticsHelper?.eventRaffleRemoved()
    }
    trackCancelRaffle()
    val deleteId = raffleItem?.id
    deleteRaffleId = deleteId ?: -1
    backScreen()
  }

  /**
   * Returns true only when notifications are enabled for the app; otherwise it shows a
   * non-cancelable dialog whose Ok button opens this app's settings page, and returns false at
   * once without waiting for the user.
   */
  fun checkRaffleNotification(): Boolean {
    val notificationsEnabled =
      NotificationManagerCompat.from(baseActivity!!).areNotificationsEnabled()
    if (!notificationsEnabled) {
      val alertDialogBuilder =
        MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
      val message = TextView(baseActivity)
      val paddingTitle = baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification)
      val paddingTitleBottom =
        baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
      // Title padding comes from dimension resources, with a separate bottom value.
      message.setPadding(paddingTitle, paddingTitle, paddingTitle, paddingTitleBottom)
      message.setTypeface(null, Typeface.BOLD)
      message.textSize = 16f
      message.text =
        "You will need to enable Notifications in order to Enter/Claim a drawing."
      alertDialogBuilder.setMessage("Enable push notifications to get the latest updates about the drawing. Go to Settings and enable \"Show notifications\"")
        .setCustomTitle(message).setNegativeButton(
          "Cancel"
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        .setCancelable(false).setPositiveButton(
          "Ok"
        ) { dialog: DialogInterface, _: Int ->
          try {
            // This action string opens the system app-details page; the "package:" URI picks this
            // app.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.parse("package:" + baseActivity!!.packageName)
            startActivity(intent)
          } catch (e: Exception) {
            // The app settings screen could not be opened; just close the dialog
          }
          dialog.dismiss()
        }
      val alertDialog = alertDialogBuilder.create()
      alertDialog.show()
      return false
    } else {
      return true
    }
  }

  /**
   * Size first, then the entry path: virtual without venues registers without coordinates, virtual
   * with venues checks venue radius, and everything else, including a null stored item, goes
   * through the store check.
   */
  private fun actionCheckRaffle() {
    if (selectedSize.equals("", ignoreCase = true)) {
      Snackbar.make(
        binding.rowBg,
        getString(R.string.error_raffle_select_shoes_size),
        Snackbar.LENGTH_SHORT
      ).show()
      return
    }
    if ((raffleItem != null) && raffleItem!!.checkIsVirtual() && !raffleItem!!.venueLocationExist()) {
      registerRaffle(sourceAction = sourceAction)
    } else if ((raffleItem != null) && raffleItem!!.checkIsVirtual() && raffleItem!!.venueLocationExist()) {
      checkUserPositionAndRegisterOnline()
    } else {
      checkUserPositionAndRegisterForStoreRaffle()
    }
  }

  fun checkRaffleRequirements() {
  }

  @SuppressLint("MissingPermission")
  private fun checkUserPositionAndRegisterForStoreRaffle() {
    // The launch is tied to the view lifecycle, so it is cancelled if the view is destroyed before
    // the permission flow ends.
    viewLifecycleOwner.lifecycleScope.launch {
      val request = permissionsBuilder(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
      ).build()
      // Uses the last known location once the permission result arrives
      request.send { result ->
        if (result.anyGranted()) {
          // Only success is handled, and lastLocation may deliver null, which
          // showUserPositionForStoreLocator must handle.
          fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location: Location? ->
            showUserPositionForStoreLocator(location)
          }
        } else {
          // Both permissions denied shows the activity's GPS warning and nothing is registered.
          showGPSWarning()
        }
      }
    }
  }

  /**
   * Requires setupUI to have set baseActivity.
   */
  private fun showGPSWarning() {
    baseActivity!!.showRaffleGPSWarning(baseActivity)
  }

  @SuppressLint("MissingPermission")
  private fun checkUserPositionAndRegisterOnline() {
    viewLifecycleOwner.lifecycleScope.launch {
      val request = permissionsBuilder(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
      ).build()
      // Uses the last known location once the permission result arrives
      request.send { result ->
        if (result.anyGranted()) {
          // A failed location lookup calls nothing, so the user sees no result.
          fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location: Location? ->
            showUserPositionForOnlineRaffle(location)
          }
        } else {
          showGPSWarning()
        }
      }
    }
  }

  /**
   * Does nothing when location is null or there are no venues. Each venue with coordinates is
   * compared in miles, meters divided by 1609.344, against its radius, and the first venue
   * strictly inside registers. For example 3218.688 m is 2.0 miles, which does not pass a radius
   * of 2. A venue with coordinates must have a non-null radius.
   */
  private fun showUserPositionForOnlineRaffle(location: Location?) {
    if (location != null && (raffleItem != null) && (raffleItem!!.venueLocations != null)
      && (raffleItem!!.venueLocations?.isNotEmpty() == true)
    ) {
      var noNeedToShowVenueLocation = true
      for (venueLocation in raffleItem!!.venueLocations!!) {
        if (venueLocation.latitude != null && venueLocation.longitude != null) {
          val distance =
            UtilFunction.getDistance(
              LatLng(location.latitude, location.longitude),
              LatLng(venueLocation.latitude, venueLocation.longitude)
            )
          val inMile: Double = distance / 1609.344
          val mileOfRadius = venueLocation.radius!!
          if (inMile < mileOfRadius) {
            val latitude = if (location.latitude == null) "" else location.latitude.toString()
            val longitude = if (location.longitude == null) "" else location.longitude.toString()
            registerRaffle(latitude, longitude, sourceAction)
            noNeedToShowVenueLocation = false
            break
          }
        }
      }
      // No venue was close enough, so the user is shown the venue list instead of being entered.
      if (noNeedToShowVenueLocation) {
        if (baseNavigator != null) {
          baseNavigator!!.openRaffleLocationSuggestion(
            baseActivity!!,
            raffleItem!!.venueLocations!!
          )
        }
      }
    }
  }

  /**
   * A raffle with locationRequired false registers even without a location, sending empty
   * coordinates. Otherwise location, store coordinates, locationRequired and locationRadius must
   * all be present; a null locationRequired therefore ends in the could-not-be-determined toast.
   */
  private fun showUserPositionForStoreLocator(location: Location?) {
    var canRegister = false
    var lat = ""
    var lng = ""

    if ((raffleItem != null) && raffleItem!!.locationRequired == false) {
      lat = if (location == null) "" else location.latitude.toString()
      lng = if (location == null) "" else location.longitude.toString()
      canRegister = true
    } else {
      // Check that the user is close enough to the store
      if (location != null && (raffleItem != null) && (raffleItem!!.store != null) && (raffleItem!!.store!!.latitude != null) && (raffleItem!!.store!!.longitude != null) && (raffleItem!!.locationRequired != null) && (raffleItem!!.locationRadius != null)) {
        if (raffleItem!!.locationRequired!!) {
          // setDistanceByUser stores the distance in meters on the store, and the next line
          // converts it to miles as in the online check.
          raffleItem!!.store!!.setDistanceByUser(
            LatLng(
              location.latitude,
              location.longitude
            )
          )
          val inMile: Double = raffleItem!!.store!!.distanceByUser / 1609.344
          val mileOfRadius = raffleItem!!.locationRadius!!
          canRegister = false
          if (inMile < mileOfRadius) {
            lat = location.latitude.toString()
            lng = location.longitude.toString()
            canRegister = true
          } else {
            Toast.makeText(
              baseActivity,
              "You must be inside of a store to enter a drawing.",
              Toast.LENGTH_LONG
            ).show()
            // Outside the radius the toast is shown and the method returns, so the second toast
            // below is skipped.
            return
          }
        } else {
          lat = location.latitude.toString()
          lng = location.longitude.toString()
          canRegister = true
        }
      }
    }

    if (canRegister) {
      registerRaffle(lat, lng, sourceAction)
    } else {
      Toast.makeText(
        baseActivity,
        "Your location could not be determined. Please try again.",
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  /**
   * Several sizes are wrapped as available with quantity 1 and shown in the size dialog; its
   * result comes back through selectBundleSizeKey to handleSelectSize. The dialog title falls back
   * to "SIZE".
   */
  private fun updateRaffleSize(item: RaffleItem) {
    val sizesList = ArrayList<ProductSize>()
    // A null availableSize leaves the selection as it is. A single size is picked without a
    // dialog. An empty list opens the dialog with no sizes.
    if (item.availableSize == null) return
    if (item.availableSize!!.size == 1) {
      handleSelectSize(ProductSize(sizeLabel = item.availableSize!![0], _qty = 1, isAvailable = true))
    } else {
      for (size in item.availableSize!!) {
        val productSize = ProductSize(sizeLabel = size, _qty = 1, isAvailable = true)
        sizesList.add(productSize)
      }
      val selectSizeMV =
        SelectSizeMV("", sizesList, null)
      if (baseNavigator != null) {
        baseNavigator!!.openSelectSizeDialog(
          baseActivity!!, selectSizeMV, item.optionLabel ?: "SIZE", selectBundleSizeKey
        )
      }
    }
  }

  /**
   * A null size clears selectedSize but leaves the button text as it was. For example optionLabel
   * null and size "10" give "Size:  10", with two spaces because the title ends in one.
   */
  private fun handleSelectSize(size: ProductSize?) {
    selectedSize = size?.sizeLabel ?: ""
    val sizeStr = raffleItem?.optionLabel ?: "Size"
    val title = "$sizeStr: "
    if ((selectedSize != "") && binding != null) {
      binding.raffleDetailButtonSelectSize.text = "$title ${selectedSize}"
    }
  }

  /**
   * Draws every section from item but also dereferences the stored raffleItem, so callers must set
   * the field first; every caller here does.
   */
  private fun obtainUI(item: RaffleItem) {
    val options: RequestOptions =
      RequestOptions().placeholder(uiConfig.placeHolder)
    if (item.productName != null) {
      val title = item.productName
      binding.raffleNewProductName.visibility = VISIBLE
      binding.raffleNewProductName.text = title
    }

    // UI boost/titles
    val badgeMarginLp = LinearLayout.LayoutParams(
      -2,
      -2
    )
    // Clearing first keeps badges from piling up when the item is redrawn; -2 above is
    // WRAP_CONTENT for both width and height.
    binding.llBadge.removeAllViews()
    badgeMarginLp.marginStart =
      resources.getDimensionPixelSize(R.dimen.margin_badges_left)
    // Each boost takes its colours from the config entry for its type, falling back to built-in
    // colours, and all badges share one layout-params object with the same start margin.
    for (badgeItem in item.boostItems.orEmpty()) {
      val rcBadgeItem = getBoostFromConfig(
        badgeItem.type,
        viewModel.raffleBoostConfig.value
      )
      val bgColor = rcBadgeItem?.bgColor ?: "FF7160DF"
      // Config colours are hex without '#', so one is added; Color.parseColor throws
      // IllegalArgumentException on a malformed value.
      val bgColorInt = Color.parseColor("#$bgColor")
      val textColor = rcBadgeItem?.textColor ?: "FFFFFFFF"
      val textColorInt = Color.parseColor("#$textColor")
      val view =
        BadgeBoostView(requireContext())
      view.setData(
        bgColor = bgColorInt,
        icon = badgeItem.iconUrl
          ?: "https://config.example/icons/icon_boost.png",
        label = badgeItem.label ?: "Boosted",
        textColor = textColorInt,
      )
      view.layoutParams = badgeMarginLp
      binding.llBadge.addView(view)
    }
    val optionLabel = item.optionLabel ?: ""

    //Ui selected size
    val selectedSize = item.optionLabel
    // Shown only when both the selected size and the option label are non-blank, for example
    // "SIZE: 10".
    if (item.selectedSize.isNullOrBlank() || selectedSize == null || selectedSize.isBlank()) {
      binding.raffleDetailSelectSizeTitle.visibility = GONE
      binding.raffleDetailSelectSizeTitle.text = ""
    } else {
      binding.raffleDetailSelectSizeTitle.visibility = VISIBLE
      binding.raffleDetailSelectSizeTitle.text =
        "$optionLabel: ${item.selectedSize}"
    }

    //Ui drawing button
    if ((item.availableSize == null) || item.availableSize!!.isEmpty()) {
      binding.raffleDetailButtonSelectSize.visibility = GONE
      binding.raffleDetailUpdate.visibility = GONE
      binding.raffleDetailUnregisterRaffle.visibility = VISIBLE
    }

    //Ui date
    val releaseDate =
      if (item.releaseDateFormatted != null) "Release Date: ${item.releaseDateFormatted}" else "Release Date:"

    binding.rowRaffleCodeReleaseDateTitle.visibility = VISIBLE
    // Without a formatted date the label is shown with no value.
    binding.rowRaffleCodeReleaseDateTitle.text = releaseDate

    //Ui status
    val status =
      if (raffleItem!!.labelStatus != null) "Status: ${item.labelStatus}" else "Status: "

    // Only the text is set; showUpdateUI decides whether the status row is visible.
    binding.rowRaffleStatus.text = status

    // Image
    binding.raffleNewImage.visibility = VISIBLE
    // A null or empty large image falls back to the placeholder drawable instead of a Glide load.
    if (item.imageLarge != null && !item.imageLarge.equals("", ignoreCase = true)) {
      Glide.with(requireContext())
        .load(item.imageLarge)
        .apply(options)
        .into(binding.raffleNewImage)
    } else {
      binding.raffleNewImage.setImageResource(uiConfig.placeHolder)
    }

    // Disable drawing
    if ((raffleItem!!.statusCode != null) && raffleItem!!.statusCode.equals(
        Constant.RaffleConstant.STATUS_WIN,
        ignoreCase = true
      )
    ) {
      // A winning status, or a win waiting for confirmation, hides unregister even when the
      // enrolled view showed it.
      binding.raffleDetailUnregisterRaffle.visibility = GONE
    } else if ((raffleItem!!.statusCode != null) && raffleItem!!.statusCode.equals(
        Constant.RaffleConstant.STATUS_WIN_WAITING_CONFIRM,
        ignoreCase = true
      )
    ) {
      binding.raffleDetailUnregisterRaffle.visibility = GONE
    }

    //Ui hide store
    if (raffleItem!!.checkIsVirtual()) {
      // Virtual raffles hide the store section; the else branch requires a non-null store and
      // openingHour.
      binding.rowRaffleStoreCl.visibility = GONE
      binding.rowLocatorStoreImage.visibility = GONE
      binding.rowRaffleStoreSectionLabel.visibility = GONE
    } else {
      val store = item.store
      binding.rowRaffleStoreCl.visibility = VISIBLE
      binding.rowRaffleStoreSectionLabel.visibility = VISIBLE
      binding.rowLocatorStoreImage.visibility = VISIBLE
      val stateUtil = StateConverterUtil()
      val state = stateUtil.getState(
        state = store!!.state
      )
      val addressStr = "${store.city}, $state"
      binding.rowLocatorAddress.visibility = VISIBLE
      binding.rowLocatorName.visibility = VISIBLE

      binding.rowLocatorAddress.text = addressStr
      binding.rowLocatorName.text = store.storeName

      val todayHour = store.openingHour!!.todayHoursText
      var openingStatusText: SpannableString
      if (store.openingHour!!.isOpen) {
        // The span covers 0 to 9, "Open Now " with its space, in green; the hours text keeps the
        // default colour.
        openingStatusText = SpannableString("Open Now $todayHour")
        openingStatusText.setSpan(
          ForegroundColorSpan(Color.GREEN), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      } else {
        // Here 0 to 11 covers "Closed Now " in red.
        openingStatusText = SpannableString("Closed Now $todayHour")
        openingStatusText.setSpan(
          ForegroundColorSpan(Color.RED), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      binding.rowLocatorTime.visibility = VISIBLE
      binding.rowLocatorTime.text = openingStatusText

      // An empty baseImage uses a bundled drawable; anything else is loaded by Glide with the same
      // placeholder options.
      if (store.baseImage.equals("", ignoreCase = true)) {
        binding.rowLocatorStoreImage.visibility = VISIBLE
        binding.rowLocatorStoreImage.setImageResource(R.drawable.test_image_store)
      } else {
        binding.rowLocatorStoreImage.visibility = VISIBLE
        val builderImage =
          Glide.with(baseActivity!!).load(store.baseImage)
        builderImage.apply(options).into(binding.rowLocatorStoreImage)
      }
      binding.rowLocatorTime.visibility = VISIBLE
      // The distance row stays hidden on this screen.
      binding.rowLocatorDistance.visibility = GONE
    }

    //Ui block
    if ((raffleItem?.selectedSize == null || raffleItem?.selectedSize!!.isBlank())) {
      // Without a chosen size the before-enrollment block is offered, otherwise the
      // after-enrollment one; the row appears only when both title and link are non-blank, and a
      // tap opens the HTML in a bottom sheet.
      val drawingStepsData = raffleItem?.drawingStepsData
      val title = drawingStepsData?.beforeEnrollmentBlockTitle
      val link = raffleItem?.drawingStepsData?.beforeEnrollmentBlock
      if (title != null && link != null && !title.isBlank() && !link.isNullOrBlank()) {
        binding.raffleEnrollmentBlock.visibility = VISIBLE
        binding.raffleEnrollmentBlock.text = title
        binding.raffleEnrollmentBlock.setOnClickListener {
          baseNavigator?.openHtmlBottomSheetDialog(
            requireActivity() as BaseActivity, title, link
          )
        }
      } else {
        binding.raffleEnrollmentBlock.visibility = GONE
      }
    } else {
      val drawingStepsData = raffleItem?.drawingStepsData
      val title = drawingStepsData?.afterEnrollmentBlockTitle
      val link = raffleItem?.drawingStepsData?.afterEnrollmentBlock
      if (title != null && link != null && !title.isBlank() && !link.isNullOrBlank()) {
        binding.raffleEnrollmentBlock.visibility = VISIBLE
        binding.raffleEnrollmentBlock.text = title
        binding.raffleEnrollmentBlock.setOnClickListener {
          baseNavigator?.openHtmlBottomSheetDialog(
            requireActivity() as BaseActivity, title, link
          )
        }
      } else {
        binding.raffleEnrollmentBlock.visibility = GONE
      }
    }
  }

  /**
   * Hides every section setupUI may later turn on; the enrollment block and Compose area are left
   * to obtainUI and the view model.
   */
  private fun showEmptyUI() {
    binding.raffleDetailButtonSelectSize.visibility = GONE
    binding.raffleDetailUpdate.visibility = GONE
    binding.raffleDetailSelectSizeTitle.visibility = GONE
    binding.raffleDetailUnregisterRaffle.visibility = GONE
    binding.rowRaffleStatus.visibility = GONE
    binding.rowLocatorAddress.visibility = GONE
    binding.rowLocatorDistance.visibility = GONE
    binding.rowLocatorName.visibility = GONE
    binding.rowLocatorStoreImage.visibility = GONE
    binding.rowLocatorTime.visibility = GONE
    binding.rowRaffleCodeReleaseDateTitle.visibility = GONE
    binding.rowRaffleCodeReleaseTimeTitle.visibility = GONE
    binding.rowRaffleStoreCl.visibility = GONE
    binding.rowRaffleStoreSectionLabel.visibility = GONE
    binding.raffleNewImage.visibility = GONE
    binding.raffleNewProductName.visibility = GONE
  }

  /**
   * True is enrollment mode: the size button is shown only with a non-blank option label, for
   * example "Select SIZE", and updateRaffleSize runs at once, so one size is chosen automatically
   * and several open the dialog. False shows the enrolled rows; both end by loading the CMS block
   * for that mode.
   */
  private fun showUpdateUI(needToShowSizeUI: Boolean) {
    if (needToShowSizeUI) {
      if (!raffleItem?.optionLabel.isNullOrBlank()) {
        binding.raffleDetailButtonSelectSize.visibility = VISIBLE
        binding.raffleDetailButtonSelectSize.text =
          "Select ${raffleItem?.optionLabel ?: "size"}"
      } else {
        binding.raffleDetailButtonSelectSize.visibility = GONE
      }
      binding.raffleDetailUpdate.visibility = VISIBLE
      binding.raffleDetailSelectSizeTitle.visibility = GONE
      binding.raffleDetailUnregisterRaffle.visibility = GONE
      binding.rowRaffleStatus.visibility = GONE
      if (raffleItem != null) {
        updateRaffleSize(raffleItem!!)
      }
    } else {
      binding.raffleDetailButtonSelectSize.visibility = GONE
      binding.raffleDetailUpdate.visibility = GONE
      binding.raffleDetailSelectSizeTitle.visibility = VISIBLE
      binding.raffleDetailUnregisterRaffle.visibility = VISIBLE
      binding.rowRaffleStatus.visibility = VISIBLE
    }

    if (needToShowSizeUI) {
      loadCMSBLocks(true)
    } else {
      loadCMSBLocks(false)
    }
  }

  /**
   * Suppressed entirely when the caller asked not to show it; the yellow background and up to six
   * lines keep the long text readable.
   */
  private fun showAlreadyRegisteredMessage() {
    if (notShowAlreadyRegisteredError) return
    val snackbar =
      Snackbar.make(
        binding.mainView,
        "Drawing code already registered. Try with another drawing code.",
        Snackbar.LENGTH_LONG
      )
    val snackBarLayout = snackbar.view
    val oranges: String = "#e5bb01"
    snackBarLayout.setBackgroundColor(Color.parseColor(oranges))
    val textView =
      snackBarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    textView.setTextColor(Color.BLACK)
    textView.maxLines = 6
    snackbar.show()
  }

  /**
   * Green snackbar with black text, the success counterpart of the already-registered message.
   */
  private fun showSuccessfulRegisterRaffle() {
    val snackbar =
      Snackbar.make(
        binding.rowBg,
        getString(R.string.successful_raffle_code_registered),
        Snackbar.LENGTH_SHORT
      )
    val snackBarLayout = snackbar.view
    val greens: String = "#8eb740"
    snackBarLayout.setBackgroundColor(Color.parseColor(greens))
    val textView =
      snackBarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    textView.setTextColor(Color.BLACK)
    snackbar.show()
  }

  /**
   * Both calls need baseActivity set and skip a null item; the screen name includes the product
   * name.
   */
  private fun trackOpenRaffle(item: RaffleItem?) {
    if (item != null) {
      if (baseActivity != null && baseActivity!!.analyticsHelper != null) {
        baseActivity!!.analyticsHelper
          .setCurrentScreen("Raffle. Entry Details", "Raffle " + item.productName, true)
      }
      if (baseActivity != null && baseActivity!!.analyticsHelper != null) {
        baseActivity!!.analyticsHelper.logOpenRaffle(item, item.code)
      }
    }
  }

  /**
   * Logs the code and raffle id of the item just entered.
   */
  private fun trackRegisterRaffle(item: RaffleItem?) {
    if (item != null) {
      if (baseActivity != null && baseActivity!!.analyticsHelper != null) {
        baseActivity!!.analyticsHelper.logRegisterRaffle(item.code, item.raffleId)
      }
    }
  }

  /**
   * Uses the stored item, so it must run before that item changes; confirmDeleteRaffle calls it
   * first.
   */
  private fun trackCancelRaffle() {
    if (raffleItem != null && baseActivity != null && baseActivity!!.analyticsHelper != null) {
      baseActivity!!.analyticsHelper.logCancelRaffle(raffleItem!!.code, raffleItem!!.raffleId)
    }
  }

  /**
   * The request is sent only after the messaging token arrives; a failed token task or a null
   * stored item sends nothing and shows nothing. The second argument is always empty, and the
   * outcome returns through raffleRegistered or errorMessage.
   */
  private fun registerRaffle(
    lat: String = "", long: String = "", sourceAction: String
  ) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
      if (task.isSuccessful) {
        val token = task.result
        if (raffleItem != null) {
          viewModel.registerOnlineRaffle(
            raffleCode ?: "",
            "",
            selectedSize,
            baseActivity?.uid ?: "",
            token!!,
            raffleItem!!,
            lat,
            long,
            sourceAction
          )
        }
      }
    }
  }

  /**
   * Logs the entry, shows the success message and redraws; only an empty-string size selects
   * enrollment mode, so a null size shows the enrolled view.
   */
  fun openUpdateRaffleScreen(raffleItem: RaffleItem) {
    baseActivity!!.analyticsHelper.eventRaffleEntry(raffleItem)
    trackRegisterRaffle(raffleItem)
    showSuccessfulRegisterRaffle()
    this.raffleItem = raffleItem
    showUpdateUI(raffleItem.selectedSize == "")
    obtainUI(raffleItem)
  }

  /**
   * Keys shared by the factories and setupUI; the factory methods below are how arguments are
   * meant to be built.
   */
  companion object {
    const val ARG_CODE: String = "arg_code"
    const val ARG_ERROR_ALREADY_REGISTERED = "arg_er_al_reg"
    const val ARG_NOT_SHOW_ALREADY_REGISTERED = "arg_not_show_already_reg_error"
    const val ARG_SOURCE_ACTION = "arg_source_action"
    const val ARG_RAFFLE_ITEM = "arg_raffle_item"
    const val TAG = "tag_raffle_detail_new"

    /**
     * Carries only a code, so setupUI finds no item and loads the raffle through the view model.
     */
    @JvmStatic
    fun forRaffleCode(
      code: String,
      notShowAlreadyRegisteredError: Boolean,
      sourceAction: String
    ): RaffleDetailFragment {
      val bundle = Bundle()
      bundle.putString(ARG_CODE, code)
      bundle.putString(ARG_SOURCE_ACTION, sourceAction)
      bundle.putBoolean(
        ARG_NOT_SHOW_ALREADY_REGISTERED, notShowAlreadyRegisteredError
      )
      val fragment = RaffleDetailFragment()
      fragment.arguments = bundle
      return fragment
    }

    /**
     * The parcelled item is drawn without loading; with no ARG_CODE, raffleCode stays null and
     * registration sends an empty code.
     */
    @JvmStatic
    fun forRaffleItem(
      raffleItem: RaffleItem,
      showErrorAlreadyRegistered: Boolean,
      sourceAction: String
    ): RaffleDetailFragment {
      val bundle = Bundle()
      bundle.putParcelable(ARG_RAFFLE_ITEM, raffleItem)
      bundle.putString(ARG_SOURCE_ACTION, sourceAction)
      bundle.putBoolean(ARG_ERROR_ALREADY_REGISTERED, showErrorAlreadyRegistered)
      val fragment = RaffleDetailFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
