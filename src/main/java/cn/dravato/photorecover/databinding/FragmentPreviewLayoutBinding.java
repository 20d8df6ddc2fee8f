/*
 * Gives typed access to the preview screen's ViewPager2, its two slide ImageViews, the toolbar and
 * the export text, and provides the factories that produce a binding for that layout. All three
 * inflate overloads end in inflateInternal with the preview layout id. The three-argument form
 * fills in DataBindingUtil's default component, and the single-argument form also inflates with no
 * parent. bind wraps a view that was already inflated from the same layout.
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
import androidx.viewpager2.widget.ViewPager2;
import cn.dravato.photorecover.R;

public abstract class FragmentPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftSlide;

  @NonNull
  public final ImageView ivRightSlide;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftSlide,
      ImageView ivRightSlide,
      Toolbar toolbar,
      TextView tvExport,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftSlide = ivLeftSlide;
    this.ivRightSlide = ivRightSlide;
    this.toolbar = toolbar;
    this.tvExport = tvExport;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component; the other inflate overloads route here or to
    // inflateInternal with the default one.
    return ViewDataBinding.<FragmentPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_preview_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPreviewLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so a binding made here matches one produced by the
    // three-argument inflate.
    return (FragmentPreviewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_preview_layout);
  }
}
