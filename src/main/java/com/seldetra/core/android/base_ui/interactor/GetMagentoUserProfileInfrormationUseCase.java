/*
 * Loads the signed-in user's profile from MagentoServiceOld.getProfileInformation and maps the
 * reply to a MagentoUser through MagentoUserMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

public class GetMagentoUserProfileInfrormationUseCase extends UseCase<MagentoUser, String> {

    MagentoServiceOld magentoServiceOld;

    public GetMagentoUserProfileInfrormationUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(String cardNumber) {
        // The token is read from UserStore when the observable is built, not when it is
        // subscribed, so a token stored between those two steps is not used by this request.
        String token= UserStore.getUserToken();
        return magentoServiceOld.getProfileInformation("application/json", token)
                .map(new MagentoUserMapper());

    }
}
