package storage

import android.content.Context
import filetype.FileType
import java.io.File

/**
 * The four folders that recovered and exported files are written to.
 */
enum class FileCategory {
    RECOVER, IMAGE, VIDEO, DOCUMENT
}

object FileDirs {

    /**
     * The folder of one category under the app's external files directory, created if missing.
     */
    fun get(context: Context, category: FileCategory): File {
        val name = when (category) {
            FileCategory.RECOVER -> "Recover"
            FileCategory.IMAGE -> "Image"
            FileCategory.VIDEO -> "Video"
            FileCategory.DOCUMENT -> "Document"
        }
        val dir = File(context.getExternalFilesDir(null), name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * The export folder of a file type: images and videos have their own, everything else is a document.
     */
    fun get(context: Context, fileType: FileType): File {
        return get(context, when (fileType) {
            FileType.Image -> FileCategory.IMAGE
            FileType.Video -> FileCategory.VIDEO
            else -> FileCategory.DOCUMENT
        })
    }
}
