package filetype

/**
 * 各文件类型对应的扩展名（小写，不带点）
 */
object FileExtensions {
    val IMAGE = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    val VIDEO = setOf("mp4", "avi", "mkv", "mov", "3gp", "flv", "wmv", "mpg", "mpeg", "m4v", "webm", "rmvb")
    val AUDIO = setOf("mp3", "wav", "aac", "flac", "m4a", "amr", "ogg", "wma")
    val DOCUMENT = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")
}
