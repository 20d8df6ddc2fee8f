/*
 * Runs a WeChat sign-in and turns its result into UI state. login passes the work to LoginManager,
 * whose callback is expected to call doWxLogin with a code. doWxLogin runs three network steps in
 * a fixed order, each needing the one before: it swaps the code for an access token, fetches the
 * user profile with that token, then posts the profile and a device summary to the backend login
 * call. Success goes to loginStatusLiveData and the stored user fields, failure messages go to
 * messageFlow, and loadingFlow is set at the start and cleared at the end.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.WxLoginEntity
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.model.WxUserInfo
import cn.renletix.module.utils.Preference
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import login.LoginManager
import login.LoginResultCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import util.PermissionUtil
import java.util.TreeMap

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read and written through the Preference delegate under the "UserInfo" key, with an empty
     * WxLoginModel returned until a login stores one.
     */
    private var mUserInfo: WxLoginModel by Preference("UserInfo", WxLoginModel())
    private var isLogin: Boolean by Preference("isLogin", false)

    private val loginStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read-only view of loginStatus; only true is ever posted, and only after the backend login
     * succeeds, while failures go to messageFlow.
     */
    val loginStatusLiveData: LiveData<Boolean> = loginStatus

    /**
     * Built on first use, so nothing is created until a login actually runs.
     */
    private val apiService by lazy { RetrofitManager.getInstance().getApiService() }
    private val gson by lazy { Gson() }

    /**
     * Starts sign-in; its code reaches [callback], which hands it to [doWxLogin].
     */
    fun login(callback: LoginResultCallback) {
        LoginManager.login(getApplication<Application>(), callback)
    }

    fun doWxLogin(code: String) {
        viewModelScope.launch {
            loadingFlow.emit(true)
            try {
                // A failed exchange emits resp.message and skips the profile and backend steps.
                val resp = withContext(Dispatchers.IO) { apiService.getAccessToken(code) }
                if (resp.isSuccess()) {
                    val user = withContext(Dispatchers.IO) {
                        val json = apiService.getUserInfo(
                            "https://api.weixin.qq.com/sns/userinfo",
                            mapOf(
                                "access_token" to resp.data.accessToken,
                                "openid" to resp.data.openid,
                                "lang" to "zh_CN"
                            )
                        )
                        // The parsed profile fields may be null, so each one gets an empty-string
                        // default before it is sent to the backend.
                        gson.fromJson(json, WxUserInfo::class.java)
                    }
                    val data = withContext(Dispatchers.IO) {
                        val application = getApplication<BaseApplication>().applicationContext
                        val avatarUrl = user.headimgurl ?: ""
                        val nickName = user.nickname ?: ""

                        // A TreeMap keeps its keys sorted, so the JSON always lists them in the
                        // same order: packageName, versionCode, versionName.
                        val deviceBean = TreeMap<String, String>()
                        val build = Build::class.java
                        val fields = build.declaredFields
                        try {
                            //获取packagemanager的实例
                            val packageManager = application.packageManager
                            //getPackageName()是当前应用的包名
                            val packInfo = packageManager.getPackageInfo(application.packageName, 1)
                            packInfo?.let {
                                deviceBean["packageName"] = it.packageName
                                deviceBean["versionName"] = it.versionName
                                deviceBean["versionCode"] = it.versionCode.toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val deviceInfo = gson.toJson(deviceBean)

                        // Passed to the backend together with the WeChat openid, unionid and
                        // access token, so that the account is tied to this device.
                        val deviceIdentify = PermissionUtil.getDeviceId(application)
                        val openid = user.openid ?: ""
                        val accessToken = resp.data.accessToken
                        val unionid = user.unionid ?: ""
                        val sex = user.sex.toString()
                        val city = user.city ?: ""
                        val province = user.province ?: ""
                        val brand = Build.MANUFACTURER
                        // Runs on the IO dispatcher because the call blocks; the response decides
                        // success or failure at the check below.
                        apiService.postWxLogin(
                            RequestBody.create(
                                MediaType.parse("application/json"),
                                gson.toJson(
                                    WxLoginEntity(
                                        avatarUrl,
                                        nickName,
                                        deviceInfo,
                                        deviceIdentify,
                                        openid,
                                        accessToken,
                                        unionid,
                                        sex,
                                        city,
                                        province,
                                        brand
                                    )
                                )
                            )
                        )
                    }
                    if (data.isSuccess()) {

                        loginStatus.postValue(true)
                        // If data is null this throws; the outer catch reports the failure and
                        // loading is still cleared.
                        mUserInfo = data.data!!
                        // Set after mUserInfo, so the stored flag is true only once a user record
                        // has been saved.
                        isLogin = true
                        // Holds the backend token, not the WeChat one, and later calls through
                        // BaseApplication use this value.
                        BaseApplication.mAccessToken = data.data.access_token
                        Logger.debug("mUserInfo=$mUserInfo")
                    } else {
                        messageFlow.emit(data.message)
                    }
                } else {
                    messageFlow.emit(resp.message)
                }
            } catch (e: Exception) {
                // Catches any failure in the three calls, such as a network error, a JSON parse
                // error or a null data field, and shows one fixed message in their place.
                messageFlow.emit("登录失败")
            }
            // Runs after success, after an emitted error and after a caught exception, so the
            // loading indicator is cleared in each case.
            loadingFlow.emit(false)
        }
    }

}
