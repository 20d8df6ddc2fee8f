/*
 * One page of PreviewFragment's pager. It loads the image at the "file_path" argument into the
 * photo view with Glide.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravato.photorecover.databinding.FragmentPhotoPreviewLayoutBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import com.bumptech.glide.Glide

/**
 * 预览页中的图片页
 */
class PhotoPreviewFragment : BaseVmFragment() {

    private val mBinding by FragmentDataBinding(FragmentPhotoPreviewLayoutBinding::class.java, this)

    override fun initView() {
        val photoPath = arguments?.getString("file_path") ?: ""
        // Glide.with(this) ties the request to this fragment's lifecycle, so a load still running
        // when the page is destroyed is cancelled.
        Glide.with(this).load(photoPath).into(mBinding.photoView)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return mBinding.root
    }
}
