/*
 * Copies each FileInfoWrap passing through a flow into the export directory for its file type,
 * then hands the same item downstream. A source given as a content URI is read through the content
 * resolver, and any other path is copied as a plain file.
 */
package cn.dravato.photorecover.viewmodel

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import cn.renletix.module.BaseApplication
import cn.renletix.module.ext.copyStream
import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector
import storage.FileDirs
import java.io.File

class ExportFileCollector<T>(
    private val downstream: FlowCollector<FileInfoWrap>,private val viewModel: PreviewViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val fileInfo = value as FileInfoWrap
        val context = (viewModel.getApplication() as BaseApplication).applicationContext
        val dir = FileDirs.get(context, fileInfo.fileType)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The target is named by fileName alone, so items sharing a name and file type overwrite
        // each other's copy.
        val target = File(dir, fileInfo.fileName)
        // A file already in its export directory is its own target: it is passed on uncopied.
        if (target.path == fileInfo.filePath) return downstream.emit(fileInfo)
        // The old target is removed first because File.copyTo without overwrite throws when the
        // target already exists.
        if (target.exists()) {
            target.delete()
        }
        if (fileInfo.filePath.startsWith("content")) {
            val srcDocumentFile = DocumentFile.fromSingleUri(context, Uri.parse(fileInfo.filePath))
            // When no DocumentFile can be built, nothing is copied, but the item is still emitted
            // below.
            if (srcDocumentFile != null) {
                val inputStream = context.contentResolver.openInputStream(Uri.parse(fileInfo.filePath))
                target.copyStream(inputStream)
            }
        } else {
            File(fileInfo.filePath).copyTo(target)
        }
        downstream.emit(fileInfo)
    }
}
