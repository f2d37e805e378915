/*
 * Drives the login screen's account actions: e-mail login, sign-up, password reset, and the
 * Facebook and Google sign-ins. Each action runs its own use case and reports to the view through
 * an inner observer. setView has to be called before any action, because the actions call the
 * view. Sign-up chains into e-mail login, and every path that yields a Magento token ends in
 * MagentoTokenObserver, which decides success by the response's error code. destroy clears the
 * view and disposes all five use cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.seldetra.core.android.auth.LoginRepository;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoFacebookTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTGoogleTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetUserTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.MagentoSignUpUseCase;
import com.seldetra.core.android.base_ui.interactor.ResetPasswordUseCase;
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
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

    /**
     * This field is package-private and is replaced through setView, and destroy sets it to null.
     */
    BaseAuthenticationView view;
    private final ErrorHandler errorHandler;
    /**
     * There is one callback manager per presenter, and confirmFacebook feeds it activity results
     * so they reach the callback registered in setupFacebookButton.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final GetMagentoFacebookTokenUseCase getMagentoFacebookTokenUseCase;
    private final GetMagentoJWTGoogleTokenUseCase getMagentoJWTGoogleTokenUseCase;
    private final GetUserTokenUseCase getUserTokenUseCase;
    private final MagentoSignUpUseCase magentoSignUpUseCase;
    private final ResetPasswordUseCase resetPasswordUseCase;
    private final BaseActivity baseActivity;
    private final String googleServerClientId;

    public BaseAuthenticationPresenter(BaseActivity baseActivity, String googleServerClientId) {
        this.baseActivity = baseActivity;
        this.googleServerClientId = googleServerClientId;
        this.errorHandler = baseActivity.getErrorHandler();
        // All five use cases share the IO scheduler for their work, the main thread for their
        // results, and the activity's old Magento service.
        this.getUserTokenUseCase = new GetUserTokenUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
        this.magentoSignUpUseCase = new MagentoSignUpUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
        this.resetPasswordUseCase = new ResetPasswordUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
        this.getMagentoFacebookTokenUseCase = new GetMagentoFacebookTokenUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
        this.getMagentoJWTGoogleTokenUseCase = new GetMagentoJWTGoogleTokenUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    public void setView(BaseAuthenticationView view) {
        this.view = view;
    }

    public void setupFacebookButton(LoginButton loginButton) {
        // Only the email permission is requested from Facebook.
        loginButton.setPermissions(Collections.singletonList("email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Loading is shown only after Facebook succeeds. The Facebook access token string
                // is then exchanged, and the observer flagged true marks a Facebook session on
                // success.
                view.showLoading();
                getMagentoFacebookTokenUseCase.execute(new MagentoTokenObserver(true),
                        GetMagentoFacebookTokenUseCase.MagentoTokenParam.forToken(loginResult.getAccessToken().getToken()));
            }

            // A cancel shows nothing, and no loading was shown at this point that would need
            // hiding.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Facebook errors go straight to the view without passing through the error
                // handler.
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * The fragment receives the login result in its onActivityResult and hands it to confirmFacebook.
     */
    public void setupFacebookButton(LoginButton loginButton, Fragment fragment) {
        loginButton.setFragment(fragment);
        setupFacebookButton(loginButton);
    }

    public void getUserToken(String email, String password) {
        view.showLoading();
        // The false flag means an e-mail login leaves the Facebook session mark untouched.
        getUserTokenUseCase.execute(new MagentoTokenObserver(false), GetUserTokenUseCase.MagentoGetTokenParam.forUser(email, password));
    }

    /**
     * The new account is signed in with the same e-mail and password.
     */
    public void signUpLoginAndPass(String email, String firstName, String lastName, String password) {
        view.showLoading();
        // Loading stays on through the whole sign-up. SignUpObserver does not hide it but calls
        // getUserToken, and that call's MagentoTokenObserver hides it.
        magentoSignUpUseCase.execute(new SignUpObserver(email, password),
                MagentoSignUpUseCase.MagentoSignUpParam.forUser(email, firstName, lastName, password));
    }

    public void resetPassword(String email) {
        view.showLoading();
        // The e-mail string is the use case's whole parameter.
        resetPasswordUseCase.execute(new ResetPasswordObserver(), email);
    }

    /**
     * Google sign-in through Credential Manager; the Google ID token is exchanged as in
     * getGoogleUserTokenByJWT.
     */
    public void signInGooglePlus() {
        // The request holds a single Sign in with Google option, tied to the server client id
        // given to the constructor.
        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(new GetSignInWithGoogleOption.Builder(googleServerClientId).build())
                .build();
        // Results are delivered on the main executor, so the view can be touched directly. The
        // cancellation signal is null, so the request cannot be cancelled from here.
        CredentialManager.create(baseActivity).getCredentialAsync(baseActivity, request, null,
                ContextCompat.getMainExecutor(baseActivity),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        // The view is checked because the answer can arrive after destroy has
                        // cleared it. A credential of any other kind is ignored with no message,
                        // and no loading was shown for it.
                        if (view != null && result.getCredential() instanceof CustomCredential
                                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(result.getCredential().getType())) {
                            GoogleIdTokenCredential credential = GoogleIdTokenCredential.createFrom(result.getCredential().getData());
                            // The ID token and the given and family names are passed on to the
                            // exchange.
                            getGoogleUserTokenByJWT(credential.getIdToken(), credential.getGivenName(), credential.getFamilyName(), credential.getId());
                        }
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        // Cancelling the account picker also arrives here as an error and shows
                        // its message.
                        if (view != null) view.showError(e.getMessage());
                    }
                });
    }

    public void confirmFacebook(int requestCode, int resultCode, Intent data) {
        // The Facebook SDK routes the result to the callback registered in setupFacebookButton,
        // and it ignores a request code it does not own.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void getGoogleUserTokenByJWT(String jwtToken, String firstName, String lastName, String email) {
        view.showLoading();
        // Only the token and the names go into the parameter, and the false flag leaves the
        // Facebook session mark alone.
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
        // The view is cleared before the use cases are disposed.
        view = null;
        getMagentoFacebookTokenUseCase.dispose();
        getMagentoJWTGoogleTokenUseCase.dispose();
        getUserTokenUseCase.dispose();
        magentoSignUpUseCase.dispose();
        resetPasswordUseCase.dispose();
    }

    /**
     * The credentials are kept so that a successful sign-up can log straight in.
     */
    private final class SignUpObserver extends DefaultObserver<MagentoUser> {

        private final String email;
        private final String password;

        SignUpObserver(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public void onNext(MagentoUser user) {
            super.onNext(user);
            // The returned user is not stored. Instead the account is logged in afresh, and
            // MagentoTokenObserver stores the token and the customer.
            getUserToken(email, password);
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
            // The message is shown before loading is hidden.
            view.showError(getParsedNetworkError().getMessage());
            view.hideLoading();
        }
    }

    private final class ResetPasswordObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean result) {
            // The Boolean is not inspected: true and false both just hide loading, and nothing
            // else is reported to the view.
            super.onNext(result);
            view.hideLoading();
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

    public class MagentoTokenObserver extends DefaultObserver<MagentoTokenDTO> {

        /**
         * This flag is true only for the Facebook flow, and it decides whether the Facebook
         * session mark is set.
         */
        private final boolean facebook;

        MagentoTokenObserver(boolean facebook) {
            this.facebook = facebook;
        }

        @Override
        public void onNext(MagentoTokenDTO magentoTokenDTO) {
            super.onNext(magentoTokenDTO);
            // Loading is hidden before the code is checked, so both outcomes start with it hidden.
            view.hideLoading();
            // 1000 marks a successful login, as for the e-mail sign-in.
            if (Integer.valueOf(1000).equals(magentoTokenDTO.getError())) {
                // The token is stored first, then the customer, and then the view is told, so a
                // token is already stored when confirmReceiveMagentoToken runs.
                UserStore.setUserToken(magentoTokenDTO.getToken());
                // The customer the server answers with is kept as the e-mail sign-in keeps it.
                if (magentoTokenDTO.getCustomerData() != null) {
                    LoginRepository.storeCustomer(new MagentoUserMapper().apply(magentoTokenDTO.getCustomerData()));
                }
                if (facebook) {
                    // This mark is set only after a successful Facebook exchange.
                    UserStore.isActiveFaceBookSession(true);
                }
                view.confirmReceiveMagentoToken();
            } else {
                // Any other code shows this fixed credential message, whether the sign-in was by
                // e-mail, Facebook or Google.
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
            // Network and parse failures show the parsed message rather than the fixed one.
            view.showError(getParsedNetworkError().getMessage());
            view.hideLoading();
        }
    }
}
