/*
 * Composes the store locator from two view models: each LiveData becomes Compose state, a few
 * values are derived from it, and the result is split between the sheet and the body of a
 * BottomSheetScaffold. StoreLocatorMainPage owns the remembered UI state and the camera, and
 * passes State objects down so children read them where they are drawn. StoreLocatorListDialog
 * lays out a sticky search header over keyed store rows, while StoreLocatorStore and
 * AutocompletePredictionItem render single rows. Taps in these functions go out through callback
 * parameters.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.LocationUtils
import com.seldetra.core.android.utils.StateConverterUtil

/**
 * The store locator: the map with the toolbar and loyalty card, and the sheet with the place search
 * and the store list. A searched place moves the camera there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreLocatorMainPage(
    modifier: Modifier,
    viewModel: StoreLocatorMainViewModel,
    setupBackToolbarDefaults: (SSToolbar?) -> Unit,
    onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    onFetchPlace: (AutocompletePrediction) -> Unit,
    onClose: () -> Unit,
    loyaltyViewModel: LoyaltyCardSharedView,
    isStoreLocatorLoyaltyEnabled: Boolean,
    onOpenLoyaltyCartDetail: () -> Unit,
    uiConfig: UIConfig,
    isCustomer: Boolean,
) {
    // LiveData that has not emitted yet reads as null, so the store list and the location start
    // out null.
    val allStores by viewModel.availableStores.observeAsState()
    val searchedLocation by viewModel.searchedLocation.observeAsState()
    val location = viewModel.currentLocation.observeAsState()
    val isLoading = viewModel.isLoading.observeAsState()
    val isFilterSelection = viewModel.filterOptionSelect.observeAsState()
    val predictions = viewModel.autoCompletePrediction.observeAsState()
    // The two loyalty texts start as empty strings until the loyalty data arrives.
    val balanceText = loyaltyViewModel.rewardsBalanceText.observeAsState("")
    val barcodeText = loyaltyViewModel.barcodeTextValue.observeAsState("")
    val barcodeImage = loyaltyViewModel.barcodeImage.observeAsState()
    val cardStatus = loyaltyViewModel.loyaltyCardStatus.observeAsState()
    // Recomputed only when the card status changes; a null status shows as an empty string.
    val loyaltyCardStatus = remember { derivedStateOf { cardStatus.value?.name ?: "" } }
    // A missing device location gives null, which leaves the camera where it is and draws no
    // location marker.
    val currentLocation = remember { derivedStateOf { location.value?.let { LocationUtils.getPosition(it) } } }

    // Until the effect below finds a target, the camera opens on the default location at zoom 10.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LocationUtils.getPosition(LocationUtils.getDefaultLocation()), 10f)
    }
    // The camera follows the searched place, and the device location until a place is searched.
    LaunchedEffect(searchedLocation, currentLocation.value) {
        // The effect restarts whenever either key changes, and each run resets the zoom to 10.
        // With a searched place set, a new device location still reruns it, but the target stays
        // the searched place.
        val target = searchedLocation ?: currentLocation.value
        if (target != null) {
            cameraPositionState.position = CameraPosition.fromLatLngZoom(target, 10f)
        }
    }

    // These start shown and undisplaced; the page content reads them when it lays out the loyalty
    // card.
    val isLoyaltyCardVisible = remember { mutableStateOf(true) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Kept in remembered MutableState so the same settings survive recomposition; the zoom buttons
    // are hidden.
    val uiSettings = remember { mutableStateOf(MapUiSettings(zoomControlsEnabled = false)) }
    val mapProperties = remember { mutableStateOf(MapProperties()) }
    // One converter is kept for the page and handed to the content.
    val stateConverter = remember { StateConverterUtil() }
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // The sheet state and coroutine scope go to the sheet content, because the Material3 sheet's
    // expand and collapse calls are suspending.
    val scaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // With a 200dp peek height, the collapsed sheet keeps 200dp of the list visible over the map.
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = 200.dp,
        sheetContent = {
            StoreLocatorMainPageBottomSheetContent(
                allStores,
                viewModel,
                onSelectStore,
                onFetchPlace,
                coroutineScope,
                scaffoldState,
                predictions,
                isFilterSelection,
            )(this)
        },
    ) { innerPadding ->
        StoreLocatorMainPageContent(
            innerPadding = innerPadding,
            setupBackToolbarDefaults = setupBackToolbarDefaults,
            isStoreLocatorLoyaltyEnabled = isStoreLocatorLoyaltyEnabled,
            isCustomer = isCustomer,
            cameraPositionState = cameraPositionState,
            isFilterSelection = isFilterSelection,
            textColor = textColor,
            onClose = onClose,
            isLoading = isLoading,
            isLoyaltyCardVisible = isLoyaltyCardVisible,
            dragOffset = dragOffset,
            onOpenLoyaltyCartDetail = onOpenLoyaltyCartDetail,
            uiConfig = uiConfig,
            balanceText = balanceText,
            barcodeText = barcodeText,
            barcodeImage = barcodeImage,
            loyaltyCardStatus = loyaltyCardStatus,
            uiSettings = uiSettings,
            mapProperties = mapProperties,
            allStores = allStores,
            currentLocation = currentLocation,
            stateConverter = stateConverter,
            onSelectStore = { store, isFilter -> store?.let { onSelectStore(it, isFilter) } },
            modifier = Modifier,
        )
    }
}

/**
 * The sheet's list: the place search field with its predictions stays on top, the stores follow
 * while no predictions are listed. Typing into the field expands the sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StoreLocatorListDialog(
    modifier: Modifier,
    stores: List<StoreLocatorItems>,
    isFilterSelection: Boolean,
    predictions: List<AutocompletePrediction>?,
    onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    onInputSearch: (String) -> Unit,
    term: String,
    onFetchPlace: (AutocompletePrediction) -> Unit,
    onExpand: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the context, so every card shares one Coil loader, and a new one is built only when
    // the context changes.
    val imageLoader = remember(context) { ImageLoader(context) }
    // An ARGB value held as a Long, passed to the row builder for the card background.
    val bgCardColor = if (isSystemInDarkTheme()) 0xFF333333 else 0xFFF3F3F3
    // Each keystroke first forwards the term and then asks for the sheet to expand.
    val header = StoreLocatorListDialogStickyHeader(
        term,
        { searchTerm ->
            onInputSearch(searchTerm)
            onExpand(true)
        },
        predictions,
        onFetchPlace
    )
    val itemContent = StoreLocatorItemsItemContent(stores, predictions, bgCardColor, onSelectStore, isFilterSelection, imageLoader)
    LazyColumn(modifier = modifier) {
        // The header stays pinned at the top while the rows scroll under it; it is invoked with
        // the item scope and index 0.
        stickyHeader { header(this, 0) }
        // Lazy lists need unique keys. A store without an id falls back to its index, so a null-id
        // store followed by a store with id A gets keys 0 and A, and two stores sharing an id
        // would clash.
        items(
            count = stores.size,
            key = StoreLocatorItemsKeyLambda({ index, store -> store.storeLocatorId ?: index }, stores),
            contentType = StoreLocatorItemsContentType(stores),
        ) { index -> itemContent(this, index) }
    }
}

/**
 * One store card: image, name, address and today's hours. A tap selects the store.
 */
@Composable
internal fun StoreLocatorStore(
    modifier: Modifier,
    store: StoreLocatorItems,
    imageLoader: ImageLoader,
    onSelectStore: (StoreLocatorItems) -> Unit,
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // The whole row width is tappable and reports this store.
    Row(modifier = modifier.fillMaxWidth().clickable { onSelectStore(store) }) {
        // The same drawable serves as placeholder and as error image, so a slow, missing or
        // failing baseImage still fills the 80dp square; Crop fills it without letterboxing.
        AsyncImage(
            model = store.baseImage,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.padding(8.dp).size(80.dp),
            placeholder = androidx.compose.ui.res.painterResource(R.drawable.test_image_store),
            error = androidx.compose.ui.res.painterResource(R.drawable.test_image_store),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(8.dp)) {
            // A missing name shows as blank text.
            Text(text = store.storeName ?: "", fontSize = 16.sp, color = textColor)
            // Null parts become empty but their commas stay: a null address and city X give ", X,
            // " followed by the converted state.
            Text(
                text = "${store.address ?: ""}, ${store.city ?: ""}, ${StateConverterUtil().getState(store.state)}",
                fontSize = 13.sp,
                color = textColor
            )
            // Without opening hours the status line is left out. With isOpen true and
            // todayHoursText "9-5" it reads "Open Now 9-5" in green; otherwise it reads "Closed
            // Now" plus the hours in red.
            store.openingHour?.let {
                Text(
                    text = (if (it.isOpen) "Open Now " else "Closed Now ") + it.todayHoursText,
                    fontSize = 13.sp,
                    color = if (it.isOpen) Color(0xFF2E7D32) else Color.Red
                )
            }
        }
    }
}

/**
 * One place prediction; a tap fetches the place.
 */
@Composable
internal fun AutocompletePredictionItem(
    modifier: Modifier,
    prediction: AutocompletePrediction,
    onFetchPlace: (AutocompletePrediction) -> Unit,
) {
    // getFullText(null) returns the text without style spans. Because clickable comes before
    // padding, the padded area is tappable too.
    Text(
        text = prediction.getFullText(null).toString(),
        modifier = modifier
            .fillMaxWidth()
            .clickable { onFetchPlace(prediction) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        fontSize = 14.sp,
    )
}
