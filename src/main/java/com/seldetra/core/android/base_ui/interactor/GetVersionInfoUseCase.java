/*
 * Fetches app configuration from the version info endpoint, copies it into UserStore as a side
 * effect and emits true once done. applyVersionInfo walks the DTO section by section: online
 * product messages, autocomplete, related title, site tabs and category ids, pickup settings, the
 * release info button and the product page reload timeout. Every write is guarded by a null check,
 * so a value missing from the response keeps whatever UserStore already held. In the sites and
 * pickup lists later entries overwrite earlier ones, so the order of the list decides the final
 * stored values.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.util.MagentoInfoOtherSettingDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoInfoPickupDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoInfoSitesDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoVersionInfoDTO;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

public class GetVersionInfoUseCase extends UseCase<Boolean,String> {

    MagentoServiceOld magentoServiceOld;

    public GetVersionInfoUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String param) {
        // The emitted value is always true when applyVersionInfo returns. If it throws, for
        // example from Integer.valueOf, subscribers get RxJava onError instead.
        return magentoServiceOld.getVersionInfo("application/json")
                .map(GetVersionInfoUseCase::applyVersionInfo);
    }

    /**
     * Returns true even for a null DTO, and in that case nothing is written. Because it is public
     * and static, it applies the same rules to a DTO obtained elsewhere.
     */
    public static Boolean applyVersionInfo(MagentoVersionInfoDTO magentoVersionInfoDTO) {
        if (magentoVersionInfoDTO != null) {

            // Each message string is copied on its own, so a response that carries only some of
            // them updates just those and leaves the rest at their stored values.
            if (magentoVersionInfoDTO.getOnlineProductMessage() != null) {

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductWaitingMessage() != null) {
                    UserStore.setProductWaitingMessage(
                            magentoVersionInfoDTO.getOnlineProductMessage().getProductWaitingMessage());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getBubbleManyWaitingMessage() != null) {
                    UserStore.setBubbleManyWaitingMessage(magentoVersionInfoDTO.getOnlineProductMessage().getBubbleManyWaitingMessage());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getBubbleOneWaitingMessage() != null) {
                    UserStore.setBubbleOneWaitingMessage(magentoVersionInfoDTO.getOnlineProductMessage().getBubbleOneWaitingMessage());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductBtnRequestTitle() != null) {
                    UserStore.setProductRequestButtonTitle(magentoVersionInfoDTO.getOnlineProductMessage().getProductBtnRequestTitle());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getBubbleShortMessage() != null) {
                    UserStore.setBubbleShortMessage(magentoVersionInfoDTO.getOnlineProductMessage().getBubbleShortMessage());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductBtnAddTokenTitle() != null) {
                    UserStore.setProductBtnAddTokenTitle(magentoVersionInfoDTO.getOnlineProductMessage().getProductBtnAddTokenTitle());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getSignOutActiveDrawingWarning() != null) {
                    UserStore.setSignOutActiveDrawingWarning(magentoVersionInfoDTO.getOnlineProductMessage().getSignOutActiveDrawingWarning());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getSignOutActiveProductWarning() != null) {
                    UserStore.setSignOutActiveProductWarning(magentoVersionInfoDTO.getOnlineProductMessage().getSignOutActiveProductWarning());
                }

                // The finish alert message and timeout are stored under UserStore's sales token
                // alert names, not under names that match the DTO getters.
                if (magentoVersionInfoDTO.getOnlineProductMessage().getFinishAlertMessage() != null) {
                    UserStore.setSalesTokenAlertFinishMessage(magentoVersionInfoDTO.getOnlineProductMessage().getFinishAlertMessage());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getFinishAlertTimeout() != null) {
                    UserStore.setSalesTokenAlertFinishTimeout(magentoVersionInfoDTO.getOnlineProductMessage().getFinishAlertTimeout());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductDrawPausedMessage() != null) {
                    UserStore.setProductDrawPausedMessage(magentoVersionInfoDTO.getOnlineProductMessage().getProductDrawPausedMessage());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductDrawConfirmTitle() != null) {
                    UserStore.setProductDrawConfirmTitle(magentoVersionInfoDTO.getOnlineProductMessage().getProductDrawConfirmTitle());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductDrawConfirmBody() != null) {
                    UserStore.setProductDrawConfirmBody(magentoVersionInfoDTO.getOnlineProductMessage().getProductDrawConfirmBody());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductRaffleEnteredBody() != null) {
                    UserStore.setProductRaffleEnteredBody(magentoVersionInfoDTO.getOnlineProductMessage().getProductRaffleEnteredBody());
                }

                if (magentoVersionInfoDTO.getOnlineProductMessage().getProductRaffleEnteredButton() != null) {
                    UserStore.setProductRaffleEnteredButton(magentoVersionInfoDTO.getOnlineProductMessage().getProductRaffleEnteredButton());
                }
            }

            //Set Autocomplete Support
            if (magentoVersionInfoDTO.getAutocompleteEnabled() != null) {
               // Autocomplete is set only when the flag is present, so an absent flag keeps the
               // last stored setting instead of resetting it.
               UserStore.setAutocompleteEnabled(magentoVersionInfoDTO.getAutocompleteEnabled());
            }

            magentoVersionInfoDTO.getSupportEmail();
            magentoVersionInfoDTO.getSupportPhone();

            //Set related title
            if (magentoVersionInfoDTO.getRelatedMessage() != null) {
                // The related message is stored as the related title.
                UserStore.setRelatedMessageTitle(magentoVersionInfoDTO.getRelatedMessage());
            }

            //Set sites urls
            if (magentoVersionInfoDTO.getSites() != null && !magentoVersionInfoDTO.getSites().isEmpty()) {
                for (MagentoInfoSitesDTO item : magentoVersionInfoDTO.getSites()) {
                    // Entries with a null type are skipped entirely.
                    if (item.getType() != null) {
                        // "athletic" and "fashion" skip the global home URL fallback below
                        switch (item.getType()) {
                            // The vnds entry sets the main tab label and the main category ids but
                            // no home page URL. Its break, like an unmatched type, falls through
                            // to the global home URL fallback.
                            case "vnds":
                                // Labels and URLs are stored only when they are non-empty.
                                if (item.getLabel() != null && !item.getLabel().equalsIgnoreCase("")) {
                                    UserStore.setStoreTabNameMain(item.getLabel());
                                }

                                // A category id is converted with Integer.valueOf only after
                                // UtilFunction.isNumericInteger accepts the string; a rejected
                                // value leaves the stored id unchanged.
                                if (item.getCategoryRoot() != null && UtilFunction.isNumericInteger(item.getCategoryRoot())) {
                                    UserStore.setCategoryRootMainId(Integer.valueOf(item.getCategoryRoot()));
                                }

                                if (item.getCategoryBrand() != null && UtilFunction.isNumericInteger(item.getCategoryBrand())) {
                                    UserStore.setCategoryBrand(Integer.valueOf(item.getCategoryBrand()));
                                }
                                break;
                            // The athletic entry writes the same main tab label, main category
                            // root and brand as vnds, so when both appear the one later in the
                            // list wins. It also sets the main home page and the new releases
                            // category.
                            case "athletic":
                                if (item.getLabel() != null && !item.getLabel().equalsIgnoreCase("")) {
                                    UserStore.setStoreTabNameMain(item.getLabel());
                                }

                                if (item.getUrl() != null && !item.getUrl().equalsIgnoreCase("")) {
                                    UserStore.setHomePageMain(item.getUrl());
                                }

                                if (item.getCategoryRoot() != null && UtilFunction.isNumericInteger(item.getCategoryRoot())) {
                                    UserStore.setCategoryRootMainId(Integer.valueOf(item.getCategoryRoot()));
                                }

                                if (item.getCategoryBrand() != null && UtilFunction.isNumericInteger(item.getCategoryBrand())) {
                                    UserStore.setCategoryBrand(Integer.valueOf(item.getCategoryBrand()));
                                }

                                if (item.getCategoryReleases() != null && UtilFunction.isNumericInteger(item.getCategoryReleases())) {
                                    UserStore.setCategoryNewReleases(Integer.valueOf(item.getCategoryReleases()));
                                }
                                // continue moves on to the next site entry, passing over the code
                                // after the switch for this entry only.
                                continue;

                            // The fashion entry fills the alternative tab: its label, home page
                            // and root category, plus brand and releases ids kept in setters
                            // separate from the main ones.
                            case "fashion":
                                if (item.getLabel() != null && !item.getLabel().equalsIgnoreCase("")) {
                                    UserStore.setStoreTabNameAlternative(item.getLabel());
                                }

                                if (item.getUrl() != null && !item.getUrl().equalsIgnoreCase("")) {
                                    UserStore.setHomePageAlternative(item.getUrl());
                                }

                                if (item.getCategoryRoot() != null && UtilFunction.isNumericInteger(item.getCategoryRoot())) {
                                    UserStore.setCategoryRootAlternativeId(Integer.valueOf(item.getCategoryRoot()));
                                }

                                if (item.getCategoryBrand() != null && UtilFunction.isNumericInteger(item.getCategoryBrand())) {
                                    UserStore.setCategoryBrandKazbah(Integer.valueOf(item.getCategoryBrand()));
                                }

                                if (item.getCategoryReleases() != null && UtilFunction.isNumericInteger(item.getCategoryReleases())) {
                                    UserStore.setCategoryReleasesKazbah(Integer.valueOf(item.getCategoryReleases()));
                                }
                                continue;
                        }

                        // Runs once for each vnds or unmatched entry. Example: with sites
                        // [athletic with url A, vnds] and a non-empty home URL H, athletic stores
                        // A as the main home page and the vnds pass then overwrites it with H.
                        // With the order [vnds, athletic], A is the final value.
                        if (magentoVersionInfoDTO.getHomeUrl() != null && !magentoVersionInfoDTO.getHomeUrl().equalsIgnoreCase("")) {
                            UserStore.setHomePageMain(magentoVersionInfoDTO.getHomeUrl());
                        }

                        // The alternative home URL is written here as well, so it overwrites the
                        // URL of a fashion entry that came earlier in the list.
                        if (magentoVersionInfoDTO.getHomeUrlAlternative() != null && !magentoVersionInfoDTO.getHomeUrlAlternative().equalsIgnoreCase("")) {
                            UserStore.setHomePageAlternative(magentoVersionInfoDTO.getHomeUrlAlternative());
                        }
                    }
                }
            }

            //Set Infor Pickup Info
            if (magentoVersionInfoDTO.getOtherSettings() != null && !magentoVersionInfoDTO.getOtherSettings().isEmpty()) {
                // Null items, and items whose pickup list is null or empty, are skipped.
                for (MagentoInfoOtherSettingDTO item : magentoVersionInfoDTO.getOtherSettings()) {
                    if (item != null && item.getPickup() != null &&  item.getPickup().size()>0) {
                         // Only the first pickup entry of each item is read. When two items both
                         // carry pickup data, the second item's non-null values replace the
                         // first's.
                         MagentoInfoPickupDTO pickup = item.getPickup().get(0);

                        // Each pickup field is written only when non-null, so a partial entry
                        // updates just the fields it carries.
                        if (pickup.getEnabledShipping() != null) {
                            UserStore.setInfoPickupEnableShipping(pickup.getEnabledShipping());
                        }

                        if (pickup.getEnabledOnProduct() != null) {
                            UserStore.setInfoPickupEnableOnProduct(pickup.getEnabledOnProduct());
                        }

                        if (pickup.getEnableOnStoreLocator() != null) {
                            UserStore.setInfoPickUPEnabledStoreLocator(pickup.getEnableOnStoreLocator());
                        }

                        if (pickup.getMessageInstock() != null) {
                            UserStore.setInfoPickupMessageInstock(pickup.getMessageInstock());
                        }

                        if (pickup.getMessageOutstock() != null) {
                            UserStore.setInfoPickupMessageOutstock(pickup.getMessageOutstock());
                        }

                        if (pickup.getTitleProductPage() != null) {
                            UserStore.setInfoPickupTitleProductPage(pickup.getTitleProductPage());
                        }

                        if (pickup.getTitleRate() != null) {
                            UserStore.setInfoPickupTitleRate(pickup.getTitleRate());
                        }

                        if (pickup.getCmsBlockCheckoutTitle() != null) {
                            UserStore.setInfoPickupCmsBlockCheckoutTitle(pickup.getCmsBlockCheckoutTitle());
                        }

                        if (pickup.getCmsBlockCheckoutContent() != null) {
                            UserStore.setInfoPickupCmsBlockCheckoutContent(pickup.getCmsBlockCheckoutContent());
                        }

                        if (pickup.getButtonInStock() != null) {
                            UserStore.setInforPickupButtonInstock(pickup.getButtonInStock());
                        }
                    }
                }
            }

            //Set Release Info Button
            if (magentoVersionInfoDTO.getReleaseInfoButton() != null) {

                // Title and URL are updated separately, so a response that has only a new title
                // keeps the URL stored before.
                if (magentoVersionInfoDTO.getReleaseInfoButton().getTitle() != null) {
                    UserStore.setReleaseInfoButtonTitle(magentoVersionInfoDTO.getReleaseInfoButton().getTitle());
                }

                if (magentoVersionInfoDTO.getReleaseInfoButton().getUrl() != null) {
                    UserStore.setReleaseInfoButtonUrl(magentoVersionInfoDTO.getReleaseInfoButton().getUrl());
                }
            }

            //Set automatic online product page reload
            if (magentoVersionInfoDTO.getOnlineProductReloadTimeout() != null) {
                // An absent timeout keeps the value stored before, and a present one is stored as
                // given.
                UserStore.setOnlineProductReloadTimeout(magentoVersionInfoDTO.getOnlineProductReloadTimeout());
            }
        }

        // Reached for null and non-null DTOs alike, so the result never tells whether anything was
        // stored.
        return true;
    }
}
