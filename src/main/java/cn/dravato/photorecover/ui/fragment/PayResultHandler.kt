/*
 * Turns a payment result string into navigation to PayResultAction, starting from the given
 * MineFragment's navigation controller.
 */
package cn.dravato.photorecover.ui.fragment

import androidx.navigation.fragment.findNavController
import directions.PayResultAction

class PayResultHandler(private val fragment: MineFragment) : (String) -> Unit {
    override fun invoke(payResult: String) {
        val action = PayResultAction(payResult)
        fragment.findNavController().navigate(action)
    }
}
