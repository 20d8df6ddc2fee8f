/*
 * Counts entries in four export directories and publishes each count through a read-only StateFlow
 * for the UI. One coroutine lists each directory on the IO dispatcher and emits before moving on,
 * so the counts update in a fixed order: recover, image, video, document.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import cn.renletix.module.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.FileCategory
import storage.FileDirs

/**
 * File export ViewModel
 */
class FileExportViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every count starts at 0, so collectors see 0 until that directory's listing finishes.
     */
    private val recoverCountMutable = MutableStateFlow(0)
    val recoverCount: StateFlow<Int> = recoverCountMutable

    private val imageCountMutable = MutableStateFlow(0)
    val imageCount: StateFlow<Int> = imageCountMutable

    private val videoCountMutable = MutableStateFlow(0)
    val videoCount: StateFlow<Int> = videoCountMutable

    private val docCountMutable = MutableStateFlow(0)
    val docCount: StateFlow<Int> = docCountMutable

    /**
     * Get counts of all exported media files and update UI through StateFlow
     */
    fun getAllExportFileCountsInfo(context: Context) {
        // Tied to viewModelScope, so clearing the ViewModel cancels it; repeated calls run
        // separate coroutines whose emits may interleave.
        viewModelScope.launch {
            val recoverCounts = withContext(Dispatchers.IO) {
                // A null listFiles result becomes 0, so a directory that cannot be listed reads as
                // empty instead of failing.
                FileDirs.get(context, FileCategory.RECOVER).listFiles()?.size ?: 0
            }
            recoverCountMutable.emit(recoverCounts)

            val imageCounts = withContext(Dispatchers.IO) {
                FileDirs.get(context, FileCategory.IMAGE).listFiles()?.size ?: 0
            }
            imageCountMutable.emit(imageCounts)

            val videoCounts = withContext(Dispatchers.IO) {
                FileDirs.get(context, FileCategory.VIDEO).listFiles()?.size ?: 0
            }
            videoCountMutable.emit(videoCounts)

            val docCounts = withContext(Dispatchers.IO) {
                FileDirs.get(context, FileCategory.DOCUMENT).listFiles()?.size ?: 0
            }
            docCountMutable.emit(docCounts)
        }
    }

}
