/*
 * Shows one store's details in a bottom-sheet dialog, drawn by a Compose page and backed by a
 * fragment-scoped view model. A caller builds the dialog with forStoreCode, which stores the code
 * in the arguments. onViewCreated reads that code to start the load, then observes the selected
 * store so that its events can be loaded next. The page's callbacks lead to handlers that either
 * update the view model or use the host activity's navigation. Those handlers cast the host to
 * BaseActivity, so the dialog must be shown from such an activity.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlinx.coroutines.launch

class StoreLocatorDetailFragmentDialog : Hilt_StoreLocatorDetailFragmentDialog(), LiveDataObserveProtocol {
  /**
   * Scoped to this fragment, so the observers in onViewCreated and the Compose page share one
   * instance.
   */
  private val viewModel: StoreLocatorDetailViewModel by viewModels()

  /**
   * Read only in openDeepLink, where it supplies the app's internal name to the CMS navigation.
   */
  @Inject
  lateinit var uiConfig: UIConfig

  companion object {
    const val TAG = "st_loc_detail_dialog"
    private const val ARG_STORE_CODE = "arg_store_code"

    @JvmStatic
    fun forStoreCode(storeCode: String?) = StoreLocatorDetailFragmentDialog().apply {
      arguments = bundleOf(ARG_STORE_CODE to storeCode)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set here because onCreateDialog runs later and reads the resulting `theme` when it builds
    // the sheet.
    setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme).apply {
      // The sheet opens fully expanded, and the peek height applies only once the user drags it
      // down.
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    val storeCode = arguments?.getString(ARG_STORE_CODE)
    // The arguments outlive recreation, so a rebuilt view asks the view model to load the same
    // code again.
    if (!storeCode.isNullOrBlank()) {
      viewModel.loadStoreByCode(storeCode)
    }

    // Each store emitted here starts a second request for that store's events in
    // handleSelectedStore.
    observe(viewModel.selectedStore, ::handleSelectedStore)
    observe(viewModel.unauthorized, ::handleUnauthorized)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): ComposeView = FragmentComposeUtil.createComposeView(this) {
    AppTheme {
      Surface(
        modifier = Modifier
          .fillMaxSize()
          .nestedScroll(rememberNestedScrollInteropConnection()),
      ) {
        // The nested-scroll interop connection passed above lets scrolling inside this page work
        // together with dragging the bottom sheet.
        StoreLocatorDetailPage(
          Modifier,
          viewModel = viewModel,
          onClose = ::dismissDialog,
          onSetFavorite = ::selectAsMyStore,
          onDoShare = ::shareStore,
          onMapRoute = ::showStoreOnMap,
          onMakeCall = ::callStorePhone,
          onOpenDeepLink = ::openDeepLink,
          onOpenRaffle = { checkLocationAndOpenRaffleNew() },
        )
      }
    }
  }

  // Asks for location and camera access before opening the raffle scanner
  private fun checkLocationAndOpenRaffleNew() {
    val baseActivity = requireActivity() as BaseActivity
    // Tied to the view's lifecycle, so the request is not started if the view is destroyed before
    // the coroutine runs.
    viewLifecycleOwner.lifecycleScope.launch {
      val permissionRequest = permissionsBuilder(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION,
        CAMERA,
        ).build()

      permissionRequest.addListener(object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
          // isAdded guards against a result that arrives after dismissal. If any permission should
          // show a rationale, the whole result is dropped, with no warning and no navigation.
          if (isAdded && !result.anyShouldShowRationale()) {
            // For example, with location permanently denied and camera granted, only the GPS
            // warning appears and the raffle does not open.
            if (result.anyPermanentlyDenied()) {
              result.forEach { permissionState ->
                if (isAdded) {
                  // Fine and coarse location are checked separately, so both being unmatched calls
                  // showGPSWarning twice; the second call returns while the first warning shows.
                  if (permissionState.permission == ACCESS_FINE_LOCATION &&
                    permissionState !is PermissionStatus.Granted
                  ) {
                    showGPSWarning()
                  }
                  if (permissionState.permission == ACCESS_COARSE_LOCATION &&
                    permissionState !is PermissionStatus.Granted
                  ) {
                    showGPSWarning()
                  }
                  if (permissionState.permission == CAMERA &&
                    permissionState !is PermissionStatus.Granted
                  ) {
                    showCameraWarning()
                  }
                }
              }
            } else if (result.allGranted() && isAdded) {
              // The raffle start screen opens first and the QR scanner after it, both through the
              // host activity.
              baseActivity.navigation.openRaffleStart(baseActivity)
              baseActivity.openQrScanner()
            }
          }
          // Runs for every result, including ignored ones, so each request object delivers at most
          // one callback here.
          permissionRequest.removeListener(this)
        }
      })

      permissionRequest.send()
    }
  }

  private fun showCameraWarning() {
    val activity = requireActivity() as BaseActivity
    activity.showRaffleCameraWarning(requireActivity() as BaseActivity)
  }

  private fun showGPSWarning() {
    val activity = requireActivity() as BaseActivity
    activity.showRaffleGPSWarning(requireActivity() as BaseActivity)
  }

  fun shareUrl(store: StoreLocatorItems) {
    val storeCode = store.storeCode
    // The link is chosen by the internal app name, and the store code is put into the query
    // without encoding.
    val deepLink = when (UserStore.getInternalApplicationName()) {
      "Seldetra" -> "https://link.retail.example?link_type=storelocator&action=detail&storeCode=$storeCode"
      "VNDS" -> "https://brand-b.example?link_type=storelocator&action=detail&storeCode=$storeCode"
      "Plndr" -> "https://brand-c.example?link_type=storelocator&action=detail&storeCode=$storeCode"
      "Karmaloop" -> "https://brand-d.example?link_type=storelocator&action=detail&storeCode=$storeCode"
      else -> ""
    }
    UtilFunction.shareUrl(deepLink, "", requireActivity() as BaseActivity)
  }

  private fun handleSelectedStore(store: StoreLocatorItems?) {
    // Null emissions are ignored, so the events request needs a loaded store.
    store ?: return
    val storeId = store.storeLocatorId
    if (storeId != null) {
      // The id is passed through toInt before toString, so the events call gets its integer text
      // form.
      viewModel.loadStoreEvents(storeId.toInt().toString())
    }
  }

  /**
   * The message is not used, and the host activity handles the unauthorized state.
   */
  private fun handleUnauthorized(@Suppress("UNUSED_PARAMETER") string: String) {
    (activity as BaseActivity).handleUnauthorized()
  }

  private fun dismissDialog() {
    dismiss()
  }

  private fun selectAsMyStore(store: StoreLocatorItems) {
    // A store without a code cannot become the user's store, and the tap does nothing.
    val storeCode = store.storeCode ?: return
    viewModel.changeMyStore(storeCode)
  }

  private fun shareStore(store: StoreLocatorItems) {
    shareUrl(store)
  }

  private fun showStoreOnMap(store: StoreLocatorItems) {
    (activity as BaseActivity).navigation.startShowingPlaceIntent(
      store.storeName ?: "",
      store.latitude.toString(),
      store.longitude.toString(),
      requireActivity() as BaseActivity)
  }

  private fun callStorePhone(store: StoreLocatorItems) {
    // If the store has no phone number, no call is started.
    val phoneNumber = store.phone ?: return
    (activity as BaseActivity).navigation.callPhone(phoneNumber, requireActivity())
  }

  private fun openDeepLink(deeplink: String) {
    (requireActivity() as BaseActivity).navigation
      .openCMSPage(requireActivity() as BaseActivity, deeplink, uiConfig.appInternalName, "deep_link")
    // The dialog closes only after the CMS page navigation has been requested.
    dismiss()
  }
}
