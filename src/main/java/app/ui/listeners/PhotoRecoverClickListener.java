/*
 * Handles clicks on the photo-recover screen, chosen by an index fixed when the listener is
 * created. Index 0 leaves the screen. Indexes 1 to 3 highlight one of three options and show that
 * option's example image pair. Any other index starts the recovery through the fragment.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.fragment.PhotoRecoverFragment;

import kotlin.Pair;

public final class PhotoRecoverClickListener implements View.OnClickListener {
    /**
     * Values 1 to 3 map to option and list positions 0 to 2, while 0 and values of 4 or more take
     * the other branches.
     */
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
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                PhotoRecoverFragment fragment = this.fragment;
                // The highlight comes first and then the example images, and both use the same
                // position: index 1 uses position 0 for highlightShape and for imagePairs.
                fragment.highlightShape(0);
                // imagePairs must hold at least three entries, since indexes 1 to 3 read positions
                // 0 to 2.
                Pair<Integer, Integer> pair = fragment.imagePairs.get(0);
                fragment.getMBinding().photoRecoverExample.setImages(pair.getFirst().intValue(), pair.getSecond().intValue());
                return;
            }
            case 2: {
                PhotoRecoverFragment fragment = this.fragment;
                fragment.highlightShape(1);
                Pair<Integer, Integer> pair = fragment.imagePairs.get(1);
                fragment.getMBinding().photoRecoverExample.setImages(pair.getFirst().intValue(), pair.getSecond().intValue());
                return;
            }
            case 3: {
                PhotoRecoverFragment fragment = this.fragment;
                fragment.highlightShape(2);
                Pair<Integer, Integer> pair = fragment.imagePairs.get(2);
                fragment.getMBinding().photoRecoverExample.setImages(pair.getFirst().intValue(), pair.getSecond().intValue());
                return;
            }
            // Every index other than 0 to 3 starts the recovery.
            default: {
                PhotoRecoverFragment fragment = this.fragment;
                fragment.recoverPhoto();
                return;
            }
        }
    }
}
