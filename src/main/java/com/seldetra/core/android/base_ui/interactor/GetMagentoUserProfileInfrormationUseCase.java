package com.seldetra.core.android.base_ui.interactor;

import Zd.l_2;
import Zd.x_2;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

/**
 * Loads the signed-in customer's profile with the stored user token and maps it to MagentoUser.
 */
public class GetMagentoUserProfileInfrormationUseCase extends UseCase<MagentoUser, String> {

    MagentoServiceOld magentoServiceOld;

    public GetMagentoUserProfileInfrormationUseCase(x_2 subscribeScheduler, x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<MagentoUser> buildUseCaseObservable(String cardNumber) {
        // The token is read from UserStore when the observable is built, so it reflects whatever
        // is stored at that moment.
        String token= UserStore.getUserToken();
        return magentoServiceOld.getProfileInformation("application/json", token)
                .map(new MagentoUserMapper());

    }
}
