/*
 * Shows a scan screen that lists found files in a SmartScanAdapter, using a linear list or a
 * four-column grid chosen from a numeric type passed in the arguments. While the view is at least
 * STARTED, initObserver collects three view model streams: single scanned items, a scan-finished
 * flag and whole replacement lists. The adapter's data list is the shared state that the result
 * counter, check toggles and the export button all read. Opening or exporting files first collects
 * a VIP check, and any non-VIP outcome leads to login navigation or a tip popup that can open a
 * pay popup.
 */
package cn.dravato.photorecover.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.dravato.photorecover.R
import cn.dravato.photorecover.adapter.SmartScanAdapter
import cn.dravato.photorecover.databinding.FragmentSmartScanLayoutBinding
import cn.dravato.photorecover.ui.dialog.FileOperatePopupView
import cn.dravato.photorecover.ui.dialog.PayPopupView
import cn.dravato.photorecover.ui.dialog.SmartScanFinishPopupView
import cn.dravato.photorecover.ui.dialog.SmartScanScreenPopupView
import cn.dravato.photorecover.ui.dialog.VipFunctionTipsPopupView
import cn.dravato.photorecover.viewmodel.MainViewModel
import cn.dravato.photorecover.viewmodel.SmartScanViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.ext.open
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.module.widget.SpaceDecoration

import com.lxj.xpopup.XPopup

import dialogs.ConfirmDialogs
import directions.PayResultAction
import ext.dp
import filter.FilterType
import filter.SelectItem
import app.ui.listeners.SmartScanClickListener
import util.ToastUtils
import utils.applyInsets
import vip.VipState

import java.io.File

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SmartScanFragment : BaseVmFragment() {

    //视图绑定
    private val mBinding: FragmentSmartScanLayoutBinding by FragmentDataBinding(
        FragmentSmartScanLayoutBinding::class.java,
        this
    )

    /**
     * The scan view model is scoped to this fragment, while the main view model is shared with the
     * hosting activity.
     */
    private val viewModel by viewModels<SmartScanViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    //扫描适配器
    private val scanAdapter by lazy { SmartScanAdapter() }

    //ui数据
    private var title = ""
    /**
     * Set in initView from the scan type; the lazy screenPopup reads it only once, on first
     * access, so a later change does not reach a popup that was already built.
     */
    private var filterType: FilterType = FilterType.Default
    private var scanType = 0
    /**
     * Counts items emitted by the running export flow; it is reset both when the flow starts and
     * when it completes.
     */
    private var exportedCount = 0
    /**
     * Holds the progress popup only for the span between the export flow's onStart and
     * onCompletion.
     */
    private var exportPopup: FileOperatePopupView? = null

    //文件类型筛选弹窗
    val screenPopup: SmartScanScreenPopupView by lazy {
        // Built on first access with the filterType current at that moment; a confirmed selection
        // is forwarded through confirmCallBack to the view model's filter.
        SmartScanScreenPopupView(requireContext(), filterType).apply {
            setConfirmCallBack {
                confirmCallBack(it)
            }
        }
    }

    override fun provideViewModel(): SmartScanViewModel {
        return viewModel
    }

    override fun initObserver() {
        super.initObserver()
        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // relaunches them on return, so each restart subscribes to the streams again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.fileInfoWrapFlow.collectLatest {
                        // Items are appended only while the view model reports it is not scanning,
                        // but the record count text is refreshed on every emission either way.
                        if (!viewModel.scanning) {
                            scanAdapter.addData(it)
                        }
                        mBinding.tvScanResult.text =
                            String.format("已扫描到%d条记录", scanAdapter.data.size)
                    }
                }
                launch {
                    viewModel.scanStateFlow.collectLatest {
                        if (it) {
                            // The adapter keeps its own finished flag, so repeated true emissions
                            // redraw the whole list only once, on the first transition.
                            if (scanAdapter.finished != it) {
                                scanAdapter.notifyDataSetChanged()
                                scanAdapter.finished = it
                            }
                            mBinding.tvScanTitle.text = ""
                            mBinding.tvStopScan.text = ""

                            // The count is taken before the finish popup is shown, and the same
                            // size is passed to the popup as its total.
                            val count = scanAdapter.data.size
                            //当扫描结果没有时，需要将暂无返回为提示
                            if (count == 0) {
                                scanAdapter.setList(ArrayList())
                            }
                            val context = requireContext()
                            val total = scanAdapter.data.size
                            // The finish popup cannot be closed by the back key or an outside tap,
                            // so it must be dismissed from its own controls.
                            XPopup.Builder(context)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(SmartScanFinishPopupView(context, total))
                                .show()
                            if (count == 0) {
                                scanAdapter.setList(emptyList())
                            }
                        }
                    }
                }
                launch {
                    // Each value from the LiveData replaces the adapter's whole list; filtered
                    // results from confirmCallBack arrive here.
                    viewModel.resultLiveData.asFlow().collect {
                        scanAdapter.setList(it)
                    }
                }
            }
        }
    }

    /**
     * 初始化监听
     */

    override fun initListener() {
        //返回
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is bound to the view lifecycle, so it is removed with the view; a back
            // press asks for confirmation instead of leaving at once.
            showFinishTips()
        }

        //返回
        mBinding.toolbar.setNavigationOnClickListener(SmartScanClickListener(this, 0))
        //导出
        mBinding.tvExport.setOnClickListener(SmartScanClickListener(this, 1))
        //暂停扫描
        mBinding.tvStopScan.setOnClickListener(SmartScanClickListener(this, 2))

        //选中
        scanAdapter.onCheckChanged = { position, check ->
            //监听选中动作
            val temp = scanAdapter.data[position].copy()
            temp.isChecked = check
            if (position < scanAdapter.data.size) {
                // The copied item with the new flag replaces the list entry so only that row
                // rebinds; change animations are turned off in initView, so the row does not
                // flash.
                scanAdapter.data[position] = temp
                scanAdapter.notifyItemChanged(position)
            }
            val count = scanAdapter.data.filter { it.isChecked }.size
            if (count > 0) {
                // The checked count is recomputed over the whole list on each toggle, and export
                // stays enabled only while at least one item is checked.
                mBinding.tvExport.text = String.format("", count)
                mBinding.tvExport.isEnabled = true
            } else {
                mBinding.tvExport.text = ""
                mBinding.tvExport.isEnabled = false
            }
        }

        scanAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Every insertion scrolls to the last position, so the list follows new results as
                // they arrive; with 10 items it scrolls to position 9.
                mBinding.smartScanRecyclerView.smoothScrollToPosition(scanAdapter.itemCount - 1)

            }
        })

        scanAdapter.setOnItemClickListener { _, _, position ->
            val fileInfoWrap = scanAdapter.data[position]
            // A tap goes through the VIP check in clickDocItem before the file is opened.
            clickDocItem(fileInfoWrap)
        }
    }

    /**
     * 初始化视图
     */

    override fun initView() {
        //取出参数
        title = arguments?.getString("title") ?: ""
        // Missing arguments give an empty title and type 0, and the type is handed to the view
        // model before the scanning state is read below.
        scanType = arguments?.getInt("type") ?: 0
        viewModel.scanType = scanType

        //根据类型取出筛选类型
        mBinding.tvTitle.text = title

        // The arrays are checked in order: scan, then list, then grid; the first one containing
        // the type wins, and if none does, filterType keeps its current value, which is Default on
        // first use.
        filterType =
            if (scanTypes.contains(scanType)) FilterType.Default else if (listTypes.contains(scanType)) FilterType.List else if (gridTypes.contains(
                    scanType)
            ) FilterType.Grid else {
                filterType
            }

        mBinding.navBarScrim.applyInsets { view, insets, _ ->
            val navigationBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            // The scrim's height follows the top inset of the system bars and IME combined, and
            // requestLayout applies the new height.
            view.layoutParams.height = navigationBarInsets.top
            view.requestLayout()
        }
        mBinding.rlBottom.applyInsets { view, insets, _ ->
            val navigationBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = navigationBarInsets.bottom
        }

        mBinding.smartScanRecyclerView.apply {
            // Types in listTypes get a vertical list; every other type gets a four-column grid
            // with 2dp spacing on each side.
            if (listTypes.contains(scanType)) {
                layoutManager = LinearLayoutManager(context)
            } else {
                layoutManager = GridLayoutManager(context, 4)
                addItemDecoration(SpaceDecoration(2.dp,
                    2.dp,
                    2.dp,
                    2.dp))
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            scanAdapter.setEmptyView(R.layout.view_empty_layout)
            scanAdapter.isUseEmpty = false
            adapter = scanAdapter
        }

        //按情况决定初始化的选中状态有几个
        val count = scanAdapter.data.count { it.isChecked }
        // The adapter belongs to the fragment instance, not the view, so data from an earlier view
        // survives recreation and the checked count below restores the export button's state.
        if (viewModel.scanning) {
            mBinding.tvScanTitle.text = ""
            mBinding.tvScanResult.text = String.format("已扫描到%d条记录", scanAdapter.data.size)
        } else {
            mBinding.tvScanTitle.text = ""
        }
        mBinding.tvStopScan.text = ""
        if (count > 0) {
            mBinding.tvExport.isEnabled = true
            mBinding.tvExport.text = String.format("", count)
        } else {
            mBinding.tvExport.isEnabled = false
        }
    }

    /**
     * 导出选中的文件
     */
    fun exportFile() {
        // With collectLatest, a new VIP result cancels any export still being collected for the
        // previous one. For Vip, the checked items are exported; nothing happens if none is
        // checked. Every other non-null state goes to handleCheckResult.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkVipInfo().collectLatest { result ->
                when (result) {
                    VipState.Vip -> {
                        //导出文件
                        val selectList = scanAdapter.data.filter { it.isChecked }.toMutableList()
                        if (selectList.isNotEmpty()) {
                            viewModel.exportFile(selectList)
                                .onStart {
                                    exportedCount = 0
                                    val context = requireContext()
                                    // The progress popup cannot be dismissed by back or an outside
                                    // tap, so the export cannot be hidden while it runs.
                                    exportPopup = FileOperatePopupView(context).also {
                                        XPopup.Builder(context)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asCustom(it)
                                            .show()
                                    }
                                }
                                .onCompletion {
                                    exportedCount = 0
                                    // Completion covers both normal end and cancellation; the
                                    // popup is dismissed after 500 ms and a toast is shown.
                                    exportPopup?.delayDismiss(500)
                                    ToastUtils.showToast(requireContext(), "")
                                }
                                .collect {
                                    // One increment per emitted item, so the third item of five
                                    // selected shows 3 against a total of 5.
                                    exportedCount++
                                    //更新导出进度
                                    exportPopup?.setContent(String.format("$exportedCount/${selectList.size})"))
                                }
                        }
                    }

                    else -> {
                        result?.let { handleCheckResult(it) }
                    }
                }
            }
        }

    }

    /**
     * 打开文件
     */
    private fun clickDocItem(fileInfoWrap: FileInfoWrap) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkVipInfo().collectLatest { result ->
                when (result) {
                    VipState.Vip -> {
                        // The file is opened only if its path exists on disk; a missing file is
                        // ignored without any message.
                        val uri = File(fileInfoWrap.filePath)
                        if (uri.exists()) {
                            uri.open(requireContext())
                        }
                    }

                    else -> {
                        result?.let { handleCheckResult(it) }
                    }
                }
            }
        }
    }

    /**
     * NeedLogin goes to the login screen, and NotVip shows a tip popup whose confirm opens the pay
     * popup; any other state, Vip included, does nothing.
     */
    private fun handleCheckResult(result: VipState) {
        when (result) {
            VipState.NeedLogin -> findNavController().navigate(R.id.action_global_loginFragment)
            VipState.NotVip -> {
                val context = requireContext()
                XPopup.Builder(context)
                    .asCustom(VipFunctionTipsPopupView(context).apply {
                        setConfirmCallBack { operateCheckResult(requireContext()) }
                    })
                    .show()
            }

            else -> {}
        }
    }

    private fun operateCheckResult(context: Context) {
        XPopup.Builder(context)
            .asCustom(PayPopupView(context).apply {
                // The pay result is passed as an argument to the PayResultAction navigation.
                mPayResultCallBack = {
                    findNavController().navigate(PayResultAction(it))
                }
            })
            .show()
    }

    fun showFinishTips() {
        // Only confirming pops the back stack; dismissing the dialog leaves the screen and its
        // scan in place.
        ConfirmDialogs.show(requireContext(), "下次进入需要重新扫描，是否退出？") {
            //確認結束掃描
            findNavController().popBackStack()
        }
    }

    /**
     * 筛选类型确定
     */

    private fun confirmCallBack(selectItem: SelectItem) {
        // Results come back through resultLiveData, which initObserver collects and writes into
        // the adapter.
        viewModel.filterData(selectItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view comes from the binding delegate, not from the inflater argument.
        return mBinding.root
    }

    /**
     * Membership in these arrays decides filterType in initView, and membership in listTypes also
     * selects the linear layout manager.
     */
    companion object {
        /**
         * 数组范围之内的TabType对应指定的 [FilterType]
         */

        private val listTypes = arrayOf<Int>()
        private val scanTypes = arrayOf<Int>()
        private val gridTypes = arrayOf<Int>()
    }
}
