/*
 * Looks up a fixed set of views under a root view by id and hands them to FragmentFileScanBinding,
 * with nothing bound to them afterwards. The public constructor has mapBindings fill an array of
 * views using the static id-to-slot table. The private constructor then casts those slots and
 * passes them to the superclass. After construction, the only state is mDirtyFlags: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;

public class FragmentFileScanBindingImpl extends FragmentFileScanBinding {
    /**
     * Gives 13 view ids the slots 1 to 13. Slot 0 never appears in this table, which is why
     * mapBindings is asked for 14 slots rather than 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_scan_phone_video, 2);
        sViewsWithIds.put(R.id.ll_scan_wx_video, 3);
        sViewsWithIds.put(R.id.ll_scan_qq_video, 4);
        sViewsWithIds.put(R.id.ll_scan_dy_video, 5);
        sViewsWithIds.put(R.id.ll_scan_ks_video, 6);
        sViewsWithIds.put(R.id.ll_scan_other_video, 7);
        sViewsWithIds.put(R.id.ll_scan_wx_doc, 8);
        sViewsWithIds.put(R.id.ll_scan_qq_doc, 9);
        sViewsWithIds.put(R.id.ll_scan_wx_company_doc, 10);
        sViewsWithIds.put(R.id.ll_scan_dingding_doc, 11);
        sViewsWithIds.put(R.id.ll_scan_down_doc, 12);
        sViewsWithIds.put(R.id.ll_scan_other_doc, 13);
    }

    /**
     * All bits are set at first, so a binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 1. Any nonzero value means pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFileScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * The arguments follow the superclass's parameter order, not slot order. The first
     * LinearLayout is slot 11 (ll_scan_dingding_doc), the last is slot 3 (ll_scan_wx_video), and
     * the toolbar from slot 1 comes at the end. Because twelve slots share one type, a wrong index
     * here would still cast and would silently wire the wrong view.
     */
    private FragmentFileScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[1]);
        // The tag that mapBindings read from the root is cleared. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first executeBindings.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock, but requestRebind is called after the lock is
        // released.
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
        // Accepts any variable id and keeps nothing, because no variable is ever read.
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
