/*
 * Turns an inflated smart-scan root into its typed binding. The static table assigns nine view ids
 * to slots 1 to 9, mapBindings fills a ten-slot array, and the constructor passes each slot, cast
 * to its view class, to the superclass. The layout has no variables, so invalidateAll just marks
 * the binding dirty and requests a rebind, and executeBindings clears the mark.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.dravato.photorecover.R;

public class FragmentSmartScanLayoutBindingImpl extends FragmentSmartScanLayoutBinding {
    /**
     * Adding a view id here means raising the slot count passed to mapBindings, which must exceed
     * the highest slot (it is 10 for slot 9). A matching cast must also be added in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar_scrim, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_scan_title, 4);
        sViewsWithIds.put(R.id.tv_scan_result, 5);
        sViewsWithIds.put(R.id.tv_stop_scan, 6);
        sViewsWithIds.put(R.id.smart_scan_recycler_view, 7);
        sViewsWithIds.put(R.id.rl_bottom, 8);
        sViewsWithIds.put(R.id.tv_export, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmartScanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSmartScanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: scrim slot 1, RelativeLayout slot 8, RecyclerView slot 7,
        // toolbar slot 2, then the texts at slots 9, 5, 4, 6 and 3.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
