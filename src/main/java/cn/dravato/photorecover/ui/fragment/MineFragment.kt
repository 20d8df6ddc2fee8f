/*
 * Drives the account screen: it shows the stored user's avatar and nickname and reflects the VIP
 * state that MineViewModel fetches. Saved login fields are read through Preference delegates.
 * refreshUserInfo paints them when the view is built and again whenever the activity-scoped
 * MainViewModel reports a successful login. VIP results stream from mineViewModel.vipInfo while
 * the view is at least STARTED, and each one overwrites the button text, the description and the
 * badge. Taps on all nine entries go to MineClickListener, told apart by an index from 0 to 8.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.dravato.photorecover.R
import cn.dravato.photorecover.databinding.FragmentMineBinding
import cn.dravato.photorecover.viewmodel.MainViewModel
import cn.dravato.photorecover.viewmodel.MineViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.VipInfoModel
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import app.ui.listeners.MineClickListener
import utils.applyInsets
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MineFragment : BaseVmFragment() {

    val mBinding by FragmentDataBinding(FragmentMineBinding::class.java, this)

    /**
     * Stored under the key "UserInfo" with an empty WxLoginModel as the default, so info may be
     * null before any login.
     */
    var mUserInfo by Preference("UserInfo", WxLoginModel())

    var isLogin by Preference("isLogin", false)

    /**
     * Scoped to the activity, so every fragment of that activity gets this same instance and its
     * loginSuccess.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    val mineViewModel by viewModels<MineViewModel>()

    /**
     * Holds the last successful VIP payload; it stays null until the first success and is not
     * cleared when a later request fails.
     */
    var vipInfo: VipInfoModel? = null

    /**
     * This only starts the request; the vipInfo collector in initObserver shows the result.
     */
    override fun loadVipInfo() {
        mineViewModel.getVIPInfo()
    }

    fun refreshUserInfo() {
        // When user info is null, the avatar loads an empty URL and the nickname shows fallback
        // text.
        Glide.with(this)
            .load(mUserInfo.info?.headimgurl ?: "")
            .apply(RequestOptions.circleCropTransform())
            .into(mBinding.ivHeader)
        mBinding.tvUsername.text = mUserInfo.info?.nickname ?: "请登录"
        // Only the logged-out case is set here; when logged in, tvDesc is left to the VIP
        // collector so the VIP name is not overwritten.
        if (!isLogin) mBinding.tvDesc.text = "会员身份暂未点亮"
    }

    /**
     * MineClickListener maps each index to an action, so renumbering these calls changes what each
     * view does.
     */
    override fun initListener() {
        // one shared listener type, the index picks the clicked entry
        mBinding.ivHeader.setOnClickListener(MineClickListener(this, 0))
        mBinding.tvOpenVip.setOnClickListener(MineClickListener(this, 1))
        mBinding.rlRecover.setOnClickListener(MineClickListener(this, 2))
        mBinding.rlServerCenter.setOnClickListener(MineClickListener(this, 3))
        mBinding.rlQuestionFeedback.setOnClickListener(MineClickListener(this, 4))
        mBinding.rlUserAgreement.setOnClickListener(MineClickListener(this, 5))
        mBinding.rlUserPrimary.setOnClickListener(MineClickListener(this, 6))
        mBinding.rlSetting.setOnClickListener(MineClickListener(this, 7))
        mBinding.tvLogout.setOnClickListener(MineClickListener(this, 8))
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Repaints the user fields each time loginSuccess emits true; false is ignored.
                launch { mainViewModel.loginSuccess.observe(viewLifecycleOwner) { if (it) refreshUserInfo() } }
                launch {
                    // collectLatest cancels the handling of an older value when a newer one
                    // arrives; a null value leaves the views unchanged.
                    mineViewModel.vipInfo.collectLatest {
                        it?.apply {
                            if (isSuccess) {
                                vipInfo = data as VipInfoModel?
                                mBinding.tvOpenVip.text = vipInfo?.btnName ?: "开通会员"
                                // Comparing to true sends a null vipInfo down the non-VIP branch,
                                // e.g. success with null data shows the default texts and the
                                // unlit badge.
                                if (vipInfo?.isUserVip == true) {
                                    mBinding.ivVipInfo.setBackgroundResource(R.mipmap.icon_mine_vip_light)
                                    mBinding.tvDesc.text = vipInfo?.vip_name
                                } else {
                                    mBinding.tvDesc.text = "会员身份暂未点亮"
                                    mBinding.ivVipInfo.setBackgroundResource(R.mipmap.icon_mine_vip_no_light)
                                }
                            } else {
                                // A failed response resets all three views to the same defaults as
                                // a non-VIP success.
                                mBinding.tvOpenVip.text = "开通会员"
                                mBinding.tvDesc.text = "会员身份暂未点亮"
                                mBinding.ivVipInfo.setBackgroundResource(R.mipmap.icon_mine_vip_no_light)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: a 24px status bar with the keyboard closed gives a top margin of 24; the combined
     * insets take the larger top of the two types.
     */
    override fun initView() {
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.collapsingToolbar, null)
        // push the toolbar below the top system bar / keyboard insets
        mBinding.toolbar.applyInsets { v, insets, padding ->
            val barInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            (v.layoutParams as MarginLayoutParams).topMargin = barInsets.top
        }
        // Paints the stored user state as soon as the view exists, before any login event arrives.
        refreshUserInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen's view is the binding's root; nothing else is inflated here.
        return mBinding.root
    }
}
