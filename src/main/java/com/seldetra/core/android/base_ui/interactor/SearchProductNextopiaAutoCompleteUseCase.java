/*
 * Fetches search autocomplete suggestions: the typed query goes to getNextopiaAutocomplete
 * together with the stored CID from UserStore and two fixed arguments, and the DTO comes back
 * unmapped.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.utils.UserStore;

public class SearchProductNextopiaAutoCompleteUseCase extends UseCase<NextopiaAutocompleteDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public SearchProductNextopiaAutoCompleteUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
                                                    MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }


    @Override
    public Observable<NextopiaAutocompleteDTO> buildUseCaseObservable(String query) {
        // The CID is read each time execute builds the request, and the query string is passed
        // through without trimming or checks.
        return magentoServiceOld.getNextopiaAutocomplete(query, "", UserStore.getNextopiaCID(), 1);
    }

}
