package com.seldetra.core.android.base_ui.presenter;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.seldetra.core.android.auth.LoginRepository;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoFacebookTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTGoogleTokenUseCase;
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.Collections;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter of the login host for the social sign-ins: a Facebook access token or a Google ID
 * token is exchanged for a Magento customer token, which is kept in UserStore with the customer
 * before the view is told.
 */
public class BaseAuthenticationPresenter implements BasePresenter {

    BaseAuthenticationView view;
    private final ErrorHandler errorHandler;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final GetMagentoFacebookTokenUseCase getMagentoFacebookTokenUseCase;
    private final GetMagentoJWTGoogleTokenUseCase getMagentoJWTGoogleTokenUseCase;

    public BaseAuthenticationPresenter(BaseActivity baseActivity, String googleServerClientId) {
        this.errorHandler = baseActivity.getErrorHandler();
        this.getMagentoFacebookTokenUseCase = new GetMagentoFacebookTokenUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
        this.getMagentoJWTGoogleTokenUseCase = new GetMagentoJWTGoogleTokenUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    public void setView(BaseAuthenticationView view) {
        this.view = view;
    }

    public void setupFacebookButton(LoginButton loginButton) {
        loginButton.setPermissions(Collections.singletonList("email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                view.showLoading();
                getMagentoFacebookTokenUseCase.execute(new MagentoTokenObserver(true),
                        GetMagentoFacebookTokenUseCase.MagentoTokenParam.forToken(loginResult.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                view.showError(error.getMessage());
            }
        });
    }

    public void confirmFacebook(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void getGoogleUserTokenByJWT(String jwtToken, String firstName, String lastName, String email) {
        view.showLoading();
        getMagentoJWTGoogleTokenUseCase.execute(new MagentoTokenObserver(false),
                GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam.forToken(jwtToken, firstName, lastName));
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        view = null;
        getMagentoFacebookTokenUseCase.dispose();
        getMagentoJWTGoogleTokenUseCase.dispose();
    }

    public class MagentoTokenObserver extends DefaultObserver<MagentoTokenDTO> {

        private final boolean facebook;

        MagentoTokenObserver(boolean facebook) {
            this.facebook = facebook;
        }

        @Override
        public void onNext(MagentoTokenDTO magentoTokenDTO) {
            super.onNext(magentoTokenDTO);
            view.hideLoading();
            // 1000 marks a successful login, as for the e-mail sign-in.
            if (Integer.valueOf(1000).equals(magentoTokenDTO.getError())) {
                UserStore.setUserToken(magentoTokenDTO.getToken());
                // The customer the server answers with is kept as the e-mail sign-in keeps it.
                if (magentoTokenDTO.getCustomerData() != null) {
                    LoginRepository.storeCustomer(new MagentoUserMapper().apply(magentoTokenDTO.getCustomerData()));
                }
                if (facebook) {
                    UserStore.isActiveFaceBookSession(true);
                }
                view.confirmReceiveMagentoToken();
            } else {
                view.showError("Incorrect email or password. Please check your credentials.");
            }
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return view;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(getParsedNetworkError().getMessage());
            view.hideLoading();
        }
    }
}
