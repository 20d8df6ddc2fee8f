/*
 * Stores the running Application in instance when onCreate runs. Reading instance before then
 * throws, because it is lateinit.
 */
package cn.renletix.module

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        // token of the logged-in account, null when logged out
        @JvmField
        var mAccessToken: String? = null

        @JvmStatic
        lateinit var instance: BaseApplication
    }
}
