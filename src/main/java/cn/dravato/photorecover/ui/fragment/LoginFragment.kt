/*
 * Runs the login screen: a button starts login through LoginViewModel, but only while the
 * agreement checkbox is ticked. A coroutine tied to the view lifecycle collects the view model's
 * login status. Each value shows a toast, is posted to the activity-scoped MainViewModel and
 * closes the screen by popping the back stack. The agreement line under the checkbox has two
 * tappable spans that open web pages through navigation. onStart and onStop switch the status bar
 * icon style for this screen and back.
 */
package cn.dravato.photorecover.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.listeners.LoginResultListener
import cn.dravato.photorecover.databinding.FragmentLoginBinding
import cn.dravato.photorecover.viewmodel.LoginViewModel
import cn.dravato.photorecover.viewmodel.MainViewModel
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import kotlinx.coroutines.launch
import util.ToastUtils
import web.ShowWebPageAction

class LoginFragment : BaseVmFragment() {

    /**
     * The layout comes from the FragmentDataBinding delegate, so onCreateView only returns its
     * root.
     */
    private val mBinding: FragmentLoginBinding by FragmentDataBinding(FragmentLoginBinding::class.java, this)

    val loginViewModel: LoginViewModel by viewModels()

    /**
     * Scoped to the activity, so other fragments using the same MainViewModel see the status
     * posted here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Hands the fragment-scoped login model to the base class.
     */
    override fun createViewModel(): BaseViewModel? = loginViewModel

    override fun initListeners() {
        mBinding.ivLoginBtn.setOnClickListener {
            // Login starts only while the agreement box is checked. Otherwise only the toast
            // shows.
            if (mBinding.cbUserAgreement.isChecked) {
                loginViewModel.login(LoginResultListener(this))
                return@setOnClickListener
            }
            toastShort("请先阅读并同意隐私政策！")
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED; on restart LiveData delivers its latest value again if one is set.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    loginViewModel.loginStatusLiveData.asFlow().collect {
                        ToastUtils.showToast(requireContext(), "登录成功")
                        // postValue is used rather than setValue, so the shared status is applied
                        // on the main thread later, after popBackStack has run.
                        mainViewModel.loginStatusLiveData.postValue(it)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun initAgreementText() {
        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(
                    ShowWebPageAction(
                        "用户协议", "http://www.app.example/html/xieyi.html?code=huawei"
                    )
                )
            }

            // Keeps the default link drawing but sets a fixed color and removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(
                    ShowWebPageAction(
                        "隐私政策", "http://www.app.example/html/yinsi.html?code=huawei"
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        // Each clickable span covers only the text appended with it; wrapping in SpannedString
        // makes the final text immutable.
        mBinding.tvUserAgreement.text = SpannedString(SpannableStringBuilder().also {
            it.append("请先阅读并同意")
            it.append("用户协议", userAgreement, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.append("和")
            it.append("隐私政策", privacyPolicy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // neither link would open.
        mBinding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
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
        // true requests dark status bar icons for a light background; the controller can be null
        // when the root is not attached, and then nothing changes.
        ViewCompat.getWindowInsetsController(mBinding.root)?.apply {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Sets the icon style back to false when the screen stops, so the next screen does not
        // keep this style.
        ViewCompat.getWindowInsetsController(mBinding.root)?.apply {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = false
        }
    }
}
