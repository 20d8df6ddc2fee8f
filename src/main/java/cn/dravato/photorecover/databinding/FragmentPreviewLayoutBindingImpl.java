/*
 * Maps the preview layout's five views into slots 1 to 5 of a six-slot array and passes them,
 * typed, to the superclass; the toolbar is slot 1 and the pager is slot 2. The layout has no
 * variables or observed fields, so the only state is the dirty flag. The constructor sets it
 * through invalidateAll, and executeBindings clears it.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import cn.dravato.photorecover.R;

public class FragmentPreviewLayoutBindingImpl extends FragmentPreviewLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.iv_left_slide, 3);
        sViewsWithIds.put(R.id.iv_right_slide, 4);
        sViewsWithIds.put(R.id.tv_export, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 tells the superclass there are no observable fields to track, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[2]);
        // Order matters here. The views are mapped before this body runs, then the binding is
        // attached to the root as its tag, and only after that is the first rebind requested.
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
