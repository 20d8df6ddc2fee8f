/*
 * Maps each layout resource of the app to an int ID for inflation calls, one public static final
 * constant per layout, all sharing the upper half 0x7f0d and rising in value.
 */
package cn.dravato.photorecover;

public final class R$layout {
  public static final int activity_main = 0x7f0d0030;

  public static final int adapter_doc_item_layout = 0x7f0d0031;

  public static final int adapter_photo_item_layout = 0x7f0d0032;

  public static final int adapter_vip_price_info_layout = 0x7f0d0033;

  /**
   * The dialog_ layouts run from 0x7f0d0046 to 0x7f0d004f without a gap, but the values jump there
   * from 0x7f0d0033 at adapter_vip_price_info_layout, so no ID can be computed from its neighbour.
   */
  public static final int dialog_custom_tips_layout = 0x7f0d0046;

  public static final int dialog_del_file_tips_layout = 0x7f0d0047;

  public static final int dialog_file_operate_layout = 0x7f0d0048;

  public static final int dialog_pay_popup_view_layout = 0x7f0d0049;

  public static final int dialog_permission_popup_view_layout = 0x7f0d004a;

  public static final int dialog_primary_popup_view_layout = 0x7f0d004b;

  public static final int dialog_smart_scan_finish_layout = 0x7f0d004c;

  public static final int dialog_smart_scan_layout = 0x7f0d004d;

  public static final int dialog_smart_scan_screen_view_layout = 0x7f0d004e;

  public static final int dialog_vip_function_tips_layout = 0x7f0d004f;

  public static final int fragment_export_file_content_layout = 0x7f0d005b;

  /**
   * fragment_export_file_layout (0x7f0d005c) and fragment_file_export (0x7f0d005d) use the same
   * words in a different order and hold adjacent values; picking the wrong one inflates a
   * different layout with no compile error.
   */
  public static final int fragment_export_file_layout = 0x7f0d005c;

  public static final int fragment_file_export = 0x7f0d005d;

  public static final int fragment_file_scan = 0x7f0d005e;

  public static final int fragment_home = 0x7f0d005f;

  public static final int fragment_login = 0x7f0d0060;

  public static final int fragment_mine = 0x7f0d0061;

  public static final int fragment_pay_result = 0x7f0d0062;

  public static final int fragment_photo_preview_layout = 0x7f0d0063;

  public static final int fragment_photo_recover_layout = 0x7f0d0064;

  public static final int fragment_photo_recover_success_layout = 0x7f0d0065;

  public static final int fragment_preview_layout = 0x7f0d0066;

  public static final int fragment_setting_layout = 0x7f0d0067;

  public static final int fragment_smart_scan_layout = 0x7f0d0068;

  public static final int fragment_video_preview_layout = 0x7f0d0069;

  public static final int fragment_web_layout = 0x7f0d006a;

  public static final int view_empty_layout = 0x7f0d00d7;

  public static final int view_export_file_content_header_layout = 0x7f0d00d8;

  public static final int view_smart_scan_select_all = 0x7f0d00d9;

  public static final int view_smart_scan_select_layout = 0x7f0d00da;

  public static final int view_viedo_player_view = 0x7f0d00db;

  /**
   * Private so the class is never instantiated.
   */
  private R$layout() {}
}
