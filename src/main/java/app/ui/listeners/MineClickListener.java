/*
 * Handles clicks on the account screen's entries, chosen by an index fixed when the listener is
 * created. Depending on the index, it navigates by a fixed destination id, opens a payment popup,
 * opens the export screen, opens a web page, or logs the user out. Index 1 reads the fragment's
 * user info to decide whether to show the payment popup, and the logout branch resets that same
 * user info. Both branches therefore depend on the fragment's login state.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.dialog.PayPopupView;
import cn.dravato.photorecover.ui.fragment.MineFragment;
import cn.dravato.photorecover.ui.fragment.PayResultHandler;
import cn.renletix.module.BaseApplication;
import cn.renletix.module.model.WxLoginModel;

import com.lxj.xpopup.core.PopupInfo;

import web.ShowWebPageAction;

public final class MineClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 7 have their own case, and any other value runs the
     * logout branch.
     */
    public final int index;
    public final MineFragment fragment;

    public MineClickListener(MineFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                MineFragment fragment = this.fragment;
                FragmentKt.findNavController(fragment).navigate(2131361861);
                return;
            }
            case 1: {
                MineFragment fragment = this.fragment;
                // An empty access token means no user is logged in. In that case the click goes to
                // the same destination as index 0 instead of opening the payment popup.
                if (fragment.getMUserInfo().getAccess_token().length() == 0) {
                    FragmentKt.findNavController(fragment).navigate(2131361861);
                    return;
                }
                Context requireContext = fragment.requireContext();
                // PayResultHandler wraps the fragment so the payment outcome is reported back to
                // it.
                PayResultHandler resultCallback = new PayResultHandler(fragment);
                // A new PopupInfo is created on each click rather than shared between popups.
                PopupInfo config = new PopupInfo();
                PayPopupView payPopupView = new PayPopupView(requireContext);
                // The callback and config are assigned before show() is called, so both are in place
                // when it runs.
                payPopupView.setMPayResultCallBack(resultCallback);
                payPopupView.popupInfo = config;
                payPopupView.show();
                return;
            }
            case 2: {
                MineFragment fragment = this.fragment;
                // Opens the export screen with position 0 as its only argument.
                MineToExportFileDirections action = new MineToExportFileDirections(0);
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 3: {
                MineFragment fragment = this.fragment;
                // Each web entry navigates with a ShowWebPageAction that carries a page title and
                // an address to load. Cases 3 to 6 differ only in those two strings.
                ShowWebPageAction action = new ShowWebPageAction("联系客服", "http://photo.recover.example/html/kefu.html");
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 4: {
                MineFragment fragment = this.fragment;
                ShowWebPageAction action = new ShowWebPageAction("帮助中心", "http://photo.recover.example/html/help.html");
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 5: {
                MineFragment fragment = this.fragment;
                ShowWebPageAction action = new ShowWebPageAction("用户协议", "http://photo.recover.example/html/xieyi.html?code=huawei");
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 6: {
                MineFragment fragment = this.fragment;
                ShowWebPageAction action = new ShowWebPageAction("隐私政策", "http://photo.recover.example/html/yinsi.html?code=huawei");
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 7: {
                MineFragment fragment = this.fragment;
                FragmentKt.findNavController(fragment).navigate(2131361868);
                return;
            }
            // Reached for index 8 and for any other value outside 0 to 7.
            default: {
                MineFragment fragment = this.fragment;
                // log out: clear the stored login state and token
                fragment.setLogin(false);
                // Replacing the user info with a fresh model makes its access token no longer the
                // logged-in one, which index 1 checks before offering payment.
                fragment.setMUserInfo(new WxLoginModel());
                // The token is cleared in the application-wide field as well as in the fragment's
                // copy, so other code reading BaseApplication.mAccessToken gets null after logout.
                BaseApplication.mAccessToken = null;
                // launchSingleTop keeps the navigation from stacking a second copy of the
                // destination when it is already on top of the back stack.
                NavOptions build = new NavOptions.Builder().setLaunchSingleTop(true).build();
                FragmentKt.findNavController(fragment).navigate(2131361861, null, build);
                return;
            }
        }
    }
}
