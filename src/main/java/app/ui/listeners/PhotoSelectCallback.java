package app.ui.listeners;

import androidx.lifecycle.ViewModelKt;

import cn.dravato.photorecover.ui.fragment.PhotoRecoverFragment;
import cn.dravato.photorecover.viewmodel.PhotoRecoverViewModel;
import cn.dravato.photorecover.viewmodel.PhotoRecoverViewModel$convert$1;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

/**
 * Receives the picker result for PhotoRecoverFragment, stores the chosen path and starts
 * conversion.
 */
public final class PhotoSelectCallback implements b5.j_2<LocalMedia> {
    public final PhotoRecoverFragment fragment;

    @Override
    public void a(ArrayList<LocalMedia> arrayList) {
        // A null list, a null picked item or a null path returns early, leaving originalPath
        // unchanged.
        LocalMedia media = arrayList == null ? null : c6.m_2.a0(arrayList);
        String path = media != null ? media.h : null;
        if (path == null) {
            return;
        }
        PhotoRecoverFragment photoRecoverFragment = this.fragment;
        // originalPath is set first because the conversion reads it back from the fragment below.
        photoRecoverFragment.originalPath = path;
        Logger.log(Intrinsics.stringPlus("select path =", photoRecoverFragment.originalPath), null, false, 6);
        PhotoRecoverViewModel viewModel = PhotoRecoverFragment.viewModelOf(this.fragment);
        PhotoRecoverFragment target = this.fragment;
        int pageType = target.pageType;
        String filePath = target.originalPath;
        // This check holds because originalPath was just set to a non-null path.
        Intrinsics.checkNotNull(filePath);
        // launch the conversion coroutine in the view model's scope
        p.e_2.A(ViewModelKt.getViewModelScope(viewModel), null, null, new PhotoRecoverViewModel$convert$1(viewModel, pageType, filePath, null), 3, null);
    }

    public PhotoSelectCallback(PhotoRecoverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling the picker leaves the fragment's state unchanged.
     */
    @Override
    public void onCancel() {
    }
}
