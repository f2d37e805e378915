/*
 * Shows a store locator as an expanded bottom-sheet dialog, either for browsing stores or, when
 * built with forStoreSelection, for picking one store and returning it as a fragment result.
 * onCreateView hands the Compose page its view models and callbacks. onViewCreated then sets up
 * filter mode, map padding, the search-term observer, the first store load and the location
 * request, plus loyalty-card data for a logged-in user. Search terms from viewModel.termFlow go to
 * Places autocomplete, and a chosen prediction is resolved to coordinates through fetchPlace; the
 * session token kept in the view model links these calls. Profile values are copied into UserStore
 * and pushed to the activity-scoped loyaltyCardViewModel as balance text and barcode.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope

import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.checkout.compose.AppTheme

@AndroidEntryPoint
class StoreLocatorMainFragment : Hilt_StoreLocatorMainFragment(), LiveDataObserveProtocol {

    /**
     * Keys used by both factories and read back in onViewCreated; requireArguments there throws
     * IllegalStateException for an instance created without either factory.
     */
    companion object {
        const val TAG: String = "tg_store_locator_main"
        private const val ARG_FOR_FILTER = "arg_for_filter"
        private const val ARG_RESULT_KET = "arg_result_ket"
        private const val ARG_FILTER_OPTIONS = "arg_filter_options"

        @JvmStatic
        fun newInstance(): StoreLocatorMainFragment = StoreLocatorMainFragment().apply {
            // Browsing mode: onViewCreated skips filter setup, and a tapped store opens its detail
            // screen instead of being returned.
            arguments = Bundle().apply { putBoolean(ARG_FOR_FILTER, false) }
        }

        @JvmStatic
        fun forStoreSelection(
            filters: List<FilterOptionsForStoreLocator>,
            resultKey: String,
        ): StoreLocatorMainFragment = StoreLocatorMainFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FOR_FILTER, true)
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList(ARG_FILTER_OPTIONS, ArrayList(filters))
                // Handed to the view model in onViewCreated; the selection callback posts the
                // chosen store under the key the view model then holds.
                putString(ARG_RESULT_KET, resultKey)
            }
        }
    }

    @Inject
    lateinit var eventBus: LoyaltyEventBus

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to this fragment, while loyaltyCardViewModel is scoped to the activity, so card
     * status, balance and barcode set here are visible to other screens sharing it.
     */
    private val viewModel: StoreLocatorMainViewModel by viewModels()
    private val loyaltyCardViewModel: LoyaltyCardSharedView by activityViewModels()
    /**
     * Assigned during composition in onCreateView; onFetchPlace and loadGoogleAutocomplete read
     * it, and a read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var placesClient: PlacesClient

    /**
     * Attached to the toolbar in the page callback so that back closes this dialog.
     */
    private val toolbarFragmentListener = object : ToolbarFragmentListener {
        override fun actionBackScreen() {
            this@StoreLocatorMainFragment.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme chosen here is what onCreateDialog reads through the theme property.
        setStyle(STYLE_NORMAL, R.style.StoresBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // isFitToContents false makes the expanded state fill the parent rather than match
                // content height, and skipCollapsed makes a downward drag hide the sheet instead
                // of stopping at peekHeight.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
                isFitToContents = false
                skipCollapsed = true
            }
            // Keyboard stays hidden on open; ADJUST_RESIZE shrinks the window when it does appear,
            // which together with imePadding keeps the page above it.
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            // Expanded is set again once the dialog is shown, on the design_bottom_sheet view that
            // the dialog contains at that point.
            setOnShowListener {
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        val context = requireContext()
        // Nothing to do once the renderer is ready
        val mapsInitializedCallback = remember { OnMapsSdkInitializedCallback { } }
        // Requests the latest map renderer; remember keeps one callback instance across
        // recompositions.
        MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, mapsInitializedCallback)
        // Places.createClient expects the Places SDK to have been initialized for the application.
        placesClient = Places.createClient(requireActivity())

        AppTheme {
            Surface(
                modifier = Modifier.fillMaxSize().imePadding(),
                color = MaterialTheme.colorScheme.background,
            ) {
                // Passed positionally to StoreLocatorMainPage, so their order must match that
                // function's parameter list.
                val storeLocatorViewModel = viewModel
                val loyaltyViewModel = loyaltyCardViewModel
                // Remote config wins over the locally stored flag
                val isLoyaltyEnabled = ((activity as BaseActivity).getRemoteConfig()?.data?.storeLocator?.isLoyaltyEnabled
                    ?: UserStore.getIsStoreLoyaltyEnabled())!!
                val config = uiConfig
                val isUserLoggedIn = UserStore.checkUser()

                StoreLocatorMainPage(
                    Modifier,
                    storeLocatorViewModel,
                    { toolbar: SSToolbar? ->
                        (activity as BaseActivity).setupBackToolbarDefaults(toolbar, null, true, true)
                        // Both the activity's toolbar listener and this fragment's listener are
                        // attached, so back routes to dismiss.
                        toolbar?.attach((activity as BaseActivity).toolbarListener, toolbarFragmentListener)
                    },
                    { store: StoreLocatorItems, forFilter: Boolean ->
                        val resultKey = viewModel.filterResultKey.value ?: ""
                        // In selection mode the store goes back in a bundle under
                        // bkey_filter_select_store and the sheet closes; otherwise the detail
                        // screen opens with the store id, the item and its code, a null code
                        // becoming an empty string.
                        if (forFilter) {
                            setFragmentResult(resultKey, bundleOf("bkey_filter_select_store" to store))
                            dismiss()
                        } else {
                            (activity as BaseActivity).navigation.openStoreLocatorDetailPointFragment(
                                activity as BaseActivity,
                                store.storeLocatorId,
                                store,
                                store.storeCode ?: "",
                            )
                        }
                    },
                    { place: AutocompletePrediction -> onFetchPlace(place) },
                    { dismiss() },
                    loyaltyViewModel,
                    isLoyaltyEnabled,
                    {
                        (activity as BaseActivity).navigation.openLoyaltyCard(activity as BaseActivity)
                    },
                    config,
                    isUserLoggedIn,
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filter mode needs at least one option; with an empty or absent list the dialog dismisses
        // itself and setupFilterOption is not called.
        val isFilterMode = requireArguments().getBoolean(ARG_FOR_FILTER, false)
        if (isFilterMode) {
            val resultKey = requireArguments().getString(ARG_RESULT_KET, "").orEmpty()
            val filterOptions = BundleCompat.getParcelableArrayList(
                requireArguments(),
                ARG_FILTER_OPTIONS,
                FilterOptionsForStoreLocator::class.java,
            ).orEmpty()
            if (filterOptions.isEmpty()) {
                dismiss()
            } else {
                viewModel.setupFilterOption(resultKey, filterOptions)
            }
        }

        // Pixel padding from a dimension resource, handed to the view model for the map.
        val mapPadding = resources.getDimensionPixelSize(R.dimen.home_map_padding)
        viewModel.onSetMapPadding(mapPadding)

        // Each emitted term triggers one Places autocomplete request.
        observe(viewModel.termFlow) { searchTerm: String -> loadGoogleAutocomplete(searchTerm) }
        // Stores load at once without a position; a location found later is passed in through
        // setCurrentLocation.
        refresh()

        viewLifecycleOwner.lifecycleScope.launch {
            // The current location is read when at least one location permission is granted, so
            // approximate access is enough; otherwise stores load without a position.
            // isAdded guards a result that arrives after the fragment has left.
            permissionsBuilder(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ).build().send { result ->
                if (isAdded && result.anyGranted()) {
                    (requireActivity() as BaseMainActivity).getLocationClient()
                        ?.lastLocation
                        ?.addOnSuccessListener { location: Location? ->
                            if (location != null) viewModel.setCurrentLocation(location)
                        }
                }
            }
        }

        // Loyalty setup runs only for a logged-in user; the stored activation flag picks
        // ACTIVATED, otherwise CHECKING until a profile arrives.
        if (UserStore.checkUser()) {
            if (UserStore.isUserLoyaltyActivated()) {
                loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
            } else {
                loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.CHECKING)
            }
            // For each profile, non-null uid, id and flags are copied into UserStore, the uid also
            // becoming the barcode; balance texts are stored only when both amounts exist. A
            // loyaltyCardActive of false or null leads to activateCard(false).
            observe(loyaltyCardViewModel.userProfileLiveData) { user ->
                user!!.uid?.let { uid ->
                    UserStore.setUserUID(uid)
                    setBarcode(uid)
                }
                user.id?.let { id -> UserStore.setUserId(id) }
                user.loyaltyCardActive?.let { active -> UserStore.setUserLoyaltyActivated(active) }
                user.sunbitEnabled?.let { enabled -> UserStore.setSunbitUserStatus(enabled) }
                if (user.rewardCurrencyAmount != null && user.rewardPointBalance != null) {
                    UserStore.setUserRewardsPointBalance(user.rewardPointBalanceText)
                    UserStore.setUserRewardsCurrency(user.rewardCurrencyAmountText)
                }
                showUser(user)
                if (user.loyaltyCardActive == true) {
                    loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
                } else {
                    loyaltyCardViewModel.activateCard(false)
                }
            }
            // Subscribed on the fragment's lifecycleScope, so it stays active until the fragment
            // is destroyed rather than until its view is.
            eventBus.subscribe(lifecycleScope) { event: LoyaltyEvent ->
                if (event is LoyaltyEvent.RefreshEvent) refreshLoyaltyPage()
            }
            // Shows cached balance and barcode from UserStore straight away; the fresh profile
            // requested at the end arrives through the observer above.
            refreshLoyaltyPage()
        }
    }

    /**
     * Public so other code can reload the store list.
     */
    fun refresh() {
        viewModel.loadStoreLocator()
    }

    private fun setBarcode(text: String?) {
        // Barcode work happens only when the internal application name is StoreBrand; null or
        // blank text returns early and leaves any earlier barcode in place.
        if (UserStore.getInternalApplicationName() != "StoreBrand") return
        if (text == null || text.isBlank()) return
        val writer = MultiFormatWriter()
        try {
            // CODE_128 at 600 by 120 pixels; if encoding throws, the bitmap is left as it was but
            // the spaced text below is still set.
            val bitMatrix = writer.encode(text, BarcodeFormat.CODE_128, 600, 120, null)
            val bitmap = BarcodeEncoder().createBitmap(bitMatrix)
            loyaltyCardViewModel.setBarcodeBitmap(bitmap)
        } catch (e: Exception) {
        }

        // Separates every character with a space, so "A1B2" becomes "A 1 B 2".
        val parsedBarcode = text.toList().joinToString(" ")
        loyaltyCardViewModel.setBarcodeTextValue(parsedBarcode)
    }

    private fun showUser(user: MagentoUser?) {
        // Needs both amounts; with either missing, the balance text is left unchanged.
        if (user?.rewardPointBalance == null || user.rewardCurrencyAmount == null) return
        // With balance text 150 and currency text 7.50 this gives "Available points: 150 ($7.50)";
        // the backslash keeps the dollar sign literal.
        val textValue = "Available points: ${user.rewardPointBalanceText} (\$${user.rewardCurrencyAmountText})"
        loyaltyCardViewModel.setBalanceText(textValue)
    }

    fun refreshLoyaltyPage() {
        // Built from UserStore values, which are only as current as the last profile stored by the
        // observer.
        val textValue = "Available points: ${UserStore.getUserRewardsPointBalance()} (\$${UserStore.getUserRewardsCurrency()})"
        loyaltyCardViewModel.setBalanceText(textValue)
        val barcodeValue = UserStore.getUserUID()
        if (!barcodeValue.isNullOrBlank()) setBarcode(barcodeValue)
        loyaltyCardViewModel.loadUserProfile()
    }

    private fun onFetchPlace(prediction: AutocompletePrediction) {
        // Only coordinates are requested, and the autocomplete session token is reused so the
        // fetch belongs to the same session.
        val request = FetchPlaceRequest.builder(prediction.placeId, listOf(Place.Field.LAT_LNG))
            .setSessionToken(viewModel.autocompleteToken.value)
            .build()
        // Predictions and search term are cleared and the keyboard hidden before the network call;
        // clearing the token makes the next term start a new session.
        viewModel.setAutocompletePredictions(null)
        viewModel.onSetSearchTerm("")
        UtilFunction.hideSoftKeyboard(requireActivity())
        viewModel.setAutocompleteToken(null)

        // On success the place's coordinates become the searched location in the view model.
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                viewModel.onSetSearchedLocation(response.place.location)
            }
            .addOnFailureListener { }
    }

    private fun loadGoogleAutocomplete(term: String) {
        var token = viewModel.autocompleteToken.value
        // The token is created on the first term and reused for later terms until onFetchPlace
        // clears it.
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
            viewModel.setAutocompleteToken(token)
        }
        val currentFocus = viewModel.currentLocation.value
        val requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setCountry("US")
            .setTypeFilter(TypeFilter.GEOCODE)
            .setSessionToken(token)
            .setQuery(term)
        // The origin is set only when a current location is known; Places uses it to compute each
        // prediction's distance.
        currentFocus?.let { location ->
            requestBuilder.setOrigin(LatLng(location.latitude, location.longitude))
        }
        val request = requestBuilder.build()
        // Each successful response replaces the prediction list held in the view model.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                viewModel.setAutocompletePredictions(response.autocompletePredictions)
            }
            .addOnFailureListener { }
    }
}
