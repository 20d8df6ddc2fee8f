package cn.renletix.module.model

import filetype.FileType

data class FileInfoWrap(
    val name: String,
    val path: String,
    val size: Long,
    val lastModified: Long,
    val mimeType: String?,
    val fileType: FileType
) {
    var isChecked: Boolean = false

    val fileName get() = name
    val filePath get() = path
    val fileSize get() = size
    val createDataTime get() = lastModified
}
