/*
 * Shows the page at the "url" argument under a toolbar titled with "title", and the back button
 * pops this screen. The WebView is built in code into webParent on each view creation and
 * destroyed with the view.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import cn.dravato.photorecover.databinding.FragmentWebLayoutBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import utils.applyInsets

/**
 * 网页 (args "title", "url")
 */
class WebFragment : BaseVmFragment() {

    private val mBinding by FragmentDataBinding(FragmentWebLayoutBinding::class.java, this)

    private var webView: WebView? = null

    override fun initView() {
        // Keeps the toolbar below the status bar by setting its top margin to the top inset of the
        // system bars and keyboard.
        mBinding.toolbar.applyInsets { v, insets, _ ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = barInsets.top
        }
        mBinding.toolbar.title = arguments?.getString("title") ?: ""
        mBinding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // links open inside the page instead of a browser
        webView = WebView(requireContext()).also {
            it.webViewClient = WebViewClient()
            mBinding.webParent.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.loadUrl(arguments?.getString("url") ?: "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onDestroyView() {
        // Destroyed before super so it ends with this view. The field is cleared so no destroyed
        // WebView is kept.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
