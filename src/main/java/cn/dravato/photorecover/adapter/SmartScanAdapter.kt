/*
 * Shows scan results in two row layouts, chosen per position. Selection state lives in the
 * FileInfoWrap items. convert only copies isChecked into the box, and a click passes the wanted
 * state to onCheckChanged, so that callback's owner must update the item and rebind the row.
 */
package cn.dravato.photorecover.adapter

import android.net.Uri
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.dravato.photorecover.R
import cn.renletix.module.model.FileInfoWrap
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import filetype.FileType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 扫描结果：文档用列表项，图片视频用缩略图项；扫描结束后才显示选择框
 */
class SmartScanAdapter : BaseQuickAdapter<FileInfoWrap, BaseViewHolder>(R.layout.adapter_photo_item_layout) {

    /**
     * Read only in convert, so a change affects rows bound afterwards; rows already shown keep
     * their box visibility until rebound.
     */
    var finished = false

    /**
     * While null, box clicks do nothing. The position passed is the row's adapter position at
     * click time.
     */
    var onCheckChanged: ((position: Int, checked: Boolean) -> Unit)? = null

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * The layout id doubles as the view type, and createBaseViewHolder inflates it.
     * FileType.Document gets the doc layout, and every other type gets the photo layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if (data[position].fileType == FileType.Document) R.layout.adapter_doc_item_layout else R.layout.adapter_photo_item_layout
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: FileInfoWrap) {
        holder.setText(R.id.tv_file_title, item.fileName)
        holder.setGone(R.id.cb_select, !finished)
        holder.getView<CheckBox>(R.id.cb_select).apply {
            isChecked = item.isChecked
            setOnClickListener {
                // Read when clicked because the row may have moved since binding. NO_POSITION
                // means the row is no longer in the adapter, so the click is dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onCheckChanged?.invoke(position, !item.isChecked)
                }
            }
        }
        if (holder.itemViewType == R.layout.adapter_doc_item_layout) {
            holder.setText(R.id.tv_file_size, Formatter.formatFileSize(holder.itemView.context, item.fileSize))
            holder.setText(R.id.tv_file_time, dateFormat.format(Date(item.createDataTime)))
        } else {
            // A path starting with content is loaded as a Uri, and anything else as a plain File.
            val source: Any = if (item.filePath.startsWith("content")) Uri.parse(item.filePath) else File(item.filePath)
            Glide.with(holder.itemView).load(source).centerCrop().into(holder.getView<ImageView>(R.id.iv_img))
        }
    }
}
