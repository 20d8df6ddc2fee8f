package filetype

import androidx.documentfile.provider.DocumentFile

/**
 * 递归遍历目录树，父目录先于子项
 */
fun DocumentFile.walk(): Sequence<DocumentFile> = sequence {
    yield(this@walk)
    if (isDirectory) {
        listFiles().forEach { yieldAll(it.walk()) }
    }
}
