/*
 * Pages through the files passed in, shows each as an image or video page, and exports, deletes or
 * shares the page in view. onCreate turns the "files" argument into FileInfoWrap entries. initView
 * builds the pager over that list and jumps to "position". Each action reads the entry at
 * viewPager.currentItem. Export depends on the view model's VIP check: members export, logged-out
 * users go to login, and others see the VIP tip and then the pay dialog.
 */
package cn.dravato.photorecover.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.listeners.InsetsAndMenuListener
import app.ui.listeners.PreviewBackClickListener
import app.ui.listeners.PreviewDeleteResultObserver
import app.ui.listeners.PreviewPageClickListener
import cn.dravato.photorecover.R
import cn.dravato.photorecover.databinding.FragmentPreviewLayoutBinding
import cn.dravato.photorecover.ui.dialog.PayPopupView
import cn.dravato.photorecover.ui.dialog.VipFunctionTipsPopupView
import cn.dravato.photorecover.viewmodel.ExportFileFlow
import cn.dravato.photorecover.viewmodel.PreviewViewModel
import cn.dravato.photorecover.viewmodel.deleteFile
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.FileInfoWrap
import com.lxj.xpopup.XPopup
import directions.PayResultAction
import filetype.FileExtensions
import filetype.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import util.ToastUtils
import utils.applyInsets
import vip.VipState
import java.io.File

/**
 * 文件预览页：图片页或视频页，可导出、删除、分享
 * Arguments: "files" (paths joined by "\n") and "position" (the page shown first).
 */
class PreviewFragment : BaseVmFragment() {

    val binding by FragmentDataBinding(FragmentPreviewLayoutBinding::class.java, this)

    private val viewModel by viewModels<PreviewViewModel>()

    lateinit var mFileInfoWrapList: MutableList<FileInfoWrap>

    lateinit var mAdapter: PreviewPagerAdapter

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once, so deleted files stay out when the view is created again.
        mFileInfoWrapList = (arguments?.getString("files") ?: "").lines().filter { it.isNotEmpty() }.map {
            val file = File(it)
            // The type comes from the lowercased extension, so "JPG" counts as an image. Anything
            // neither video nor image becomes Document, which the pager shows as a photo page.
            val fileType = when (file.extension.lowercase()) {
                in FileExtensions.VIDEO -> FileType.Video
                in FileExtensions.IMAGE -> FileType.Image
                else -> FileType.Document
            }
            // Size and time are read from disk now. A file that does not exist reads as length 0
            // and time 0.
            FileInfoWrap(file.name, file.path, file.length(), file.lastModified(), null, fileType)
        }.toMutableList()
    }

    override fun initView() {
        binding.root.applyInsets { view, insets, padding ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Adds the system bar insets to the view's own top and bottom padding, so the content
            // stays clear of the bars.
            view.setPadding(padding.left, padding.top + systemInsets.top, padding.right, padding.bottom + systemInsets.bottom)
        }
        mAdapter = PreviewPagerAdapter()
        binding.viewPager.adapter = mAdapter
        // Set without animation so the tapped file shows first. ViewPager2 clamps an index past
        // the end to the last page.
        binding.viewPager.setCurrentItem(arguments?.getInt("position") ?: 0, false)
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener(PreviewBackClickListener.instance)
        binding.toolbar.setOnMenuItemClickListener(InsetsAndMenuListener(this))
        //上一个、下一个、导出
        binding.ivLeftSlide.setOnClickListener(PreviewPageClickListener(this, 0))
        binding.ivRightSlide.setOnClickListener(PreviewPageClickListener(this, 1))
        binding.tvExport.setOnClickListener(PreviewPageClickListener(this, 2))
    }

    /**
     * 导出当前文件（会员）
     */
    fun exportFile() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an earlier VIP result when a new one arrives, so
            // only the newest state acts.
            viewModel.checkVipInfo().collectLatest { result ->
                when (result) {
                    VipState.Vip -> {
                        // The page is read when the result arrives, not when the button was
                        // tapped.
                        val fileInfo = mFileInfoWrapList.getOrNull(binding.viewPager.currentItem) ?: return@collectLatest
                        // flowOn runs the export upstream on IO, while the toast shows in the
                        // collecting coroutine on the main thread.
                        ExportFileFlow(flowOf(fileInfo), viewModel).flowOn(Dispatchers.IO).collect {
                            ToastUtils.showToast(requireContext(), "导出成功")
                        }
                    }

                    VipState.NeedLogin -> findNavController().navigate(R.id.action_global_loginFragment)

                    VipState.NotVip -> {
                        val context = requireContext()
                        XPopup.Builder(context)
                            .asCustom(VipFunctionTipsPopupView(context).apply {
                                // The pay dialog opens only after the tip is confirmed, and its
                                // result navigates to the pay result screen.
                                confirmCallBack = {
                                    XPopup.Builder(context)
                                        .asCustom(PayPopupView(context).apply {
                                            mPayResultCallBack = { findNavController().navigate(PayResultAction(it)) }
                                        })
                                        .show()
                                }
                            })
                            .show()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 删除当前文件
     */
    fun doDel() {
        val position = binding.viewPager.currentItem
        val fileInfo = mFileInfoWrapList.getOrNull(position) ?: return
        // The position is captured now, so PreviewDeleteResultObserver acts on the page that was
        // in view at tap time.
        liveData<Boolean> { deleteFile(fileInfo) }.observe(viewLifecycleOwner, PreviewDeleteResultObserver(this, position))
    }

    /**
     * 分享当前文件
     */
    fun doShare() {
        val fileInfo = mFileInfoWrapList.getOrNull(binding.viewPager.currentItem) ?: return
        val context = requireContext()
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, "cn.dravato.photorecover.fileprovider", File(fileInfo.filePath))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI, which it could not open otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "分享"))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Pages are keyed by file path, so a deleted file's page goes with it.
     */
    inner class PreviewPagerAdapter : FragmentStateAdapter(this@PreviewFragment) {
        override fun getItemCount() = mFileInfoWrapList.size

        override fun createFragment(position: Int): Fragment {
            val fileInfo = mFileInfoWrapList[position]
            val page = if (fileInfo.fileType == FileType.Video) VideoPreviewFragment() else PhotoPreviewFragment()
            return page.apply { arguments = bundleOf("file_path" to fileInfo.filePath) }
        }

        /**
         * getItemId and containsItem must compute the same hash, because FragmentStateAdapter uses
         * containsItem to decide which saved pages to keep.
         */
        override fun getItemId(position: Int) = mFileInfoWrapList[position].filePath.hashCode().toLong()

        override fun containsItem(itemId: Long) = mFileInfoWrapList.any { it.filePath.hashCode().toLong() == itemId }
    }
}
