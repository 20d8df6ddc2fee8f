package listeners

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import cn.dravato.photorecover.ui.fragment.ExportFileFragment
import util.ToastUtils
import java.io.File

/**
 * index 0 is the select-all check box, 1 the navigation back, 2 the share of the checked files.
 * Each acts on the page the view pager shows.
 */
class ExportFileClickListener(private val fragment: ExportFileFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val page = fragment.contentFragments[fragment.mBinding.viewPager.currentItem]
        when (index) {
            0 -> {
                // The check box has already toggled itself; every file on the page follows it.
                val checked = fragment.selectAllCheckBox.isChecked
                fragment.setSelectAll(checked)
                page.mAdapter.data.forEach { it.fileInfo?.isChecked = checked }
                page.mAdapter.notifyDataSetChanged()
            }

            1 -> fragment.findNavController().navigateUp()

            else -> {
                val context = fragment.requireContext()
                val uris = page.mAdapter.data.mapNotNull { it.fileInfo }.filter { it.isChecked }.map {
                    FileProvider.getUriForFile(context, "cn.dravato.photorecover.fileprovider", File(it.filePath))
                }
                if (uris.isEmpty()) {
                    ToastUtils.showToast(context, "请先选择需要分享的文件")
                    return
                }
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                fragment.startActivity(Intent.createChooser(intent, "分享"))
            }
        }
    }
}
