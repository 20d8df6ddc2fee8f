/*
 * Stateless click handler, shared through a single static instance, that navigates up using the
 * NavController found from the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ViewKt;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewBackClickListener implements View.OnClickListener {
   public static final PreviewBackClickListener instance = new PreviewBackClickListener();

   public final void onClick(View view) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      ViewKt.findNavController(view).navigateUp();
   }
}
