/*
 * Finds the views of the home layout under a root view and passes them to FragmentHomeBinding. A
 * static table gives each view id a slot, and mapBindings fills an array by those slots. The
 * private constructor then casts each slot to its view type for the superclass. There are no
 * variables to bind, so the only state is the dirty flag: it is set on construction or
 * invalidation and cleared by executeBindings.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Gives 14 ids the slots 1 to 14. Slot 0 is left out of the table, so mapBindings is asked for
     * 15 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_top_left, 2);
        sViewsWithIds.put(R.id.iv_top_right_one, 3);
        sViewsWithIds.put(R.id.iv_top_right_two, 4);
        sViewsWithIds.put(R.id.card_old_photo_repair, 5);
        sViewsWithIds.put(R.id.card_photo_stretch_repair, 6);
        sViewsWithIds.put(R.id.card_photo_cartoon, 7);
        sViewsWithIds.put(R.id.card_photo_blow_up, 8);
        sViewsWithIds.put(R.id.ll_phone_photo, 9);
        sViewsWithIds.put(R.id.ll_wx_photo, 10);
        sViewsWithIds.put(R.id.ll_qq_photo, 11);
        sViewsWithIds.put(R.id.ll_wx_company_photo, 12);
        sViewsWithIds.put(R.id.ll_dingding_photo, 13);
        sViewsWithIds.put(R.id.ll_download_photo, 14);
    }

    /**
     * Starts with every bit set. Any nonzero value makes hasPendingBindings return true until
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * The slot order follows the id table, but the superclass takes its arguments in field-name
     * order. For example, cardOldPhotoRepair gets slot 5, cardPhotoBlowUp gets slot 8, and
     * llDingdingPhoto gets slot 13. Four CardViews and six LinearLayouts each share a type, so a
     * mistaken index within a group would not fail the cast.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CardView) bindings[8]
            , (CardView) bindings[7]
            , (CardView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (Toolbar) bindings[1]);
        // Clears the tag that mapping relied on, attaches this binding to the root, and then
        // schedules the first pass through executeBindings.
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

    /**
     * Returns true for any id without storing the value, because the layout declares nothing to
     * hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always returns false, since no observable fields are registered (the local field count
     * passed to the superclass is 0).
     */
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
