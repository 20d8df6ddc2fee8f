/*
 * Robolectric test of MainActivity's shell: it opens on home with the bottom navigation visible,
 * each tab changes the current destination, and leaving takes two back presses. The first press
 * only shows a toast and starts no activity. The second starts an ACTION_MAIN intent with
 * CATEGORY_HOME.
 */
package cn.dravato.photorecover

import android.content.Intent
import android.view.View
import cn.dravato.photorecover.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnHomeSwitchesTabsAndLeavesOnDoubleBack() {
        val activity: MainActivity = TestApp.launch().get()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_home }
        assertEquals(View.VISIBLE, activity.mBinding.bottomNavigation.visibility)

        for (tab in listOf(R.id.navigation_file_scan, R.id.navigation_file_export, R.id.navigation_my, R.id.navigation_home)) {
            activity.mBinding.bottomNavigation.selectedItemId = tab
            TestApp.waitUntil { activity.currentDestinationId == tab }
        }

        // The tab loop ends on home, so both back presses act on the start destination.
        activity.onBackPressed()
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assert(home.hasCategory(Intent.CATEGORY_HOME))
    }
}
