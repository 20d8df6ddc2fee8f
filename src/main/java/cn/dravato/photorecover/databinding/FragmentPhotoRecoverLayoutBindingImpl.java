/*
 * Connects an inflated photo-recover root view to its typed binding. The static table assigns
 * eight view ids to slots 1 to 8, and mapBindings fills a nine-slot array from the root. The
 * private constructor then casts each slot into the superclass field it belongs to. The layout
 * declares no variables, so the only state is the dirty flag: invalidateAll marks it and asks for
 * a rebind, and executeBindings clears it without touching any view.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;
import cn.dravato.photorecover.widget.CompareView;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentPhotoRecoverLayoutBindingImpl extends FragmentPhotoRecoverLayoutBinding {
    /**
     * Each number here is an index into the array that mapBindings returns. The highest is 8,
     * which is why the public constructor asks for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar_scrim, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.photo_recover_example, 4);
        sViewsWithIds.put(R.id.shape_one, 5);
        sViewsWithIds.put(R.id.shape_two, 6);
        sViewsWithIds.put(R.id.shape_three, 7);
        sViewsWithIds.put(R.id.tv_start_recover, 8);
    }

    /**
     * Guarded by this object's monitor. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPhotoRecoverLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentPhotoRecoverLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Slot 4 becomes the
        // CompareView, and slot 7 is passed before slot 6, so changing either list means checking
        // the other.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (CompareView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[7]
            , (ShapeableImageView) bindings[6]
            , (Toolbar) bindings[2]
            , (TextView) bindings[8]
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
