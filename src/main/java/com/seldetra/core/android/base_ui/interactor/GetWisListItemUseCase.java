/*
 * Builds a paged wishlist request for the signed-in user: buildUseCaseObservable turns a
 * MagentoWishProductsParam into two searchCriteria query entries and hands them, with the stored
 * user token, to the service's getWishList. Callers go through the inherited execute, which adds
 * the scheduling and tracks the subscription. Calling getWishList directly returns the bare
 * service observable with neither.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListPaginationDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.HashMap;
import java.util.Map;

public class GetWisListItemUseCase extends UseCase<WishListPaginationDTO, GetWisListItemUseCase.MagentoWishProductsParam> {

    MagentoServiceOld magentoServiceOld;

    public GetWisListItemUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
                                 MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The token is read from UserStore at the moment this is called, not when the returned
     * observable is subscribed.
     */
    public Observable<WishListPaginationDTO> getWishList(Map<String, String> queryMap) {
        return magentoServiceOld.getWishList("application/json", UserStore.getUserToken(), queryMap);
    }

    @Override
    public Observable<WishListPaginationDTO> buildUseCaseObservable(MagentoWishProductsParam magentoWishProductsParam) {
        HashMap<String, String> queryMap = new HashMap<>();
        // String.valueOf here takes the boxed Integer as an Object, so a null page size becomes
        // the text "null" instead of failing. For example, forParam(20, 2) yields pageSize=20 and
        // currentPage=2. A null param object throws at this line.
        queryMap.put("searchCriteria[pageSize]", String.valueOf(MagentoWishProductsParam.getPageSize(magentoWishProductsParam)));
        queryMap.put("searchCriteria[currentPage]", String.valueOf(MagentoWishProductsParam.getCurrentPage(magentoWishProductsParam)));
        return getWishList(queryMap);
    }

    public static final class MagentoWishProductsParam {
        private final Integer pageSize;
        private final int currentPage;

        public MagentoWishProductsParam(Integer pageSize, int currentPage) {
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }

        public static int getCurrentPage(MagentoWishProductsParam magentoPDP) {
            return magentoPDP.currentPage;
        }

        public static Integer getPageSize(MagentoWishProductsParam magentoPDP) {
            return magentoPDP.pageSize;
        }

        public static MagentoWishProductsParam forParam(Integer pageSize, int currentPage) {
            return new MagentoWishProductsParam(pageSize, currentPage);
        }
    }

}
