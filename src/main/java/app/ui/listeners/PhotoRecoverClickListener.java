package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.fragment.PhotoRecoverFragment;
import cn.dravato.photorecover.ui.fragment.PhotoRecoverFragment$recoverPhoto$1;

import kotlin.Pair;
import kotlin.reflect.KProperty;

/**
 * Handles clicks on the photo recover screen by fixed index. The cases are back, three example
 * selectors and starting recovery.
 */
public final class PhotoRecoverClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoRecoverFragment fragment;

    public PhotoRecoverClickListener(PhotoRecoverFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PhotoRecoverFragment fragment = this.fragment;
                KProperty[] properties = PhotoRecoverFragment.bindingProperties;
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                PhotoRecoverFragment fragment = this.fragment;
                KProperty[] properties = PhotoRecoverFragment.bindingProperties;
                // Cases 1 to 3 pass index minus one to both highlightShape and imagePairs.
                // imagePairs must therefore hold at least three pairs.
                fragment.highlightShape(0);
                Pair<Integer, Integer> pair = fragment.imagePairs.get(0);
                // Each pair's first and second values go to setImages in that order.
                fragment.getBinding().photoRecoverExample.setImages(pair.getFirst().intValue(), pair.getSecond().intValue());
                return;
            }
            case 2: {
                PhotoRecoverFragment fragment = this.fragment;
                KProperty[] properties = PhotoRecoverFragment.bindingProperties;
                fragment.highlightShape(1);
                Pair<Integer, Integer> pair = fragment.imagePairs.get(1);
                fragment.getBinding().photoRecoverExample.setImages(pair.getFirst().intValue(), pair.getSecond().intValue());
                return;
            }
            case 3: {
                PhotoRecoverFragment fragment = this.fragment;
                KProperty[] properties = PhotoRecoverFragment.bindingProperties;
                fragment.highlightShape(2);
                Pair<Integer, Integer> pair = fragment.imagePairs.get(2);
                fragment.getBinding().photoRecoverExample.setImages(pair.getFirst().intValue(), pair.getSecond().intValue());
                return;
            }
            // Index 4 and every index not matched above start recovery.
            default: {
                PhotoRecoverFragment fragment = this.fragment;
                KProperty[] properties = PhotoRecoverFragment.bindingProperties;
                // Using the view's lifecycle means the coroutine is cancelled when the view is
                // destroyed, even if the fragment itself remains.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // launch the recovery coroutine in the view's lifecycle scope
                p.e_2.A(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new PhotoRecoverFragment$recoverPhoto$1(fragment, null), 3, null);
                return;
            }
        }
    }
}
