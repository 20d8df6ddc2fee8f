package filetype

enum class FileType {
    Image, Video, Audio, Document, Other
}
