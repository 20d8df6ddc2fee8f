/*
 * Holds the agreement check box, the login image and the agreement text of fragment_login as final
 * fields. It offers inflate overloads that build that layout through inflateInternal, and a bind
 * method for an already inflated view. A concrete subclass looks up the three views and passes
 * them to the protected constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final ImageView ivLoginBtn;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The three views are passed in field-name order: the check box, then the image, then the text
   * view.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUserAgreement,
      ImageView ivLoginBtn,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserAgreement = cbUserAgreement;
    this.ivLoginBtn = ivLoginBtn;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Forwards to the component overload with the default DataBindingComponent. With attachToRoot
   * false, the parent is used only for layout parameters.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view that was already inflated from fragment_login, using the default component,
   * and casts the result to this type.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return (FragmentLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
  }
}
