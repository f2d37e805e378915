/*
 * Fetches a CMS page by id from the Magento service and turns the response into a list of CMS
 * block items through BaseCMSPageMapper, so callers receive display-ready blocks rather than the
 * page DTO.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
public class GetMagentoCMSPageUseCase extends UseCase<List<CMSBlockListItem>, String>  {

    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<List<CMSBlockListItem>> buildUseCaseObservable(String id) {
        // Each built observable gets a new mapper, and the mapping runs on every page it emits.
        return this.magentoServiceOld
                .getCmsPageById("application/json", id)
                .map(new BaseCMSPageMapper());
    }

    public GetMagentoCMSPageUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }
}
