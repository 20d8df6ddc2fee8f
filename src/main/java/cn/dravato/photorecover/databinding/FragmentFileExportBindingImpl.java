/*
 * Builds FragmentFileExportBinding from an inflated tree. mapBindings fills a ten-slot array, with
 * slot 0 the root and slots 1 to 9 following sViewsWithIds. The private constructor casts each
 * slot into its superclass parameter. No variables exist, so the rebind cycle only sets and clears
 * mDirtyFlags.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;

public class FragmentFileExportBindingImpl extends FragmentFileExportBinding {
    /**
     * Each card sits one slot before its count, with the toolbar at 1; for example,
     * card_recover_image is at 2 and tv_recover_image_count at 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.card_recover_image, 2);
        sViewsWithIds.put(R.id.tv_recover_image_count, 3);
        sViewsWithIds.put(R.id.card_export_image, 4);
        sViewsWithIds.put(R.id.tv_export_image_count, 5);
        sViewsWithIds.put(R.id.card_export_video, 6);
        sViewsWithIds.put(R.id.tv_export_video_count, 7);
        sViewsWithIds.put(R.id.card_export_doc, 8);
        sViewsWithIds.put(R.id.tv_export_doc_count, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFileExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentFileExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so cardExportDoc comes from slot 8 and
        // tvRecoverImageCount from slot 3. A wrong index would still compile wherever both views
        // share a type.
        super(bindingComponent, root, 0
            , (CardView) bindings[8]
            , (CardView) bindings[4]
            , (CardView) bindings[6]
            , (CardView) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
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
