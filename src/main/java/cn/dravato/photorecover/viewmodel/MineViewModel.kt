/*
 * Fetches the user's VIP info on an IO dispatcher and publishes the response through a read-only
 * StateFlow backed by a private MutableStateFlow, which starts at null until the first successful
 * call.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.ApiResponse
import cn.renletix.module.model.VipInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel(application: Application) : BaseViewModel(application) {
    private val mApiService by lazy { RetrofitManager.getInstance().getApiService() }

    //用户vip信息
    val vipInfo: StateFlow<ApiResponse<VipInfoModel>?>
        get() = mutableVipInfo
    /**
     * Null means no response has arrived yet; collectors keep seeing the last successful response,
     * since a failed call never emits.
     */
    private val mutableVipInfo = MutableStateFlow<ApiResponse<VipInfoModel>?>(null)

    fun getVIPInfo() {
        viewModelScope.launch {
            try {
                val model: ApiResponse<VipInfoModel> = withContext(Dispatchers.IO) { mApiService.getVipInfo() }
                mutableVipInfo.emit(model)
            } catch (e: Exception) {
                // 请求失败时保留原有信息
            }
        }
    }
}
