/*
 * Exposes the settings screen's views as final fields: two RelativeLayout rows, the toolbar, and
 * text views for app version, device and server account. It also supplies the factory methods for
 * fragment_setting_layout. Every inflate path goes through inflateInternal with that layout id,
 * and the single-argument form never attaches to a parent. bind wraps an existing view using the
 * default component.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlUserExplain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvServerAccount;

  /**
   * Three parameters share the TextView type and two share RelativeLayout, so the compiler cannot
   * catch a swapped argument. The subclass must keep exactly this order.
   */
  protected FragmentSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCancelAccount,
      RelativeLayout rlUserExplain,
      Toolbar toolbar,
      TextView tvAppVersion,
      TextView tvDevice,
      TextView tvServerAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCancelAccount = rlCancelAccount;
    this.rlUserExplain = rlUserExplain;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvDevice = tvDevice;
    this.tvServerAccount = tvServerAccount;
  }

  @NonNull
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so both paths
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingLayoutBinding>inflateInternal(inflater, R.layout.fragment_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSettingLayoutBinding>inflateInternal(inflater, R.layout.fragment_setting_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingLayoutBinding bind(@NonNull View view) {
    return (FragmentSettingLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_setting_layout);
  }
}
