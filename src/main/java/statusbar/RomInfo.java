package statusbar;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ROM detection for StatusBarHelper.
 */
public class RomInfo {

    /**
     * 1 = MIUI, 2 = Flyme, 3 = other; null until StatusBarHelper has detected it.
     */
    public static Integer romType;

    /**
     * MIUI version name (system property ro.miui.ui.version.name, e.g. "V12"), "" on other ROMs.
     */
    public static String getMiuiVersion() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, "ro.miui.ui.version.name", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Flyme major version from Build.DISPLAY (e.g. "Flyme 8.1.5.0A" gives 8), 0 on other ROMs.
     */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (display == null || !display.toLowerCase().contains("flyme")) {
            return 0;
        }
        Matcher matcher = Pattern.compile("\\d+").matcher(display);
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }
}
