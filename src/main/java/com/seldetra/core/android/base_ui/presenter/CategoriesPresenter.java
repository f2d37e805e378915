/*
 * Loads CMS content for the category screens through four use cases built on the old service, each
 * running on io and answering on the main thread. Each load method shows loading and hands a new
 * observer to its use case. Every observer extends ViewObserver, which supplies the view and the
 * error handler and, on failure, hides loading and shows the parsed message. Each onNext hides
 * loading and passes its own result type to the matching view method. The subscriptions belong to
 * the use cases, so destroy disposes all four.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetCMSPageByCategoryIdUseCase;
import com.seldetra.core.android.base_ui.interactor.GetCMSPageByKeyUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoCMSPageUseCase;
import com.seldetra.core.android.base_ui.interactor.ParseMerchandizingUrlUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter for CMS content: pages by id, the CMS block of a category, the raffle rules page and
 * the parsing of site links into a CMS item. Each request shows loading, and its observer hides it
 * in onNext or onError.
 */
public class CategoriesPresenter implements BasePresenter {

    /**
     * The fixed key of the page that loadRaffleRulesCMSPage requests.
     */
    private static final String RAFFLE_RULES_PAGE_KEY = "raffle_rules_android";

    private final MagentoCategoriesView categoriesView;
    private final ErrorHandler errorHandler;

    private final GetMagentoCMSPageUseCase getMagentoCMSPageUseCase;
    private final GetCMSPageByCategoryIdUseCase getCMSPageByCategoryIdUseCase;
    private final GetCMSPageByKeyUseCase getCMSPageByKeyUseCase;
    private final ParseMerchandizingUrlUseCase parseMerchandizingUrlUseCase;

    public CategoriesPresenter(MagentoCategoriesView categoriesView, BaseActivity baseActivity) {
        this.categoriesView = categoriesView;
        this.errorHandler = baseActivity.getErrorHandler();

        getMagentoCMSPageUseCase = new GetMagentoCMSPageUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getCMSPageByCategoryIdUseCase = new GetCMSPageByCategoryIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getCMSPageByKeyUseCase = new GetCMSPageByKeyUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        parseMerchandizingUrlUseCase = new ParseMerchandizingUrlUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // These four calls are the only cleanup, since the presenter keeps no subscriptions of its
        // own.
        getMagentoCMSPageUseCase.dispose();

        getCMSPageByCategoryIdUseCase.dispose();

        getCMSPageByKeyUseCase.dispose();

        parseMerchandizingUrlUseCase.dispose();
    }

    public void loadCMSPageByPageID(String pageId) {
        categoriesView.showLoading();
        // A new observer per call keeps each request's callbacks separate from any earlier
        // request.
        getMagentoCMSPageUseCase.execute(new LoadCMSPageObserver(), pageId);
    }

    public void loadCMSPageByCategoryId(int categoryId) {
        categoriesView.showLoading();
        // The use case takes the id as text; for example, 42 is sent as "42".
        getCMSPageByCategoryIdUseCase.execute(new LoadCMSBlockContainerObserver(), String.valueOf(categoryId));
    }

    public void loadRaffleRulesCMSPage() {
        categoriesView.showLoading();
        getCMSPageByKeyUseCase.execute(new LoadCMSPageByKeyObserver(), RAFFLE_RULES_PAGE_KEY);
    }

    public void parseMerchandizingUrl(String link) {
        categoriesView.showLoading();
        // The raw link is wrapped in the use case's own param type before it is sent.
        parseMerchandizingUrlUseCase.execute(new ParseUrlObserver(), ParseMerchandizingUrlUseCase.ParseUrlLinkParam.forLink(link));
    }

    /**
     * Shared by all four observers, so each one only needs to supply onNext.
     */
    private abstract class ViewObserver<T> extends DefaultObserver<T> {

        @Override
        public BaseLoadDataView getView() {
            return categoriesView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Loading is hidden before the error is shown, so a failed request never leaves the
            // loading state on.
            categoriesView.hideLoading();
            categoriesView.showError(getParsedNetworkError().getMessage());
        }
    }

    private final class LoadCMSPageObserver extends ViewObserver<List<CMSBlockListItem>> {

        @Override
        public void onNext(List<CMSBlockListItem> items) {
            categoriesView.hideLoading();
            // The page's blocks arrive already mapped to a list of CMS items.
            categoriesView.showBlueFootCMSItems(items);
        }
    }

    private final class LoadCMSBlockContainerObserver extends ViewObserver<CMSItemsContainer> {

        @Override
        public void onNext(CMSItemsContainer container) {
            categoriesView.hideLoading();
            // A category yields one container rather than a list, and it goes to its own view
            // method.
            categoriesView.showCMSBlockContainter(container);
        }
    }

    private final class LoadCMSPageByKeyObserver extends ViewObserver<MagentoCMSPageDTO> {

        @Override
        public void onNext(MagentoCMSPageDTO cmsPageDTO) {
            categoriesView.hideLoading();
            categoriesView.showBlueFootCMSPage(cmsPageDTO);
        }
    }

    /**
     * The parser answers with a list; the screen opens its first item, or gets null when the list is
     * empty.
     */
    private final class ParseUrlObserver extends ViewObserver<List<MagentoBlueFootDTO>> {

        @Override
        public void onNext(List<MagentoBlueFootDTO> result) {
            categoriesView.hideLoading();
            categoriesView.showParseUrlResult(result.isEmpty() ? null : result.get(0));
        }
    }
}
