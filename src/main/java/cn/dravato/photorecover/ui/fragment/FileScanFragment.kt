/*
 * Lists the places a scan can target, for videos and for documents, and sends each choice on to
 * the smart-scan screen. Every row gets a FileScanClickListener that carries a fixed integer code,
 * and a click is expected to call navigateToScan with a title and a type. navigateToScan wraps
 * them in directions and navigates through the navigation controller. The only other setup is
 * moving the toolbar below the status bar.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import cn.dravato.photorecover.databinding.FragmentFileScanBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import app.ui.listeners.FileScanClickListener
import app.ui.listeners.FileScanToSmartScanDirections
import utils.applyInsets

class FileScanFragment : BaseVmFragment() {

    val mBinding: FragmentFileScanBinding by FragmentDataBinding(FragmentFileScanBinding::class.java, this)

    /**
     * Holds the last directions used, and stays null until the first navigation.
     */
    var pendingDirections: NavDirections? = null

    fun navigateToScan(title: String, type: Int) {
        pendingDirections = FileScanToSmartScanDirections(title, type)
        // This throws if the fragment is not hosted by a navigation host.
        val navController = findNavController()
        navController.navigate(pendingDirections!!)
    }

    override fun initListener() {
        // Each code from 0 to 11 is used exactly once. The codes follow no layout order; for
        // example, the download and other-document rows use 1 and 2.
        mBinding.llScanPhoneVideo.setOnClickListener(FileScanClickListener(this, 0))
        mBinding.llScanWxVideo.setOnClickListener(FileScanClickListener(this, 3))
        mBinding.llScanQqVideo.setOnClickListener(FileScanClickListener(this, 4))
        mBinding.llScanDyVideo.setOnClickListener(FileScanClickListener(this, 5))
        mBinding.llScanKsVideo.setOnClickListener(FileScanClickListener(this, 6))
        mBinding.llScanOtherVideo.setOnClickListener(FileScanClickListener(this, 7))
        mBinding.llScanWxDoc.setOnClickListener(FileScanClickListener(this, 8))
        mBinding.llScanQqDoc.setOnClickListener(FileScanClickListener(this, 9))
        mBinding.llScanWxCompanyDoc.setOnClickListener(FileScanClickListener(this, 10))
        mBinding.llScanDingdingDoc.setOnClickListener(FileScanClickListener(this, 11))
        mBinding.llScanDownDoc.setOnClickListener(FileScanClickListener(this, 1))
        mBinding.llScanOtherDoc.setOnClickListener(FileScanClickListener(this, 2))
    }

    override fun initView() {
        // Only the top margin changes, by the status bar height, so the toolbar stays below the
        // status bar.
        mBinding.toolbar.applyInsets { view, insets, _ ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            //updateMargin
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = systemInsets.top
        }
    }

    /**
     * The view comes from the delegated binding, so the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return mBinding.root
    }
}
