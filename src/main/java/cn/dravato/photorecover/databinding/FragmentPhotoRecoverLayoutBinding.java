/*
 * Holds final references to the views of fragment_photo_recover_layout: a plain View named
 * navBarScrim, a CompareView, three ShapeableImageViews, a toolbar and two text views. The inflate
 * overloads create the layout through inflateInternal, and bind wraps a view already inflated from
 * it. A concrete subclass supplies every view through the protected constructor, so callers only
 * read the fields.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;
import cn.dravato.photorecover.widget.CompareView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentPhotoRecoverLayoutBinding extends ViewDataBinding {
  /**
   * navBarScrim is typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View navBarScrim;

  @NonNull
  public final CompareView photoRecoverExample;

  @NonNull
  public final ShapeableImageView shapeOne;

  @NonNull
  public final ShapeableImageView shapeThree;

  @NonNull
  public final ShapeableImageView shapeTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStartRecover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are passed in field-name order. shapeThree comes before shapeTwo because of that
   * ordering, and all three ShapeableImageViews share a type, so a mix-up among them would not be
   * caught.
   */
  protected FragmentPhotoRecoverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View navBarScrim,
      CompareView photoRecoverExample,
      ShapeableImageView shapeOne,
      ShapeableImageView shapeThree,
      ShapeableImageView shapeTwo,
      Toolbar toolbar,
      TextView tvStartRecover,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBarScrim = navBarScrim;
    this.photoRecoverExample = photoRecoverExample;
    this.shapeOne = shapeOne;
    this.shapeThree = shapeThree;
    this.shapeTwo = shapeTwo;
    this.toolbar = toolbar;
    this.tvStartRecover = tvStartRecover;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with the default DataBindingComponent. The parent supplies layout parameters even
   * when attachToRoot is false.
   */
  @NonNull
  public static FragmentPhotoRecoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other overloads end in this call with R.layout.fragment_photo_recover_layout; this one
   * lets the caller choose the component.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoRecoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoRecoverLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_recover_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() in a container.
   */
  @NonNull
  public static FragmentPhotoRecoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPhotoRecoverLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_recover_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view already inflated from fragment_photo_recover_layout. The view is looked up
   * through the default component and the result is cast to this type.
   */
  public static FragmentPhotoRecoverLayoutBinding bind(@NonNull View view) {
    return (FragmentPhotoRecoverLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_photo_recover_layout);
  }
}
