/*
 * Holds the smart-scan screen's nine views as final, non-null fields: the scrim, toolbar and
 * title; the scan title, result and stop texts; the RecyclerView; a bottom RelativeLayout; and the
 * export text. Static methods create the binding either by inflating fragment_smart_scan_layout
 * through inflateInternal or by binding an existing view. The three-argument and single-argument
 * inflate forms both use DataBindingUtil's default component. The concrete subclass supplies all
 * nine views once through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.dravato.photorecover.R;

public abstract class FragmentSmartScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View navBarScrim;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView smartScanRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvStopScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six of the nine parameters are TextViews, so a swapped argument still compiles. The subclass
   * must pass them in this order, which is alphabetical by field name.
   */
  protected FragmentSmartScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View navBarScrim,
      RelativeLayout rlBottom,
      RecyclerView smartScanRecyclerView,
      Toolbar toolbar,
      TextView tvExport,
      TextView tvScanResult,
      TextView tvScanTitle,
      TextView tvStopScan,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBarScrim = navBarScrim;
    this.rlBottom = rlBottom;
    this.smartScanRecyclerView = smartScanRecyclerView;
    this.toolbar = toolbar;
    this.tvExport = tvExport;
    this.tvScanResult = tvScanResult;
    this.tvScanTitle = tvScanTitle;
    this.tvStopScan = tvStopScan;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSmartScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartScanLayoutBinding>inflateInternal(inflater, R.layout.fragment_smart_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params from,
    // and the caller attaches the view itself.
    return ViewDataBinding.<FragmentSmartScanLayoutBinding>inflateInternal(inflater, R.layout.fragment_smart_scan_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSmartScanLayoutBinding bind(@NonNull View view) {
    return (FragmentSmartScanLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_smart_scan_layout);
  }
}
