package login

/**
 * What sign-in answers; [LoginSuccess] carries the code to trade for the user.
 */
open class LoginResult
