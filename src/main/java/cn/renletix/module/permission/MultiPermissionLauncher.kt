package cn.renletix.module.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Requests several runtime permissions. Added to the activity's lifecycle, it registers with the
 * activity's result registry without an owner, so it may be added after the activity has started.
 */
class MultiPermissionLauncher : DefaultLifecycleObserver {

    private var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    private var granted: () -> Unit = {}
    private var denied: (List<String>) -> Unit = {}
    private var explained: (List<String>) -> Unit = {}

    override fun onCreate(owner: LifecycleOwner) {
        val activity = owner as ComponentActivity
        launcher = activity.activityResultRegistry.register(
            "MultiPermissionLauncher#${System.identityHashCode(this)}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val deniedList = result.filterValues { !it }.keys.toList()
            when {
                deniedList.isEmpty() -> granted()
                // denied but may be asked again: the reason should be explained
                deniedList.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> explained(deniedList)
                else -> denied(deniedList)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        launcher = null
    }

    fun launch(
        permissions: Array<String>,
        granted: () -> Unit = {},
        denied: (List<String>) -> Unit = {},
        explained: (List<String>) -> Unit = {}
    ) {
        this.granted = granted
        this.denied = denied
        this.explained = explained
        launcher?.launch(permissions)
    }
}
