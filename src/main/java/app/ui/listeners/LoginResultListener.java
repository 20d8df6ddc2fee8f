/*
 * Receives a login result and logs it. When the result is a success, its code goes to the
 * fragment's LoginViewModel to finish the login.
 */
package app.ui.listeners;

import cn.dravato.photorecover.ui.fragment.LoginFragment;
import cn.dravato.photorecover.viewmodel.LoginViewModel;

import log.Logger;
import login.LoginResult;
import login.LoginResultCallback;
import login.LoginSuccess;

public final class LoginResultListener implements LoginResultCallback {
    public final LoginFragment fragment;

    public LoginResultListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // login.LoginResultCallback
    public void onLoginResult(LoginResult loginResult) {
        // The log call comes before the type check, so failures and any other results are recorded
        // too.
        Logger.log("loginResult " + loginResult);
        // Any result that is not a LoginSuccess stops after logging and leaves the view model
        // untouched.
        if (loginResult instanceof LoginSuccess) {
            String code = ((LoginSuccess) loginResult).code;
            LoginViewModel loginViewModel = this.fragment.getLoginViewModel();
            // doWxLogin launches the login coroutine in the view model's scope
            loginViewModel.doWxLogin(code);
        }
    }
}
