/*
 * Presenter for a store-locator list screen. It fetches store lists, pickup-store inventory and
 * store changes through three use cases, each built with Schedulers.io() and the Android
 * main-thread scheduler, and its inner observers pass the results to the view. A fetched
 * StoreLocator is kept in fullStoreLocator. loadStoreList(StoreLocator) and sortStoreList build
 * currentList from it, and prepareShowMap hands that list to the map. The network calls act only
 * for certain internal application names, and destroy clears the view reference, so no method that
 * touches the view should run after it.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.google.android.gms.maps.model.LatLng;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase;
import com.seldetra.core.android.base_ui.interactor.GetStoreLocatorUseCase;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.StoreLocatorListView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class StoreLocatorListPresenter implements BasePresenter {

    private StoreLocatorListView storeLocatorListView;
    private final GetStoreLocatorUseCase getStoreLocatorUseCase;
    private final ChangePickUpStoreUseCase changePickUpStoreUseCase;
    private final ErrorHandler errorHandler;
    private final GetPickUpStoreInventoryUseCase getPickUpStoreInventoryUseCase;
    /**
     * The list last shown, after filtering and sorting. It is null until
     * loadStoreList(StoreLocator) or sortStoreList builds it, and prepareShowMap substitutes an
     * empty list while it is null.
     */
    private ArrayList<StoreLocatorItems> currentList;
    /**
     * The unfiltered store data, set by StoreLocatorObserver.onNext or
     * loadStoreList(StoreLocator). sortStoreList always rebuilds from it, so repeated sorts never
     * narrow an already filtered list; while it is null, sortStoreList does nothing.
     */
    private StoreLocator fullStoreLocator = null;

    /**
     * All three use cases share the activity's service and its error handler, so the observers
     * report errors through that handler.
     */
    public StoreLocatorListPresenter(StoreLocatorListView storeLocatorListView, BaseActivity baseActivity) {
        this.storeLocatorListView = storeLocatorListView;
        this.errorHandler = baseActivity.getErrorHandler();
        getStoreLocatorUseCase = new GetStoreLocatorUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getPickUpStoreInventoryUseCase = new GetPickUpStoreInventoryUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.changePickUpStoreUseCase = new ChangePickUpStoreUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
        // Only the indicator is hidden; running requests go on, and their observers may still call
        // back into the view.
        storeLocatorListView.hideLoading();
    }

    @Override
    public void destroy() {
        // The view is dropped first, then each use case is disposed.
        storeLocatorListView = null;
        getStoreLocatorUseCase.dispose();
        getPickUpStoreInventoryUseCase.dispose();
        changePickUpStoreUseCase.dispose();
    }

    /**
     * Works only when the internal application name is "Seldetra" or "VNDS", ignoring case. For any
     * other name it does nothing and no loading is shown.
     */
    public void loadStoreList(String country, String city, String name, String zipcode) {


        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            storeLocatorListView.showLoading();
            // StoreLocatorObserver stores the result in fullStoreLocator and only signals
            // completeLoadStoreList. The list reaches the screen when the caller passes that data
            // to loadStoreList(StoreLocator).
            getStoreLocatorUseCase.execute(new StoreLocatorObserver(), new GetStoreLocatorUseCase.StoreLocatorParams(country, city, name, zipcode));
        }

        if (UserStore.getInternalApplicationName().equalsIgnoreCase("VNDS")) {
            storeLocatorListView.showLoading();
            getStoreLocatorUseCase.execute(new StoreLocatorObserver(), new GetStoreLocatorUseCase.StoreLocatorParams(country, city, name, zipcode));
        }
    }


    /**
     * Works only for "Seldetra"; for other application names no request is made.
     */
    public void loadPickUpStoreInventory(Integer storeCode, boolean preOrderRequest, String productTypeId, String pickUpSku, List<ParamPickUpInventory> stockParam) {

        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            storeLocatorListView.showLoading();
            // The result goes to GetPickUpStoreInvenoryObserver, which hands the returned
            // StoreLocator to showPickUpStoreInventoryResult.
            getPickUpStoreInventoryUseCase.execute(new GetPickUpStoreInvenoryObserver(), GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams.forParams(storeCode, preOrderRequest, productTypeId, pickUpSku, stockParam));
        }
    }


    public void changeMyStore(String storeCode) {

        // Works only for "Seldetra"; for other application names no request is made.
        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            storeLocatorListView.showLoading();
            // ChangeMyStoreObserver shows the returned StoreLocator in onNext, then hides loading
            // and confirms the change in onComplete.
            changePickUpStoreUseCase.execute(new ChangeMyStoreObserver(), ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode(storeCode));
        }
    }


    /**
     * Acts for "Seldetra" or "VNDS", ignoring case; any other name, a null storeLocator or a null
     * store list leaves all state unchanged. The view and currentList each get their own
     * ArrayList, but the copies are shallow and share the same item objects.
     */
    public void loadStoreList(StoreLocator storeLocator) {

        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            if (storeLocator != null && storeLocator.getStoreLocators() != null) {

                storeLocatorListView.showStoreLocatorList(new ArrayList<>(storeLocator.getStoreLocators()));
                this.fullStoreLocator = storeLocator;
                currentList = new ArrayList<>(storeLocator.getStoreLocators());
            }
        }

        if (UserStore.getInternalApplicationName().equalsIgnoreCase("VNDS")) {
            if (storeLocator != null && storeLocator.getStoreLocators() != null) {

                storeLocatorListView.showStoreLocatorList(new ArrayList<>(storeLocator.getStoreLocators()));
                this.fullStoreLocator = storeLocator;
                currentList = new ArrayList<>(storeLocator.getStoreLocators());
            }
        }

    }

    /**
     * With a location, items that are null or lack latitude or longitude are dropped, and the rest
     * get a distance from the user, are optionally limited by radius, and are sorted favorites
     * first, then by distance. Without a location, every item is kept, its distance is reset to 0,
     * and the sort is favorites first, then by sort order. Either way currentList is replaced and
     * shown.
     */
    public void sortStoreList(LatLng currentLocation, boolean isOnlyInside) {

        if (fullStoreLocator != null && fullStoreLocator.getStoreLocators() != null) {


            if (currentLocation != null) {
                ArrayList<StoreLocatorItems> list = new ArrayList<>();


                for (StoreLocatorItems storeLocatorItem : fullStoreLocator.getStoreLocators()) {
                    if (storeLocatorItem != null && storeLocatorItem.getLatitude() != null && storeLocatorItem.getLongitude() != null) {
                        // The comparator below reads this distance, so it must be set before
                        // sorting. It is written onto the shared items of fullStoreLocator, so it
                        // also stays visible through that object.
                        storeLocatorItem.setDistanceByUser(new LatLng(currentLocation.latitude, currentLocation.longitude));

                        // Example: a store 50 km away passes the radius check and one 120 km away
                        // is skipped; with isOnlyInside false both are kept.
                        if (isOnlyInside) {
                            // keep only stores within 96.5606 km
                            if (UtilFunction.getDistanceInKm(currentLocation, new LatLng(storeLocatorItem.getLatitude(), storeLocatorItem.getLongitude())) <= 96.5606) {
                                list.add(storeLocatorItem);
                            }
                        } else {
                            list.add(storeLocatorItem);
                        }
                    }
                }

                // currentList becomes the new filtered list, while fullStoreLocator keeps every
                // item for later calls.
                currentList = list;

                // A favorite comes before a non-favorite. Otherwise items are ordered by
                // ascending user distance, and equal distances compare as 0.
                Collections.sort(currentList, new Comparator<StoreLocatorItems>() {
                    @Override
                    public int compare(StoreLocatorItems o1, StoreLocatorItems o2) {
                        if (o1.isFavorite() && !o2.isFavorite()) {
                            return -1;
                        }
                        if (o2.isFavorite() && !o1.isFavorite()) {
                            return 1;
                        }
                        // Example: non-favorites at 3.2 and 1.5 end up as 1.5 then 3.2. Two
                        // favorites are ordered the same way among themselves.
                        if (o1.getDistanceByUser() < o2.getDistanceByUser()) {
                            return -1;
                        } else if (o1.getDistanceByUser() > o2.getDistanceByUser()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });


            } else {

                // Here items without coordinates stay in the list. Resetting each distance to 0
                // clears any value left on the shared items by an earlier location sort.
                currentList = new ArrayList<>(fullStoreLocator.getStoreLocators());
                for (StoreLocatorItems storeLocatorItem : currentList) {
                    storeLocatorItem.setDistanceByUser(0.0f);
                }

                Collections.sort(currentList, new Comparator<StoreLocatorItems>() {
                    @Override
                    public int compare(StoreLocatorItems o1, StoreLocatorItems o2) {
                        // Favorites come first, then ascending getSortorder. Collections.sort is
                        // stable, so items with equal sort order keep their order from the store
                        // data.
                        if (o1.isFavorite() && !o2.isFavorite()) {
                            return -1;
                        }
                        if (o2.isFavorite() && !o1.isFavorite()) {
                            return 1;
                        }
                        if (o1.getSortorder() < o2.getSortorder()) {
                            return -1;
                        } else if (o1.getSortorder() > o2.getSortorder()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            }

            // The view receives currentList itself, not a copy as in loadStoreList(StoreLocator).
            storeLocatorListView.showStoreLocatorList(currentList);
        }

    }

    /**
     * Before any list is built, the map gets an empty list. fullStoreLocator is passed as is and
     * may be null.
     */
    public void prepareShowMap() {
        if (currentList != null) {
            storeLocatorListView.showMap(currentList, fullStoreLocator);
        } else {
            storeLocatorListView.showMap(new ArrayList<>(), fullStoreLocator);
        }
    }

    public StoreLocator getFullStoreLocator() {
        return fullStoreLocator;
    }

    /**
     * Handles store-list fetches. onNext records the data and tells the view the load is done,
     * onComplete hides loading, and onError runs the default handling, hides loading and shows a
     * fixed message.
     */
    private final class StoreLocatorObserver extends DefaultObserver<StoreLocator> {

        @Override
        public void onComplete() {
            storeLocatorListView.hideLoading();
            super.onComplete();
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeLocatorListView.hideLoading();
            storeLocatorListView.showError("Store Locator not available, please try again later");
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            super.onNext(storeLocator);
            fullStoreLocator = storeLocator;
            storeLocatorListView.completeLoadStoreList();
        }

    }


    /**
     * Handles a store change. It overrides onNext and onComplete without calling DefaultObserver's
     * versions; the confirmation is sent only from onComplete, after hideLoading.
     */
    private final class ChangeMyStoreObserver extends DefaultObserver<StoreLocator> {

        @Override
        public void onComplete() {
            storeLocatorListView.hideLoading();
            storeLocatorListView.confirChangeMyStore();
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeLocatorListView.hideLoading();
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            storeLocatorListView.showChangeMyStoreResult(storeLocator);
        }

    }


    /**
     * Handles the pickup-inventory result. onComplete only hides loading and sends no
     * confirmation.
     */
    private final class GetPickUpStoreInvenoryObserver extends DefaultObserver<StoreLocator> {

        @Override
        public void onComplete() {
            storeLocatorListView.hideLoading();
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeLocatorListView.hideLoading();
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            storeLocatorListView.showPickUpStoreInventoryResult(storeLocator);
        }

    }


}
