/*
 * Shows a photo-recovery page whose sample images depend on a "type" argument, lets the user pick
 * a sample thumbnail, and, on the start button, checks membership before opening a single-image
 * gallery picker. initView fills imagePairs from pageType and sets up the thumbnails and the
 * before/after example view. initListeners hands each clickable view to PhotoRecoverClickListener
 * with its own code. Results come back through the view model: checkVipInfo decides between
 * picking, logging in or paying, and savedPathState leads to the success page, together with
 * originalPath, once a non-empty saved path arrives.
 */
package cn.dravato.photorecover.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.listeners.GoToPhotoRecoverSuccessAction
import app.ui.listeners.PhotoRecoverClickListener
import app.ui.listeners.PhotoSelectCallback
import cn.dravato.photorecover.databinding.FragmentPhotoRecoverLayoutBinding
import cn.dravato.photorecover.ui.dialog.PayPopupView
import cn.dravato.photorecover.ui.dialog.VipFunctionTipsPopupView
import cn.dravato.photorecover.viewmodel.PhotoRecoverViewModel
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.lxj.xpopup.core.PopupInfo
import directions.PayResultAction
import ext.dp
import imageloader.ImageLoaderEngine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import utils.applyInsets
import vip.VipState

class PhotoRecoverFragment : BaseVmFragment() {
    val mBinding: FragmentPhotoRecoverLayoutBinding by FragmentDataBinding(FragmentPhotoRecoverLayoutBinding::class.java, this)
    private val viewModel: PhotoRecoverViewModel by viewModels()
    /**
     * Each pair holds two drawable resource IDs for one sample. Only initView fills the list, in
     * thumbnail order, so indexes 0 to 2 match shapeOne to shapeThree.
     */
    @JvmField val imagePairs = mutableListOf<Pair<Int, Int>>()
    /**
     * Read from the "type" argument. It selects which of the four sample sets, 0 to 3, is loaded.
     */
    @JvmField var pageType = 0

    /**
     * Passed to the success page alongside the saved path; a null value is sent as an empty
     * string.
     */
    @JvmField var originalPath: String? = null

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView() {
        val title = arguments?.getString("title") ?: ""
        // getInt returns 0 when the key is absent, so a missing key and missing arguments both
        // lead to sample set 0.
        pageType = arguments?.getInt("type") ?: 0

        mBinding.tvTitle.text = title
        mBinding.navBarScrim.applyInsets { v, insets, _ ->
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            // The scrim height follows the top inset of the union of system bars and IME. For
            // example, a 24 dp status bar gives a 24 dp scrim, and requestLayout applies the
            // changed layout params.
            v.layoutParams.height = statusInsets.top
            v.requestLayout()
        }

        // 每种类型三组示例图片资源，第二个同时用作缩略图
        when (pageType) {
            0 -> {
                imagePairs.add(Pair(2131689568, 2131689567))
                imagePairs.add(Pair(2131689570, 2131689569))
                imagePairs.add(Pair(2131689572, 2131689571))
            }
            1 -> {
                imagePairs.add(Pair(2131689574, 2131689573))
                imagePairs.add(Pair(2131689576, 2131689575))
                imagePairs.add(Pair(2131689578, 2131689577))
            }
            2 -> {
                imagePairs.add(Pair(2131689580, 2131689579))
                imagePairs.add(Pair(2131689582, 2131689581))
                imagePairs.add(Pair(2131689584, 2131689583))
            }
            3 -> {
                imagePairs.add(Pair(2131689562, 2131689561))
                imagePairs.add(Pair(2131689564, 2131689563))
                imagePairs.add(Pair(2131689566, 2131689565))
            }
        }

        // withIndex maps each list position to one of the three thumbnail views; any entry past
        // index 2 would be ignored.
        for ((index, pair) in imagePairs.withIndex()) {
            when (index) {
                0 -> mBinding.shapeOne.setImageResource(pair.second)
                1 -> mBinding.shapeTwo.setImageResource(pair.second)
                2 -> mBinding.shapeThree.setImageResource(pair.second)
            }
        }

        // This needs pageType to be 0 to 3, since any other value leaves imagePairs empty and
        // reading index 1 would throw. The middle sample is shown in the example view.
        mBinding.photoRecoverExample.setImages(imagePairs[1].first, imagePairs[1].second)
    }

    override fun initListeners() {
        // Codes 0 to 4 tell the shared listener which view was clicked: back, the three thumbnails
        // and the start button.
        mBinding.toolbar.setNavigationOnClickListener(PhotoRecoverClickListener(this, 0))
        mBinding.shapeOne.setOnClickListener(PhotoRecoverClickListener(this, 1))
        mBinding.shapeTwo.setOnClickListener(PhotoRecoverClickListener(this, 2))
        mBinding.shapeThree.setOnClickListener(PhotoRecoverClickListener(this, 3))
        mBinding.tvStartRecover.setOnClickListener(PhotoRecoverClickListener(this, 4))
    }

    override fun initObserver() {
        super.initObserver()

        //观察 viewModel 中 结果状态的变化
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels
            // it when the view drops below that state. Navigation therefore only happens while the
            // view is at least started.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only non-empty paths navigate, so an empty value does nothing. originalPath
                    // is read at the moment the path arrives.
                    viewModel.savedPathState.collect { savedPath ->
                        if (savedPath.isNotEmpty()) {
                            //跳转到修复结果页面
                            findNavController().navigate(GoToPhotoRecoverSuccessAction(originalPath ?: "", savedPath))
                        }
                    }
                }
            }
        }
    }

    /**
     * 高亮选择形状
     */
    fun highlightShape(index: Int) {
        // All three borders are cleared first so that at most one thumbnail is outlined. An index
        // outside 0 to 2 leaves none outlined.
        mBinding.shapeOne.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
        mBinding.shapeOne.strokeWidth = 0f
        mBinding.shapeTwo.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
        mBinding.shapeTwo.strokeWidth = 0f
        mBinding.shapeThree.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
        mBinding.shapeThree.strokeWidth = 0f

        when (index) {
            0 -> {
                mBinding.shapeOne.strokeColor = ColorStateList.valueOf(resources.getColor(2131100297))
                // The highlighted border is 2 dp, converted to pixels by the dp extension, and
                // uses the same colour resource for each shape.
                mBinding.shapeOne.strokeWidth = 2f.dp
            }
            1 -> {
                mBinding.shapeTwo.strokeColor = ColorStateList.valueOf(resources.getColor(2131100297))
                mBinding.shapeTwo.strokeWidth = 2f.dp
            }
            2 -> {
                mBinding.shapeThree.strokeColor = ColorStateList.valueOf(resources.getColor(2131100297))
                mBinding.shapeThree.strokeWidth = 2f.dp
            }
        }
    }

    /**
     * 检查会员信息，会员直接选择图片，否则按结果处理
     */
    fun recoverPhoto() {
        // Runs in the fragment's own lifecycleScope rather than the view's, and handles each value
        // the flow emits, one after another.
        lifecycleScope.launch {
            viewModel.checkVipInfo().collect { result ->
                if (result == VipState.Vip) {
                    // 从相册中选择一张图片
                    val selectionModel = PictureSelector.create(this@PhotoRecoverFragment).openGallery(PictureMimeType.ofImage())
                    selectionModel.isCamera(false)
                    selectionModel.selectionMode(PictureConfig.SINGLE)
                    selectionModel.maxSelectNum(1)
                    val engine = ImageLoaderEngine.getInstance()
                    // imageEngine is a static config field, so it is replaced only when it is not
                    // already this engine instance.
                    if (PictureSelectionConfig.imageEngine != engine) {
                        PictureSelectionConfig.imageEngine = engine
                    }
                    // The picker allows a single image with no camera entry. The chosen result
                    // goes to PhotoSelectCallback along with this fragment.
                    selectionModel.forResult(PhotoSelectCallback(this@PhotoRecoverFragment))
                } else if (result != null) {
                    operateCheckResult(result)
                }
            }
        }
    }

    private fun operateCheckResult(result: VipState) {
        // Statuses other than NeedLogin and NotVip do nothing here.
        when (result) {
            // NeedLogin navigates to a fixed destination ID.
            VipState.NeedLogin -> {
                findNavController().navigate(2131361861)
            }
            VipState.NotVip -> {
                val context = requireContext()
                val popupInfo = PopupInfo()
                val tipsPopupView = VipFunctionTipsPopupView(context)
                // Confirming the tip opens a second popup for payment, and its result string is
                // forwarded as a PayResultAction navigation argument. Each popup gets a new
                // PopupInfo before show.
                tipsPopupView.confirmCallBack = {
                    // 确认后弹出支付弹窗
                    val payContext = requireContext()
                    val payPopupInfo = PopupInfo()
                    val payPopupView = PayPopupView(payContext)
                    payPopupView.mPayResultCallBack = { payResult: String ->
                        findNavController().navigate(
                            PayResultAction(
                                payResult
                            )
                        )
                    }
                    payPopupView.popupInfo = payPopupInfo
                    payPopupView.show()
                }
                tipsPopupView.popupInfo = popupInfo
                tipsPopupView.show()
            }
            else -> Unit
        }
    }

    /**
     * Returns the root of the binding held by mBinding, so the views set up in initView and
     * initListeners are part of the view returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

}
