/*
 * Runs a password change for the account screen: changePassword shows the view's loading state and
 * starts the use case, which works on the io scheduler and returns its result on the Android main
 * thread to the inner observer. The observer hides loading and, on a true result, asks the view to
 * confirm the change; on error it shows the parsed network message instead. The observer reads the
 * presenter's view field each time a callback fires, and destroy clears that field and disposes
 * the use case when the screen goes away.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.UserChangePasswordUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MyAccountChagnePasswordView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MyAccountChangePasswordPresenter implements BasePresenter {

    MyAccountChagnePasswordView myAccountChagnePasswordView;
    private final ErrorHandler errorHandler;
    private final UserChangePasswordUseCase userChangePasswordUseCase;

    public MyAccountChangePasswordPresenter(MyAccountChagnePasswordView myAccountChagnePasswordView, BaseActivity baseActivity){
        this.errorHandler = baseActivity.getErrorHandler();
        this.myAccountChagnePasswordView = myAccountChagnePasswordView;
        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // observer can update the view directly.
        this.userChangePasswordUseCase = new UserChangePasswordUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    public void changePassword(String oldPassword, String newPassword){
        // Loading is shown before the request starts; both onNext and onError hide it again.
        myAccountChagnePasswordView.showLoading();
        this.userChangePasswordUseCase.execute(new ChangeMagentoPasswordObserver(),
                UserChangePasswordUseCase.UserChangePasswordParam.forParam(oldPassword, newPassword));
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        myAccountChagnePasswordView = null;
        userChangePasswordUseCase.dispose();
    }

    public class ChangeMagentoPasswordObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);

            myAccountChagnePasswordView.hideLoading();
            // A false result only hides loading, so the view gets neither a confirmation nor an
            // error message.
            if (result) {
                myAccountChagnePasswordView.confirmChangePassword();
            }
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return myAccountChagnePasswordView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The message comes from the observer's parsed network error, read after the parent
            // handler has run.
            myAccountChagnePasswordView.showError(getParsedNetworkError().getMessage());
            myAccountChagnePasswordView.hideLoading();
        }
    }

}
