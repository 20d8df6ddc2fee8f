/*
 * A centered XPopup dialog with confirm and cancel buttons. The caller sets confirmCallBack, which
 * runs only on confirm, and both buttons close the dialog.
 */
package cn.dravato.photorecover.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

import cn.dravato.photorecover.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 会员功能提示弹窗：开通会员时回调 confirmCallBack
 */
@SuppressLint("ViewConstructor")
public class VipFunctionTipsPopupView extends CenterPopupView {

    /**
     * Defaults to a no-op, so confirm still just closes the dialog when no callback was set.
     */
    private Function0<Unit> confirmCallBack = () -> Unit.INSTANCE;

    public VipFunctionTipsPopupView(Context context) {
        super(context);
    }

    public Function0<Unit> getConfirmCallBack() {
        return confirmCallBack;
    }

    public void setConfirmCallBack(Function0<Unit> confirmCallBack) {
        this.confirmCallBack = confirmCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_function_tips_layout;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The callback runs before dismiss, so it can open another popup, as PreviewFragment
            // does with the pay dialog.
            confirmCallBack.invoke();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
