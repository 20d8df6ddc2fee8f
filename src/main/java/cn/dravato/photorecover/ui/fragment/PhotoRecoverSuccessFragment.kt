/*
 * Shows a recovered photo after recovery succeeds, using the original and recovered image paths
 * passed in the fragment arguments. initView reads both paths, decodes both files off the main
 * thread in sequence, then displays the recovered bitmap. The listener objects are given the
 * fragment itself, whose bitmaps, recovered path and showingOriginal flag are public.
 */
package cn.dravato.photorecover.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.navigationBars
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.dravato.photorecover.databinding.FragmentPhotoRecoverSuccessLayoutBinding
import cn.dravato.photorecover.viewmodel.PhotoRecoverSuccessViewModel
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listeners.PhotoRecoverSuccessClickListener
import app.ui.listeners.PhotoRecoverSuccessLongClickListener
import utils.applyInsets

/**
 * 照片恢复成功页
 */
class PhotoRecoverSuccessFragment : BaseVmFragment() {
    val mBinding by FragmentDataBinding(FragmentPhotoRecoverSuccessLayoutBinding::class.java, this)
    private val mViewModel: PhotoRecoverSuccessViewModel by viewModels()
    /**
     * Starts false. It is exposed as a plain field with no accessors.
     */
    @JvmField var showingOriginal = false
    private lateinit var originalPath: String
    lateinit var recoverPath: String
    /**
     * Reading this or mRecoverBitmap before its load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originalBitmap: Bitmap
    lateinit var mRecoverBitmap: Bitmap

    init {
        Handler(Looper.getMainLooper())
    }

    override fun getViewModel(): BaseViewModel = mViewModel


    @SuppressLint("CheckResult")
    override fun initView() {
        // A missing argument bundle or key yields an empty path rather than null.
        originalPath = arguments?.getString("original_path", "") ?: ""
        recoverPath = arguments?.getString("recover_path", "") ?: ""
        // The loads run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and setImageBitmap never touches a dead binding. A file that is missing or
        // cannot be decoded leaves the photo empty, and the long press waits for both bitmaps.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // get() blocks until decoding ends, hence the IO dispatcher. SIZE_ORIGINAL keeps the
            // source dimensions with no downscaling. If this load throws, the coroutine stops
            // before the recovered image is requested.
            originalBitmap = withContext(Dispatchers.IO) {
                Glide.with(requireContext()).asBitmap().load(originalPath)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
            }
            mRecoverBitmap = withContext(Dispatchers.IO) {
                Glide.with(requireContext()).asBitmap().load(recoverPath)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
            }
            // The view stays empty until both decodes succeed, even though only the recovered
            // bitmap is shown.
            mBinding.ivPhoto.setImageBitmap(mRecoverBitmap)
        }
        mBinding.ivPhoto.setOnLongClickListener(PhotoRecoverSuccessLongClickListener(this))
        // The scrim's height follows the larger bottom inset of the navigation bar and keyboard.
        // The supplied padding is not used.
        mBinding.navBarScrim.applyInsets { view, insets, padding ->
            view.layoutParams.height = insets.getInsets(navigationBars() or ime()).bottom
            view.requestLayout()
        }
    }

    override fun initListeners() {
        // Each button gets its own listener built from this fragment and a distinct integer: 0, 1
        // or 2.
        mBinding.saveAlbum.setOnClickListener(PhotoRecoverSuccessClickListener(this, 0))
        mBinding.tvShare.setOnClickListener(PhotoRecoverSuccessClickListener(this, 1))
        mBinding.toolbar.setNavigationOnClickListener(PhotoRecoverSuccessClickListener(this, 2))
    }

    /**
     * The binding delegate's root is returned instead of inflating the layout here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = mBinding.root
}
