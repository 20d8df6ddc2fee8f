package androidx.constraintlayout.core.state;

import a4.l_2;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.util.Predicate;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import cn.dravato.photorecover.databinding.ActivityMainBinding;
import cn.dravato.photorecover.ui.MainActivity;
import cn.dravato.photorecover.ui.dialog.DelFileTipsPopupView;
import cn.dravato.photorecover.ui.dialog.PayPopupView;
import cn.dravato.photorecover.ui.fragment.ExportFileContentFragment;
import cn.dravato.photorecover.ui.fragment.ExportFileContentFragment$delete$1;
import cn.dravato.photorecover.ui.fragment.ExportFileFragment;
import cn.dravato.photorecover.ui.fragment.PreviewFragment;
import cn.dravato.photorecover.ui.fragment.PreviewFragment$doDel$1;
import cn.dravato.photorecover.ui.fragment.PreviewFragment$doShare$1;
import cn.dravato.photorecover.ui.fragment.SmartScanFragment;
import cn.renletix.module.model.FileInfoWrap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.source.m_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.material.navigation.NavigationBarView;

import d4.i_2;
import d4.p_2;

import n2.n_2;
import n2.r_2;

import p6.h;

import section.FileSection;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One class adapts many single-method interfaces. type records which constructor ran, but only
 * invoke and onMenuItemClick branch on it. Every other method casts target directly, so it works
 * only on an instance built with the matching target type.
 */
public final class a_2 implements Interpolator, Predicate, FragmentResultListener, NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener, a2.c_2,
        Toolbar.OnMenuItemClickListener, p_2.a_2, i_2, n2.a_2.d_2, m_2.a_2, com.google.android.exoplayer2.source.rtsp.c_2.a_2,
        l2.e_2.a_2, e4.f_2.b_2.a_2, EventListener.Factory {
    public final int type;
    public final Object target;

    public a_2(java.util.function.Predicate target) {
        this.type = 1;
        this.target = target;
    }

    public a_2(n_2 uniasset) {
        this.type = 19;
        this.target = uniasset;
    }

    public a_2(r_2 streamHolder) {
        this.type = 18;
        this.target = streamHolder;
    }

    public a_2(r3.d_2 requestHolder) {
        this.type = 21;
        this.target = requestHolder;
    }

    public a_2(EventListener eventListener) {
        this.type = 23;
        this.target = eventListener;
    }

    public a_2(k6.p_2 content) {
        this.type = 2;
        this.target = content;
    }

    public a_2(NavController navController) {
        this.type = 3;
        this.target = navController;
    }

    public a_2(MainActivity mainActivity) {
        this.type = 4;
        this.target = mainActivity;
    }

    public a_2(PayPopupView payPopupView) {
        this.type = 5;
        this.target = payPopupView;
    }

    public a_2(ExportFileContentFragment exportFileContentFragment) {
        this.type = 6;
        this.target = exportFileContentFragment;
    }

    public a_2(ExportFileFragment exportFileFragment) {
        this.type = 7;
        this.target = exportFileFragment;
    }

    public a_2(PreviewFragment previewFragment) {
        this.type = 8;
        this.target = previewFragment;
    }

    public a_2(SmartScanFragment smartScanFragment) {
        this.type = 9;
        this.target = smartScanFragment;
    }

    public a_2(s_2 renderers) {
        this.type = 10;
        this.target = renderers;
    }

    public a_2(l_2 mediaCodecAdapterFactory) {
        this.type = 11;
        this.target = mediaCodecAdapterFactory;
    }

    public a_2(j_2 exoPlaybackException) {
        this.type = 12;
        this.target = exoPlaybackException;
    }

    public a_2(k_2.c_2 playbackInfoUpdate) {
        this.type = 13;
        this.target = playbackInfoUpdate;
    }

    public a_2(Metadata trackSelections) {
        this.type = 14;
        this.target = trackSelections;
    }

    public a_2(List tracks) {
        this.type = 15;
        this.target = tracks;
    }

    public a_2(e4.k_2 webSocketEvent) {
        this.type = 16;
        this.target = webSocketEvent;
    }

    public a_2(e4.f_2 frameCallback) {
        this.type = 22;
        this.target = frameCallback;
    }

    public a_2(com.google.android.exoplayer2.source.rtsp.i_2.d_2 sessionTimeoutListener) {
        this.type = 20;
        this.target = sessionTimeoutListener;
    }

    public a_2(String tint) {
        this.type = 0;
        this.target = tint;
    }

    @Override
    public void accept(Object obj) {
        Exception exc = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).e(exc);
    }

    @Override
    public long a(long j) {
        return ((r_2) this.target).f(j);
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.a((EventListener) this.target, call);
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.f((String) this.target, f);
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.a((k6.p_2) this.target, str, bundle);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.c((NavController) this.target, menuItem);
    }

    public void b(Display display) {
        e4.f_2 frameHelper = (e4.f_2) this.target;
        // Frame period in nanoseconds and 80% of it. For example, 60 Hz gives k = 16666666 and l =
        // 13333332. Without a display both fields get Long.MIN_VALUE + 1.
        frameHelper.k = display != null ? (long) (1.0E9d / display.getRefreshRate()) : -9223372036854775807L;
        frameHelper.l = display != null ? (frameHelper.k * 80) / 100 : -9223372036854775807L;
    }

    @Override
    public void invoke(Object obj) {
        // Types 10–15 each call their own observer method. Every other type lands in default,
        // which needs an e4.k_2 target, as only type 16 stores.
        switch (this.type) {
            case 10:
                s_2 value = (s_2) this.target;
                y_2.d_2 observer = (y_2.d_2) obj;
                int playerConstant = k_2.m0;
                observer.b0(value);
                return;
            case 11:
                l_2 value2 = (l_2) this.target;
                y_2.d_2 listener = (y_2.d_2) obj;
                int playerConstant2 = k_2.m0;
                listener.X(value2);
                return;
            case 12:
                j_2 value3 = (j_2) this.target;
                ((y_2.d_2) obj).Z(value3);
                return;
            case 13:
                k_2.c_2 playbackInfoUpdate = (k_2.c_2) this.target;
                ((y_2.d_2) obj).b0(playbackInfoUpdate.this$0.O);
                return;
            case 14:
                Metadata value4 = (Metadata) this.target;
                ((y_2.d_2) obj).u(value4);
                return;
            case 15:
                List value5 = (List) this.target;
                ((y_2.d_2) obj).m(value5);
                return;
            default:
                e4.k_2 value6 = (e4.k_2) this.target;
                ((y_2.d_2) obj).h(value6);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        return ((java.util.function.Predicate) this.target).test((ClipData.Item) obj);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        final MainActivity this$0 = (MainActivity) this.target;
        int zeroValue = MainActivity.zeroValue;
        r0.a_2.g(this$0, "this$0");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        r0.a_2.f(insets, "insets.getInsets(WindowI\u2026Compat.Type.systemBars())");
        ActivityMainBinding binding = this$0.binding;
        // If n returns, throw null raises a NullPointerException, so a missing binding never
        // reaches the padding code.
        if (binding == null) {
            r0.a_2.n("mBinding");
            throw null;
        }
        // 0 is View.VISIBLE. The bottom inset is consumed as padding only while the bottom
        // navigation shows.
        boolean navVisible = binding.bottomNavigation.getVisibility() == 0;
        int systemBottom = navVisible ? insets.bottom : 0;
        r0.a_2.f(view, "view");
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
                r0.a_2.g(exportFileFragment, "this$0");
                // In both branches item 2131362273 leads to deletion.
                if (item.getItemId() == 2131362273) {
                    // Only the page currently shown in the view pager is acted on.
                    ExportFileContentFragment fragment = exportFileFragment.fragments.get(exportFileFragment.getBinding().viewPager.getCurrentItem());
                    BaseQuickAdapter baseQuickAdapter = fragment.mAdapter;
                    if (baseQuickAdapter == null) {
                        r0.a_2.n("mAdapter");
                        throw null;
                    }
                    Iterable iterable = baseQuickAdapter.a;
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
                    List checkedItems = c6.m_2.p0(arrayList);
                    // With nothing checked only a toast is shown and no dialog opens.
                    if (((ArrayList) checkedItems).isEmpty()) {
                        Context requireContext = fragment.requireContext();
                        r0.a_2.f(requireContext, "requireContext()");
                        ToastUtils.showToast(requireContext, "请先选择需要删除的文件", 0, 2);
                    } else {
                        Context requireContext2 = fragment.requireContext();
                        r0.a_2.f(requireContext2, "requireContext()");
                        // Deletion runs only from the dialog's confirm callback.
                        ExportFileContentFragment$delete$1 deleteAction = new ExportFileContentFragment$delete$1(fragment, checkedItems);
                        o5.d_2 popupInfo = new o5.d_2();
                        DelFileTipsPopupView delFileTipsPopupView = new DelFileTipsPopupView(requireContext2);
                        delFileTipsPopupView.setConfirmCallBack(deleteAction);
                        delFileTipsPopupView.f = popupInfo;
                        delFileTipsPopupView.m();
                    }
                } else {
                    // Every click reports itself as handled, even for other items.
                    return true;
                }
                return true;
            default:
                PreviewFragment previewFragment = (PreviewFragment) obj;
                h[] properties = PreviewFragment.bindingProperties;
                r0.a_2.g(previewFragment, "this$0");
                int itemId = item.getItemId();
                if (itemId != 2131362273) {
                    if (itemId == 2131362275) {
                        LifecycleOwner viewLifecycleOwner = previewFragment.getViewLifecycleOwner();
                        r0.a_2.f(viewLifecycleOwner, "viewLifecycleOwner");
                        // The work gets the view lifecycle's scope rather than the fragment's own.
                        p.e_2.A(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new PreviewFragment$doShare$1(previewFragment, null), 3, null);
                    } else {
                        return true;
                    }
                } else {
                    LifecycleOwner viewLifecycleOwner2 = previewFragment.getViewLifecycleOwner();
                    r0.a_2.f(viewLifecycleOwner2, "viewLifecycleOwner");
                    p.e_2.A(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), null, null, new PreviewFragment$doDel$1(previewFragment, null), 3, null);
                }
                return true;
        }
    }
}
