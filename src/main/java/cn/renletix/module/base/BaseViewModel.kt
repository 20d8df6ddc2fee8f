/*
 * A base view model with two shared flows that BaseVmFragment collects: one switches the loading
 * popup, the other carries toast messages. The getters below return these same two flows under
 * other names.
 */
package cn.renletix.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    // loading on/off, collected by BaseVmFragment; buffered so an emit from a finishing (cancelled) flow still lands
    val loadingFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val loadingState get() = loadingFlow
    val isVip get() = loadingFlow

    // message shown as a toast by BaseVmFragment
    val messageFlow = MutableSharedFlow<String>()
    val toastMessage get() = messageFlow
    val errorFlow get() = messageFlow
}
