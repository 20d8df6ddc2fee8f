package util

import android.content.Context
import android.widget.Toast

object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
