/*
 * Maps this app's layout resources to their binding classes for the androidx data binding library,
 * and maps back from view tags to layout ids. The INTERNAL_LAYOUT_ID_LOOKUP table turns an
 * R.layout id into a local number from 1 to 17. The single-view getDataBinder switches on that
 * number, checks the root view's tag and builds the matching binding. getLayoutId goes the other
 * way through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All of these
 * tables are static and filled once in static initializers, so lookups never change after class
 * loading.
 */
package cn.dravato.photorecover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dravato.photorecover.databinding.ActivityMainBindingImpl;
import cn.dravato.photorecover.databinding.FragmentExportFileContentLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentExportFileLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentFileExportBindingImpl;
import cn.dravato.photorecover.databinding.FragmentFileScanBindingImpl;
import cn.dravato.photorecover.databinding.FragmentHomeBindingImpl;
import cn.dravato.photorecover.databinding.FragmentLoginBindingImpl;
import cn.dravato.photorecover.databinding.FragmentMineBindingImpl;
import cn.dravato.photorecover.databinding.FragmentPayResultBindingImpl;
import cn.dravato.photorecover.databinding.FragmentPhotoPreviewLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentPhotoRecoverLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentPhotoRecoverSuccessLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentPreviewLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentSettingLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentSmartScanLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentVideoPreviewLayoutBindingImpl;
import cn.dravato.photorecover.databinding.FragmentWebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only this mapper's own seventeen layouts are resolved here; collectDependencies names three
 * other mappers that cover layouts outside this table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTEXPORTFILECONTENTLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTEXPORTFILELAYOUT = 3;

  private static final int LAYOUT_FRAGMENTFILEEXPORT = 4;

  private static final int LAYOUT_FRAGMENTFILESCAN = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_FRAGMENTMINE = 8;

  private static final int LAYOUT_FRAGMENTPAYRESULT = 9;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEWLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTPHOTORECOVERLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTPHOTORECOVERSUCCESSLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTPREVIEWLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTSETTINGLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTSMARTSCANLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEWLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTWEBLAYOUT = 17;

  /**
   * Holds one entry for each of the seventeen local constants; a layout added to the app needs a
   * constant, an entry here, a switch case and an InnerLayoutIdLookup entry, or getDataBinder
   * returns null for it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // For example, R.layout.fragment_home is stored against 6, which getDataBinder later matches
    // to case LAYOUT_FRAGMENTHOME.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export_file_content_layout, LAYOUT_FRAGMENTEXPORTFILECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export_file_layout, LAYOUT_FRAGMENTEXPORTFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_export, LAYOUT_FRAGMENTFILEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_scan, LAYOUT_FRAGMENTFILESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result, LAYOUT_FRAGMENTPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_preview_layout, LAYOUT_FRAGMENTPHOTOPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_recover_layout, LAYOUT_FRAGMENTPHOTORECOVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_recover_success_layout, LAYOUT_FRAGMENTPHOTORECOVERSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_layout, LAYOUT_FRAGMENTPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_layout, LAYOUT_FRAGMENTSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_scan_layout, LAYOUT_FRAGMENTSMARTSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview_layout, LAYOUT_FRAGMENTVIDEOPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_layout, LAYOUT_FRAGMENTWEBLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id missing from the table this yields 0, the check below fails, and the method
    // falls through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is rejected outright, before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0"; any other tag value for that layout
      // throws IllegalArgumentException that includes the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the literal means a tag that is not a String, or a String with a
          // different suffix, simply fails the match and reaches the throw.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTFILECONTENTLAYOUT: {
          if ("layout/fragment_export_file_content_layout_0".equals(tag)) {
            return new FragmentExportFileContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_file_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTFILELAYOUT: {
          if ("layout/fragment_export_file_layout_0".equals(tag)) {
            return new FragmentExportFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEXPORT: {
          if ("layout/fragment_file_export_0".equals(tag)) {
            return new FragmentFileExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_export is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILESCAN: {
          if ("layout/fragment_file_scan_0".equals(tag)) {
            return new FragmentFileScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYRESULT: {
          if ("layout/fragment_pay_result_0".equals(tag)) {
            return new FragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOPREVIEWLAYOUT: {
          if ("layout/fragment_photo_preview_layout_0".equals(tag)) {
            return new FragmentPhotoPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTORECOVERLAYOUT: {
          if ("layout/fragment_photo_recover_layout_0".equals(tag)) {
            return new FragmentPhotoRecoverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_recover_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTORECOVERSUCCESSLAYOUT: {
          if ("layout/fragment_photo_recover_success_layout_0".equals(tag)) {
            return new FragmentPhotoRecoverSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_recover_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWLAYOUT: {
          if ("layout/fragment_preview_layout_0".equals(tag)) {
            return new FragmentPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLAYOUT: {
          if ("layout/fragment_setting_layout_0".equals(tag)) {
            return new FragmentSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTSCANLAYOUT: {
          if ("layout/fragment_smart_scan_layout_0".equals(tag)) {
            return new FragmentSmartScanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_scan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPREVIEWLAYOUT: {
          if ("layout/fragment_video_preview_layout_0".equals(tag)) {
            return new FragmentVideoPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBLAYOUT: {
          if ("layout/fragment_web_layout_0".equals(tag)) {
            return new FragmentWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is unknown, since every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Multi-view overload: null or empty arrays give null, and a known layout only has its first
   * view's tag checked for null; no path in this method returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unrecognized tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_login_0" yields R.layout.fragment_login; a string not in the
    // map yields null here and 0 after the check, which avoids unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds only id 0, so 0 returns "_all" and every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is rebuilt with fresh mapper instances on every call, in the fixed order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.renletix.module.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from numeric binding-resource ids to their names, read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse lookup for getLayoutId; its keys must match the tag literals tested in getDataBinder
   * character for character, or a tag accepted there returns 0 here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the seventeen layouts put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_export_file_content_layout_0", R.layout.fragment_export_file_content_layout);
      sKeys.put("layout/fragment_export_file_layout_0", R.layout.fragment_export_file_layout);
      sKeys.put("layout/fragment_file_export_0", R.layout.fragment_file_export);
      sKeys.put("layout/fragment_file_scan_0", R.layout.fragment_file_scan);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_pay_result_0", R.layout.fragment_pay_result);
      sKeys.put("layout/fragment_photo_preview_layout_0", R.layout.fragment_photo_preview_layout);
      sKeys.put("layout/fragment_photo_recover_layout_0", R.layout.fragment_photo_recover_layout);
      sKeys.put("layout/fragment_photo_recover_success_layout_0", R.layout.fragment_photo_recover_success_layout);
      sKeys.put("layout/fragment_preview_layout_0", R.layout.fragment_preview_layout);
      sKeys.put("layout/fragment_setting_layout_0", R.layout.fragment_setting_layout);
      sKeys.put("layout/fragment_smart_scan_layout_0", R.layout.fragment_smart_scan_layout);
      sKeys.put("layout/fragment_video_preview_layout_0", R.layout.fragment_video_preview_layout);
      sKeys.put("layout/fragment_web_layout_0", R.layout.fragment_web_layout);
    }
  }
}
