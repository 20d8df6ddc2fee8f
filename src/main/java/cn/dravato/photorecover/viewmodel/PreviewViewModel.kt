/*
 * Runs the preview screen's VIP check: checkVipInfo calls the API on the IO dispatcher, maps the
 * reply to a VipState and exposes it as a StateFlow that starts at null. isVip is set true when
 * collection starts and false when it completes.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import vip.VipState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class PreviewViewModel(application: Application) : BaseViewModel(application) {
    val apiService by lazy { RetrofitManager.getInstance().getApiService() }

    /**
     *检查用户vip信息
     */
    fun checkVipInfo(): StateFlow<VipState?> = flow {
        val httpDataResp = apiService.getVipInfo()
        when {
            // needLogin is tested before isSuccess, so a reply meeting both gives NeedLogin, and
            // any other failure counts as NotVip.
            httpDataResp.needLogin() -> emit(VipState.NeedLogin)
            httpDataResp.isSuccess -> emit(if (httpDataResp.data.isUserVip) VipState.Vip else VipState.NotVip)
            else -> emit(VipState.NotVip)
        }
    }.flowOn(Dispatchers.IO).onStart {
        isVip.emit(true)
    }.onCompletion {
        isVip.emit(false)
    }.catch { }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
}
