/*
 * Serves as the window-insets listener of MainActivity and as the toolbar menu listener of
 * ExportFileFragment and PreviewFragment, and the constructor fixes target and type. For insets,
 * the view takes the left and right system-bar insets as padding, and the bottom one too while
 * bottomNavigation is visible; it passes on only what it did not use. For menu clicks, the export
 * screen gathers the checked files of its visible tab and deletes them once DelFileTipsPopupView
 * is confirmed. The preview screen calls doDel or doShare.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import cn.dravato.photorecover.databinding.ActivityMainBinding;
import cn.dravato.photorecover.ui.MainActivity;
import cn.dravato.photorecover.ui.dialog.DelFileTipsPopupView;
import cn.dravato.photorecover.ui.fragment.ExportFileContentFragment;
import cn.dravato.photorecover.ui.fragment.ExportFileFragment;
import cn.dravato.photorecover.ui.fragment.PreviewFragment;
import cn.renletix.module.model.FileInfoWrap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import section.FileSection;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One class adapts two single-method interfaces. type records which constructor ran, but only
 * onMenuItemClick branches on it. onApplyWindowInsets casts target directly, so it works
 * only on an instance built with the matching target type.
 */
public final class InsetsAndMenuListener implements OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {
    /**
     * Set only by the constructors, to 4, 7 or 8. Only 7 has its own branch, so 4 and 8 both reach
     * the PreviewFragment code.
     */
    public final int type;
    /**
     * Typed Object so one field serves all three hosts; each callback casts it to the host it
     * expects.
     */
    public final Object target;

    /**
     * Meant for onApplyWindowInsets. Type 4 would send a menu click to the default branch, whose
     * cast to PreviewFragment fails.
     */
    public InsetsAndMenuListener(MainActivity mainActivity) {
        this.type = 4;
        this.target = mainActivity;
    }

    /**
     * Type 7 selects the branch that deletes the checked files of the visible export tab.
     */
    public InsetsAndMenuListener(ExportFileFragment exportFileFragment) {
        this.type = 7;
        this.target = exportFileFragment;
    }

    /**
     * Type 8 takes the default menu branch, which handles the preview's delete and share items.
     */
    public InsetsAndMenuListener(PreviewFragment previewFragment) {
        this.type = 8;
        this.target = previewFragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The cast comes first, so a listener built for a fragment throws ClassCastException here
        // before any padding changes.
        final MainActivity activity = (MainActivity) this.target;
        // Only system-bar insets are used; IME and cutout insets play no part in the padding.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // mBinding is read from the activity on every insets pass, not captured once.
        ActivityMainBinding binding = activity.mBinding;
        // If throwUninitializedPropertyAccessException returns, throw null raises a
        // NullPointerException, so a missing binding never reaches the padding code.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // 0 is View.VISIBLE. The bottom inset is consumed as padding only while the bottom
        // navigation shows.
        boolean navVisible = binding.bottomNavigation.getVisibility() == 0;
        int systemBottom = navVisible ? insets.bottom : 0;
        // Top padding is kept as it is. Left and right insets always become padding.
        view.setPadding(insets.left, view.getPaddingTop(), insets.right, systemBottom);
        // Children get zero side insets and only the bottom inset not used as padding. For
        // example, with a bottom inset of 48, a visible nav pads 48 and passes 0, while a hidden
        // nav pads 0 and passes 48.
        return new WindowInsetsCompat.Builder(windowInsets).setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, insets.top, 0, insets.bottom - systemBottom)).build();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Object obj = this.target;
        // Type 7 holds an ExportFileFragment. Every other type is treated as a PreviewFragment.
        switch (this.type) {
            case 7:
                ExportFileFragment exportFileFragment = (ExportFileFragment) obj;
                ExportFileFragment.Companion companion = ExportFileFragment.Companion;
                // In both branches item 2131362273 leads to deletion.
                if (item.getItemId() == 2131362273) {
                    // Only the page currently shown in the view pager is acted on.
                    ExportFileContentFragment fragment = exportFileFragment.getContentFragments().get(exportFileFragment.getMBinding().viewPager.getCurrentItem());
                    BaseQuickAdapter baseQuickAdapter = fragment.mAdapter;
                    // mAdapter is a late-initialised field, so if the content page has not set it
                    // yet this throws instead of acting on an empty list.
                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The data holds header sections and file entries alike, hence the isHeader
                    // test below.
                    Iterable iterable = baseQuickAdapter.getData();
                    ArrayList arrayList = new ArrayList();
                    // Header sections, and entries with no fileInfo or an unchecked one, are
                    // skipped.
                    for (Object next : iterable) {
                        FileSection entry = (FileSection) next;
                        if (!(entry.isHeader)) {
                            FileInfoWrap fileInfoWrap = entry.fileInfo;
                            if ((fileInfoWrap != null && fileInfoWrap.isChecked()) != false) {
                                arrayList.add(next);
                            }
                        }
                    }
                    // This separate copy of the filtered entries is what the confirm callback
                    // later passes to delete.
                    List checkedItems = CollectionsKt.toMutableList(arrayList);
                    // With nothing checked only a toast is shown and no dialog opens.
                    if (((ArrayList) checkedItems).isEmpty()) {
                        Context requireContext = fragment.requireContext();
                        ToastUtils.showToast(requireContext, "请先选择需要删除的文件");
                    } else {
                        Context requireContext2 = fragment.requireContext();
                        // Deletion runs only from the dialog's confirm callback.
                        Function0<Unit> deleteAction = () -> {
                            fragment.delete(checkedItems);
                            return Unit.INSTANCE;
                        };
                        // A new PopupInfo with its default settings is attached before show(); no
                        // option is customised.
                        PopupInfo popupInfo = new PopupInfo();
                        DelFileTipsPopupView delFileTipsPopupView = new DelFileTipsPopupView(requireContext2);
                        delFileTipsPopupView.setConfirmCallBack(deleteAction);
                        delFileTipsPopupView.popupInfo = popupInfo;
                        delFileTipsPopupView.show();
                    }
                } else {
                    // Every click reports itself as handled, even for other items.
                    return true;
                }
                return true;
            default:
                // Reached for types 4 and 8 alike, so target must be a PreviewFragment here.
                PreviewFragment previewFragment = (PreviewFragment) obj;
                int itemId = item.getItemId();
                // 2131362273 calls doDel, 2131362275 calls doShare, and any other id does nothing;
                // all three paths return true.
                if (itemId != 2131362273) {
                    if (itemId == 2131362275) {
                        previewFragment.doShare();
                    } else {
                        return true;
                    }
                } else {
                    previewFragment.doDel();
                }
                return true;
        }
    }
}
