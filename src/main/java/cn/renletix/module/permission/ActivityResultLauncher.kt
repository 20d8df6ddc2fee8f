package cn.renletix.module.permission

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Starts an activity for its result. Registered like [MultiPermissionLauncher].
 */
class ActivityResultLauncher : DefaultLifecycleObserver {

    private var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    private var onError: () -> Unit = {}
    private var onSuccess: (Intent?) -> Unit = {}

    override fun onCreate(owner: LifecycleOwner) {
        launcher = (owner as ComponentActivity).activityResultRegistry.register(
            "ActivityResultLauncher#${System.identityHashCode(this)}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) onSuccess(result.data) else onError()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        launcher = null
    }

    fun launch(intent: Intent, onError: () -> Unit = {}, onSuccess: (Intent?) -> Unit) {
        this.onError = onError
        this.onSuccess = onSuccess
        launcher?.launch(intent)
    }
}
