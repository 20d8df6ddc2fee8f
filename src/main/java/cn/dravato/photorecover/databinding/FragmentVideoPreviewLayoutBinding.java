/*
 * Wraps the video preview layout, whose only referenced view is the JzvdStd player, and offers
 * inflate and bind entry points for it. All three inflate overloads reach inflateInternal with
 * fragment_video_preview_layout. The shorter overloads supply DataBindingUtil's default component,
 * and the single-argument one also inflates with no parent and without attaching.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;
import cn.jzvd.JzvdStd;

public abstract class FragmentVideoPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStd videoPlayer;

  /**
   * The player is the only view argument, so the subclass passes its single mapped slot here after
   * the local field count.
   */
  protected FragmentVideoPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStd videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentVideoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_preview_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoPreviewLayoutBinding bind(@NonNull View view) {
    // The returned binding uses the default component, matching what the inflate overloads
    // produce.
    return (FragmentVideoPreviewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video_preview_layout);
  }
}
