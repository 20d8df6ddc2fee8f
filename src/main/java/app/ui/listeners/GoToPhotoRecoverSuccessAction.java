/*
 * Describes one navigation step that carries an original and a recovered file path to its
 * destination. A NavController reads getActionId for the route and getArguments for a Bundle
 * holding the two paths under the keys original_path and recover_path, so the receiving screen
 * must read them by those names. equals and hashCode compare only the two paths, because both
 * constructors set the same action id constant.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class GoToPhotoRecoverSuccessAction implements NavDirections {
   public final String originalPath;
   public final String recoverPath;
   public final int actionId;

   public GoToPhotoRecoverSuccessAction() {
      Intrinsics.checkNotNullParameter("", "originalPath");
      Intrinsics.checkNotNullParameter("", "recoverPath");
      this.originalPath = "";
      this.recoverPath = "";
      this.actionId = 2131362127;
   }

   /**
    * Both paths are stored exactly as given, with no checks.
    */
   public GoToPhotoRecoverSuccessAction(String originalPath, String recoverPath) {
      this.originalPath = originalPath;
      this.recoverPath = recoverPath;
      this.actionId = 2131362127;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoToPhotoRecoverSuccessAction)) {
         return false;
      } else {
         GoToPhotoRecoverSuccessAction otherAction = (GoToPhotoRecoverSuccessAction)other;
         if (!Intrinsics.areEqual(this.originalPath, otherAction.originalPath)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.recoverPath, otherAction.recoverPath);
         }
      }
   }

   public int getActionId() {
      return this.actionId;
   }

   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("original_path", this.originalPath);
      bundle.putString("recover_path", this.recoverPath);
      return bundle;
   }

   public int hashCode() {
      // Combines the two path hashes with the usual multiplier of 31; for paths "a" and "b" that
      // gives 97 * 31 + 98 = 3105.
      return this.originalPath.hashCode() * 31 + this.recoverPath.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("GoToPhotoRecoverSuccessFragment(originalPath=");
      builder.append(this.originalPath);
      builder.append(", recoverPath=");
      return builder.append(this.recoverPath).append(')').toString();
   }
}
