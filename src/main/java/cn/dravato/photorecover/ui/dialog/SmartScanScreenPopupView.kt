/*
 * Bottom popup for narrowing scan results, with four single-choice groups and an optional custom
 * date range, all held in fields until confirm. onCreate builds each group with addChoices,
 * checking the saved index, and pickDate feeds both the date texts and the millisecond bounds.
 * Confirm turns the chosen format entry into a file type and format number, hands everything to
 * the callback set by setConfirmCallBack, and then dismisses.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.dravato.photorecover.R
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.core.BottomPopupView
import ext.dp
import filetype.FileType
import filter.FilterType
import filter.SelectItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 筛选弹窗：时间、大小、格式、排序各选一项，确定后回调 [SelectItem]
 */
@SuppressLint("ViewConstructor")
class SmartScanScreenPopupView(context: Context, filterType: FilterType) : BottomPopupView(context) {

    // 各组选中的下标，下标即 SelectItem 里的类型值（格式除外）
    private var timeIndex = 0
    private var sizeIndex = 0
    private var formatIndex = 0
    private var sortIndex = 0
    /**
     * Millisecond bounds of the custom range. Both stay 0 until a date is picked and are passed on
     * confirm whatever time option is chosen.
     */
    private var startTime = 0L
    private var endTime = 0L

    private var onConfirm: (SelectItem) -> Unit = {}

    // 格式选项：名称、文件类型、formatType
    private val formats = listOf(Triple("全部", FileType.Other, 0)) + when (filterType) {
        // Index 0 of formats is always the shared first entry with FileType.Other and format 0.
        // Grid then adds the six media formats, List the five document formats, and any other
        // filter type all eleven, so formatIndex runs up to 6, 5 or 11.
        FilterType.Grid -> mediaFormats
        FilterType.List -> docFormats
        else -> mediaFormats + docFormats
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun setConfirmCallBack(callBack: (SelectItem) -> Unit) {
        onConfirm = callBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_smart_scan_screen_view_layout
    }

    // 弹窗创建时初始化视图
    override fun onCreate() {
        val customDateParent = findViewById<View>(R.id.custom_date_parent)
        val startTv = findViewById<TextView>(R.id.tv_custom_start_date)
        val endTv = findViewById<TextView>(R.id.tv_custom_end_date)
        // Index 4 is the last time label. The custom date row is visible only while that label is
        // selected, both at creation and after each later choice.
        customDateParent.visibility = if (timeIndex == 4) View.VISIBLE else View.GONE
        findViewById<FlexboxLayout>(R.id.flex_date_parent).addChoices(timeLabels, timeIndex) {
            timeIndex = it
            customDateParent.visibility = if (it == 4) View.VISIBLE else View.GONE
        }
        findViewById<FlexboxLayout>(R.id.flex_size_parent).addChoices(sizeLabels, sizeIndex) { sizeIndex = it }
        findViewById<FlexboxLayout>(R.id.flex_mime_parent).addChoices(formats.map { it.first }, formatIndex) { formatIndex = it }
        findViewById<FlexboxLayout>(R.id.flex_sort_parent).addChoices(sortLabels, sortIndex) { sortIndex = it }
        startTv.setOnClickListener {
            // startTime is local midnight at the start of the picked day.
            pickDate { day ->
                startTime = day.timeInMillis
                startTv.text = dateFormat.format(day.time)
            }
        }
        endTv.setOnClickListener {
            pickDate { day ->
                endTv.text = dateFormat.format(day.time)
                // 结束日期当天也算在内
                day.add(Calendar.DAY_OF_MONTH, 1)
                // Example: picking day D shows D in the text but sets endTime to the midnight that
                // starts D+1, so a file from late on D still falls before the bound.
                endTime = day.timeInMillis
            }
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Example: with FilterType.Grid, choosing GIF sets formatIndex to 3, so the item gets
            // FileType.Image and format 3; the other groups pass their indexes unchanged.
            val format = formats[formatIndex]
            onConfirm(SelectItem(format.second, timeIndex, sizeIndex, format.third, sortIndex, startTime, endTime))
            dismiss()
        }
    }

    // 单选的一组选项
    private fun FlexboxLayout.addChoices(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
        val group = this
        // Cleared first so every child is a CheckBox made below; the click handler's cast relies
        // on that.
        group.removeAllViews()
        labels.forEachIndexed { index, label ->
            val choice = CheckBox(context).apply {
                text = label
                textSize = 13f
                buttonDrawable = null
                setBackgroundResource(R.drawable.select_filter_cb_bg)
                setTextColor(ContextCompat.getColorStateList(context, R.color.select_cb_filter_text_color))
                setPadding(14.dp, 6.dp, 14.dp, 6.dp)
                isChecked = index == selected
                setOnClickListener {
                    // The clicked box has already toggled itself, so the loop re-checks it and
                    // unchecks all the others. Clicking an already checked box therefore leaves it
                    // checked.
                    for (i in 0 until group.childCount) {
                        (group.getChildAt(i) as CheckBox).isChecked = i == index
                    }
                    onSelect(index)
                }
            }
            group.addView(choice, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, 10.dp, 10.dp)
            })
        }
    }

    private fun pickDate(onPicked: (Calendar) -> Unit) {
        val now = Calendar.getInstance()
        // The picker opens on today. Its month is zero-based like Calendar.MONTH, and clear()
        // drops the time fields, so the result is midnight of the picked day.
        DatePickerDialog(context, { _, year, month, day ->
            onPicked(Calendar.getInstance().apply {
                clear()
                set(year, month, day)
            })
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        private val timeLabels = listOf("全部", "近7天", "7-30天", "30天内", "自定义")
        private val sizeLabels = listOf("全部", "500K以下", "500K-1M", "1M-2M", "2M-10M", "10M以上")
        private val sortLabels = listOf("默认", "从小到大", "从大到小", "最新", "最早")
        /**
         * Format numbers restart at 1 within each file type, so a format is identified by the file
         * type and number together, not by the number alone.
         */
        private val mediaFormats = listOf(
            Triple("PNG", FileType.Image, 1), Triple("JPG", FileType.Image, 2), Triple("GIF", FileType.Image, 3),
            Triple("MP4", FileType.Video, 1), Triple("AVI", FileType.Video, 2), Triple("MPG", FileType.Video, 3)
        )
        private val docFormats = listOf(Triple("PDF", FileType.Document, 1), Triple("Word", FileType.Document, 2),
            Triple("Excel", FileType.Document, 3), Triple("PPT", FileType.Document, 4), Triple("TXT", FileType.Document, 5))
    }
}
