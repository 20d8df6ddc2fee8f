/*
 * Navigation direction for the global web page action that passes the page title and url as string
 * arguments under the keys title and url.
 */
package web

import android.os.Bundle
import androidx.navigation.NavDirections
import cn.dravato.photorecover.R

/**
 * Opens the web page screen with its title and address.
 */
data class ShowWebPageAction(val title: String, val url: String) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_webFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("title", title)
        putString("url", url)
    }
}
