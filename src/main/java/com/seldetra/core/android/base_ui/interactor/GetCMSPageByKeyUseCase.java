package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import jk.n_2;
import jk.y_2;

public class GetCMSPageByKeyUseCase extends UseCase<MagentoCMSPageDTO, String>  {

    private MagentoServiceOld magentoServiceOld;

    /**
     * Fetches a CMS page by its key. The identifier is passed through unchanged, and the content
     * type is always JSON.
     */
    @Override
    public n_2<MagentoCMSPageDTO> buildUseCaseObservable(String identifire) {
        return this.magentoServiceOld.getCmsPageByKey("application/json", identifire);
    }

    public GetCMSPageByKeyUseCase(y_2 threadExecutor, y_2 postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }
}
