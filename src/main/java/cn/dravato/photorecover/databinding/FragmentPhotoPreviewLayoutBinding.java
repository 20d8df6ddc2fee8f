/*
 * Holds one final ImageView, photoView, from fragment_photo_preview_layout. The inflate overloads
 * build that layout through inflateInternal, and bind wraps a view already inflated from it. A
 * concrete subclass finds the image view and passes it to the protected constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentPhotoPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoView;

  /**
   * The single view argument follows the usual binding arguments and is stored once.
   */
  protected FragmentPhotoPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  /**
   * Forwards with the default DataBindingComponent. The parent is used for layout parameters
   * whether or not the view is attached.
   */
  @NonNull
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_preview_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() where it is
   * needed.
   */
  @NonNull
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPhotoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_preview_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view already inflated from fragment_photo_preview_layout. The view is looked up
   * through the default component and the result is cast to this type.
   */
  public static FragmentPhotoPreviewLayoutBinding bind(@NonNull View view) {
    return (FragmentPhotoPreviewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_photo_preview_layout);
  }
}
