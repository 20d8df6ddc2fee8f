/*
 * Robolectric tests of the account flow: the Mine tab, login, the VIP purchase screen, settings
 * with account cancellation, and the Preference store with the API response helpers. Every test
 * writes to the app_preference shared preferences. The static BaseApplication.mAccessToken is
 * cleared before and after each test because it outlives a single test. openMine stores a
 * signed-in user in the same form login uses, launches MainActivity through TestApp and moves to
 * the Mine tab, waiting at each navigation step. Accounts and VIP status come from TestApp.signUp
 * and TestApp.server, and small MainActivity extensions find, read and click views.
 */
package cn.dravato.photorecover

import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.dravato.photorecover.adapter.VipPriceAdapter
import cn.dravato.photorecover.ui.MainActivity
import cn.renletix.module.BaseApplication
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.model.WxUserInfo
import cn.renletix.module.utils.Preference
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * This is a getter, so every access uses the current test's application context. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_preference", 0)

    /**
     * Parses the stored UserInfo JSON back into a WxLoginModel. After logout or cancellation the
     * tests expect its token to be the empty string, not null.
     */
    private val storedToken get() = Gson().fromJson(prefs.getString("UserInfo", null), WxLoginModel::class.java).access_token

    @Before
    fun skipPrivacyPopup() {
        // commit writes synchronously, so the flag is already stored when the activity launches.
        // Without it, the privacy popup that FirstRunTest exercises would appear on launch.
        prefs.edit().putBoolean("isAgreePrimary", true).commit()
        BaseApplication.mAccessToken = null
    }

    @After
    fun forgetToken() {
        BaseApplication.mAccessToken = null
    }

    /**
     * Set by openMine. The login test uses it to drive the activity through pause, stop, start and
     * resume.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Stores a signed-in user as login does, then opens the Mine tab. */
    private fun openMine(token: String?): MainActivity {
        // A null token leaves preferences untouched, so the app starts logged out.
        if (token != null) {
            prefs.edit().putBoolean("isLogin", true)
                .putString("UserInfo", Gson().toJson(WxLoginModel(token, WxUserInfo(nickname = "测试用户")))).commit()
        }
        controller = TestApp.launch()
        val activity = controller.get()
        // The tab is switched only once home is current, and the second wait returns only when
        // Mine is shown.
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_home }
        activity.mBinding.bottomNavigation.selectedItemId = R.id.navigation_my
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my }
        return activity
    }

    /**
     * findViewById returns the first match in the whole window hierarchy, so an id shared by
     * several screens resolves to the first one found.
     */
    private fun MainActivity.view(id: Int): View = findViewById(id)

    private fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    private fun MainActivity.tap(id: Int) {
        view(id).performClick()
    }

    /**
     * Depth-first search from the decor view for the first TextView whose text equals the given
     * string, used for dialog buttons with no known id. The !! makes a missing text fail the test
     * with a NullPointerException.
     */
    private fun MainActivity.tapText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(window.decorView)!!.performClick()
    }

    private fun MainActivity.tapToolbarBack() {
        // The toolbar's up button is an ImageButton child with no id, so it is found by type.
        // first throws NoSuchElementException if there is none.
        val toolbar = view(R.id.toolbar) as ViewGroup
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
    }

    /**
     * Waits for destination, presses back through the dispatcher, then waits for back, which
     * proves the screen both opened and returns to where it came from.
     */
    private fun MainActivity.goesTo(destination: Int, back: Int) {
        TestApp.waitUntil { currentDestinationId == destination }
        onBackPressedDispatcher.onBackPressed()
        TestApp.waitUntil { currentDestinationId == back }
    }

    @Test
    fun mineShowsStoredUserAndServerVipThenEntriesAndLogout() {
        // The account is made VIP on the server before launch, so the first check the Mine tab
        // makes already sees VIP.
        val token = TestApp.signUp()
        TestApp.server.setVip(token, true)
        val activity = openMine(token)
        // The VIP text arrives from the server after launch, hence the wait. The username comes
        // from stored UserInfo and is read right after.
        TestApp.waitUntil { activity.text(R.id.tv_desc) == "VIP会员" }
        assertEquals("测试用户", activity.text(R.id.tv_username))
        assertEquals("续费会员", activity.text(R.id.tv_open_vip))
        // the login screen keeps the stored user
        activity.navController.navigate(R.id.loginFragment)
        activity.goesTo(R.id.loginFragment, R.id.navigation_my)
        // Opening and leaving login must not overwrite UserInfo: the token read back is still the
        // signed-up one.
        assertEquals(token, storedToken)

        // Each Mine entry is opened and closed in turn. goesTo returns to Mine every time, so the
        // next tap finds its row.
        activity.tap(R.id.rl_recover)
        activity.goesTo(R.id.exportFileFragment, R.id.navigation_my)
        activity.tap(R.id.rl_server_center)
        activity.goesTo(R.id.webFragment, R.id.navigation_my)
        activity.tap(R.id.rl_setting)
        activity.goesTo(R.id.settingFragment, R.id.navigation_my)

        // Logout clears three stores: the isLogin flag (read with default true, so a missing key
        // would also fail), the stored token, which becomes empty, and the static mAccessToken.
        activity.tap(R.id.tv_logout)
        TestApp.waitUntil { activity.currentDestinationId == R.id.loginFragment }
        assertFalse(prefs.getBoolean("isLogin", true))
        assertEquals("", storedToken)
        assertNull(BaseApplication.mAccessToken)
        // Login was pushed on top of Mine, so back returns to Mine, which now shows the logged-out
        // name.
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my }
        assertEquals("请登录", activity.text(R.id.tv_username))
        // logged out, "open VIP" leads to login
        activity.tap(R.id.tv_open_vip)
        TestApp.waitUntil { activity.currentDestinationId == R.id.loginFragment }
    }

    @Test
    fun loginNeedsAgreementThenStoresUserAndMineRefreshes() {
        // Starts with no stored user, so the avatar tap below leads to login.
        val activity = openMine(null)
        assertEquals("请登录", activity.text(R.id.tv_username))
        activity.tap(R.id.iv_header)
        TestApp.waitUntil { activity.currentDestinationId == R.id.loginFragment }

        // The first ClickableSpan in the agreement text is invoked directly rather than by a
        // touch, which would need layout. It must open the web page and come back to login.
        val agreement = activity.view(R.id.tv_user_agreement) as TextView
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java).first().onClick(agreement)
        activity.goesTo(R.id.webFragment, R.id.loginFragment)

        // With the checkbox unticked, login only shows the toast and stays on the login screen.
        activity.tap(R.id.iv_login_btn)
        assertEquals("请先阅读并同意隐私政策！", ShadowToast.getTextOfLatestToast())
        (activity.view(R.id.cb_user_agreement) as CheckBox).isChecked = true
        // leaving the app and coming back does not answer the login twice
        controller.pause().stop().start().resume()
        // Success is read from the destination plus the new default username, then from the toast,
        // the isLogin flag, and the stored token matching the static one.
        activity.tap(R.id.iv_login_btn)
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my && activity.text(R.id.tv_username).startsWith("微信用户") }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("isLogin", false))
        assertEquals(storedToken, BaseApplication.mAccessToken)
        // the new account is known to the server: not VIP yet
        TestApp.waitUntil { activity.text(R.id.tv_open_vip) == "开通会员" }
        assertEquals("会员身份暂未点亮", activity.text(R.id.tv_desc))
    }

    @Test
    fun payListsPackagesChecksOneOfEachAndShowsUnpaidResult() {
        // A freshly signed-up account is not VIP, so open VIP leads to the package list.
        val activity = openMine(TestApp.signUp())
        activity.tap(R.id.tv_open_vip)
        val meals = activity.view(R.id.rv_meal) as RecyclerView
        val adapter = meals.adapter as VipPriceAdapter
        // The server offers three packages, and only the first is checked by default.
        TestApp.waitUntil { adapter.itemCount == 3 }
        assertEquals(listOf(true, false, false), adapter.data.map { it.isChecked })
        // Robolectric performs no real layout, so the list is measured and laid out by hand at
        // 1000 by 400 px to create the view holder for position 1.
        meals.measure(0, 0)
        meals.layout(0, 0, 1000, 400)
        // Clicking the second package moves the single check to it: false, true, false.
        meals.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(false, true, false), adapter.data.map { it.isChecked })

        val wx = activity.view(R.id.cb_wxpay) as CheckBox
        val ali = activity.view(R.id.cb_alipay) as CheckBox
        // The two payment rows behave as a radio pair: tapping a row checks its box and clears the
        // other.
        activity.tap(R.id.rl_alipay)
        assertTrue(ali.isChecked && !wx.isChecked)
        activity.tap(R.id.rl_wx_pay)
        assertTrue(wx.isChecked && !ali.isChecked)

        // The result screen is reached and reports the payment unfinished.
        activity.tap(R.id.iv_pay)
        TestApp.waitUntil { activity.currentDestinationId == R.id.payResultFragment }
        assertEquals("支付未完成", activity.text(R.id.tv_pay_result))
        // billing answered unpaid: still not VIP
        assertEquals("开通会员", runBlocking { RetrofitManager.getInstance().getApiService().getVipInfo() }.data.btnName)
        // The result screen is left with the toolbar's up button and lands back on Mine.
        activity.tapToolbarBack()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my }
    }

    @Test
    fun settingsShowsInfoOpensAppealAndCancelsAccountAfterConfirm() {
        // The token is kept so that, after cancellation, it can be replayed against the server.
        val token = TestApp.signUp()
        val activity = openMine(token)
        activity.tap(R.id.rl_setting)
        TestApp.waitUntil { activity.currentDestinationId == R.id.settingFragment }
        // The three info rows show the package versionName, Build.DEVICE and a fixed service
        // account string.
        assertEquals(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName, activity.text(R.id.tv_app_version))
        assertEquals(Build.DEVICE, activity.text(R.id.tv_device))
        assertEquals("123456789", activity.text(R.id.tv_server_account))

        activity.tap(R.id.rl_user_explain)
        activity.goesTo(R.id.webFragment, R.id.settingFragment)

        // Cancel only asks first: isLogin is still true until the confirm button is pressed.
        activity.tap(R.id.rl_cancel_account)
        assertTrue(prefs.getBoolean("isLogin", false))
        activity.tapText("确定")
        // Cancellation completes after a server round trip, hence the wait for the toast. It then
        // clears the same three stores as logout.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertFalse(prefs.getBoolean("isLogin", true))
        assertEquals("", storedToken)
        assertNull(BaseApplication.mAccessToken)
        // the server no longer knows the account
        BaseApplication.mAccessToken = token
        // Setting the old token back by hand shows the server now answers needLogin for it.
        assertTrue(runBlocking { RetrofitManager.getInstance().getApiService().getVipInfo() }.needLogin())

        activity.tapToolbarBack()
        TestApp.waitUntil { activity.currentDestinationId == R.id.navigation_my }
        assertEquals("请登录", activity.text(R.id.tv_username))
    }

    @Test
    fun preferenceStoresObjectAndApiResponseTellsSuccessFromLoginNeeded() {
        // Preference is a property delegate over a preference key. With nothing stored it yields
        // the default, whose token is the empty string.
        var user by Preference("UserInfo", WxLoginModel())
        assertEquals("", user.access_token)
        user = WxLoginModel("t1", WxUserInfo(nickname = "名字", headimgurl = "http://x/h.png"))
        // A second delegate on the same key reads what the first wrote, which shows the value goes
        // through storage and not through the first delegate instance.
        val again by Preference("UserInfo", WxLoginModel())
        assertEquals("t1", again.access_token)
        assertEquals("名字", again.info?.nickname)

        TestApp.server
        val api = RetrofitManager.getInstance().getApiService()
        BaseApplication.mAccessToken = null
        // Without a token the response reports login needed and is not a success. With a new
        // account it succeeds with isUserVip false, and setVip turns that true.
        val anonymous = runBlocking { api.getVipInfo() }
        assertTrue(anonymous.needLogin())
        assertFalse(anonymous.isSuccess)
        val token = TestApp.signUp()
        BaseApplication.mAccessToken = token
        val notVip = runBlocking { api.getVipInfo() }
        assertTrue(notVip.isSuccess && !notVip.needLogin() && !notVip.data.isUserVip)
        TestApp.server.setVip(token, true)
        assertTrue(runBlocking { api.getVipInfo() }.data.isUserVip)
    }
}
