/*
 * Handles clicks for the buttons on the recovery-success screen; caseIndex, fixed at construction,
 * chooses the action. Index 0 asks the screen's view model to save the recovered file to the
 * album. Index 1 passes the same path and the fragment's context to AlbumSaver. Any other index
 * pops the navigation back stack. Both save actions read the fragment's recoverPath at click time,
 * so it must be set by then.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.fragment.PhotoRecoverSuccessFragment;
import cn.dravato.photorecover.viewmodel.PhotoRecoverSuccessViewModel;

import java.util.Objects;

import media.AlbumSaver;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoRecoverSuccessClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final PhotoRecoverSuccessFragment fragment;

   public PhotoRecoverSuccessClickListener(PhotoRecoverSuccessFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int index = this.caseIndex;
      PhotoRecoverSuccessFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      String recoverPath;
      switch (index) {
         case 0:
            PhotoRecoverSuccessViewModel viewModel = (PhotoRecoverSuccessViewModel)fragment.getViewModel();
            recoverPath = fragment.recoverPath;
            // If recoverPath is unset, this throws UninitializedPropertyAccessException instead of
            // saving anything.
            if (recoverPath == null) {
               Intrinsics.throwUninitializedPropertyAccessException("recoverPath");
               throw null;
            }

            Objects.requireNonNull(viewModel);
            viewModel.saveToAlbum(recoverPath);
            break;
         case 1:
            AlbumSaver saver = AlbumSaver.INSTANCE;
            // requireContext throws if the fragment is no longer attached, so this click must
            // arrive while the fragment is on screen.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            recoverPath = fragment.recoverPath;
            if (recoverPath != null) {
               saver.save(context, recoverPath);
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("recoverPath");
            throw null;
         default:
            FragmentKt.findNavController(fragment).popBackStack();
            break;
      }

   }
}
