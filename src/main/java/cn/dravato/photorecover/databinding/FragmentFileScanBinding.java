/*
 * Gives typed access to fragment_file_scan: twelve LinearLayout rows and a toolbar. Six row names
 * end in Doc and six in Video, each carrying a prefix as it stands. The inflate overloads and bind
 * route through ViewDataBinding with this layout id, and the shorter ones use the default
 * component. A subclass sets the final fields once through the protected constructor.
 */
package cn.dravato.photorecover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.dravato.photorecover.R;

public abstract class FragmentFileScanBinding extends ViewDataBinding {
  /**
   * The Doc rows are Dingding, Down, Other, Qq, WxCompany and Wx, each held in its own field.
   */
  @NonNull
  public final LinearLayout llScanDingdingDoc;

  @NonNull
  public final LinearLayout llScanDownDoc;

  /**
   * The Video rows are Dy, Ks, Other, Phone, Qq and Wx.
   */
  @NonNull
  public final LinearLayout llScanDyVideo;

  @NonNull
  public final LinearLayout llScanKsVideo;

  @NonNull
  public final LinearLayout llScanOtherDoc;

  @NonNull
  public final LinearLayout llScanOtherVideo;

  @NonNull
  public final LinearLayout llScanPhoneVideo;

  @NonNull
  public final LinearLayout llScanQqDoc;

  @NonNull
  public final LinearLayout llScanQqVideo;

  @NonNull
  public final LinearLayout llScanWxCompanyDoc;

  @NonNull
  public final LinearLayout llScanWxDoc;

  @NonNull
  public final LinearLayout llScanWxVideo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Thirteen parameters in field order, alphabetical with toolbar last. Because twelve share the
   * LinearLayout type, a swapped argument still compiles and lands in the wrong field.
   */
  protected FragmentFileScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llScanDingdingDoc,
      LinearLayout llScanDownDoc,
      LinearLayout llScanDyVideo,
      LinearLayout llScanKsVideo,
      LinearLayout llScanOtherDoc,
      LinearLayout llScanOtherVideo,
      LinearLayout llScanPhoneVideo,
      LinearLayout llScanQqDoc,
      LinearLayout llScanQqVideo,
      LinearLayout llScanWxCompanyDoc,
      LinearLayout llScanWxDoc,
      LinearLayout llScanWxVideo,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llScanDingdingDoc = llScanDingdingDoc;
    this.llScanDownDoc = llScanDownDoc;
    this.llScanDyVideo = llScanDyVideo;
    this.llScanKsVideo = llScanKsVideo;
    this.llScanOtherDoc = llScanOtherDoc;
    this.llScanOtherVideo = llScanOtherVideo;
    this.llScanPhoneVideo = llScanPhoneVideo;
    this.llScanQqDoc = llScanQqDoc;
    this.llScanQqVideo = llScanQqVideo;
    this.llScanWxCompanyDoc = llScanWxCompanyDoc;
    this.llScanWxDoc = llScanWxDoc;
    this.llScanWxVideo = llScanWxVideo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFileScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component by way of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is passed through untyped; inflateInternal inflates this layout and returns the
    // binding built for it.
    return ViewDataBinding.<FragmentFileScanBinding>inflateInternal(inflater, R.layout.fragment_file_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentFileScanBinding>inflateInternal(inflater, R.layout.fragment_file_scan, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_file_scan rather than inflating one.
   */
  public static FragmentFileScanBinding bind(@NonNull View view) {
    return (FragmentFileScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_file_scan);
  }
}
