package cn.renletix.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    // loading on/off, collected by BaseVmFragment
    val loadingFlow = MutableSharedFlow<Boolean>()
    val loadingState get() = loadingFlow
    val isVip get() = loadingFlow

    // message shown as a toast by BaseVmFragment
    val messageFlow = MutableSharedFlow<String>()
    val toastMessage get() = messageFlow
    val errorFlow get() = messageFlow
}
