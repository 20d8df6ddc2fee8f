/*
 * Shows recovered and exported files in four swipeable pages, one per file category, under a tab
 * strip and a toolbar. The companion arrays are parallel and indexed by page position: tab text,
 * toolbar title and category all share one index. initView builds the page list, the adapter and
 * the tab mediator; initData then selects the start page, and initListener wires the toolbar, the
 * share button and the title updates on swipe. The mediator is kept so that onDestroyView can
 * detach it, and the next initView rebuilds it for the new view.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.listeners.InsetsAndMenuListener
import cn.dravato.photorecover.R
import cn.dravato.photorecover.databinding.FragmentExportFileLayoutBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import com.google.android.material.tabs.TabLayoutMediator
import listeners.ExportFileClickListener
import storage.FileCategory
import utils.applyInsets

class ExportFileFragment : BaseVmFragment() {

    /**
     * All three arrays must keep the same length and order, because the pager position indexes
     * each of them directly.
     */
    companion object {
        val tabTitles =
            arrayOf("恢复的图片", "导出的图片", "导出的视频", "导出的文件") //tabLayout tab上显示的标题文本
        val pageTitles = arrayOf("恢复的图片", "导出的图片", "导出的视频", "导出的文件") //ViewPager滑动到该Fragment时显示工具条显示的标题文本
        val tabTypes = arrayOf(FileCategory.RECOVER,
                               FileCategory.IMAGE,
                               FileCategory.VIDEO,
                               FileCategory.DOCUMENT) //该Fragment显示哪一种恢复或导出的文件类型
    }

    /**
     * The binding is exposed so that outside click listeners can reach the toolbar and the pager.
     */
    val mBinding: FragmentExportFileLayoutBinding by FragmentDataBinding(FragmentExportFileLayoutBinding::class.java, this)

    /**
     * This list is the adapter's only source of pages. Its size is the page count, and position N
     * returns the instance stored at N.
     */
    val contentFragments: MutableList<ExportFileContentFragment> = mutableListOf()

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Looked up on each access, so it always refers to the current toolbar menu. The cast throws
     * if menu_select_all is missing or its action view is not a CheckBox.
     */
    val selectAllCheckBox
        get() = mBinding.toolbar.menu.findItem(R.id.menu_select_all)
            .actionView as CheckBox

    override fun initView() {
        // The list outlives the view, so it is filled only once. Otherwise each call to initView
        // would add four more pages. Each page receives its own index under "position"; a page the
        // child manager restored (tag "f" + position) is taken over, as the pager shows that one.
        if (contentFragments.isEmpty()) {
            tabTitles.forEachIndexed { index, _ ->
                contentFragments.add(childFragmentManager.findFragmentByTag("f$index") as? ExportFileContentFragment ?: ExportFileContentFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position", index)
                    }
                })
            }
        }

        mBinding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With four pages, a limit of 4 keeps every page alive while the user swipes, so no
            // page is rebuilt.
            offscreenPageLimit = 4
            adapter = ContentPagerAdapter()
        }

        // Any tabs left from an earlier view are cleared first. Attaching the mediator then
        // creates exactly one tab per adapter item.
        mBinding.tabLayout.removeAllTabs()
        val layoutMediator = TabLayoutMediator(mBinding.tabLayout,
                                               mBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator = layoutMediator
        if (!layoutMediator.isAttached) {
            layoutMediator.attach()
        }

        //处理全面屏和键盘遮挡
        mBinding.flContent.applyInsets { view, insets, padding ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            //updatePadding
            view.setPadding(view.paddingLeft,
                            padding.top + systemInsets.top,
                            view.paddingRight,
                            view.paddingBottom)
        }
        // The bottom bar's margin follows the navigation bar or the keyboard, whichever is
        // reported, so it stays above both.
        mBinding.rlBottomParent.applyInsets { view, insets, _ ->
            //updateMargin
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = systemInsets.bottom
        }
    }

    override fun initData() {
        // If no argument is given, the first page is shown. A value outside 0..3 makes the
        // pageTitles lookup throw.
        val position = arguments?.getInt("position") ?: 0
        mBinding.viewPager.setCurrentItem(position, false)
        // The page callback is registered after this first selection, so the title is set here.
        mBinding.toolbar.title = pageTitles[position]
    }

    override fun initListener() {
        // The second argument tells the shared listener which control was clicked: 0 for
        // select-all, 1 for navigation, 2 for share.
        selectAllCheckBox.setOnClickListener(ExportFileClickListener(this, 0))
        mBinding.toolbar.apply {
            // The select-all item is a check box action view with its own click listener, so the
            // menu listener only receives menu_del.
            setOnMenuItemClickListener(InsetsAndMenuListener(this@ExportFileFragment))
            setNavigationOnClickListener(ExportFileClickListener(this@ExportFileFragment, 1))
        }

        //ViewPager滑动更新toolbar的标题
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.toolbar.title = pageTitles[position]
            }
        })

        mBinding.tvShare.setOnClickListener(ExportFileClickListener(this, 2))

    }

    /**
     * The label follows the state: when checked, the box offers to cancel the selection; when
     * unchecked, it offers to select all.
     */
    fun setSelectAll(selectAllCheck: Boolean) {
        selectAllCheckBox.isChecked = selectAllCheck
        selectAllCheckBox.text =
            if (selectAllCheckBox.isChecked) "取消全选" else "全选"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unlinks the tabs from the pager, which is about to be discarded with the old
        // view.
        tabLayoutMediator?.detach()
    }

    inner class ContentPagerAdapter : FragmentStateAdapter(this@ExportFileFragment) {
        override fun getItemCount() = contentFragments.size

        override fun createFragment(position: Int) =
            contentFragments[position]
    }
}
