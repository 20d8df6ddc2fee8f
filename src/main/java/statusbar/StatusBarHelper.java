/*
 * Chooses how to request dark status-bar icons for an activity window, using a ROM type detected
 * once from version probes and cached in RomInfo.romType. setStatusBarDarkIcons sends each call
 * either to a vendor reflection path or to setStatusBarFallback, which uses the standard system UI
 * visibility flags. setLegacyStatusBarFlags sets only the layout flags that the vendor paths apply
 * first. The translucent argument is what turns the dark-icon request on or off, and
 * fitsSystemWindows with adjustResize picks the layout flags. Every setSystemUiVisibility call
 * here replaces the whole flag set rather than adding to it.
 */
package statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.Logger;

public class StatusBarHelper {
  /**
   * Lets content draw beneath the status bar while keeping the layout stable when the bars show or
   * hide.
   */
  private static final int FULLSCREEN_LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

  public static void setStatusBarDarkIcons(Activity activity, boolean fitsSystemWindows, boolean adjustResize, boolean clearTranslucent, boolean translucent) {
    // cached ROM type: 1 = MIUI, 2 = Flyme, 3 = other
    if (RomInfo.romType == null) {
      // Detection runs only while the cache is empty, so later calls reuse the first result; for
      // example, an empty version string plus a getFlymeVersion result of 5 ends with type 2.
      String miuiVersion = RomInfo.getMiuiVersion();
      boolean isMIUI = false;
      if (!TextUtils.isEmpty(miuiVersion)) {
        try {
          // A version that fails to parse is only printed and leaves isMIUI false, so detection
          // moves on to the second probe.
          int version = Logger.parseInt(miuiVersion);
          if (version >= 4) {
            isMIUI = true;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (!isMIUI) {
        //其他手机 Flyme
        isMIUI = RomInfo.getFlymeVersion() >= 4;
        if (isMIUI) {
          RomInfo.romType = 2;
        } else {
          RomInfo.romType = 3;
        }
      } else {
        RomInfo.romType = 1;
      }
    }

    switch (RomInfo.romType) {
      case 1:
        // The version is parsed again here; if it is unparsable it stays 0 and takes the older
        // reflection branch.
        String miuiVersion = RomInfo.getMiuiVersion();
        int version = 0;

        if (!TextUtils.isEmpty(miuiVersion)) {
          try {
            version = Logger.parseInt(miuiVersion);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        // Versions 7 and up rely on the standard flags alone.
        if (version >= 7) {
          setStatusBarFallback(activity, fitsSystemWindows, adjustResize, clearTranslucent, translucent);
        } else {
          setLegacyStatusBarFlags(activity, fitsSystemWindows, adjustResize);
          Class<? extends Window> clazz = activity.getWindow().getClass();
          //MIUI
          try {
            Class<?> layoutParms = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParms.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParms);
            Method m = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always the mask, so only that bit changes: it is set when translucent is
            // true and cleared otherwise.
            m.invoke(activity.getWindow(), translucent ? darkModeFlag : 0, darkModeFlag);
          } catch (Exception e) {
            // Any reflection failure, such as a missing class, field or method, drops to the
            // standard flags.
            setStatusBarFallback(activity, fitsSystemWindows, adjustResize, clearTranslucent, translucent);
          }
        }
        break;
      case 2:
        setLegacyStatusBarFlags(activity, fitsSystemWindows, adjustResize);
        try {
          WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
          Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
          Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
          darkFlag.setAccessible(true);
          meizuFlags.setAccessible(true);
          // The constant is read from a static field with a null target, and its bit is toggled in
          // the meizuFlags field of the window attributes.
          int bit = darkFlag.getInt(null);
          int value = meizuFlags.getInt(lp);
          if (translucent) {
            value |= bit;
          } else {
            value &= ~bit;
          }
          meizuFlags.setInt(lp, value);
          // The attributes are written back so the window applies the changed field.
          activity.getWindow().setAttributes(lp);

          // Versions 7 and up also get the standard flags on top of the vendor bit.
          if (RomInfo.getFlymeVersion() >= 7) {
            setStatusBarFallback(activity, fitsSystemWindows, adjustResize, clearTranslucent, translucent);
          }
        } catch (Exception e) {
          //反射失败
          setStatusBarFallback(activity, fitsSystemWindows, adjustResize, clearTranslucent, translucent);
        }
        break;
      case 3:
        setStatusBarFallback(activity, fitsSystemWindows, adjustResize, clearTranslucent, translucent);
        break;
    }
  }

  public static void setLegacyStatusBarFlags(Activity activity, boolean fitsSystemWindows, boolean adjustResize) {
    if (fitsSystemWindows && adjustResize) {
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    } else if ((!fitsSystemWindows && !adjustResize) || (!fitsSystemWindows && adjustResize)) {
      activity.getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_LAYOUT);
    }
  }

  @TargetApi(11)
  public static void setStatusBarFallback(Activity activity, boolean fitsSystemWindows, boolean adjustResize, boolean clearTranslucent, boolean translucent) {
    // Any exception in either branch is swallowed, so callers get no signal when the flags were
    // not applied.
    try {
      if (clearTranslucent) {
        View decorView = activity.getWindow().getDecorView();
        // The light-status-bar flag exists only from API 23, so older levels get the layout flags
        // alone.
        boolean lightIcons = translucent && Build.VERSION.SDK_INT >= 23;
        if (fitsSystemWindows && adjustResize) {
          int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
          if (lightIcons) {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          }
          decorView.setSystemUiVisibility(flag);
        } else if (!fitsSystemWindows) {
          int flag = FULLSCREEN_LAYOUT;
          if (lightIcons) {
            flag = FULLSCREEN_LAYOUT | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          }
          decorView.setSystemUiVisibility(flag);
        }
        // fitsSystemWindows without adjustResize leaves the flags unchanged
      } else {
        // Without clearTranslucent, the flags reset to zero, which drops the layout flags; on API
        // 23 and later, translucent leaves only the light-status-bar bit.
        int flag = View.SYSTEM_UI_FLAG_VISIBLE;
        if (Build.VERSION.SDK_INT >= 23) {
          if (translucent) {
            flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          }
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flag);
      }
    } catch (Exception e) {
      // ignored
    }
  }
}
