/*
 * Holds final references to the result image, toolbar and result text of fragment_pay_result. The
 * inflate overloads create the layout through inflateInternal, and bind wraps a view already
 * inflated from it. A concrete subclass finds the three views and passes them to the protected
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

public abstract class FragmentPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPayResult;

  /**
   * Views are passed in field-name order: image, then toolbar, then text.
   */
  protected FragmentPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayResult,
      Toolbar toolbar,
      TextView tvPayResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayResult = ivPayResult;
    this.toolbar = toolbar;
    this.tvPayResult = tvPayResult;
  }

  /**
   * Forwards with the default DataBindingComponent. The parent supplies layout parameters even
   * when attachToRoot is false.
   */
  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other overloads end in this call with R.layout.fragment_pay_result; this one takes a
   * caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the root.
   */
  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view already inflated from fragment_pay_result. The view is looked up through the
   * default component and the result is cast to this type.
   */
  public static FragmentPayResultBinding bind(@NonNull View view) {
    return (FragmentPayResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pay_result);
  }
}
