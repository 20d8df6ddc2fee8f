package filter

import filetype.FileType

/**
 * 筛选条件：时间、大小、格式（按 fileType 区分）与排序方式，startTime/endTime 为自定义时间段（毫秒）
 */
data class SelectItem(
    val fileType: FileType = FileType.Other,
    val timeType: Int = 0,
    val sizeType: Int = 0,
    val formatType: Int = 0,
    val sortType: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
)
