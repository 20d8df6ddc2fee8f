/*
 * Holds final, typed references to views of the fragment_home layout and offers the ways to obtain
 * them. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that was already inflated from it. In both cases the object returned is built by a
 * concrete subclass, which finds each view and passes it to the protected constructor. The view
 * references never change for the life of the binding.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each field is named after a view id in fragment_home; for example, cardOldPhotoRepair holds
   * the view whose id is card_old_photo_repair. Each is assigned exactly once, in the constructor.
   */
  @NonNull
  public final CardView cardOldPhotoRepair;

  @NonNull
  public final CardView cardPhotoBlowUp;

  @NonNull
  public final CardView cardPhotoCartoon;

  @NonNull
  public final CardView cardPhotoStretchRepair;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRightOne;

  @NonNull
  public final ImageView ivTopRightTwo;

  @NonNull
  public final LinearLayout llDingdingPhoto;

  @NonNull
  public final LinearLayout llDownloadPhoto;

  @NonNull
  public final LinearLayout llPhonePhoto;

  @NonNull
  public final LinearLayout llQqPhoto;

  @NonNull
  public final LinearLayout llWxCompanyPhoto;

  @NonNull
  public final LinearLayout llWxPhoto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters come in field-name order. A subclass must pass each view in its matching
   * position, because several views share a type and a swap would not be caught at compile time or
   * by a cast.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardOldPhotoRepair,
      CardView cardPhotoBlowUp,
      CardView cardPhotoCartoon,
      CardView cardPhotoStretchRepair,
      ImageView ivTopLeft,
      ImageView ivTopRightOne,
      ImageView ivTopRightTwo,
      LinearLayout llDingdingPhoto,
      LinearLayout llDownloadPhoto,
      LinearLayout llPhonePhoto,
      LinearLayout llQqPhoto,
      LinearLayout llWxCompanyPhoto,
      LinearLayout llWxPhoto,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOldPhotoRepair = cardOldPhotoRepair;
    this.cardPhotoBlowUp = cardPhotoBlowUp;
    this.cardPhotoCartoon = cardPhotoCartoon;
    this.cardPhotoStretchRepair = cardPhotoStretchRepair;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRightOne = ivTopRightOne;
    this.ivTopRightTwo = ivTopRightTwo;
    this.llDingdingPhoto = llDingdingPhoto;
    this.llDownloadPhoto = llDownloadPhoto;
    this.llPhonePhoto = llPhonePhoto;
    this.llQqPhoto = llQqPhoto;
    this.llWxCompanyPhoto = llWxCompanyPhoto;
    this.llWxPhoto = llWxPhoto;
    this.toolbar = toolbar;
  }

  /**
   * Passes the default DataBindingComponent. When attachToRoot is false, the parent only supplies
   * layout parameters, and the caller adds the returned root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All other inflate overloads end in the same inflateInternal call with R.layout.fragment_home;
   * this one lets the caller choose the component.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout parameters
   * from a container until the caller adds it to one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view that was already inflated from fragment_home, such as a fragment's root view.
   * The view is looked up through the default component and the result is cast to this type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return (FragmentHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
