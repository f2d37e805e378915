/*
 * Draws store locations on a Google Map and frames the camera around them. fullStoreLocator holds
 * every store, and sortStoreList rebuilds mapStoreLocator from it, either filtered and ordered by
 * distance from a given point or ordered by the server's sort order.
 * showStorePointAndMainPointInZenter then clears the map, adds one blue marker per store and a
 * green marker for the user, and showCurrentMarkerAndShopBounds fits the camera. setGoogleMap must
 * run first, because the drawing steps skip themselves while mMap is null. changeMyStore sends a
 * store code through the use case to the view, and destroy saves the user marker's position, which
 * setGoogleMap reads on the next visit.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.StoreLocatorMapView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.StateConverterUtil;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StoreLocatorMapPresenter implements BasePresenter {

    private final ChangePickUpStoreUseCase changePickUpStoreUseCase;
    /**
     * The list currently drawn on the map; sortStoreList replaces its contents with a filtered or
     * reordered selection of fullStoreLocator's items.
     */
    StoreLocator mapStoreLocator;
    /**
     * Source list of every store; sortStoreList reads it and sets distances on its items.
     */
    StoreLocator fullStoreLocator;
    /**
     * Google map object.
     */
    GoogleMap mMap;

    /**
     * Location marker on map.
     */
    Marker currLocationMarker;

    StoreLocatorMapView storeLocatorMapView;
    /**
     * Positions of the stores drawn by the last redraw, which showCurrentMarkerAndShopBounds uses
     * to fit the camera.
     */
    ArrayList<LatLng> latLngs;
    private final ErrorHandler errorHandler;

    public StoreLocatorMapPresenter(StoreLocatorMapView storeLocatorMapView,
                                    StoreLocator mapStoreLocator, StoreLocator fullStoreLocator,
                                    BaseActivity baseActivity){
        this.storeLocatorMapView = storeLocatorMapView;
        this.mapStoreLocator = mapStoreLocator;
        this.fullStoreLocator = fullStoreLocator;
        this.errorHandler = baseActivity.getErrorHandler();
        changePickUpStoreUseCase = new ChangePickUpStoreUseCase(Schedulers.io(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    public void setGoogleMap(final GoogleMap map, Context context) {
        mMap = map;

        //Check if user already visited Store locator and have lat lng value
        Double lastLaitude = UserStore.getLastLatitude();
        Double lastLongitude = UserStore.getLastLongitude();
        // A saved position of exactly 0,0 counts as no earlier visit, so all stores are listed in
        // server order with no user marker. Otherwise the current map list is drawn around the
        // saved point without being re-sorted.
        if (lastLaitude == 0 && lastLongitude == 0){
            sortStoreList(null,false, context);
        } else {
            LatLng lastLocation = new LatLng(lastLaitude ,lastLongitude);
            showStorePointAndMainPointInZenter(this.mapStoreLocator, lastLocation, context);
        }
    }

    public void addCircleOnMap(LatLng latLng) {
    }

    /**
     * Add a titled marker at the given point and move the camera to it.
     *
     * @param title Title
     */
    public void showPoint(final LatLng latLng, final String title) {

        if (mMap != null) {

            // Google Maps keeps one map-loaded callback, so a later showPoint or moveToPoint call
            // made before loading finishes replaces this one.
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    MarkerOptions options = new MarkerOptions();
                    // The null check runs inside the callback, so a null position throws when the
                    // map finishes loading rather than when showPoint is called.
                    if (latLng == null) {
                        throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                    }
                    options.position(latLng);
                    options.title(title);
                    mMap.addMarker(options);
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));

                    // Zoom in as far as the map allows
                    float MAX_ZOOM_PREFER = mMap.getMaxZoomLevel();
                    // Zooming to getMaxZoomLevel leaves the point at the closest zoom the current
                    // map allows.
                    mMap.moveCamera(CameraUpdateFactory.zoomTo(MAX_ZOOM_PREFER));

                }
            });
        }
    }

    /**
     * Move to point at google map.
     *
     * @param location Location
     */
    public void moveToPoint(final LatLng location) {
        if (mMap != null) {
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(location));

                }
            });
        }
    }


    public StoreLocator getFullStoreLocator(){
        return this.fullStoreLocator;
    }


    public void showStorePointAndMainPointInZenter(StoreLocator storeLocator, LatLng currentPoint, Context context){
        if (mMap != null) {
            // Clear the map before adding store markers
            mMap.clear();
            // clear also removes the user marker, so the stale reference is dropped and
            // showCurrentPoint will not try to remove it a second time.
            currLocationMarker = null;
            ArrayList<LatLng> latLngs = new ArrayList<>();

            // The store list must not be null, because it is iterated directly.
            for (StoreLocatorItems storeLocatorItem : storeLocator.getStoreLocators()) {
                // Stores missing a latitude, longitude or name are skipped, so they get no marker
                // and no entry in latLngs.
                if (storeLocatorItem != null && storeLocatorItem.getLatitude() != null
                        && storeLocatorItem.getLongitude() != null && storeLocatorItem.getStoreName() != null) {

                    LatLng point = new LatLng(storeLocatorItem.getLatitude(), storeLocatorItem.getLongitude());


                    //Add marker on map
                    StateConverterUtil stateConverterUtil = new StateConverterUtil();
                    String stateName = stateConverterUtil.getState(storeLocatorItem.getState());
                    // Example: address "1 Main St", city "Springfield" and zip "12345" give "1
                    // Main St\nSpringfield, <converted state> 12345\n" as the marker snippet. The
                    // state is the item's state passed through StateConverterUtil.
                    String markerInfo = storeLocatorItem.getAddress() + "\n"
                            + storeLocatorItem.getCity()
                            + ", "
                            + stateName
                            + " "
                            + storeLocatorItem.getZipcode()
                            + "\n";

                    MarkerOptions options = new MarkerOptions();
                    options.position(point);
                    options.title(storeLocatorItem.getStoreName());
                    options.snippet(markerInfo);
                    options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                    Marker marker = mMap.addMarker(options);
                    // The store item is attached to its marker as the tag, so code that handles
                    // the marker can get the full record back.
                    marker.setTag(storeLocatorItem);

                    latLngs.add(point);
                }
            }

            // The field is replaced only after the loop, so the bounds step sees exactly the
            // stores just drawn.
            this.latLngs = latLngs;

            // isZoom is false here, so the green marker is added without moving the camera, and
            // the single framing step below covers it. Without a point, the user marker stays null
            // and the framing fits all stores.
            if (currentPoint != null) {
                //Show my location
                showCurrentPoint(currentPoint.latitude, currentPoint.longitude, false, context);
            }

            showCurrentMarkerAndShopBounds(context);
        }
    }


    private void showCurrentMarkerAndShopBounds(Context context) {
        if (mMap != null) {
            // With an empty or null store list, neither branch runs and the camera stays where it
            // is.
            if (latLngs != null && !latLngs.isEmpty()
                    && currLocationMarker != null) {

                // The nearest point starts as the user's own position, so the bounds always
                // contain that position.
                LatLng nearestPoint = currLocationMarker.getPosition();
                float nearestDistance = Float.MAX_VALUE;
                for (LatLng latLng : latLngs) {
                    // Linear scan for the closest store: with stores 3 km and 8 km away, the 3 km
                    // one wins, and the camera fits only that store and the user.
                    float distance = UtilFunction.getDistance(currLocationMarker.getPosition(), latLng);

                    if (distance < nearestDistance) {
                        nearestPoint = latLng;
                        nearestDistance = distance;
                    }
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(nearestPoint);
                builder.include(currLocationMarker.getPosition());

                // The padding is a dimension resource in pixels, so the fitted markers keep a
                // margin from the map edges.
                int padding = context.getResources().getDimensionPixelSize(R.dimen.home_map_padding);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                mMap.animateCamera(cu);
            } else if (latLngs != null && !latLngs.isEmpty()) {
                //If there is no current location marker, fit all store points
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Without a user marker, the bounds grow to enclose every drawn store.
                for (LatLng position : latLngs) {
                    if (position != null)
                        builder.include(position);
                }
                int padding = context.getResources().getDimensionPixelSize(R.dimen.home_map_padding);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                mMap.animateCamera(cu);
            }
        }
    }




    /**
     * Show my current location on google map.
     */
    public void showCurrentPoint(Double lat, Double lng, boolean isZoom, Context context) {

        //Remove old marker
        if (currLocationMarker != null) {
            // The old user marker is removed even when mMap is null, so each call leaves at most
            // one green marker.
            currLocationMarker.remove();
        }

        if (mMap != null) {
            LatLng point = new LatLng(lat, lng);
            MarkerOptions options = new MarkerOptions();
            options.position(point);
            options.title("Your position");
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            currLocationMarker = mMap.addMarker(options);
            // With isZoom, the camera first pans to the point, then the bounds step animates again
            // to frame the point together with its nearest store.
            if (isZoom) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(point));
                showCurrentMarkerAndShopBounds(context);
            }
        }

    }


    public void openDetail(String storeName) {
        for (StoreLocatorItems item : mapStoreLocator.getStoreLocators()) {
            // Names match ignoring case, and every match calls the view, so duplicate names open
            // details more than once and a name with no match does nothing.
            if (item.getStoreName().equalsIgnoreCase(storeName))
                storeLocatorMapView.showStorePointDetails(item,mapStoreLocator,fullStoreLocator);
        }
    }

    public void changeMyStore(String storeName){
        storeLocatorMapView.showLoading();
        // The store name is sent as the store code parameter; loading stays visible until
        // onComplete or onError.
        changePickUpStoreUseCase.execute(new ChangeMyStoreObserver(), ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode(storeName));
    }

    public void sortStoreList(LatLng currLocation, boolean isNearBySelected, Context context) {
        // Without a full list, nothing is sorted and the map is not redrawn.
        if (fullStoreLocator != null && fullStoreLocator.getStoreLocators() != null) {
            if (currLocation != null) {
                // The test below uses <=, so a store at exactly this distance is kept.
                double maxDistance = 96.5606; // about 60 miles in km

                ArrayList<StoreLocatorItems> storeLocatorItems = new ArrayList<>();
                for (StoreLocatorItems item : fullStoreLocator.getStoreLocators()) {
                    if (item != null && item.getLatitude() != null
                            && item.getLongitude() != null) {
                        // Distances are set on the shared item objects, so fullStoreLocator's
                        // items carry the same values afterwards.
                        item.setDistanceByUser(new LatLng(currLocation.latitude, currLocation.longitude));

                        // Stores without coordinates are dropped in both modes. With near-by
                        // selected, only stores within maxDistance remain: for example, a store 50
                        // km away stays and one 120 km away is dropped.
                        if (isNearBySelected == true) {
                            LatLng myLocation = new LatLng(currLocation.latitude, currLocation.longitude);
                            LatLng store = new LatLng(item.getLatitude(), item.getLongitude());
                            if (UtilFunction.getDistanceInKm(myLocation, store) <= maxDistance) {
                                storeLocatorItems.add(item);
                            }
                        } else {
                            storeLocatorItems.add(item);
                        }
                    }
                }

                mapStoreLocator.setStoreLocators(storeLocatorItems);

                //Sort store by distance from current location
                Collections.sort(mapStoreLocator.getStoreLocators(), new Comparator<StoreLocatorItems>() {
                    @Override
                    public int compare(StoreLocatorItems lhs, StoreLocatorItems rhs) {
                        // The three-way comparison sorts nearest first, and because
                        // Collections.sort is stable, stores at equal distances keep their order
                        // from the full list.
                        return lhs.getDistanceByUser() < rhs.getDistanceByUser() ? -1 : (lhs.getDistanceByUser() > rhs.getDistanceByUser() ) ? 1 : 0;
                    }
                });

            } else {

                // A new list is built so that sorting it leaves fullStoreLocator's order
                // untouched; the items themselves are still the same objects.
                mapStoreLocator.setStoreLocators(new ArrayList<>(fullStoreLocator.getStoreLocators()));

                for (StoreLocatorItems item : this.mapStoreLocator.getStoreLocators()) {
                    // Distances reset to 0 because this ordering has no location to measure from.
                    item.setDistanceByUser(0.0f);
                }

                //Sort store by sort order from server
                Collections.sort(this.mapStoreLocator.getStoreLocators(), new Comparator<StoreLocatorItems>() {
                    @Override
                    public int compare(StoreLocatorItems lhs, StoreLocatorItems rhs) {
                        // Sorts ascending by server sort order; getSortorder must be non-null for
                        // every store, because intValue is called on it.
                        return lhs.getSortorder().intValue() < rhs.getSortorder().intValue() ? -1 : (lhs.getSortorder().intValue() > rhs.getSortorder().intValue()) ? 1 : 0;
                    }
                });
            }

            // Redraws with the same point, so a null location draws no user marker and the camera
            // fits all stores.
            showStorePointAndMainPointInZenter(this.mapStoreLocator, currLocation,context);
        }

    }






    public final class ChangeMyStoreObserver extends DefaultObserver<StoreLocator>{
        @Override
        public void onNext(StoreLocator result) {
            // Each emitted store locator goes to the view as it is; loading is not hidden here.
            storeLocatorMapView.showChangeMyStoreResult(result);
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorMapView;
        }

        @Override
        public void onComplete() {
            storeLocatorMapView.hideLoading();
            // On completion the view also receives a null result, so showChangeMyStoreResult must
            // accept null.
            storeLocatorMapView.showChangeMyStoreResult(null);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Loading is hidden after the parent handles the error; nothing here shows an error
            // message.
            storeLocatorMapView.hideLoading();
        }

    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        if (currLocationMarker != null) {
            // The user marker's position is saved so that the next setGoogleMap call centres on it
            // instead of listing stores in server order.
            LatLng currLocation = currLocationMarker.getPosition();
            UserStore.setLastLatLng(currLocation.latitude, currLocation.longitude);
        }
        changePickUpStoreUseCase.dispose();
        storeLocatorMapView = null;
    }

}
