/*
 * Copies a photo file into the device album on an IO dispatcher, setting a loading flag around the
 * work and reporting the outcome as a toast message. The Uri returned by writeToAlbum decides
 * which message is sent, and a null Uri counts as failure.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import ext.writeToAlbum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

class PhotoRecoverSuccessViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 把指定照片保存到相册
     * @param filePath String
     */
    fun saveToAlbum(filePath: String) {
        viewModelScope.launch {
            try {
                loadingState.emit(true)
                val uri: Uri? = withContext(Dispatchers.IO) {
                    val context = (this@PhotoRecoverSuccessViewModel.getApplication<Application>() as BaseApplication).applicationContext
                    val file = File(filePath)
                    val name = file.name
                    // 文件不可读或不存在时返回 null
                    if (file.canRead() && file.exists()) {
                        // `use` closes the stream even if writeToAlbum throws, and the catch below
                        // then reports the failure.
                        FileInputStream(file).use { it.writeToAlbum(context, name, null) }
                    } else {
                        null
                    }
                }
                if (uri != null) {
                    toastMessage.emit("保存成功")
                } else {
                    toastMessage.emit("保存失败")
                }
                // Loading is cleared only after the toast is emitted, so both outcomes end with
                // loadingState set to false.
                loadingState.emit(false)
            } catch (ex: Exception) {
                // On any exception, loading is cleared and the failure is shown.
                loadingState.emit(false)
                toastMessage.emit("保存失败")
            }
        }
    }

}
