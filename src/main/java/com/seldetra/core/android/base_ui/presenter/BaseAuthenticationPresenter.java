package com.seldetra.core.android.base_ui.presenter;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoFacebookTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTGoogleTokenUseCase;
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter for the social sign-in of the login screen: a Google JWT or a Facebook access token is
 * exchanged for a Magento token, which is stored before the view is told it arrived.
 */
public class BaseAuthenticationPresenter implements BasePresenter {

    private BaseAuthenticationView view;
    private final ErrorHandler errorHandler;
    private final String googleServerClientId;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final GetMagentoJWTGoogleTokenUseCase getMagentoJWTGoogleTokenUseCase;
    private final GetMagentoFacebookTokenUseCase getMagentoFacebookTokenUseCase;

    public BaseAuthenticationPresenter(BaseActivity baseActivity, String googleServerClientId) {
        this.errorHandler = baseActivity.getErrorHandler();
        this.googleServerClientId = googleServerClientId;
        this.getMagentoJWTGoogleTokenUseCase = new GetMagentoJWTGoogleTokenUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.getMagentoFacebookTokenUseCase = new GetMagentoFacebookTokenUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    public void setView(BaseAuthenticationView view) {
        this.view = view;
    }

    public void getGoogleUserTokenByJWT(String jwtToken, String firstName, String lastName, String email) {
        view.showLoading();
        getMagentoJWTGoogleTokenUseCase.execute(new MagentoTokenObserver(),
                GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam.forToken(jwtToken, firstName, lastName));
    }

    public void setupFacebookButton(LoginButton loginButton) {
        loginButton.setPermissions("email");
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                view.showLoading();
                getMagentoFacebookTokenUseCase.execute(new MagentoTokenObserver(),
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

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getMagentoJWTGoogleTokenUseCase.dispose();
        getMagentoFacebookTokenUseCase.dispose();
        view = null;
    }

    private final class MagentoTokenObserver extends DefaultObserver<MagentoTokenDTO> {

        @Override
        public void onNext(MagentoTokenDTO magentoTokenDTO) {
            super.onNext(magentoTokenDTO);
            view.hideLoading();
            UserStore.setUserToken(magentoTokenDTO.getToken());
            view.confirmReceiveMagentoToken();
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
