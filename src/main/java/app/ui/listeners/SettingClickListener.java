/*
 * Handles clicks on the settings screen; caseIndex, chosen at construction, selects the action.
 * Index 0 pops the back stack. Index 1 opens a confirmation dialog about account cancellation. Any
 * other index navigates to a web page action with a fixed title and address.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.fragment.SettingFragment;

import dialogs.ConfirmDialogs;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import web.ShowWebPageAction;

public final class SettingClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final SettingFragment fragment;

   public SettingClickListener(SettingFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int index = this.caseIndex;
      SettingFragment fragment = this.fragment;
      switch (index) {
         case 0:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentKt.findNavController(fragment).popBackStack();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ConfirmDialogs confirmDialogs = ConfirmDialogs.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // cancelAccount runs only when the dialog invokes the lambda passed as its last
            // argument, so the click by itself changes nothing. The lambda returns Unit, as the
            // Kotlin callback expects.
            confirmDialogs.show(context, "注销账号将会删除您的登录凭证，如您已升级会员、注销会失去会员权益。", "温馨提示", "确定", "取消", null, () -> {
               fragment.cancelAccount();
               return Unit.INSTANCE;
            });
            break;
         default:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentKt.findNavController(fragment).navigate(new ShowWebPageAction("用户申述", "http://photo.recover.example/html/requirement.html"));
            break;
      }

   }
}
