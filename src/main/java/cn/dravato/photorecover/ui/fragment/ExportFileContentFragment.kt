/*
 * Lists the exported files of one category, taken from the "position" argument indexed into
 * ExportFileFragment.tabTypes. loadFiles reads the folder FileDirs.get returns on the IO
 * dispatcher, and toSections splits the files into date headers and file rows. FileSectionAdapter
 * shows them as a list for documents and a four-column grid otherwise. Checkbox taps flip
 * isChecked, a row tap opens the preview with every listed path, and delete removes files and
 * reloads. mAdapter is set in initView, which BaseVmFragment calls before initData and
 * initListener, so both can use it.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dravato.photorecover.R
import cn.dravato.photorecover.databinding.FragmentExportFileContentLayoutBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.FileInfoWrap
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import filetype.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import section.FileSection
import storage.FileCategory
import storage.FileDirs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 导出文件页的一个标签：按日期分组列出一个文件夹里的文件
 */
class ExportFileContentFragment : BaseVmFragment() {

    companion object {
        /**
         * Newest first, one date header before the files of each day.
         */
        fun toSections(files: List<FileInfoWrap>): MutableList<FileSection> {
            // Day keys use the default time zone, so files are grouped by local calendar day.
            val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sections = mutableListOf<FileSection>()
            // groupBy keeps keys in order of first appearance, so after the newest-first sort the
            // days also come out newest first. For example, two files from one day and one from
            // the day before give header, file, file, header, file. An empty list gives no
            // sections.
            files.sortedByDescending { it.lastModified }
                .groupBy { dayFormat.format(Date(it.lastModified)) }
                .forEach { (day, dayFiles) ->
                    sections.add(FileSection(day))
                    dayFiles.forEach { sections.add(FileSection(it)) }
                }
            return sections
        }
    }

    private val mBinding by FragmentDataBinding(FragmentExportFileContentLayoutBinding::class.java, this)

    lateinit var mAdapter: BaseQuickAdapter<FileSection, BaseViewHolder>

    /**
     * Read again on every access. A missing argument means tab 0, and a position outside tabTypes
     * throws.
     */
    private val category: FileCategory
        get() = ExportFileFragment.tabTypes[arguments?.getInt("position") ?: 0]

    override fun initView() {
        val document = category == FileCategory.DOCUMENT
        // Documents use the row layout with size and time, and other categories use the image
        // cell, matching the two branches in convert.
        mAdapter = FileSectionAdapter(if (document) R.layout.adapter_doc_item_layout else R.layout.adapter_photo_item_layout)
        mBinding.recyclerView.apply {
            layoutManager = if (document) LinearLayoutManager(context) else GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.view_empty_layout)
    }

    override fun initListener() {
        //选中
        mAdapter.addChildClickViewIds(R.id.cb_select)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.getItem(position).fileInfo?.let { it.isChecked = !it.isChecked }
            mAdapter.notifyItemChanged(position)
        }
        //预览
        mAdapter.setOnItemClickListener { _, _, position ->
            val fileInfo = mAdapter.getItem(position).fileInfo ?: return@setOnItemClickListener
            // Only file rows go into the list, so "position" counts files, not adapter rows. With
            // rows header, a, b, header, c, tapping c gives files a, b, c and position 2.
            val files = mAdapter.data.mapNotNull { it.fileInfo }
            // The paths are joined with newlines, and PreviewFragment splits them back into its
            // pages.
            findNavController().navigate(R.id.action_exportFileFragment_to_previewFragment,
                                         bundleOf("position" to files.indexOf(fileInfo),
                                                  "files" to files.joinToString("\n") { it.filePath }))
        }
    }

    override fun initData() {
        loadFiles()
    }

    /**
     * 删除选中的文件并刷新列表
     */
    fun delete(list: List<FileSection>) {
        // Runs in the view's lifecycle scope, so it stops if the view is destroyed. The reload
        // waits until every file in the list has been deleted.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                list.forEach { File(it.fileInfo.filePath).delete() }
            }
            loadFiles()
        }
    }

    private fun loadFiles() {
        val context = requireContext()
        val fileType = when (category) {
            FileCategory.VIDEO -> FileType.Video
            FileCategory.DOCUMENT -> FileType.Document
            else -> FileType.Image
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val sections = withContext(Dispatchers.IO) {
                // listFiles gives null when the folder cannot be listed, which is treated as
                // empty. Subfolders are skipped.
                val files = FileDirs.get(context, category).listFiles()?.filter { it.isFile } ?: emptyList()
                toSections(files.map {
                    FileInfoWrap(it.name, it.absolutePath, it.length(), it.lastModified(), null, fileType)
                })
            }
            // Runs back on the main thread after withContext returns and replaces every row. With
            // no sections, the empty view set in initView shows.
            mAdapter.setList(sections)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    inner class FileSectionAdapter(layoutResId: Int) :
        BaseSectionQuickAdapter<FileSection, BaseViewHolder>(R.layout.view_export_file_content_header_layout, layoutResId) {

        override fun convertHeader(helper: BaseViewHolder, item: FileSection) {
            helper.setText(R.id.tv_data, item.header)
        }

        override fun convert(holder: BaseViewHolder, item: FileSection) {
            val fileInfo = item.fileInfo
            holder.setText(R.id.tv_file_title, fileInfo.fileName)
            holder.getView<CheckBox>(R.id.cb_select).isChecked = fileInfo.isChecked
            if (category == FileCategory.DOCUMENT) {
                holder.setText(R.id.tv_file_size, Formatter.formatFileSize(holder.itemView.context, fileInfo.fileSize))
                holder.setText(R.id.tv_file_time,
                               SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(fileInfo.createDataTime)))
            } else {
                Glide.with(holder.itemView).load(fileInfo.filePath).into(holder.getView<ImageView>(R.id.iv_img))
            }
        }
    }
}
