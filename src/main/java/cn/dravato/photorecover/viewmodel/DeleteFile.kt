/*
 * Deletes the file at a FileInfoWrap's path on the IO dispatcher and emits to the LiveData builder
 * whether the deletion succeeded.
 */
package cn.dravato.photorecover.viewmodel

import androidx.lifecycle.LiveDataScope
import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import java.io.File

internal suspend fun LiveDataScope<Boolean>.deleteFile(fileInfo: FileInfoWrap) {
    emit(withContext(Dispatchers.IO) {
        Logger.log("del file path =" + fileInfo.filePath)
        File(fileInfo.filePath).delete()
    })
}
