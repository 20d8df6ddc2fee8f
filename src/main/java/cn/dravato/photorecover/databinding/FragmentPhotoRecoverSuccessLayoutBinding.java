/*
 * Holds typed, final references to the five views of the recovery-success layout and offers two
 * ways to obtain them: inflating the layout resource through ViewDataBinding.inflateInternal, or
 * binding a view that already carries the layout. Every inflate variant passes the same layout id.
 * They differ only in the parent, the attach flag and the binding component, which defaults to
 * DataBindingUtil's default component. The concrete subclass fills the fields once in its
 * constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentPhotoRecoverSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View navBarScrim;

  @NonNull
  public final TextView saveAlbum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShare;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the subclass
   * passes 0.
   */
  protected FragmentPhotoRecoverSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto,
      View navBarScrim,
      TextView saveAlbum,
      Toolbar toolbar,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.navBarScrim = navBarScrim;
    this.saveAlbum = saveAlbum;
    this.toolbar = toolbar;
    this.tvShare = tvShare;
  }

  @NonNull
  public static FragmentPhotoRecoverSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoRecoverSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoRecoverSuccessLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_recover_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoRecoverSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentPhotoRecoverSuccessLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_recover_success_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPhotoRecoverSuccessLayoutBinding bind(@NonNull View view) {
    return (FragmentPhotoRecoverSuccessLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_photo_recover_success_layout);
  }
}
