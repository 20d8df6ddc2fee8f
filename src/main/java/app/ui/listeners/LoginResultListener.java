package app.ui.listeners;

import androidx.lifecycle.ViewModelKt;

import cn.dravato.photorecover.ui.fragment.LoginFragment;
import cn.dravato.photorecover.viewmodel.LoginViewModel;
import cn.dravato.photorecover.viewmodel.LoginViewModel$doWxLogin$1;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import login.LoginResult;
import login.LoginResultCallback;
import login.LoginSuccess;

/**
 * Receives the login result for LoginFragment and starts the login request only on success.
 */
public final class LoginResultListener implements LoginResultCallback {
    public final LoginFragment fragment;

    public LoginResultListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // login.LoginResultCallback
    public void onLoginResult(LoginResult loginResult) {
        Logger.log(Intrinsics.stringPlus("loginResult ", loginResult), null, false, 6);
        // Any result other than LoginSuccess is only logged, with nothing else done here.
        if (loginResult instanceof LoginSuccess) {
            // The success code is passed unchanged into the view model's doWxLogin coroutine.
            String code = ((LoginSuccess) loginResult).code;
            LoginViewModel loginViewModel = (LoginViewModel) this.fragment.loginViewModel.getValue();
            // launch the login coroutine in the view model's scope
            p.e_2.A(ViewModelKt.getViewModelScope(loginViewModel), null, null, new LoginViewModel$doWxLogin$1(loginViewModel, code, null), 3, null);
        }
    }
}
