/*
 * Robolectric tests of the export side: the Export tab counts, the per-category file screen with
 * select all, share and delete, the full-screen preview, day sections, and ExportFileFlow copying
 * files into their folders. put plants files into the folder FileDirs.get gives each FileCategory,
 * with the file name as content and a chosen modified time, so order and grouping can be checked.
 * page looks up the primary fragment in the NavHostFragment's child manager and waits until it has
 * the wanted type and a view. The privacy flag is set before each test, and the static token is
 * cleared after.
 */
package cn.dravato.photorecover

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.dravato.photorecover.ui.MainActivity
import cn.dravato.photorecover.ui.dialog.VipFunctionTipsPopupView
import cn.dravato.photorecover.ui.fragment.ExportFileContentFragment
import cn.dravato.photorecover.ui.fragment.ExportFileFragment
import cn.dravato.photorecover.ui.fragment.FileExportFragment
import cn.dravato.photorecover.ui.fragment.PhotoPreviewFragment
import cn.dravato.photorecover.ui.fragment.PreviewFragment
import cn.dravato.photorecover.ui.fragment.VideoPreviewFragment
import cn.dravato.photorecover.viewmodel.ExportFileFlow
import cn.dravato.photorecover.viewmodel.PreviewViewModel
import cn.renletix.module.BaseApplication
import cn.renletix.module.model.FileInfoWrap
import filetype.FileType
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.FileCategory
import storage.FileDirs
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * Application context shared by the file helpers and preference setup.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000. The product is a Long because
     * 3600_000L is a Long.
     */
    private val day = 24 * 3600_000L
    /**
     * Calendar months are zero-based, so 4 is the fifth month. The millisecond field is left as it
     * was, which cannot move noon across a day boundary.
     */
    private val noon = Calendar.getInstance().apply { set(2024, 4, 10, 12, 0, 0) }.timeInMillis

    @Before
    fun agree() {
        app.getSharedPreferences("app_preference", 0).edit().putBoolean("isAgreePrimary", true).commit()
    }

    @After
    fun logout() {
        BaseApplication.mAccessToken = null
    }

    /**
     * Returns the File so tests can read or check it later. The last-modified time drives sort
     * order and day grouping in the lists.
     */
    private fun put(category: FileCategory, name: String, time: Long = noon) =
        File(FileDirs.get(app, category), name).apply { writeText(name); setLastModified(time) }

    /**
     * The NavHostFragment hosts each destination in its child manager and marks the current one as
     * the primary navigation fragment.
     */
    private fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private inline fun <reified T : Fragment> MainActivity.page(): T {
        // Also waits for the view, so callers can use the fragment's binding immediately.
        TestApp.waitUntil { current() is T && current()!!.view != null }
        return current() as T
    }

    private fun openExportTab(activity: MainActivity): FileExportFragment {
        activity.mBinding.bottomNavigation.selectedItemId = R.id.navigation_file_export
        return activity.page()
    }

    /**
     * View holders exist only after the RecyclerView has laid out, so the tap waits for the holder
     * at that position.
     */
    private fun ExportFileContentFragment.tap(position: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The up button is the toolbar's only ImageButton child.
     */
    private fun Toolbar.tapBack() = children.first { it is ImageButton }.performClick()

    /**
     * nextStartedActivity removes the intent from Robolectric's queue. The share is wrapped in a
     * chooser whose EXTRA_INTENT holds the real intent.
     */
    private fun sharedIntent(activity: MainActivity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun exportTabCountsEachFolderAndEachCardOpensItsTab() {
        // The four folders get 1, 2, 1 and 3 files, which must appear in the four card labels in
        // that order.
        put(FileCategory.RECOVER, "r.jpg")
        put(FileCategory.IMAGE, "a.jpg"); put(FileCategory.IMAGE, "b.png")
        put(FileCategory.VIDEO, "v.mp4")
        listOf("d.pdf", "e.txt", "f.doc").forEach { put(FileCategory.DOCUMENT, it) }
        val activity = TestApp.launch().get()
        var tab = openExportTab(activity)
        TestApp.waitUntil {
            with(tab.mBinding) {
                listOf(tvRecoverImageCount, tvExportImageCount, tvExportVideoCount, tvExportDocCount)
                    .map { it.text.toString() } == listOf("1", "2", "1", "3")
            }
        }
        // Card i opens the file screen on page i with pageTitles[i] as the title. The tab is
        // looked up again after each back.
        for (position in 0..3) {
            with(tab.mBinding) { listOf(cardRecoverImage, cardExportImage, cardExportVideo, cardExportDoc) }[position].performClick()
            val files = activity.page<ExportFileFragment>()
            TestApp.waitUntil { files.mBinding.viewPager.currentItem == position }
            assertEquals(ExportFileFragment.pageTitles[position], files.mBinding.toolbar.title)
            files.mBinding.toolbar.tapBack()
            tab = activity.page()
        }
    }

    @Test
    fun exportedFilesSelectAllShareDeleteAndPreview() {
        // Two images a day apart fall into separate day sections. The recovered file shows that
        // deleting images leaves the other folder alone.
        put(FileCategory.IMAGE, "old.jpg", noon - day)
        put(FileCategory.IMAGE, "new.jpg", noon)
        put(FileCategory.RECOVER, "kept.jpg")
        val controller = TestApp.launch()
        var activity = controller.get()
        openExportTab(activity).mBinding.cardExportImage.performClick()
        val files = activity.page<ExportFileFragment>()
        // contentFragments[1] is the exported-image page. Its four entries are two day headers and
        // two files: header, new, header, old.
        val page = files.contentFragments[1]
        TestApp.waitUntil { page.isAdded && page.mAdapter.data.size == 4 }

        // Position 3 is the older file. The preview lists both images newest first and opens on
        // the second one.
        page.tap(3)
        val preview = activity.page<PreviewFragment>()
        assertEquals(listOf("new.jpg", "old.jpg"), preview.mFileInfoWrapList.map { it.fileName })
        TestApp.waitUntil { preview.binding.viewPager.currentItem == 1 }
        preview.binding.toolbar.tapBack()
        activity.page<ExportFileFragment>()
        // a rotation recreates the screen: its pages come back from the child fragment manager
        activity = controller.recreate().get()
        val back = activity.page<ExportFileFragment>()
        // The page must be taken from the recreated screen, because the old content fragment
        // belonged to the destroyed activity.
        val content = back.contentFragments[1]
        TestApp.waitUntil { content.isAdded && content.mAdapter.data.size == 4 }

        // Headers have no fileInfo and are dropped by mapNotNull, so the check covers only file
        // entries.
        back.selectAllCheckBox.performClick()
        assertTrue(content.mAdapter.data.mapNotNull { it.fileInfo }.all { it.isChecked })
        back.mBinding.tvShare.performClick()
        val share = sharedIntent(activity)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The share carries content URIs from the app's FileProvider, in list order, rather than
        // file paths.
        assertEquals(listOf("new.jpg", "old.jpg"), uris.map { it.lastPathSegment })
        assertTrue(uris.all { it.authority == "cn.dravato.photorecover.fileprovider" })

        // Delete asks for confirmation first, and the file still exists while the dialog is open.
        back.mBinding.toolbar.menu.performIdentifierAction(R.id.menu_del, 0)
        TestApp.waitUntil { activity.findViewById<View>(R.id.tv_confirm) != null }
        assertTrue(File(FileDirs.get(app, FileCategory.IMAGE), "new.jpg").exists())
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // After confirming, the image folder ends empty while the recovered folder keeps its file.
        TestApp.waitUntil { content.mAdapter.data.isEmpty() }
        assertEquals(0, FileDirs.get(app, FileCategory.IMAGE).listFiles()!!.size)
        assertTrue(File(FileDirs.get(app, FileCategory.RECOVER), "kept.jpg").exists())

        back.mBinding.toolbar.tapBack()
        val tab = activity.page<FileExportFragment>()
        // Back on the Export tab, the counts are recomputed from disk: 0 exported images and 1
        // recovered.
        TestApp.waitUntil { tab.mBinding.tvExportImageCount.text == "0" && tab.mBinding.tvRecoverImageCount.text == "1" }
    }

    @Test
    fun previewPagesClampedSharesExportsOnlyForVipAndDeletes() {
        // Three recovered files one second apart form one day section: the header at 0, then p1,
        // v.mp4 and p2 at 1 to 3. Tapping 1 opens the preview on p1.
        put(FileCategory.RECOVER, "p1.jpg", noon)
        put(FileCategory.RECOVER, "v.mp4", noon - 1000)
        put(FileCategory.RECOVER, "p2.png", noon - 2000)
        val activity = TestApp.launch().get()
        openExportTab(activity).mBinding.cardRecoverImage.performClick()
        val page = activity.page<ExportFileFragment>().contentFragments[0]
        TestApp.waitUntil { page.isAdded && page.mAdapter.data.size == 4 }
        page.tap(1)
        val preview = activity.page<PreviewFragment>()
        val pager = preview.binding.viewPager
        // The page in front is the resumed fragment among the preview's children.
        fun shown() = preview.childFragmentManager.fragments.first { it.isResumed }

        // The slide buttons clamp to the list bounds: left on the first item stays at 0, and a
        // second right from the middle stops at the last index, 2.
        preview.binding.ivLeftSlide.performClick()
        TestApp.waitUntil { pager.currentItem == 0 && shown() is PhotoPreviewFragment }
        preview.binding.ivRightSlide.performClick()
        TestApp.waitUntil { pager.currentItem == 1 && shown() is VideoPreviewFragment }
        preview.binding.ivRightSlide.performClick()
        preview.binding.ivRightSlide.performClick()
        TestApp.waitUntil { pager.currentItem == 2 && shown() is PhotoPreviewFragment }

        // Sharing from the preview uses ACTION_SEND with the single file of the current page.
        preview.binding.toolbar.menu.performIdentifierAction(R.id.menu_share, 0)
        val share = sharedIntent(activity)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("p2.png", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)

        val exported = File(FileDirs.get(app, FileCategory.IMAGE), "p2.png")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // the VIP request fails (nothing listens there): no export, no tip, the app goes on
        val server = System.getProperty("photorecover.server")
        // The property is restored right after the tap so the later steps reach the test server
        // again.
        System.setProperty("photorecover.server", "http://127.0.0.1:1/")
        assertNull(TestApp.crashIn { preview.binding.tvExport.performClick() })
        System.setProperty("photorecover.server", server)
        assertFalse(exported.exists() || content.children.any { it is VipFunctionTipsPopupView })

        // A signed-in but non-VIP account gets the VIP tip popup instead of an export. After
        // cancelling it and making the account VIP, the next tap copies the file into the image
        // folder.
        val token = TestApp.signUp().also { BaseApplication.mAccessToken = it }
        preview.binding.tvExport.performClick()
        TestApp.waitUntil { content.children.any { it is VipFunctionTipsPopupView } }
        assertFalse(exported.exists())
        content.children.first { it is VipFunctionTipsPopupView }.findViewById<View>(R.id.tv_cancel).performClick()
        TestApp.server.setVip(token, true)
        preview.binding.tvExport.performClick()
        TestApp.waitUntil { exported.exists() && ShadowToast.getTextOfLatestToast() == "导出成功" }
        // The export is a copy, so its content is still the name put wrote into the original.
        assertEquals("p2.png", exported.readText())

        // Deleting the last of three pages removes the source file and leaves two pages, with the
        // pager on the new last index, 1.
        preview.binding.toolbar.menu.performIdentifierAction(R.id.menu_del, 0)
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertFalse(File(FileDirs.get(app, FileCategory.RECOVER), "p2.png").exists())
        TestApp.waitUntil { pager.adapter!!.itemCount == 2 && pager.currentItem == 1 }

        preview.binding.toolbar.tapBack()
        TestApp.waitUntil { activity.currentDestinationId == R.id.exportFileFragment }
    }

    @Test
    fun sectionsGroupFilesByDayNewestFirst() {
        fun wrap(name: String, time: Long) = FileInfoWrap(name, "/x/$name", 1, time, null, FileType.Image)
        // toSections sorts newest first and starts a header whenever the day changes. So b at noon
        // heads its day, then c, one minute after a, comes before a under the previous day.
        // Headers are written year-month-day with two-digit fields.
        val sections = ExportFileContentFragment.toSections(
            listOf(wrap("a", noon - day), wrap("b", noon), wrap("c", noon - day + 60_000)))
        assertEquals(listOf("2024-05-10", "b", "2024-05-09", "c", "a"),
                     sections.map { if (it.isHeader) it.header else it.fileInfo.fileName })
    }

    @Test
    fun collectorCopiesPlainPathsAndContentUrisIntoTheirFolder() = runBlocking {
        // ExportFileFlow emits each item in order while copying it into its FileType's folder. A
        // plain path is copied as a file, a content URI is read through the content resolver, and
        // a file already in its folder stays put.
        val plain = File(app.cacheDir, "plain.jpg").apply { writeText("plain") }
        val uri = Uri.parse("content://media/external/video/media/7")
        // Robolectric's content resolver returns this stream when the URI is opened.
        shadowOf(app.contentResolver).registerInputStream(uri, "clip".byteInputStream())
        val inPlace = put(FileCategory.DOCUMENT, "in.pdf")
        val emitted = mutableListOf<String>()
        ExportFileFlow(flowOf(FileInfoWrap("plain.jpg", plain.path, 5, 0, null, FileType.Image),
                              FileInfoWrap("clip.mp4", uri.toString(), 4, 0, null, FileType.Video),
                              FileInfoWrap("in.pdf", inPlace.path, 6, 0, null, FileType.Document)),
                       PreviewViewModel(app)).collect { emitted += it.fileName }
        assertEquals(listOf("plain.jpg", "clip.mp4", "in.pdf"), emitted)
        assertEquals("plain", File(FileDirs.get(app, FileCategory.IMAGE), "plain.jpg").readText())
        assertEquals("clip", File(FileDirs.get(app, FileCategory.VIDEO), "clip.mp4").readText())
        // A file already in its target folder keeps its content, so no copy onto itself truncates
        // it.
        assertEquals("in.pdf", inPlace.readText())
    }
}
