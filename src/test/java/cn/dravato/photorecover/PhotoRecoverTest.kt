/*
 * Drives photo recovery end to end under Robolectric: from the Home card through the sign-in, VIP
 * and picker gates to the success screen, then that screen's own controls, and finally the view
 * model's convert call against an in-process HTTP server. The UI tests rely on TestApp to launch
 * MainActivity, wait on conditions and switch VIP on its stub server. convert points the
 * photorecover.server system property at a local fake and restores it afterwards. Photos are real
 * PNG files on the emulated external storage, so recovered copies can be compared byte for byte.
 */
package cn.dravato.photorecover

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import cn.dravato.photorecover.ui.MainActivity
import cn.dravato.photorecover.widget.CompareView
import cn.dravato.photorecover.viewmodel.PhotoRecoverViewModel
import cn.renletix.module.BaseApplication
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.ui.listeners.GoToPhotoRecoverSuccessAction
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoRecoverTest {

    /**
     * Stores the agreement flag in app_preference before the activity starts. commit rather than
     * apply makes the write complete before TestApp.launch runs. Returns only once the nav
     * controller reports Home.
     */
    private fun launch(): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0).edit()
            .putBoolean("isAgreePrimary", true).commit()
        val activity = TestApp.launch().get()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_home }
        return activity
    }

    /**
     * Saves a blank ARGB bitmap of the given size losslessly as PNG under DCIM, creating the
     * folder first. The chosen width lets later checks tell two photos apart by their decoded
     * width, for example 20 against 40.
     */
    private fun photo(name: String, width: Int, height: Int): File {
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/$name").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * The recovered images are expected in the Recover folder of the app-specific external files
     * directory, and the tests read that folder directly.
     */
    private fun recoverDir() = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Recover")

    /**
     * Searches from the decor root, which holds the content view and anything attached beside it,
     * so a popup's button is found wherever the popup is attached. Returns null until the popup is
     * shown.
     */
    private fun popupButton(activity: MainActivity, id: Int): View? =
        activity.findViewById<View>(android.R.id.content).rootView.findViewById(id)

    /**
     * One activity walks every gate in turn. Each tap on the start button is answered differently
     * as the sign-in and VIP state change, so the steps must keep this order.
     */
    @Test
    fun examplesVipCheckPickerAndRecoveredFileReachSuccessScreen() {
        val activity = launch()
        activity.findViewById<View>(R.id.card_old_photo_repair).performClick()
        TestApp.waitUntil { activity.currentDestinationId == R.id.photoRecoverFragment }
        val shapeOne = activity.findViewById<ShapeableImageView>(R.id.shape_one)
        // shadowOf on a drawable reports the resource it was created from, which identifies the
        // example images without comparing pixels.
        assertEquals(R.mipmap.icon_recover_old_1_after, shadowOf(shapeOne.drawable).createdFromResId)
        val example = activity.findViewById<CompareView>(R.id.photo_recover_example)
        assertEquals(R.mipmap.icon_recover_old_2_before, shadowOf(example.before).createdFromResId)
        // Selecting the first thumbnail should put its example into the comparison's after image
        // and give it the purple stroke, while the second thumbnail's stroke width stays at zero.
        shapeOne.performClick()
        assertEquals(R.mipmap.icon_recover_old_1_after, shadowOf(example.after).createdFromResId)
        assertEquals(activity.getColor(R.color.purple_200), shapeOne.strokeColor!!.defaultColor)
        assertEquals(0f, activity.findViewById<ShapeableImageView>(R.id.shape_two).strokeWidth)

        // Not signed in: the login screen; sign in there and come back.
        activity.findViewById<View>(R.id.tv_start_recover).performClick()
        TestApp.waitUntil { activity.currentDestinationId == R.id.loginFragment }
        activity.findViewById<CheckBox>(R.id.cb_user_agreement).isChecked = true
        activity.findViewById<View>(R.id.iv_login_btn).performClick()
        // Waits for both the return to the recover screen and a token in BaseApplication, so the
        // next tap takes the signed-in branch.
        TestApp.waitUntil { activity.currentDestinationId == R.id.photoRecoverFragment && BaseApplication.mAccessToken != null }

        // Signed in, not VIP: the VIP tip, whose confirm opens the pay popup.
        activity.findViewById<View>(R.id.tv_start_recover).performClick()
        TestApp.waitUntil { popupButton(activity, R.id.tv_confirm) != null }
        popupButton(activity, R.id.tv_confirm)!!.performClick()
        TestApp.waitUntil { popupButton(activity, R.id.iv_pay) != null }
        popupButton(activity, R.id.iv_close)!!.performClick()
        assertEquals(1, activity.findViewById<ViewGroup>(android.R.id.content).childCount) // no popup or loading left

        // VIP: the picker opens; the photo chosen there comes back through its callback.
        TestApp.server.setVip(BaseApplication.mAccessToken!!, true)
        // Advances the main looper by two seconds after VIP is switched on, so pending main-thread
        // work runs before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tv_start_recover).performClick()
        // The picker is started as an activity, so the test polls the shadow until one is recorded
        // and then takes it with nextStartedActivity.
        TestApp.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, picker.component!!.className)
        assertNotNull(activity.packageManager.resolveActivity(picker, 0)) // declared in the manifest
        val original = photo("old.png", 40, 30)
        // Feeds the selection straight into the static result listener, the same callback the
        // picker invokes, with a LocalMedia whose realPath is the written file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = original.path }))

        TestApp.waitUntil { activity.currentDestinationId == R.id.photoRecoverSuccessFragment }
        // single() fails unless exactly one file landed in the Recover folder. The byte comparison
        // then requires the saved result to equal the picked photo.
        val recovered = recoverDir().listFiles()!!.single()
        assertArrayEquals(original.readBytes(), recovered.readBytes())
        // The success screen receives both paths as navigation arguments. recover_path must equal
        // the absolute path of the file found on disk.
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(original.path, args.getString("original_path"))
        assertEquals(recovered.absolutePath, args.getString("recover_path"))
    }

    /**
     * Opens the success screen directly through its navigation action, without a conversion. The
     * original is 20 px wide and the recovered image 40 px wide, so the width of the shown bitmap
     * tells which one is displayed.
     */
    @Test
    fun successShowsTogglesSavesSharesAndGoesBack() {
        val activity = launch()
        val original = photo("before.png", 20, 10)
        val recovered = File(recoverDir().apply { mkdirs() }, "recover_1.png")
        photo("after.png", 40, 20).copyTo(recovered)
        activity.navController.navigate(R.id.photoRecoverSuccessFragment, GoToPhotoRecoverSuccessAction(original.path, recovered.path).arguments)
        TestApp.waitUntil { activity.currentDestinationId == R.id.photoRecoverSuccessFragment }
        val photoView = activity.findViewById<ImageView>(R.id.iv_photo)
        // Null while no BitmapDrawable has been set, which is why the first check waits instead of
        // asserting.
        val shownWidth = { (photoView.drawable as? BitmapDrawable)?.bitmap?.width }
        TestApp.waitUntil { shownWidth() == 40 }
        // the scrim takes the height of the navigation bar
        val scrim = activity.findViewById<View>(R.id.nav_bar_scrim)
        // Sends synthetic insets with a 48 px bottom navigation bar. The scrim's listener must
        // copy that bottom value into its layout height.
        ViewCompat.dispatchApplyWindowInsets(scrim, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build())
        assertEquals(48, scrim.layoutParams.height)
        // A long press switches between the recovered image and the original: 40 becomes 20, and a
        // second press gives 40 again.
        photoView.performLongClick()
        assertEquals(20, shownWidth())
        photoView.performLongClick()
        assertEquals(40, shownWidth())

        activity.findViewById<View>(R.id.save_album).performClick()
        // The save reports completion only through a toast. After that text appears, MediaStore
        // must hold an image row named after the recovered file.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("recover_1.png", it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)))
        }

        activity.findViewById<View>(R.id.tv_share).performClick()
        // The share action wraps an ACTION_SEND intent in a chooser, and the inner intent is read
        // back from EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // The toolbar's navigation icon is the ImageButton among its children, and clicking it
        // must return to Home.
        activity.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_home }

        // a recovered file that is gone leaves the photo empty, and a long press does nothing
        assertNull(TestApp.crashIn {
            // Appending .gone gives a path with no file on disk, so the screen has nothing to
            // decode.
            activity.navController.navigate(R.id.photoRecoverSuccessFragment, GoToPhotoRecoverSuccessAction(original.path, recovered.path + ".gone").arguments)
        })
        val empty = activity.findViewById<ImageView>(R.id.iv_photo)
        // With nothing loaded, the long-press switch must leave the view without any drawable.
        empty.performLongClick()
        assertNull(empty.drawable)
    }

    /** Runs convert against a local enhancement service that records the paths it is called on. */
    private fun convert(styles: List<Int>, answerImage: Boolean, path: String): Pair<List<String>, List<String>> {
        // Records each request path in the order it arrives. The list is returned with the view
        // model's results.
        val calls = mutableListOf<String>()
        // Port 0 lets the system choose a free port, which is read back from fake.address when the
        // property is set.
        val fake = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fake.createContext("/") { ex ->
            calls += ex.requestURI.path
            // The body is form-encoded, so the value after image= is URL-decoded. Echoing it back
            // means a successful convert saves exactly what was uploaded.
            val sent = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8).substringAfter("image="), "UTF-8")
            // Paths under /oauth always get an access_token. Every other path either echoes the
            // image or, when answerImage is false, returns an error code with no image field.
            val answer = if (ex.requestURI.path.startsWith("/oauth")) mapOf("access_token" to "t")
                else if (answerImage) mapOf("image" to sent) else mapOf("error_code" to 216101)
            val out = Gson().toJson(answer).toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        fake.start()
        // The previous property value is restored in finally, so this fake's address never reaches
        // another test.
        val before = System.getProperty("photorecover.server")
        System.setProperty("photorecover.server", "http://127.0.0.1:${fake.address.port}/")
        try {
            // Created only after the property points at the fake.
            val vm = PhotoRecoverViewModel(RuntimeEnvironment.getApplication())
            val results = mutableListOf<String>()
            // Saved paths and error messages go into one list. Both collectors start before the
            // first convert.
            vm.viewModelScope.launch { vm.savedPathState.collect { results += it } }
            vm.viewModelScope.launch { vm.errorFlow.collect { results += it } }
            // Styles run one at a time, and each convert must add exactly one result before the
            // next starts, so results[i] belongs to styles[i]. For example, four styles give four
            // results.
            for ((i, style) in styles.withIndex()) {
                vm.convert(style, path)
                TestApp.waitUntil { results.size == i + 1 }
            }
            return calls to results
        } finally {
            // stop(0) shuts the server down without waiting for exchanges still in progress.
            fake.stop(0)
            if (before == null) System.clearProperty("photorecover.server") else System.setProperty("photorecover.server", before)
        }
    }

    /**
     * Styles 0 to 3 reach four distinct endpoints in style order, after a single token request:
     * five calls for four conversions. Every saved file must sit directly in Recover, be named
     * recover_ followed by digits and .png, and equal the original, since the fake echoes the
     * image.
     */
    @Test
    fun eachStyleCallsItsEndpointAndSavesIntoRecoverFolder() {
        val original = photo("style.png", 8, 8)
        val (calls, saved) = convert(listOf(0, 1, 2, 3), true, original.path)
        val base = "/rest/2.0/image-process/v1/"
        assertEquals(listOf("/oauth/2.0/token", base + "colourize", base + "image_definition_enhance",
            base + "stretch_restore", base + "image_quality_enhance"), calls)
        for (path in saved) {
            val file = File(path)
            assertEquals(recoverDir().absolutePath, file.parentFile!!.absolutePath)
            assertTrue(file.name, file.name.matches(Regex("recover_\\d+\\.png")))
            assertArrayEquals(original.readBytes(), file.readBytes())
        }
    }

    /**
     * An answer without an image and a path that cannot be read must both produce the same single
     * error message and save nothing.
     */
    @Test
    fun enhancementWithoutImageReportsFailureAndSavesNothing() {
        val (_, results) = convert(listOf(1), false, photo("fail.png", 8, 8).path)
        assertEquals(listOf("修复失败"), results)
        // a picked file that cannot be read fails the same way
        assertEquals(listOf("修复失败"), convert(listOf(1), true, "/gone.png").second)
        // isNullOrEmpty accepts both a missing folder, where listFiles returns null, and an empty
        // one.
        assertTrue(recoverDir().listFiles().isNullOrEmpty())
    }
}
