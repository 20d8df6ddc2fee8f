/*
 * A typed holder for the one RecyclerView of fragment_export_file_content_layout. Each inflate
 * overload passes this layout id and a component to ViewDataBinding, and the shorter ones use the
 * default component. bind wraps a view already inflated from the layout. A subclass supplies
 * recyclerView once through the protected constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.dravato.photorecover.R;

public abstract class FragmentExportFileContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount counts observed fields; the concrete subclass passes 0 because this layout
   * observes none.
   */
  protected FragmentExportFileContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * root may be null, in which case it supplies no layout parameters and nothing is attached.
   */
  @NonNull
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportFileContentLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentExportFileContentLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_content_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must already come from this layout; nothing is inflated here.
   */
  public static FragmentExportFileContentLayoutBinding bind(@NonNull View view) {
    return (FragmentExportFileContentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_export_file_content_layout);
  }
}
