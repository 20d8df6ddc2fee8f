/*
 * Integer IDs of drawable resources, one static final int per resource, all sharing the upper half
 * 0x7f08 and listed in ascending value.
 */
package cn.dravato.photorecover;

public final class R$drawable {
  /**
   * Callers compiled against this compile-time constant hold the literal 0x7f0800b8 rather than a
   * reference to the field, so a changed value takes effect in them only after they are rebuilt
   * too.
   */
  public static final int ic_launcher_background = 0x7f0800b8;

  public static final int select_cb_bg = 0x7f080154;

  public static final int select_export_btn_bg = 0x7f080155;

  public static final int select_filter_cb_bg = 0x7f080156;

  public static final int select_menu_top_cb_bg = 0x7f080157;

  public static final int select_nav_bottom_file_export = 0x7f080158;

  public static final int select_nav_bottom_file_scan = 0x7f080159;

  public static final int select_nav_bottom_home = 0x7f08015a;

  public static final int select_nav_bottom_my = 0x7f08015b;

  public static final int select_pay_check_bg = 0x7f08015c;

  public static final int shape_default_btn_bg = 0x7f08015d;

  public static final int shape_example_text_bg = 0x7f08015e;

  public static final int shape_pay_bg = 0x7f08015f;

  public static final int shape_pay_bg_default = 0x7f080160;

  public static final int shape_pay_bg_select = 0x7f080161;

  public static final int shape_primary_btn_bg = 0x7f080162;

  public static final int shape_round_btn_default = 0x7f080163;

  public static final int shape_smart_scan_bottom_bg = 0x7f080164;

  public static final int shape_top_round_bg = 0x7f080165;

  public static final int shape_white_10 = 0x7f080166;

  private R$drawable() {}
}
