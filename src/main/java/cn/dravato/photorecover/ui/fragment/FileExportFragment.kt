/*
 * Shows four counts from FileExportViewModel: recovered images, and exported images, videos and
 * documents. Tapping a card opens the export list on the matching tab. initData asks the view
 * model to compute the counts, and initObserver binds each count flow to its text view.
 * super.initObserver also attaches the base loading popup and toasts, because getViewModel returns
 * this view model.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cn.dravato.photorecover.R
import cn.dravato.photorecover.databinding.FragmentFileExportBinding
import cn.dravato.photorecover.viewmodel.FileExportViewModel
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import kotlinx.coroutines.launch
import utils.applyInsets

/**
 * 文件导出页：恢复和导出的文件数量
 */
class FileExportFragment : BaseVmFragment() {

    val mBinding: FragmentFileExportBinding by FragmentDataBinding(FragmentFileExportBinding::class.java, this)

    private val viewModel by viewModels<FileExportViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        // Sets the toolbar's top margin to the combined top inset of the system bars and keyboard,
        // keeping it below the status bar.
        mBinding.toolbar.applyInsets { view, insets, _ ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            //updateMargin
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = systemInsets.top
        }
    }

    override fun initData() {
        viewModel.getAllExportFileCountsInfo(requireContext())
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // text views are not written while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow runs, so every flow needs its own
                // child coroutine to be collected alongside the others.
                launch { viewModel.recoverCount.collect { mBinding.tvRecoverImageCount.text = it.toString() } }
                launch { viewModel.imageCount.collect { mBinding.tvExportImageCount.text = it.toString() } }
                launch { viewModel.videoCount.collect { mBinding.tvExportVideoCount.text = it.toString() } }
                launch { viewModel.docCount.collect { mBinding.tvExportDocCount.text = it.toString() } }
            }
        }
    }

    override fun initListener() {
        // The card order matches ExportFileFragment's tabs, so the index is the tab position.
        listOf(mBinding.cardRecoverImage, mBinding.cardExportImage, mBinding.cardExportVideo, mBinding.cardExportDoc)
            .forEachIndexed { position, card ->
                card.setOnClickListener {
                    findNavController().navigate(R.id.action_navigation_file_export_to_exportFileFragment,
                                                 bundleOf("position" to position))
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return mBinding.root
    }
}
