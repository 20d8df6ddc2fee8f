package filter

/**
 * 筛选弹窗的格式选项：Grid 为图片视频，List 为文档，Default 全部
 */
enum class FilterType {
    Default, List, Grid
}
