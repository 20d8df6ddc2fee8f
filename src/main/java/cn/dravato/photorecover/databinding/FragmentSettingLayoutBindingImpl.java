/*
 * Creates the settings binding from its root view. Six ids map to slots 1 to 6, mapBindings
 * returns a seven-slot array, and the constructor casts each slot to its view type for the
 * superclass. There are no variables, so the only binding work is setting the dirty flag on
 * creation or invalidateAll and clearing it in executeBindings.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;

public class FragmentSettingLayoutBindingImpl extends FragmentSettingLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_app_version, 2);
        sViewsWithIds.put(R.id.tv_device, 3);
        sViewsWithIds.put(R.id.tv_server_account, 4);
        sViewsWithIds.put(R.id.rl_user_explain, 5);
        sViewsWithIds.put(R.id.rl_cancel_account, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the superclass parameters. The cancel-account row
        // is slot 6 but comes first, followed by the user-explain row at slot 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked; requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected synchronized void executeBindings() {
        // the layout has no variables, so there is nothing to bind
        mDirtyFlags = 0;
    }
}
