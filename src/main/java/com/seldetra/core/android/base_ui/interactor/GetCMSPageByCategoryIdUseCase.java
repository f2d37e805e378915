/*
 * Fetches the CMS page for a category id, with no customer token, and turns the reply into a
 * CMSItemsContainer through BaseCMSPageContainerMapper. The constructor hands the two schedulers
 * to UseCase.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.cmsmodule.BaseCMSPageContainerMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Loads the CMS block of a category and maps it, with the category's display mode, to a
 * CMSItemsContainer.
 */
public class GetCMSPageByCategoryIdUseCase extends UseCase<CMSItemsContainer, String> {

    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<CMSItemsContainer> buildUseCaseObservable(String categoryId) {
        // A new mapper instance is made on each build, so no mapper instance is shared between
        // requests.
        return this.magentoServiceOld
                .getCmsPageByCategoryId("application/json", categoryId)
                .map(new BaseCMSPageContainerMapper());
    }

    public GetCMSPageByCategoryIdUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }
}
