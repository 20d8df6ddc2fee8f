/*
 * Handles clicks on the payment result screen by popping the navigation back stack, which returns
 * to the screen below it.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.fragment.PayResultFragment;

public final class PayResultClickListener implements View.OnClickListener {
    /**
     * Chooses between two branches that both pop the back stack, so every index value leaves the
     * screen the same way.
     */
    public final int index;
    public final PayResultFragment fragment;

    public PayResultClickListener(PayResultFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PayResultFragment fragment = this.fragment;
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            }
            default: {
                PayResultFragment fragment = this.fragment;
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            }
        }
    }
}
