/*
 * Runs the home screen: it gives each entry view a HomeClickListener, shows a consent popup on
 * every resume until the user accepts it, and sends scan requests through navigateToScan.
 * navigateToScan first stores the target directions. It then either navigates at once or, on
 * Android 11 and later without data directory access, shows a tips popup. From that popup, a
 * successful tree grant or the decline button each navigate once and then clear the stored
 * directions. The consent flag and the granted tree URI are held in Preference delegates. Both
 * launchers are created and attached to the activity lifecycle in initView, before any launch
 * call.
 */
package cn.dravato.photorecover.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.documentfile.provider.DocumentFile
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import cn.dravato.photorecover.databinding.FragmentHomeBinding
import cn.dravato.photorecover.ui.dialog.CustomTipsPopupView
import cn.dravato.photorecover.ui.dialog.PermissionTipsPopupVew
import cn.dravato.photorecover.ui.dialog.PrimaryPopupView
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.permission.ActivityResultLauncher
import cn.renletix.module.permission.MultiPermissionLauncher
import cn.renletix.module.utils.Preference

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus

import web.ShowWebPageAction

import app.ui.listeners.HomeClickListener
import app.ui.listeners.HomeToSmartScanDirections

import log.Logger

import utils.applyInsets

import util.PermissionUtil

/**
 * The view is never inflated here; onCreateView hands back the root of the binding delegate.
 */
class HomeFragment : BaseVmFragment() {

    /**
     * Built from the FragmentHomeBinding class and this fragment; its root is the view returned by
     * onCreateView.
     */
    private val mBinding by FragmentDataBinding(FragmentHomeBinding::class.java, this)

    /**
     * Stored under key "isAgreePrimary" with default false; onResume reads it, and the consent
     * confirm sets it to true.
     */
    private var isAgreePrimary by Preference("isAgreePrimary", false)

    /**
     * Receives the picked tree URI as text after a successful grant; empty by default.
     */
    private var dirPermission by Preference("DirPermission", "")

    /**
     * Keeps the consent popup while it is shown so repeated resumes don't stack a second one;
     * cleared on confirm.
     */
    private var popupView: BasePopupView? = null //用户首次使用隐私弹窗

    /**
     * Set by navigateToScan and read later by asynchronous popup or result callbacks; nulled after
     * use so a stored action navigates at most once.
     */
    private var pendingDirections: NavDirections? = null //保存的导航动作

    /**
     * Reading .value here creates each lazy launcher, so the instances later used by launch are
     * the ones observing the activity lifecycle.
     */
    override fun initView() {
        //添加权限回调
        requireActivity().lifecycle.addObserver(permissionLauncher.value)
        requireActivity().lifecycle.addObserver(permissionLauncherV11.value)

        // Toolbar top margin becomes the top inset of system bars combined with the IME, e.g. a
        // 24px status bar gives a 24px margin.
        mBinding.toolbar.applyInsets { v, insets, _ ->
            val systemInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = systemInsets.top
        }
    }

    /**
     * Each view gets its own HomeClickListener with this fragment and a distinct integer from 0 to
     * 12; the integers don't follow layout order, so keep each pairing when moving views.
     */
    override fun initListeners() {

        //首页点击事件
        mBinding.ivTopLeft.setOnClickListener(HomeClickListener(this, 0))

        mBinding.ivTopRightOne.setOnClickListener(HomeClickListener(this, 4))
        mBinding.ivTopRightTwo.setOnClickListener(HomeClickListener(this, 5))
        mBinding.cardOldPhotoRepair.setOnClickListener(HomeClickListener(this, 6))
        mBinding.cardPhotoStretchRepair.setOnClickListener(HomeClickListener(this, 7))
        mBinding.cardPhotoCartoon.setOnClickListener(HomeClickListener(this, 8))
        mBinding.cardPhotoBlowUp.setOnClickListener(HomeClickListener(this, 9))

        mBinding.llPhonePhoto.setOnClickListener(HomeClickListener(this, 10))
        mBinding.llWxPhoto.setOnClickListener(HomeClickListener(this, 11))
        mBinding.llQqPhoto.setOnClickListener(HomeClickListener(this, 12))

        mBinding.llWxCompanyPhoto.setOnClickListener(HomeClickListener(this, 1))
        mBinding.llDingdingPhoto.setOnClickListener(HomeClickListener(this, 2))
        mBinding.llDownloadPhoto.setOnClickListener(HomeClickListener(this, 3))
    }

    /**
     * The inflater, container and saved state go unused because the binding supplies the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Once consent is stored, no popup is built; until then one appears on every resume.
        if (isAgreePrimary) return
        // Skips building a new popup while the previous one is still showing.
        if (popupView?.popupStatus == PopupStatus.Show) return
        // Back press and outside touch can't close it, so the confirm callback is where consent
        // gets recorded.
        popupView = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PrimaryPopupView(requireContext()).also { primaryPopupView ->
                primaryPopupView.confirmCallBack = {
                    popupView = null
                    isAgreePrimary = true
                    //判断是否已经获得权限
                    if (ContextCompat.checkSelfPermission(requireContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(requireContext(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // Reached only when either storage permission is missing; its confirm
                        // requests both permissions together, with empty denied and explained
                        // handlers.
                        XPopup.Builder(requireContext())
                            .asCustom(PermissionTipsPopupVew(requireContext()).also { tipsPopupView ->
                                tipsPopupView.confirmCallBack = {
                                    //去授权按钮点击回调,拉起UI申请权限
                                    permissionLauncher.value.launch(
                                        arrayOf(
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                                        ),
                                        denied = {
                                        }, explained = {
                                        })
                                }
                            })
                            .show()
                    }
                }
                // Gets a title and url from the popup and opens them as a web page destination,
                // without recording consent.
                primaryPopupView.primaryCallBack = { title, url ->
                    val action = ShowWebPageAction(title, url)
                    findNavController().navigate(action)
                }
            })
        popupView?.show()
    }

    /**
     * 导航到扫描模块
     */
    fun navigateToScan(title: String, scanType: Int) {

        // Stored before any branch so the callbacks below can navigate later with the same
        // directions.
        this.pendingDirections = HomeToSmartScanDirections(title, scanType)

        //Android 11 需要沙盒权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !PermissionUtil.hasDataDirPermission(requireContext())) {
            // Shown only on API 30 and above when PermissionUtil reports no data directory access;
            // the picker's initial location is set from the parsed tree URI.
            XPopup.Builder(requireContext())
                .asCustom(CustomTipsPopupView(requireContext(),
                    "为保证较好扫描效果，需要您授予文件目录访问权限，否则会较大影响扫描效果",
                    "温馨提示", "授予", "以后再说").also { tipsPopupView ->
                    tipsPopupView.confirmCallBack = {
                        val uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
                        val documentFile = DocumentFile.fromTreeUri(requireContext(), uri)
                        val i =
                            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                        i.addFlags(
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        )
                        i.putExtra(
                            DocumentsContract.EXTRA_INITIAL_URI,
                            documentFile?.uri
                        )
                        permissionLauncherV11.value.launch(i,
                            onError = {
                            },
                            onSuccess = {
                                val treeUri = it?.data
                                if (treeUri == null) {
                                    // A result without data ends here without navigating, leaving
                                    // pendingDirections set until the next navigateToScan
                                    // overwrites it.
                                    return@launch
                                }
                                dirPermission = "".plus(treeUri)
                                val takeFlags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                val resolver = requireContext().contentResolver
                                resolver.takePersistableUriPermission(treeUri, takeFlags)
                                Logger.log("treeUri=$treeUri")

                                this.pendingDirections?.let {
                                    //延迟导航执行
                                    findNavController().navigate(it)
                                    // Cleared after navigating so a second success callback finds
                                    // null and does nothing.
                                    this.pendingDirections = null
                                }
                            })
                    }
                    // Declining still continues to the scan screen, just without a directory
                    // grant.
                    tipsPopupView.cancelCallBack = {
                        this.pendingDirections?.let {
                            //延迟导航执行
                            findNavController().navigate(it)
                            // Cleared the same way as on success, so either path consumes the
                            // stored directions once.
                            this.pendingDirections = null
                        }
                    }
                })
                .show()
        } else {
            // Non-null here because it was assigned just above on this same call.
            findNavController().navigate(this.pendingDirections!!)
        }
    }

    /**
     * Created on first .value access, which happens in initView.
     */
    private val permissionLauncher = lazy {
        MultiPermissionLauncher()
    }

    /**
     * Android 11权限
     */
    private val permissionLauncherV11 = lazy {
        // Launches the document-tree picker; its onSuccess receives the result whose data is the
        // chosen tree URI.
        ActivityResultLauncher()
    }
}
