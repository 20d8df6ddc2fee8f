/*
 * Gives typed access to the six named views of fragment_export_file_layout: the toolbar, a tab
 * strip over a ViewPager2, the content frame, the bottom container and the share text. The inflate
 * overloads and bind go through ViewDataBinding with this layout id. A subclass fills the final
 * fields through the protected constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.dravato.photorecover.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentExportFileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlBottomParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShare;

  /**
   * Its current item picks which content page the toolbar delete action in InsetsAndMenuListener
   * works on.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field order, not the order of views in the layout, so a subclass must pass
   * each view in the matching position.
   */
  protected FragmentExportFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      RelativeLayout rlBottomParent,
      TabLayout tabLayout,
      Toolbar toolbar,
      TextView tvShare,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rlBottomParent = rlBottomParent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportFileLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentExportFileLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExportFileLayoutBinding bind(@NonNull View view) {
    return (FragmentExportFileLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_export_file_layout);
  }
}
