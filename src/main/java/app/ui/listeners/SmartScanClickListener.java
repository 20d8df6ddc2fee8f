package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import cn.dravato.photorecover.ui.dialog.SmartScanScreenPopupView;
import cn.dravato.photorecover.ui.fragment.SmartScanFragment;
import cn.dravato.photorecover.ui.fragment.SmartScanFragment$exportFile$1;
import cn.dravato.photorecover.viewmodel.SmartScanViewModel;
import cn.dravato.photorecover.viewmodel.SmartScanViewModel$stopScan$1;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import shared.CoroutineLauncher;
import jobs.JobUtils;
import runtime.Intrinsics;

/**
 * caseIndex 0 exits and 1 exports files. Any other value branches on the view model's scanning
 * flag.
 */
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
            fragment.exit();
            return;
         case 1:
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Tied to the view lifecycle, so destroying the view stops the export.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SmartScanFragment$exportFile$1(fragment, null), 3, null);
            return;
         default:
            // When scanning is false, jobs in viewModel.scope are cancelled first, and then
            // stopScan is launched in viewModelScope.
            if (!fragment.getViewModel().scanning) {
               SmartScanViewModel viewModel = fragment.getViewModel();
               JobUtils.cancel(viewModel.scope, null, 1);
               CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SmartScanViewModel$stopScan$1(viewModel, null), 3, null);
            } else {
               fragment.getContext();
               // The lazy creates the popup view once and reuses it; each show gets a fresh
               // PopupInfo.
               PopupInfo popupInfo = new PopupInfo();
               BasePopupView popupView = (SmartScanScreenPopupView)fragment.popupViewLazy.getValue();
               popupView.popupInfo = popupInfo;
               popupView.show();
            }
            return;
      }
   }
}
