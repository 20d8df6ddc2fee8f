/*
 * Plays the video whose path arrives in the "file_path" argument in a Jzvd player. Glide loads the
 * same path into the poster image, and the screen is kept on. onPause and onResume call Jzvd's
 * static pause and resume, so playback follows the fragment's lifecycle.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravato.photorecover.databinding.FragmentVideoPreviewLayoutBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import log.Logger

class VideoPreviewFragment : BaseVmFragment() {

    companion object

    private val mBinding by FragmentDataBinding(FragmentVideoPreviewLayoutBinding::class.java, this)

    override fun initView() {
        // A missing argument becomes an empty path, which is passed unchanged to the player and to
        // Glide.
        val videoPath = arguments?.getString("file_path") ?: ""
        mBinding.videoPlayer.setUp(videoPath, "视频标题", Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)

        // Glide is given the video path itself, so the poster comes from the video file.
        Glide.with(this).load(videoPath).into(mBinding.videoPlayer.posterImageView)

        mBinding.videoPlayer.setKeepScreenOn(true)
    }

    override fun onPause() {
        super.onPause()
        // This is a static call with no player argument, so it acts on whatever player Jzvd treats
        // as current.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("VideoPreviewFragment onCreateView")
        // The root comes from the binding delegate, and the inflater and container go unused.
        return mBinding.root

    }
}
