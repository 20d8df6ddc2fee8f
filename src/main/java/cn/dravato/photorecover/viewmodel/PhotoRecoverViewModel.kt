/*
 * Runs photo repair through a Baidu image-process endpoint and checks the user's VIP state.
 * convert gets an access token if none is stored, uploads the photo as Base64, decodes the Base64
 * image that comes back into a file, and publishes that file's path on savedPathState. Failures
 * are reported on errorFlow. Both operations set loadingFlow true before they start and false when
 * they finish.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.BaiduAccessModel
import cn.renletix.module.model.BaiduRecoverResultModel
import cn.renletix.module.utils.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import api.ApiService
import log.Logger
import storage.FileCategory
import storage.FileDirs
import vip.VipState

class PhotoRecoverViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Stored under the "baiduAccessToken" key through the Preference delegate. The empty default
     * is what makes convert fetch a token, and a fetched token is reused on later calls.
     */
    private var accessToken: String by Preference("baiduAccessToken", "")

    /**
     * A path sent while nothing collects waits in the channel for the next collector.
     */
    private val savedPathFlow = Channel<String>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each path to exactly one collector, so with two collectors the paths are
     * split between them rather than copied to both.
     */
    val savedPathState: Flow<String> = savedPathFlow.receiveAsFlow()


    private val mApiService: ApiService by lazy {
        RetrofitManager.getInstance().getApiService()
    }

    /**
     * This is a cold flow, so the request only runs when someone collects it. onCompletion sits
     * before catch, so loading is switched off even when the request throws. catch then ends the
     * flow without emitting anything.
     */
    fun checkVipInfo(): Flow<VipState> = flow {
        val response = mApiService.getVipInfo()
        if (response.needLogin()) {//需要登录
            emit(VipState.NeedLogin)
        } else if (response.isSuccess() && response.data.isUserVip()) {
            emit(VipState.Vip)
        } else {
            emit(VipState.NotVip)
        }
    }.onStart {
        loadingFlow.emit(true)
    }.onCompletion {
        loadingFlow.emit(false)
    }.catch {
    }


    fun convert(style: Int, path: String) {
        viewModelScope.launch {
            try {
                loadingFlow.emit(true)
                // If the fetched token is null or empty, accessToken stays empty and the request
                // below is still sent with an empty token.
                if (accessToken.isEmpty()) {
                    val model = getBaiduToken()
                    if (!model.access_token.isNullOrEmpty()) {
                        accessToken = model.access_token!!
                    }
                }
                // Baidu image-process endpoint for the chosen style
                val header = when (style) {
                    // For example, style 2 picks stretch_restore. Any value other than 1, 2 or 3
                    // (such as 0 or 4) picks colourize.
                    1 -> {
                        "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance"
                    }
                    2 -> {
                        "https://aip.baidubce.com/rest/2.0/image-process/v1/stretch_restore"
                    }
                    3 -> {
                        "https://aip.baidubce.com/rest/2.0/image-process/v1/image_quality_enhance"
                    }
                    else -> {
                        "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize"
                    }
                }
                val url = "$header?access_token=$accessToken"
                val result = photoEnhance(path, url)
                Logger.log("result:$result")
                if (!result.image.isNullOrEmpty()) {
                    val decodeArray = Base64.decode(result.image, Base64.DEFAULT)
                    val context = getApplication<BaseApplication>().applicationContext
                    // The saved file keeps the source photo's extension, so "/sdcard/a.jpg" gives
                    // "jpg". The millisecond timestamp in the file name tells separate saves
                    // apart.
                    val defaultExtension = MimeTypeMap.getFileExtensionFromUrl(path)
                    val dir = FileDirs.get(context, FileCategory.RECOVER)
                    val saveFile = File(dir, "recover_${System.currentTimeMillis()}.${defaultExtension}")
                    saveFile.writeBytes(decodeArray)
                    // This send suspends only when the channel's buffer is full.
                    savedPathFlow.send(saveFile.absolutePath)
                } else {
                    errorFlow.emit("修复失败")
                }
                loadingFlow.emit(false)
            } catch (e: Exception) {
                loadingFlow.emit(false)
                errorFlow.emit("修复失败")
            }
        }
    }


    /**
     * Runs on the IO dispatcher so the network call stays off the caller's thread.
     */
    private suspend fun getBaiduToken(): BaiduAccessModel = withContext(Dispatchers.IO) {
        mApiService.getBaiduAccessToken("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY")
    }

    private suspend fun photoEnhance(
        filePath: String,
        url: String
    ): BaiduRecoverResultModel = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // The whole file is read into memory and sent as the "image" form field.
        val base64Array = Base64.encode(file.readBytes(), Base64.DEFAULT)
        val map = mapOf("image" to String(base64Array))
        mApiService.enhance(url, map)
    }


}
