/*
 * Receives the picker's selection for the photo-recover screen and stores the first selected
 * file's path on the fragment. It then asks the view model to convert that file for the fragment's
 * page type. A cancelled or empty selection changes nothing.
 */
package app.ui.listeners;

import cn.dravato.photorecover.ui.fragment.PhotoRecoverFragment;
import cn.dravato.photorecover.viewmodel.PhotoRecoverViewModel;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import log.Logger;

public final class PhotoSelectCallback implements OnResultCallbackListener<LocalMedia> {
    public final PhotoRecoverFragment fragment;

    @Override
    public void onResult(List<LocalMedia> arrayList) {
        // Only the first item is used. A null or empty list yields no media, and the path check
        // below then ends the call.
        LocalMedia media = arrayList == null ? null : CollectionsKt.firstOrNull(arrayList);
        String path = media != null ? media.getRealPath() : null;
        // Media without a real path is treated like no selection, so originalPath keeps its
        // earlier value.
        if (path == null) {
            return;
        }
        PhotoRecoverFragment photoRecoverFragment = this.fragment;
        // The path is stored on the fragment before conversion so the fragment keeps the chosen
        // file, and the convert call reads it back from there.
        photoRecoverFragment.originalPath = path;
        Logger.log("select path =" + photoRecoverFragment.originalPath);
        PhotoRecoverViewModel viewModel = (PhotoRecoverViewModel) this.fragment.getViewModel();
        PhotoRecoverFragment target = this.fragment;
        int pageType = target.pageType;
        String filePath = target.originalPath;
        // This check holds because originalPath was just set from a path already checked to be
        // non-null.
        Intrinsics.checkNotNull(filePath);
        viewModel.convert(pageType, filePath);
    }

    public PhotoSelectCallback(PhotoRecoverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling the picker does nothing, so any earlier selection stays in place.
     */
    @Override
    public void onCancel() {
    }
}
