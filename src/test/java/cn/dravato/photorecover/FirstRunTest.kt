/*
 * Robolectric tests of first launch, the web page entry from Mine, status bar flags and ROM
 * version parsing. find walks the view tree depth first from the decor view and returns the first
 * view of the requested type, which is how popups without ids are located. launchHome starts
 * MainActivity and waits for the home destination. The status bar test resets RomInfo.romType to
 * null before each change to system properties or Build.DISPLAY, because detection fills that
 * field.
 */
package cn.dravato.photorecover

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.dravato.photorecover.ui.MainActivity
import cn.dravato.photorecover.ui.dialog.PermissionTipsPopupVew
import cn.dravato.photorecover.ui.dialog.PrimaryPopupView
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers
import statusbar.RomInfo
import statusbar.StatusBarHelper
import util.Logger

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private inline fun <reified T : View> Activity.find(): T? = find(window.decorView, T::class.java)

    /**
     * Checks the view itself before its children, so an outer match wins over a nested one.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        // Returns as soon as any child subtree yields a match, and null when none does.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun launchHome(): MainActivity = TestApp.launch().get().also { a ->
        TestApp.waitUntil { a.currentDestinationId == R.id.navigation_home }
    }

    @Test
    fun privacyPopupAgreeStoresItAndRequestsStoragePermission() {
        // No agreement flag is stored, so the privacy popup shows on launch and stays open on back
        // and on taps on itself.
        val activity = launchHome()
        val popup = activity.find<PrimaryPopupView>()!!
        activity.onBackPressed()
        assertNotNull("back does not close it", popup.parent)
        popup.performClick()
        assertNotNull("an outside tap does not close it", popup.parent)

        // the link span draws in a real colour and opens the web page screen
        val text = popup.findViewById<TextView>(R.id.tv_content).text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).first()
        link.updateDrawState(TextPaint())
        link.onClick(popup)
        TestApp.waitUntil { activity.currentDestinationId == R.id.webFragment }
        activity.onBackPressed()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_home }

        // After returning from the web page the popup is still shown, so agreement is still
        // pending.
        val again = activity.find<PrimaryPopupView>()!!
        again.findViewById<View>(R.id.tv_confirm).performClick()
        assertNull(activity.find<PrimaryPopupView>())
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("isAgreePrimary", false))

        // Agreeing leads straight to the permission tips popup. Confirming it requests write then
        // read storage, in that order.
        activity.find<PermissionTipsPopupVew>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        assertNull(activity.find<PermissionTipsPopupVew>())
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            request.requestedPermissions.toList())

        // A second launch finds the stored agreement and shows no popup of any kind.
        val second = launchHome()
        assertNull(second.find<BasePopupView>())
    }

    @Test
    fun mineWebEntryOpensPageWithTitleAndAddress() {
        // The agreement is stored first so no popup covers the Mine tab.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE)
            .edit().putBoolean("isAgreePrimary", true).commit()
        val activity = launchHome()
        activity.mBinding.bottomNavigation.selectedItemId = R.id.navigation_my
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my }
        activity.findViewById<View>(R.id.rl_user_primary).performClick()
        TestApp.waitUntil { activity.currentDestinationId == R.id.webFragment }

        // The toolbar is reached through the web container's parent, because the toolbar id
        // repeats across screens and findViewById would return the first match.
        val toolbar = (activity.findViewById<View>(R.id.web_parent).parent as View).findViewById<Toolbar>(R.id.toolbar)
        assertEquals("隐私政策", toolbar.title)
        val web = activity.find<WebView>()!!
        // The last loaded address comes from Robolectric's WebView shadow and carries the title's
        // page plus a code query parameter.
        assertEquals("http://photo.recover.example/html/yinsi.html?code=huawei", shadowOf(web).lastLoadedUrl)
        find(toolbar, ImageButton::class.java)!!.performClick()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my }
    }

    @Test
    fun statusBarFlagsForEachCombinationAndRom() {
        val activity = launchHome()
        val decor = activity.window.decorView
        val stable = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val full = stable or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Each call starts from the given before value (0x4000 by default) and returns what
        // setStatusBarDarkIcons leaves, so every case starts from a known state.
        fun flags(fits: Boolean, adjust: Boolean, clear: Boolean, dark: Boolean, before: Int = 0x4000): Int {
            decor.systemUiVisibility = before
            StatusBarHelper.setStatusBarDarkIcons(activity, fits, adjust, clear, dark)
            return decor.systemUiVisibility
        }
        // plain device: the standard flags
        RomInfo.romType = null
        // romType is null, so detection runs and the plain device settles on 3.
        assertEquals(stable or light, flags(true, true, true, true))
        assertEquals(3, RomInfo.romType)
        assertEquals(stable, flags(true, true, true, false))
        assertEquals(full or light, flags(false, true, true, true))
        assertEquals(full, flags(false, false, true, false))
        // With fits true and adjust false, clear true leaves the starting 0x4000 untouched, while
        // clear false replaces it with just the light flag. All false yields 0.
        assertEquals(0x4000, flags(true, false, true, true))
        assertEquals(light, flags(true, false, false, true))
        assertEquals(0, flags(false, false, false, false))

        // MIUI before 7 and Flyme: the legacy flags, then (no ROM extras here) the standard ones
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V6")
        RomInfo.romType = null
        // With the property overridden, the same inputs give the same flags as on the plain
        // device, while detection now reports 1.
        assertEquals(0x4000, flags(true, false, true, true))
        assertEquals(1, RomInfo.romType)
        assertEquals(full, flags(false, false, true, false))
        ShadowSystemProperties.override("ro.miui.ui.version.name", "")
        // Build.DISPLAY is a static final field, so it is changed through ReflectionHelpers.
        // Together with the emptied property, this moves detection to 2.
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "Flyme 8.1.5.0A")
        RomInfo.romType = null
        assertEquals(stable or light, flags(true, true, true, true))
        assertEquals(2, RomInfo.romType)
    }

    @Test
    fun romVersionParsing() {
        // parseInt reads the digits after the leading letter up to the first non-digit, so V7.5
        // gives 7. A name without such digits throws NumberFormatException.
        assertEquals(12, Logger.parseInt("V12"))
        assertEquals(125, Logger.parseInt("V125"))
        assertEquals(7, Logger.parseInt("V7.5"))
        assertTrue(runCatching { Logger.parseInt("MIUI") }.exceptionOrNull() is NumberFormatException)

        // getFlymeVersion takes the major number from the version in Build.DISPLAY and gives 0 for
        // a display string of another form, even one that contains digits.
        for ((display, version) in listOf("Flyme 8.1.5.0A" to 8, "Flyme OS 4.5.4.2U" to 4, "QP1A.190711.020" to 0)) {
            ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", display)
            assertEquals(display, version, RomInfo.getFlymeVersion())
        }
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
        assertEquals("V14", RomInfo.getMiuiVersion())
    }
}
