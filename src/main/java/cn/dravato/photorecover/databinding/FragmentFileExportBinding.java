/*
 * Gives typed access to fragment_file_export: four CardView entries, each paired with a TextView
 * for its count, and a toolbar. The inflate overloads and bind pass this layout id to
 * ViewDataBinding, and the shorter ones use the default component. A subclass sets every final
 * field once through the protected constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentFileExportBinding extends ViewDataBinding {
  /**
   * Pairs with tvExportDocCount. The other cards pair the same way; for example, cardExportImage
   * pairs with tvExportImageCount.
   */
  @NonNull
  public final CardView cardExportDoc;

  @NonNull
  public final CardView cardExportImage;

  @NonNull
  public final CardView cardExportVideo;

  @NonNull
  public final CardView cardRecoverImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExportDocCount;

  @NonNull
  public final TextView tvExportImageCount;

  @NonNull
  public final TextView tvExportVideoCount;

  @NonNull
  public final TextView tvRecoverImageCount;

  /**
   * Parameters run in field order: cards first, then toolbar, then counts. A subclass must keep
   * that order, because all cards and all counts share a type and a swapped argument would still
   * compile.
   */
  protected FragmentFileExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardExportDoc,
      CardView cardExportImage,
      CardView cardExportVideo,
      CardView cardRecoverImage,
      Toolbar toolbar,
      TextView tvExportDocCount,
      TextView tvExportImageCount,
      TextView tvExportVideoCount,
      TextView tvRecoverImageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExportDoc = cardExportDoc;
    this.cardExportImage = cardExportImage;
    this.cardExportVideo = cardExportVideo;
    this.cardRecoverImage = cardRecoverImage;
    this.toolbar = toolbar;
    this.tvExportDocCount = tvExportDocCount;
    this.tvExportImageCount = tvExportImageCount;
    this.tvExportVideoCount = tvExportVideoCount;
    this.tvRecoverImageCount = tvRecoverImageCount;
  }

  @NonNull
  public static FragmentFileExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileExportBinding>inflateInternal(inflater, R.layout.fragment_file_export, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentFileExportBinding>inflateInternal(inflater, R.layout.fragment_file_export, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFileExportBinding bind(@NonNull View view) {
    return (FragmentFileExportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_file_export);
  }
}
