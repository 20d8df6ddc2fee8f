/*
 * Gives typed access to the web screen's toolbar and the webParent FrameLayout, and supplies the
 * inflate and bind factories for fragment_web_layout. Every inflate overload ends in
 * inflateInternal with that layout id. Only the parent, attach flag and binding component differ,
 * and the component defaults to DataBindingUtil's default one.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentWebLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webParent;

  /**
   * The subclass must supply both views here. The fields are final, so they cannot be replaced
   * later.
   */
  protected FragmentWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      FrameLayout webParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webParent = webParent;
  }

  @NonNull
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentWebLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebLayoutBinding bind(@NonNull View view) {
    return (FragmentWebLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_web_layout);
  }
}
