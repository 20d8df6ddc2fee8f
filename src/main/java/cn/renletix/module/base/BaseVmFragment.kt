/*
 * A base fragment that runs setup hooks in a fixed order once the view exists. When a subclass
 * supplies a BaseViewModel, it shows that model's loading popup and toasts its messages. Every
 * hook does nothing unless overridden.
 */
package cn.renletix.module.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import util.ToastUtils

abstract class BaseVmFragment : Fragment() {

    private var mLoadingPopup: BasePopupView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so views and adapters exist before data loads and listeners attach
        // to them.
        initView()
        initData()
        initListener()
        initListeners()
        initObserver()
        initAgreementText()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        loadVipInfo()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun initListeners() {}

    /**
     * Shows the loading popup and toasts the messages of the screen's view model.
     */
    open fun initObserver() {
        // The first non-null of the three hooks is used. With none, no flows are collected.
        val viewModel = createViewModel() ?: getViewModel() ?: provideViewModel() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlow.collect {
                // Any popup already shown is dismissed first, so repeated true values never stack
                // popups and false just closes it.
                mLoadingPopup?.dismiss()
                mLoadingPopup = if (it) XPopup.Builder(requireContext()).asLoading().show() else null
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageFlow.collect { toastShort(it) }
        }
    }

    open fun initAgreementText() {}

    open fun loadVipInfo() {}

    open fun createViewModel(): BaseViewModel? = null

    open fun getViewModel(): BaseViewModel? = null

    open fun provideViewModel(): BaseViewModel? = null

    fun toastShort(msg: String) {
        ToastUtils.showToast(requireContext(), msg)
    }
}
