package login

data class LoginSuccess(@JvmField val code: String) : LoginResult()
