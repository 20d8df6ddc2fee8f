/*
 * Builds FragmentExportFileLayoutBinding from an inflated tree. mapBindings walks it once into a
 * seven-slot array: slot 0 is the root and slots 1 to 6 are the ids in sViewsWithIds. The private
 * constructor casts each slot into the matching superclass parameter. No variables exist, so
 * binding only sets and clears mDirtyFlags.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import cn.dravato.photorecover.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentExportFileLayoutBindingImpl extends FragmentExportFileLayoutBinding {
    /**
     * Slots run from fl_content at 1 to tv_share at 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.rl_bottom_parent, 5);
        sViewsWithIds.put(R.id.tv_share, 6);
    }

    /**
     * Starts as all ones. The constructor's invalidateAll sets it to 1 and requests a rebind,
     * whose executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExportFileLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentExportFileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are taken out of order; for
        // example, flContent comes from slot 1, then rlBottomParent from slot 5.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TabLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[4]);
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
