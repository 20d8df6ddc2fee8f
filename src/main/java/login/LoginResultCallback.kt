package login

interface LoginResultCallback {
    fun onLoginResult(result: LoginResult)
}
