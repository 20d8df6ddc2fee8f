/*
 * Moves the file preview pager and triggers export through its fragment. Both page moves start
 * from the pager's current item and clamp the target. The backward move is clamped at zero, and
 * the forward move at the last index of the fragment's file list.
 */
package app.ui.listeners;

import android.view.View;

import cn.dravato.photorecover.ui.fragment.PreviewFragment;
import cn.renletix.module.model.FileInfoWrap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * caseIndex 0 goes back one page, 1 goes forward one page, and any other value exports the shown file.
 */
public final class PreviewPageClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final PreviewFragment fragment;

   public PreviewPageClickListener(PreviewFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int index = this.caseIndex;
      PreviewFragment fragment = this.fragment;
      boolean outOfRange = false;
      switch (index) {
         case 0:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The pager's current item is the only page state consulted; nothing here tracks the
            // position separately.
            index = fragment.getBinding().viewPager.getCurrentItem() - 1;
            boolean clampToFirst = outOfRange;
            // Going back checks only the lower bound; from page 0 the target -1 becomes 0, so the
            // pager stays where it is.
            if (index < 0) {
               clampToFirst = true;
            }

            fragment.getBinding().viewPager.setCurrentItem(clampToFirst ? 0 : index);
            break;
         case 1:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            index = fragment.getBinding().viewPager.getCurrentItem() + 1;
            List<FileInfoWrap> fileInfoWrapList = fragment.mFileInfoWrapList;
            if (fileInfoWrapList == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mFileInfoWrapList");
               throw null;
            }

            // Going forward past the end falls back to the last index: with 5 files and page 4
            // shown, 5 >= 5, so the target becomes 4 again.
            outOfRange = index >= fileInfoWrapList.size();
            if (outOfRange) {
               List<FileInfoWrap> wrapList = fragment.mFileInfoWrapList;
               if (wrapList == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mFileInfoWrapList");
                  throw null;
               }

               index = wrapList.size() - 1;
            }

            fragment.getBinding().viewPager.setCurrentItem(index);
            break;
         default:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.exportFile();
            break;
      }

   }
}
