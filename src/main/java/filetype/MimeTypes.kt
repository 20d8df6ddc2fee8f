package filetype

// 文档格式筛选：扩展名或 MIME 类型均可匹配
val wordMimeTypes = arrayOf(
    "doc", "docx", "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
)
val excelMimeTypes = arrayOf(
    "xls", "xlsx", "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
)
val pptMimeTypes = arrayOf(
    "ppt", "pptx", "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation"
)
val txtMimeTypes = arrayOf("txt", "text/plain")
val pdfMimeTypes = arrayOf("pdf", "application/pdf")
