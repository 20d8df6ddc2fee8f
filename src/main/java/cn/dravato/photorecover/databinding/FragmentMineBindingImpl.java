/*
 * Finds the views of the fragment_mine layout under a root view and hands them to
 * FragmentMineBinding. The static table gives each id a slot, mapBindings fills an array by slot,
 * and the private constructor casts each slot for the superclass. The only state after that is the
 * dirty flag: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package cn.dravato.photorecover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import cn.dravato.photorecover.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    /**
     * Gives 14 ids the slots 1 to 14, with slot 0 left out, so mapBindings is asked for 15 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.iv_vip_info, 5);
        sViewsWithIds.put(R.id.tv_open_vip, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rl_recover, 8);
        sViewsWithIds.put(R.id.rl_server_center, 9);
        sViewsWithIds.put(R.id.rl_question_feedback, 10);
        sViewsWithIds.put(R.id.rl_user_agreement, 11);
        sViewsWithIds.put(R.id.rl_user_primary, 12);
        sViewsWithIds.put(R.id.rl_setting, 13);
        sViewsWithIds.put(R.id.tv_logout, 14);
    }

    /**
     * Every bit is set at first, and any nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Arguments follow the superclass's field-name order, not slot order. For example,
     * rlQuestionFeedback is slot 10 while rlRecover is slot 8, and the toolbar is slot 7 but is
     * passed tenth. Because the six RelativeLayouts share a type, a swapped index among them would
     * pass the cast and silently attach the wrong row.
     */
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CollapsingToolbarLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (Toolbar) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[3]);
        // Removes the tag that mapping used, attaches this binding to the root, and then schedules
        // the first executeBindings.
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Synchronized like hasPendingBindings, so a caller on another thread sees either the set flag
     * or 0.
     */
    @Override
    protected synchronized void executeBindings() {
        // the layout has no variables, so there is nothing to bind
        mDirtyFlags = 0;
    }
}
