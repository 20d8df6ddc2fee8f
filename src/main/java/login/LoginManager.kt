package login

import android.content.Context
import standin.signin.SignInStandIn

object LoginManager {

    /** Starts sign-in; the code it hands back reaches [callback] as [LoginSuccess]. */
    fun login(context: Context, callback: LoginResultCallback) {
        SignInStandIn.signIn(context) { code -> callback.onLoginResult(LoginSuccess(code)) }
    }
}
