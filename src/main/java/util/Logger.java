package util;

/**
 * Version numbers of ROM version names.
 */
public final class Logger {

    /**
     * The first number in a version name, e.g. "V12" or "V12.5" gives 12. Throws
     * NumberFormatException when there is none.
     */
    public static int parseInt(String version) {
        return Integer.parseInt(version.replaceAll("^\\D+", "").replaceAll("\\D.*$", ""));
    }
}
