package nav

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cn.dravato.photorecover.R
import cn.dravato.photorecover.ui.MainActivity

/**
 * Keeps the activity's current destination and shows the bottom bar only on the four tabs.
 */
class DestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    private val tabIds = setOf(R.id.navigation_home, R.id.navigation_file_scan, R.id.navigation_file_export, R.id.navigation_my)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.currentDestinationId = destination.id
        activity.mBinding.bottomNavigation.visibility = if (destination.id in tabIds) View.VISIBLE else View.GONE
        // the root listener pads by the bottom bar's visibility
        ViewCompat.requestApplyInsets(activity.mBinding.constraintRoot)
    }
}
