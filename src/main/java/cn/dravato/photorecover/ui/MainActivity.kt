/*
 * Hosts the app's navigation screens. onCreate draws the window edge to edge, binds the bottom
 * navigation bar to the NavHostFragment's controller, and installs a destination-change listener
 * and a window-insets listener. onBackPressed first lets the video player consume the key. On four
 * top-level destinations it then requires a second press within 3 seconds, which sends the user to
 * the launcher instead of finishing the activity. This class never assigns currentDestinationId,
 * so while it stays -1 every back press takes the default path.
 */
package cn.dravato.photorecover.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.listeners.InsetsAndMenuListener
import cn.dravato.photorecover.R
import cn.dravato.photorecover.databinding.ActivityMainBinding
import cn.jzvd.Jzvd
import nav.DestinationListener
import util.ToastUtils

class MainActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityMainBinding
    lateinit var navController: NavController
    var lastBackPressTime: Long = 0 // 上次返回键按下的时间
    var currentDestinationId: Int = -1 // 当前导航目标ID

    override fun onBackPressed() {
        // 视频播放器已处理返回键时直接返回
        if (Jzvd.backPress()) return
        // 检查当前目标是否需要双击返回键退出应用
        if (currentDestinationId == R.id.navigation_file_scan || currentDestinationId == R.id.navigation_file_export || currentDestinationId == R.id.navigation_home || currentDestinationId == R.id.navigation_my) {
            // The first press always shows the toast because lastBackPressTime starts at 0. For
            // example, a press at 12000 ms after one at 10000 ms is 2000 ms apart, which is within
            // 3000, so it goes home; a press at 14000 ms would show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 3000L) {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.showToast(this, "再次点击返回键退出应用")
            }else{
                // Opening the home screen moves this task to the background rather than destroying
                // the activity, so the current state is kept.
                val startMain = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(startMain)
            }
        } else {
            super.onBackPressed() // 其他情况执行默认的返回操作
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false) // 窗口不自动适应系统窗口inset
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // 获取导航控制器
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The same controller drives the bottom navigation bar and the destination listener, so
        // both see the same back stack.
        navController = navHostFragment.navController
        // 设置导航目标变化监听
        lifecycleScope.launchWhenResumed { navController.addOnDestinationChangedListener(DestinationListener(this@MainActivity)) }
        // 设置底部导航栏
        mBinding.bottomNavigation.setupWithNavController(navController)
        // 处理窗口inset变化
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.constraintRoot, InsetsAndMenuListener(this))
    }
}
