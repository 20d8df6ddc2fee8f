/*
 * Holds final references to the views of fragment_mine: a collapsing toolbar area, image views,
 * six RelativeLayout rows, a toolbar and several text views. The inflate overloads create the
 * layout through inflateInternal, and bind wraps a view already inflated from it. A concrete
 * subclass supplies the views to the protected constructor, so callers only read these fields.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each field matches a view id in fragment_mine; for example, rlUserPrimary is the view with id
   * rl_user_primary. Each is set once, in the constructor.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivVipInfo;

  @NonNull
  public final RelativeLayout rlQuestionFeedback;

  @NonNull
  public final RelativeLayout rlRecover;

  @NonNull
  public final RelativeLayout rlServerCenter;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlUserPrimary;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvUsername;

  /**
   * Views are passed in field-name order. Six RelativeLayouts share one type, so the order among
   * the rl parameters must be kept exactly, or rows would be wired to the wrong fields without any
   * error.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar,
      ImageView ivHeader,
      ImageView ivVipInfo,
      RelativeLayout rlQuestionFeedback,
      RelativeLayout rlRecover,
      RelativeLayout rlServerCenter,
      RelativeLayout rlSetting,
      RelativeLayout rlUserAgreement,
      RelativeLayout rlUserPrimary,
      Toolbar toolbar,
      TextView tvDesc,
      TextView tvLogout,
      TextView tvOpenVip,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.ivHeader = ivHeader;
    this.ivVipInfo = ivVipInfo;
    this.rlQuestionFeedback = rlQuestionFeedback;
    this.rlRecover = rlRecover;
    this.rlServerCenter = rlServerCenter;
    this.rlSetting = rlSetting;
    this.rlUserAgreement = rlUserAgreement;
    this.rlUserPrimary = rlUserPrimary;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvLogout = tvLogout;
    this.tvOpenVip = tvOpenVip;
    this.tvUsername = tvUsername;
  }

  /**
   * Uses the default DataBindingComponent. The parent supplies layout parameters, and the view is
   * attached to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload ends in this inflateInternal call with R.layout.fragment_mine; this one lets
   * the caller choose the component.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view already inflated from fragment_mine. The view is looked up through the
   * default component and the result is cast to this type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return (FragmentMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
