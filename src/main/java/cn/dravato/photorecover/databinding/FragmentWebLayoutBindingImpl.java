/*
 * Creates the web screen binding by mapping the toolbar and the webParent container to slots 1 and
 * 2 of a three-slot array and passing them to the superclass. The layout has no variables, so
 * invalidateAll only sets the dirty flag and requests a rebind. executeBindings answers that
 * rebind by clearing the flag.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;

public class FragmentWebLayoutBindingImpl extends FragmentWebLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_parent, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reads true before the constructor
     * body resets the flag to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWebLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]);
        // The root is mapped first. Its plain tag is then cleared and this binding is stored on it
        // with setRootTag, before the first rebind is requested.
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
