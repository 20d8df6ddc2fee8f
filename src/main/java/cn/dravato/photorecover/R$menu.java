/*
 * Int IDs of the app's four menu resources, all under the prefix 0x7f0e, passed to menu inflation
 * by value.
 */
package cn.dravato.photorecover;

public final class R$menu {
  public static final int bottom_nav = 0x7f0e0000;

  public static final int export_file_top_bar_menu = 0x7f0e0003;

  public static final int menu_preview_top = 0x7f0e0004;

  public static final int menu_smart_scan = 0x7f0e0005;

  private R$menu() {}
}
