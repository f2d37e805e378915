/*
 * Fetches one CMS page from the Magento service by its key and hands back the raw page DTO as an
 * Observable; the constructor passes both schedulers to the UseCase base and keeps the service for
 * building the observable.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
public class GetCMSPageByKeyUseCase extends UseCase<MagentoCMSPageDTO, String>  {

    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<MagentoCMSPageDTO> buildUseCaseObservable(String identifire) {
        // The content type is always application/json; the key goes through unchanged.
        return this.magentoServiceOld.getCmsPageByKey("application/json", identifire);
    }

    public GetCMSPageByKeyUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }
}
