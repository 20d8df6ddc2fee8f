/*
 * Handles clicks on the smart-scan screen; caseIndex picks the action. Index 0 shows the
 * fragment's finish tips and index 1 exports files. Any other index either stops the scan or shows
 * a popup, depending on the view model's scanning flag.
 */
package app.ui.listeners;

import android.view.View;

import cn.dravato.photorecover.ui.dialog.SmartScanScreenPopupView;
import cn.dravato.photorecover.ui.fragment.SmartScanFragment;
import cn.dravato.photorecover.viewmodel.SmartScanViewModel;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SmartScanClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final SmartScanFragment fragment;

   public SmartScanClickListener(SmartScanFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int index = this.caseIndex;
      SmartScanFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      switch (index) {
         case 0:
            fragment.showFinishTips();
            return;
         case 1:
            fragment.exportFile();
            return;
         default:
            // When getScanning reports false, the view model's coroutine scope is cancelled before
            // stopScan is called; otherwise the fragment's screen popup is shown.
            if (!fragment.provideViewModel().getScanning()) {
               SmartScanViewModel viewModel = fragment.provideViewModel();
               CoroutineScopeKt.cancel(viewModel.getScope(), null);
               viewModel.stopScan();
            } else {
               fragment.getContext();
               PopupInfo popupInfo = new PopupInfo();
               BasePopupView popupView = fragment.getScreenPopup();
               // A new PopupInfo is assigned before each show, so every showing starts from a
               // fresh object rather than one left over from a previous show.
               popupView.popupInfo = popupInfo;
               popupView.show();
            }
            return;
      }
   }
}
