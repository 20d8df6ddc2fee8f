/*
 * Exercises scanning: the Home and file-scan entries that open the scan screen with a title and
 * numeric type, and the scan screen's results, filter popup, selection, export and back
 * confirmation. It also covers the view model's filter and sort rules and SmartScanManager's file
 * walk, Android/data tree walk and MediaStore reading. Test data are real files on the emulated
 * external storage with chosen sizes and ages. The nested Provider answers MediaStore and
 * documents queries under their authorities. Each test starts with the agreement flag set and no
 * token, and until keeps the paused main looper moving while it polls.
 */
package cn.dravato.photorecover

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.dravato.photorecover.adapter.SmartScanAdapter
import cn.dravato.photorecover.ui.MainActivity
import cn.dravato.photorecover.ui.dialog.*
import cn.dravato.photorecover.viewmodel.SmartScanViewModel
import cn.renletix.module.BaseApplication
import cn.renletix.module.manager.SmartScanManager
import cn.renletix.module.model.FileInfoWrap
import filetype.FileType
import filter.SelectItem
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.FileDirs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * These are getters, so each access reads the Robolectric application and storage directory of
     * the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()
    /**
     * One day in milliseconds, used for file ages and filter windows.
     */
    private val day = 24 * 3600_000L

    /**
     * Runs before every launch, setting the agreement flag and clearing any token, so each test
     * starts signed out.
     */
    @Before
    fun agreed() {
        app.getSharedPreferences("app_preference", 0).edit().putBoolean("isAgreePrimary", true).commit()
        loggedOut()
    }

    /**
     * Also runs after each test, so a token stored from signUp does not carry into the next test
     * through the static field.
     */
    @After
    fun loggedOut() {
        BaseApplication.mAccessToken = null
    }

    /**
     * With no stored DirPermission, an entry first shows the directory tip, and its cancel button
     * still goes on to the scan. Confirm starts ACTION_OPEN_DOCUMENT_TREE for a result. Once a
     * tree comes back, the tree is stored under DirPermission and the scan opens. After that, no
     * entry shows the tip.
     */
    @Test
    fun homeEntriesStartScansAfterTheDirectoryTip() {
        val a = start()
        // no Android/data grant yet: the tip comes first, its "later" button goes on to the scan
        tap(a, R.id.ll_phone_photo)
        click(popup<CustomTipsPopupView>(a), R.id.tv_cancel)
        leaveScan(a, "手机图片", 5)
        // the grant button opens the tree picker and goes on once a tree comes back
        tap(a, R.id.ll_wx_photo)
        click(popup<CustomTipsPopupView>(a), R.id.tv_confirm)
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Hands the tree URI back as the result of the recorded tree-picker request.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(DATA_TREE))
        leaveScan(a, "微信图片", 3)
        assertEquals(DATA_TREE.toString(), app.getSharedPreferences("app_preference", 0).getString("DirPermission", ""))
        // with the grant held the entries go straight to their scans
        for ((id, title, type) in listOf(
            Triple(R.id.ll_qq_photo, "QQ图片", 4), Triple(R.id.iv_top_left, "照片深度查找", 0),
            Triple(R.id.iv_top_right_one, "视频深度查找", 1), Triple(R.id.iv_top_right_two, "文件深度查找", 2),
            Triple(R.id.ll_wx_company_photo, "企业微信图片", 7), Triple(R.id.ll_dingding_photo, "钉钉图片", 8),
            Triple(R.id.ll_download_photo, "下载的图片", 6),
        )) {
            // Each remaining entry must land straight on the scan screen with its own type
            // argument and title.
            tap(a, id)
            leaveScan(a, title, type)
        }
        // The four recovery cards share one destination and differ only in their title argument.
        for ((id, title) in listOf(R.id.card_old_photo_repair to "老照片修复", R.id.card_photo_stretch_repair to "照片高清恢复",
            R.id.card_photo_cartoon to "照片拉伸恢复", R.id.card_photo_blow_up to "图片无损放大")) {
            tap(a, id)
            until { dest(a) == R.id.photoRecoverFragment }
            assertEquals(title, a.navController.currentBackStackEntry!!.arguments!!.getString("title"))
            a.navController.popBackStack()
        }
    }

    /**
     * The file-scan tab's video and document entries carry types 9 to 20. Each pop must return to
     * the file-scan tab, not to Home.
     */
    @Test
    fun fileScanEntriesStartScans() {
        val a = start()
        a.mBinding.bottomNavigation.selectedItemId = R.id.navigation_file_scan
        until { dest(a) == R.id.navigation_file_scan }
        for ((id, title, type) in listOf(
            Triple(R.id.ll_scan_phone_video, "手机视频", 11), Triple(R.id.ll_scan_wx_video, "微信视频", 9),
            Triple(R.id.ll_scan_qq_video, "QQ视频", 10), Triple(R.id.ll_scan_dy_video, "抖音视频", 12),
            Triple(R.id.ll_scan_ks_video, "快手视频", 13), Triple(R.id.ll_scan_other_video, "其他视频", 14),
            Triple(R.id.ll_scan_wx_doc, "微信文档", 15), Triple(R.id.ll_scan_qq_doc, "QQ文档", 16),
            Triple(R.id.ll_scan_wx_company_doc, "企业文档", 17), Triple(R.id.ll_scan_dingding_doc, "钉钉文档", 18),
            Triple(R.id.ll_scan_down_doc, "下载文档", 19), Triple(R.id.ll_scan_other_doc, "其他文档", 20),
        )) {
            tap(a, id)
            leaveScan(a, title, type, R.id.navigation_file_scan)
        }
    }

    @Test
    fun smartScanFindsFiltersSelectsStopsAndAsksBeforeLeaving() {
        // Only the three images of a few kilobytes and up are listed. The 100-byte small.jpg is
        // left out, and so is the PDF, giving a count of three.
        file("Pictures/a.jpg", 6_000, 40 * day)
        file("DCIM/b.png", 600_000, day)
        file("DCIM/c.jpg", 20_000, 10 * day)
        file("DCIM/small.jpg", 100, day)
        file("Download/d.pdf", 10_000, day)
        val a = start()
        val adapter = openScan(a, R.id.ll_phone_photo)
        assertEquals(listOf("a.jpg", "b.png", "c.jpg"), adapter.data.map { it.fileName }.sorted())
        assertEquals("已扫描到3条记录", a.findViewById<TextView>(R.id.tv_scan_result).text.toString())
        // after the scan the stop button opens the filter popup: PNG keeps b.png only
        tap(a, R.id.tv_stop_scan)
        val screen = popup<SmartScanScreenPopupView>(a)!!
        // The second chip of the format row is the PNG option. After confirm, the adapter's data
        // becomes the filtered list.
        screen.findViewById<ViewGroup>(R.id.flex_mime_parent).getChildAt(1).performClick()
        click(screen, R.id.tv_confirm)
        until { adapter.data.map { it.fileName } == listOf("b.png") }
        // checking an item enables export
        val export = a.findViewById<View>(R.id.tv_export)
        assertFalse(export.isEnabled)
        // Checking the first row, now b.png, enables export.
        tick(a, 0)
        assertTrue(export.isEnabled)
        // back asks first, asks again after a cancel, and leaves on confirm
        a.onBackPressedDispatcher.onBackPressed()
        until { popup<CustomTipsPopupView>(a) != null }
        click(popup<CustomTipsPopupView>(a), R.id.tv_cancel)
        until { popup<CustomTipsPopupView>(a) == null }
        a.onBackPressedDispatcher.onBackPressed()
        until { popup<CustomTipsPopupView>(a) != null }
        assertEquals(R.id.smartScanFragment, dest(a))
        click(popup<CustomTipsPopupView>(a), R.id.tv_confirm)
        until { dest(a) == R.id.navigation_home }
        // stop ends a scan at once
        tap(a, R.id.ll_phone_photo)
        click(popup<CustomTipsPopupView>(a), R.id.tv_cancel)
        until { dest(a) == R.id.smartScanFragment }
        tap(a, R.id.tv_stop_scan)
        until { popup<SmartScanFinishPopupView>(a) != null }
        assertEquals("共扫描到0个文件", popup<SmartScanFinishPopupView>(a)!!.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /**
     * The downloads scan sees the single MediaStore row, and the deep photo scan lists m.jpg
     * exactly once. Export with a non-VIP session shows the VIP tip and copies nothing. With VIP,
     * the operate popup appears, the 8,000-byte file is copied into the image export folder, and
     * the popup closes.
     */
    @Test
    fun exportNeedsVipThenCopiesTheCheckedFiles() {
        // a MediaStore row and its file
        val photo = file("DCIM/m.jpg", 8_000, day)
        mediaRows(arrayOf("m.jpg", photo.path, "image/jpeg", photo.lastModified() / 1000, 8_000L))
        val a = start()
        // the downloads scan reads the collection once
        assertEquals(1, openScan(a, R.id.ll_download_photo).data.size)
        a.navController.popBackStack()
        val adapter = openScan(a, R.id.iv_top_left)
        assertEquals(listOf("m.jpg"), adapter.data.map { it.fileName })
        // MediaStore's seconds become the milliseconds the file walk gives
        assertEquals(photo.lastModified() / 1000 * 1000, adapter.data[0].createDataTime)
        tick(a, 0)
        // Stores the stub server's new token in BaseApplication, so the export sees a session
        // without going through the login screen.
        val token = TestApp.signUp().also { BaseApplication.mAccessToken = it }
        tap(a, R.id.tv_export)
        until { popup<VipFunctionTipsPopupView>(a) != null }
        popup<VipFunctionTipsPopupView>(a)!!.dismiss()
        // The export target is FileDirs' image folder plus the original name, and it must not
        // exist before VIP is granted.
        val exported = File(FileDirs.get(app, FileType.Image), "m.jpg")
        assertFalse(exported.exists())

        TestApp.server.setVip(token, true)
        tap(a, R.id.tv_export)
        until { popup<FileOperatePopupView>(a) != null }
        // The full copied length and the closed popup are polled together as one condition.
        until { exported.length() == 8_000L && popup<FileOperatePopupView>(a) == null }
    }

    /**
     * Without a session, tapping a result goes to login. As VIP, the same tap starts ACTION_VIEW
     * on a URI from the app's FileProvider authority.
     */
    @Test
    fun tappingAnItemOpensItBehindTheVipCheck() {
        file("DCIM/v.jpg", 7_000, day)
        val a = start()
        openScan(a, R.id.ll_phone_photo)
        // Polls until RecyclerView has bound a holder for the first row.
        until { item(a, 0) != null }
        item(a, 0)!!.performClick()
        until { dest(a) == R.id.loginFragment }
        a.navController.popBackStack()
        until { dest(a) == R.id.smartScanFragment }

        TestApp.server.setVip(TestApp.signUp().also { BaseApplication.mAccessToken = it }, true)
        until { item(a, 0) != null }
        item(a, 0)!!.performClick()
        until { shadowOf(a).peekNextStartedActivity() != null }
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("cn.dravato.photorecover.fileprovider", view.data!!.authority)
    }

    /**
     * Checks each filter field on its own against a fixed list with ages of 1, 3, 10 and 40 days.
     * Formats match either a suffix or a MIME type, for example image/jpeg counts as jpg. Without
     * a sortType, results come out oldest first: timeType 3 gives mid.jpg (10 days), tiny.jpg (3),
     * new.png (1). Sort types 1 and 2 order by size up and down, 3 and 4 by time newest and oldest
     * first.
     */
    @Test
    fun filterRulesAndSortOrders() {
        val now = System.currentTimeMillis()
        val vm = SmartScanViewModel(app)
        vm.fileInfoList += listOf(
            FileInfoWrap("new.png", "", 600_000, now - day, "png", FileType.Image),
            FileInfoWrap("mid.jpg", "", 1_500_000, now - 10 * day, "image/jpeg", FileType.Image),
            FileInfoWrap("old.gif", "", 20_000_000, now - 40 * day, "gif", FileType.Image),
            FileInfoWrap("tiny.jpg", "", 100_000, now - 3 * day, "jpg", FileType.Image),
            FileInfoWrap("doc.docx", "", 100_000, now - 3 * day, "docx", FileType.Document),
            FileInfoWrap("doc.pdf", "", 100_000, now - 3 * day, "application/pdf", FileType.Document),
            FileInfoWrap("doc.xlsx", "", 100_000, now - 3 * day, "xlsx", FileType.Document),
            FileInfoWrap("doc.pptx", "", 100_000, now - 3 * day, "pptx", FileType.Document),
            FileInfoWrap("doc.txt", "", 100_000, now - 3 * day, "text/plain", FileType.Document),
        )
        fun names(item: SelectItem): List<String> {
            // Clearing the value first makes the wait detect this filter's result rather than the
            // previous one.
            vm.fileInfoWrapLiveData.value = null
            vm.filterData(item)
            until { vm.fileInfoWrapLiveData.value != null }
            // Names starting with doc are dropped for non-document filters, so image assertions
            // list images only.
            return vm.fileInfoWrapLiveData.value!!.map { it.fileName }.filter { item.fileType == FileType.Document || !it.startsWith("doc") }
        }
        val img = FileType.Image
        assertEquals(listOf("tiny.jpg", "new.png"), names(SelectItem(img, timeType = 1)))
        assertEquals(listOf("mid.jpg"), names(SelectItem(img, timeType = 2)))
        assertEquals(listOf("mid.jpg", "tiny.jpg", "new.png"), names(SelectItem(img, timeType = 3)))
        assertEquals(listOf("mid.jpg"), names(SelectItem(img, timeType = 4, startTime = now - 15 * day, endTime = now - 5 * day)))
        assertEquals(listOf("tiny.jpg"), names(SelectItem(img, sizeType = 1)))
        assertEquals(listOf("new.png"), names(SelectItem(img, sizeType = 2)))
        assertEquals(listOf("mid.jpg"), names(SelectItem(img, sizeType = 3)))
        assertEquals(listOf("old.gif"), names(SelectItem(img, sizeType = 5)))
        assertEquals(listOf("new.png"), names(SelectItem(img, formatType = 1)))
        assertEquals(listOf("mid.jpg", "tiny.jpg"), names(SelectItem(img, formatType = 2)))
        assertEquals(listOf("old.gif"), names(SelectItem(img, formatType = 3)))
        assertEquals(listOf("doc.docx"), names(SelectItem(FileType.Document, formatType = 2)))
        assertEquals(listOf("doc.pdf"), names(SelectItem(FileType.Document, formatType = 1)))
        assertEquals(listOf("doc.xlsx"), names(SelectItem(FileType.Document, formatType = 3)))
        assertEquals(listOf("doc.pptx"), names(SelectItem(FileType.Document, formatType = 4)))
        assertEquals(listOf("doc.txt"), names(SelectItem(FileType.Document, formatType = 5)))
        assertEquals(listOf("tiny.jpg", "new.png", "mid.jpg", "old.gif"), names(SelectItem(img, sortType = 1)))
        assertEquals(listOf("old.gif", "mid.jpg", "new.png", "tiny.jpg"), names(SelectItem(img, sortType = 2)))
        assertEquals(listOf("new.png", "tiny.jpg", "mid.jpg", "old.gif"), names(SelectItem(img, sortType = 3)))
        assertEquals(listOf("old.gif", "mid.jpg", "tiny.jpg", "new.png"), names(SelectItem(img, sortType = 4)))
    }

    /**
     * The plain walk classifies by extension. keep.jpg is an Image and weird.xyz is Other. The
     * .log and .dat files, the 100-byte file and the file under the app's own Android/data folder
     * appear in neither.
     */
    @Test
    fun androidDataTreeAndExtensionFilters() {
        val manager = SmartScanManager(app)
        for (f in listOf("P/keep.jpg", "P/weird.xyz", "P/skip.log", "P/skip.dat", "Android/data/${app.packageName}/own.xyz")) file(f, 6_000, day)
        file("P/small.xyz", 100, day)
        fun walked(type: FileType) = runBlocking { manager.scanFile(storage.path, type).toList() }.map { it.fileName }.sorted()
        assertEquals(listOf("keep.jpg"), walked(FileType.Image))
        assertEquals(listOf("weird.xyz"), walked(FileType.Other))

        // the granted Android/data tree is read through the documents provider, down to WeChat's MicroMsg
        val mm = "Android/data/com.tencent.mm/MicroMsg/"
        for (f in listOf("a.jpg", "x/b.png", "d.mp4", "e.xlog")) file(mm + f, 6_000, day)
        file(mm + "c.jpg", 100, day)
        // Registers Provider under the external storage documents authority, so the tree queries
        // are answered from local files.
        Robolectric.buildContentProvider(Provider::class.java).create("com.android.externalstorage.documents")
        app.getSharedPreferences("app_preference", 0).edit().putString("DirPermission", DATA_TREE.toString()).commit()
        // Both the stored tree URI and a persisted read grant on it are in place before the tree
        // walk.
        app.contentResolver.takePersistableUriPermission(DATA_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // For that package only MicroMsg is read: a.jpg and the nested x/b.png are found, while
        // the video, the .xlog file and the 100-byte c.jpg are not. Every path is a document URI
        // under the granted tree.
        val found = runBlocking { manager.scanAndroidDataTree("/storage/emulated/0/Android/data/com.tencent.mm", FileType.Image).toList() }
        assertEquals(listOf("a.jpg", "b.png"), found.map { it.fileName }.sorted())
        assertTrue(found.all { it.filePath.startsWith("$DATA_TREE/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mm%2FMicroMsg%2F") })
        // A package with no folder in the tree yields an empty result instead of failing.
        assertTrue(runBlocking { manager.scanAndroidDataTree("/storage/emulated/0/Android/data/com.x", FileType.Image).toList() }.isEmpty())
    }

    /**
     * Two rows are served and the collector throws on the first. The exception must reach the
     * caller unchanged, and the second row must never be emitted.
     */
    @Test
    fun mediaStoreScanPassesOnACollectorFailure() {
        mediaRows(arrayOf("a.jpg", "/a.jpg", "image/jpeg", 1L, 1L), arrayOf("b.jpg", "/b.jpg", "image/jpeg", 1L, 1L))
        val seen = mutableListOf<String>()
        val failure = runCatching {
            runBlocking {
                SmartScanManager(app).scanPhoneFiles(app, Uri.parse("content://media/external/images/media"), FileType.Image)
                    .collect { seen += it.fileName; throw IllegalStateException("full") }
            }
        }.exceptionOrNull()
        assertEquals("full", failure?.message)
        assertEquals(listOf("a.jpg"), seen)
    }

    /** Without SQLite (Robolectric's media provider needs a native runtime): the rows in [media], and the
     *  tree queries DocumentFile makes, from the external storage as "primary". */
    class Provider : ContentProvider() {
        override fun onCreate() = true
        /**
         * For the media authority, the external volume gets the rows in media and any other volume
         * gets an empty cursor. Every other authority is treated as a documents-tree query.
         */
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) = if (uri.authority == "media") {
            MatrixCursor(arrayOf("_display_name", "_data", "mime_type", "date_added", "_size")).apply {
                if (uri.pathSegments[0] == "external") media.forEach { addRow(it) }
            }
        } else MatrixCursor(projection).apply {
            val root = Environment.getExternalStorageDirectory()
            // Document ids take the form primary:relative/path and map back onto the storage root.
            // For example, primary:Android/data maps to the root's Android/data folder.
            val file = File(root, DocumentsContract.getDocumentId(uri).removePrefix("primary:"))
            // A children query returns one row per entry holding only the child's document id,
            // placed in the projection's first column.
            if (uri.lastPathSegment == "children") {
                file.listFiles()!!.forEach { addRow(arrayOf("primary:" + it.relativeTo(root).path)) }
            } else {
                // Any other query describes the single document: its name, a directory or generic
                // binary MIME type, its size and its modified time, with null for other columns.
                addRow(projection!!.map {
                    when (it) {
                        Document.COLUMN_DISPLAY_NAME -> file.name
                        Document.COLUMN_MIME_TYPE -> if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                        Document.COLUMN_SIZE -> file.length()
                        Document.COLUMN_LAST_MODIFIED -> file.lastModified()
                        else -> null
                    }
                }.toTypedArray())
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion, so the rows reach whichever instance buildContentProvider
             * creates.
             */
            val media = mutableListOf<Array<Any>>()
        }
    }

    /** The MediaStore rows the test-side provider answers with (name, path, MIME type, seconds added, size). */
    private fun mediaRows(vararg rows: Array<Any>) {
        // Clears rows from earlier calls, then registers Provider under the media authority so
        // MediaStore queries reach it.
        Provider.media.clear()
        Provider.media += rows
        Robolectric.buildContentProvider(Provider::class.java).create("media")
    }

    private fun start(): MainActivity {
        val a = TestApp.launch().get()
        until { dest(a) == R.id.navigation_home }
        return a
    }

    /** Checks the scan screen opened with [title] and [type], then goes back. */
    private fun leaveScan(a: MainActivity, title: String, type: Int, from: Int = R.id.navigation_home) {
        // The type comes from the back stack entry, while the title is polled from the view.
        until { dest(a) == R.id.smartScanFragment }
        assertEquals(type, a.navController.currentBackStackEntry!!.arguments!!.getInt("type"))
        until { a.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
        a.navController.popBackStack()
        // Waits for the given origin, Home by default, so the next tap finds its view there.
        until { dest(a) == from }
    }

    /** Starts the scan of a Home entry (past the directory tip) and waits for the finish popup. */
    private fun openScan(a: MainActivity, entry: Int): SmartScanAdapter {
        // Always cancels the directory tip, so this helper only fits entries that show it, which
        // means no DirPermission is stored. The finish popup's count must match the adapter's size
        // before the popup is confirmed.
        tap(a, entry)
        click(popup<CustomTipsPopupView>(a), R.id.tv_cancel)
        until { popup<SmartScanFinishPopupView>(a) != null }
        val finish = popup<SmartScanFinishPopupView>(a)!!
        val adapter = a.findViewById<RecyclerView>(R.id.smart_scan_recycler_view).adapter as SmartScanAdapter
        assertEquals("共扫描到${adapter.data.size}个文件", finish.findViewById<TextView>(R.id.tv_content).text.toString())
        click(finish, R.id.tv_confirm)
        return adapter
    }

    private fun dest(a: MainActivity) = a.navController.currentDestination?.id

    /**
     * v must not be null, so the popup must already be attached when this is called.
     */
    private fun click(v: View?, id: Int) = v!!.findViewById<View>(id).performClick()

    private fun tap(a: Activity, id: Int) {
        // Polls until the view exists, then clicks it.
        until { a.findViewById<View>(id) != null }
        a.findViewById<View>(id).performClick()
    }

    /**
     * Null until RecyclerView has laid out a holder for that position.
     */
    private fun item(a: MainActivity, position: Int): View? =
        a.findViewById<RecyclerView>(R.id.smart_scan_recycler_view)?.findViewHolderForAdapterPosition(position)?.itemView

    private fun tick(a: MainActivity, position: Int) {
        until { item(a, position) != null }
        click(item(a, position), R.id.cb_select)
    }

    /**
     * Writes size zero bytes and moves the modification time back by age milliseconds, so scans
     * and filters see the chosen size and age.
     */
    private fun file(path: String, size: Int, age: Long) = File(storage, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
        setLastModified(System.currentTimeMillis() - age)
    }

    /**
     * lastOrNull picks the most recently added content child of that type.
     */
    private inline fun <reified T : View> popup(a: Activity): T? =
        a.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().lastOrNull()

    /** TestApp.waitUntil that lets the paused clock run: the scan and popups wait on delays. */
    private fun until(done: () -> Boolean) {
        // Each round advances the paused main looper by 50 ms of virtual time and sleeps 10 ms of
        // real time for background threads. It fails after 10 real seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * The primary volume's Android/data tree, used both as the tree picker's answer and as the
         * stored grant.
         */
        val DATA_TREE: Uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
    }
}
