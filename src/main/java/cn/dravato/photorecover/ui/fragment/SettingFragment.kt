/*
 * Shows a settings screen with the app version, the device name and an account line, and runs
 * account cancellation. initView places the toolbar below the system bars, wires back navigation
 * and attaches SettingClickListener with codes 1 and 2. cancelAccount shows a loading popup and
 * makes the network call on the IO dispatcher. If the call returns true, it clears the stored
 * login flag, the user info and the in-memory access token. onStart and onStop switch the status
 * bar appearance: light-background styling while this screen is visible, and the other styling
 * once it stops.
 */
package cn.dravato.photorecover.ui.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.listeners.SettingClickListener
import cn.dravato.photorecover.databinding.FragmentSettingLayoutBinding
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastUtils
import utils.applyInsets

class SettingFragment : BaseVmFragment() {

    /**
     * onCreateView returns this binding's root and ignores the inflater, so all view creation goes
     * through this delegate.
     */
    private val mBinding by FragmentDataBinding(FragmentSettingLayoutBinding::class.java, this)
    /**
     * Lazy, so the service is looked up only on the first cancelAccount call.
     */
    private val mApiService by lazy { RetrofitManager.getInstance().getApiService() }
    var loadingPopup: BasePopupView? = null

    /**
     * Both values are read and written through Preference under the keys "UserInfo" and "isLogin".
     * Their defaults are an empty WxLoginModel and false.
     */
    private var mUserInfo by Preference("UserInfo", WxLoginModel())
    private var isLogin by Preference("isLogin", false)

    override fun initView() {
        // Only the top margin is set from the combined bar and IME insets, which pushes the
        // toolbar below the status bar. The other edges are left alone.
        mBinding.toolbar.applyInsets { v, insets, _ ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = barInsets.top
        }
        mBinding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        with(mBinding) {
            val context = requireContext()
            tvAppVersion.text = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS).versionName
            tvDevice.text = Build.DEVICE
            tvServerAccount.text = "123456789"

            // asks first; on confirm the listener calls cancelAccount()
            rlCancelAccount.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            rlUserExplain.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
        }
    }

    /**
     * Returns the launched Job. It runs in the view lifecycle scope, so it is cancelled if the
     * view is destroyed mid-request.
     */
    fun cancelAccount() = viewLifecycleOwner.lifecycleScope.launch {
        loadingPopup = XPopup.Builder(requireContext()).asLoading().show()
        try {
            val result = withContext(Dispatchers.IO) { mApiService.cancelAccount() }
            // A false result leaves the login state untouched.
            if (result.data as Boolean) {
                isLogin = false
                mUserInfo = WxLoginModel()
                BaseApplication.mAccessToken = null
                ToastUtils.showToast(requireContext(), "注销成功")
            }
        } catch (e: Exception) {
            // the loading popup is dismissed below either way
        }
        // This is reached after success, a false result or a caught exception.
        loadingPopup?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The controller can be null, and ?.run then skips the whole block.
        ViewCompat.getWindowInsetsController(mBinding.root)?.run {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = true
        }
    }

    override fun onStop() {
        super.onStop()
        ViewCompat.getWindowInsetsController(mBinding.root)?.run {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = false
        }
    }


}
