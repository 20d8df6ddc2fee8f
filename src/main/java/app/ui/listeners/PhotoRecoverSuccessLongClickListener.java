package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.dravato.photorecover.ui.fragment.PhotoRecoverSuccessFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoRecoverSuccessLongClickListener implements View.OnLongClickListener {
   public final PhotoRecoverSuccessFragment fragment;

   public PhotoRecoverSuccessLongClickListener(PhotoRecoverSuccessFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * After toggling, true shows the original and false shows the recovered image. Until both
    * bitmaps are loaded a long press does nothing.
    */
   public final boolean onLongClick(View view) {
      PhotoRecoverSuccessFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ImageView ivPhoto;
      Bitmap bitmap;
      if (fragment.originalBitmap == null || fragment.mRecoverBitmap == null) return true;
      // Each long click switches the preview between the original and the recovered bitmap
      fragment.showingOriginal ^= true;
      if (fragment.showingOriginal) {
         ivPhoto = fragment.getMBinding().ivPhoto;
         bitmap = fragment.originalBitmap;
         if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            throw null;
         }
      } else {
         ivPhoto = fragment.getMBinding().ivPhoto;
         bitmap = fragment.mRecoverBitmap;
         if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoverBitmap");
            throw null;
         }
      }

      ivPhoto.setImageBitmap(bitmap);
      // Returning true consumes the event, so no ordinary click follows the long press.
      return true;
   }
}
