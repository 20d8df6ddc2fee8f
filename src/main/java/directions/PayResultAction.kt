package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import cn.dravato.photorecover.R

data class PayResultAction(val payResult: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_payResultFragment

    override fun getArguments(): Bundle = Bundle().apply { putString("payResult", payResult) }
}
