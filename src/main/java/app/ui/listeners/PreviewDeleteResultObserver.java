/*
 * Reacts to the Boolean result of deleting one previewed file and keeps the fragment's list and
 * adapter in step. The row position is captured when the observer is built, so it must still point
 * at the deleted file when the result arrives. True shows a success toast, removes that entry and
 * notifies the adapter; false only shows a failure toast.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dravato.photorecover.ui.fragment.PreviewFragment;

import util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewDeleteResultObserver implements Observer {
   public final PreviewFragment fragment;
   public final int position;

   public PreviewDeleteResultObserver(PreviewFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   public final void onChanged(Object value) {
      PreviewFragment fragment = this.fragment;
      int position = this.position;
      Boolean deleted = (Boolean)value;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A null result fails here, before either toast, because it cannot be read as success or
      // failure.
      Intrinsics.checkNotNullExpressionValue(deleted, "it");
      if (deleted) {
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         ToastUtils.showToast(context, "删除成功");
         RecyclerView.Adapter adapter = fragment.mAdapter;
         if (adapter != null) {
            // The file leaves the list first, so the adapter's data lacks the item at the
            // position this row notifies.
            fragment.mFileInfoWrapList.remove(position);
            adapter.notifyItemRemoved(position);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
         }
      } else {
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         ToastUtils.showToast(context, "删除失败");
      }
   }
}
