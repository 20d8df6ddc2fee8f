/*
 * Gives each mipmap image of the app an int ID, one public static final constant per image, for
 * lookups that load an icon or bitmap by resource ID. All values share the upper half 0x7f0f, and
 * the constants appear in rising value order. Names that look like a set, such as before and after
 * images or default and selected icons, are still separate constants with no numeric link that
 * code may count on.
 */
package cn.dravato.photorecover;

public final class R$mipmap {
  /**
   * ic_launcher (0x7f0f0000) and ic_launcher_round (0x7f0f0001) are the lowest values here and are
   * distinct from R$drawable.ic_launcher_background (0x7f0800b8), which belongs to another
   * resource type.
   */
  public static final int ic_launcher = 0x7f0f0000;

  public static final int ic_launcher_round = 0x7f0f0001;

  public static final int icon_app_top_bg = 0x7f0f0002;

  public static final int icon_back = 0x7f0f0003;

  public static final int icon_back_white = 0x7f0f0004;

  public static final int icon_check_default = 0x7f0f0005;

  public static final int icon_check_select = 0x7f0f0006;

  public static final int icon_close = 0x7f0f0007;

  public static final int icon_default_header = 0x7f0f0008;

  public static final int icon_del = 0x7f0f0009;

  /**
   * The five icon_doc_ images take 0x7f0f000a to 0x7f0f000e, one for each of pdf, ppt, txt, word
   * and xlsx in the names; code that picks an icon by file type must map each case to its constant
   * explicitly.
   */
  public static final int icon_doc_pdf = 0x7f0f000a;

  public static final int icon_doc_ppt = 0x7f0f000b;

  public static final int icon_doc_txt = 0x7f0f000c;

  public static final int icon_doc_word = 0x7f0f000d;

  public static final int icon_doc_xlsx = 0x7f0f000e;

  public static final int icon_empty = 0x7f0f000f;

  public static final int icon_file_export_arrow_right = 0x7f0f0010;

  public static final int icon_file_export_image = 0x7f0f0011;

  public static final int icon_file_image = 0x7f0f0012;

  public static final int icon_file_operate = 0x7f0f0013;

  /**
   * The thirteen icon_file_scan_ images fill 0x7f0f0014 to 0x7f0f0020 with doc and video icons
   * mixed, e.g. icon_file_scan_qq_doc at 0x7f0f001b next to icon_file_scan_qq_video at 0x7f0f001c,
   * and icon_file_scan_top_img at 0x7f0f001d in the middle, so no value range holds only one kind.
   */
  public static final int icon_file_scan_dingding_doc = 0x7f0f0014;

  public static final int icon_file_scan_down_doc = 0x7f0f0015;

  public static final int icon_file_scan_dy_video = 0x7f0f0016;

  public static final int icon_file_scan_ks_video = 0x7f0f0017;

  public static final int icon_file_scan_other_doc = 0x7f0f0018;

  public static final int icon_file_scan_other_video = 0x7f0f0019;

  public static final int icon_file_scan_phone_video = 0x7f0f001a;

  public static final int icon_file_scan_qq_doc = 0x7f0f001b;

  public static final int icon_file_scan_qq_video = 0x7f0f001c;

  public static final int icon_file_scan_top_img = 0x7f0f001d;

  public static final int icon_file_scan_wx_company_doc = 0x7f0f001e;

  public static final int icon_file_scan_wx_doc = 0x7f0f001f;

  public static final int icon_file_scan_wx_video = 0x7f0f0020;

  public static final int icon_home_cartoon = 0x7f0f0021;

  public static final int icon_home_dingding_photo = 0x7f0f0022;

  public static final int icon_home_download_photo = 0x7f0f0023;

  public static final int icon_home_old_photo_repair = 0x7f0f0024;

  public static final int icon_home_phone_photo = 0x7f0f0025;

  public static final int icon_home_photo_black_to_color = 0x7f0f0026;

  public static final int icon_home_photo_blow_up = 0x7f0f0027;

  public static final int icon_home_qq_photo = 0x7f0f0028;

  public static final int icon_home_top_bg = 0x7f0f0029;

  public static final int icon_home_top_left = 0x7f0f002a;

  public static final int icon_home_top_right_1 = 0x7f0f002b;

  public static final int icon_home_top_right_2 = 0x7f0f002c;

  public static final int icon_home_wx_company_photo = 0x7f0f002d;

  public static final int icon_home_wx_photo = 0x7f0f002e;

  public static final int icon_loading = 0x7f0f002f;

  public static final int icon_login_btn = 0x7f0f0030;

  public static final int icon_login_btn_bg = 0x7f0f0031;

  public static final int icon_login_logo = 0x7f0f0032;

  /**
   * icon_mine_bottom_five is 0x7f0f0033, four 0x7f0f0034, one 0x7f0f0035, six 0x7f0f0036, three
   * 0x7f0f0037 and two 0x7f0f0038, so the number words do not follow the values, and a list built
   * by adding an index to a base would pick the wrong images.
   */
  public static final int icon_mine_bottom_five = 0x7f0f0033;

  public static final int icon_mine_bottom_four = 0x7f0f0034;

  public static final int icon_mine_bottom_one = 0x7f0f0035;

  public static final int icon_mine_bottom_six = 0x7f0f0036;

  public static final int icon_mine_bottom_three = 0x7f0f0037;

  public static final int icon_mine_bottom_two = 0x7f0f0038;

  public static final int icon_mine_open_vip_btn = 0x7f0f0039;

  public static final int icon_mine_top_bg = 0x7f0f003a;

  public static final int icon_mine_vip_bg = 0x7f0f003b;

  public static final int icon_mine_vip_desc_bg = 0x7f0f003c;

  /**
   * The same holds for icon_mine_vip_desc_: four is 0x7f0f003d, one 0x7f0f003e, three 0x7f0f003f
   * and two 0x7f0f0040.
   */
  public static final int icon_mine_vip_desc_four = 0x7f0f003d;

  public static final int icon_mine_vip_desc_one = 0x7f0f003e;

  public static final int icon_mine_vip_desc_three = 0x7f0f003f;

  public static final int icon_mine_vip_desc_two = 0x7f0f0040;

  public static final int icon_mine_vip_light = 0x7f0f0041;

  public static final int icon_mine_vip_no_light = 0x7f0f0042;

  /**
   * Each default icon of the bottom navigation set is one less than its selected twin, 0x7f0f0043
   * and 0x7f0f0044 here, but that pairing holds only in this list, so code should name both
   * constants rather than add one.
   */
  public static final int icon_nav_bottom_export_file_default = 0x7f0f0043;

  public static final int icon_nav_bottom_export_file_select = 0x7f0f0044;

  public static final int icon_nav_bottom_file_scan_default = 0x7f0f0045;

  public static final int icon_nav_bottom_file_scan_select = 0x7f0f0046;

  public static final int icon_nav_bottom_home_default = 0x7f0f0047;

  public static final int icon_nav_bottom_home_select = 0x7f0f0048;

  public static final int icon_nav_bottom_my_default = 0x7f0f0049;

  public static final int icon_nav_bottom_my_select = 0x7f0f004a;

  public static final int icon_pay_alipay = 0x7f0f004b;

  public static final int icon_pay_bottom_bg = 0x7f0f004c;

  public static final int icon_pay_btn = 0x7f0f004d;

  public static final int icon_pay_check_default = 0x7f0f004e;

  public static final int icon_pay_check_select = 0x7f0f004f;

  public static final int icon_pay_meal_mark = 0x7f0f0050;

  /**
   * Each pay result image is followed by its _bg image at the next value: error 0x7f0f0051 with
   * 0x7f0f0052, and success 0x7f0f0053 with 0x7f0f0054.
   */
  public static final int icon_pay_result_error = 0x7f0f0051;

  public static final int icon_pay_result_error_bg = 0x7f0f0052;

  public static final int icon_pay_result_success = 0x7f0f0053;

  public static final int icon_pay_result_success_bg = 0x7f0f0054;

  public static final int icon_pay_wxpay = 0x7f0f0055;

  public static final int icon_photo_error = 0x7f0f0056;

  public static final int icon_preview_left_slide = 0x7f0f0057;

  public static final int icon_preview_right_slide = 0x7f0f0058;

  /**
   * In each before and after pair the after image holds the lower value, here 0x7f0f0059 for after
   * and 0x7f0f005a for before; twelve such pairs span 0x7f0f0059 to 0x7f0f0070, so code showing
   * them in value order would show each result ahead of its source.
   */
  public static final int icon_recover_big_1_after = 0x7f0f0059;

  public static final int icon_recover_big_1_before = 0x7f0f005a;

  public static final int icon_recover_big_2_after = 0x7f0f005b;

  public static final int icon_recover_big_2_before = 0x7f0f005c;

  public static final int icon_recover_big_3_after = 0x7f0f005d;

  public static final int icon_recover_big_3_before = 0x7f0f005e;

  public static final int icon_recover_old_1_after = 0x7f0f005f;

  public static final int icon_recover_old_1_before = 0x7f0f0060;

  public static final int icon_recover_old_2_after = 0x7f0f0061;

  public static final int icon_recover_old_2_before = 0x7f0f0062;

  public static final int icon_recover_old_3_after = 0x7f0f0063;

  public static final int icon_recover_old_3_before = 0x7f0f0064;

  public static final int icon_recover_quality_1_after = 0x7f0f0065;

  public static final int icon_recover_quality_1_before = 0x7f0f0066;

  public static final int icon_recover_quality_2_after = 0x7f0f0067;

  public static final int icon_recover_quality_2_before = 0x7f0f0068;

  public static final int icon_recover_quality_3_after = 0x7f0f0069;

  public static final int icon_recover_quality_3_before = 0x7f0f006a;

  public static final int icon_recover_stretch_1_after = 0x7f0f006b;

  public static final int icon_recover_stretch_1_before = 0x7f0f006c;

  public static final int icon_recover_stretch_2_after = 0x7f0f006d;

  public static final int icon_recover_stretch_2_before = 0x7f0f006e;

  public static final int icon_recover_stretch_3_after = 0x7f0f006f;

  public static final int icon_recover_stretch_3_before = 0x7f0f0070;

  public static final int icon_right_arrow = 0x7f0f0071;

  public static final int icon_select = 0x7f0f0072;

  /**
   * icon_select (0x7f0f0072), icon_select_all (0x7f0f0073) and icon_select_all_check (0x7f0f0074)
   * are three separate images that only share a prefix.
   */
  public static final int icon_select_all = 0x7f0f0073;

  public static final int icon_select_all_check = 0x7f0f0074;

  public static final int icon_share = 0x7f0f0075;

  public static final int icon_smart_scan_bottom_bg = 0x7f0f0076;

  public static final int icon_smart_scan_del = 0x7f0f0077;

  public static final int icon_smart_scan_export = 0x7f0f0078;

  public static final int icon_smart_scan_finish = 0x7f0f0079;

  public static final int icon_smart_scan_share = 0x7f0f007a;

  public static final int icon_vip_open_tips = 0x7f0f007b;

  public static final int icon_water_mark = 0x7f0f007c;

  /**
   * img holds the top value 0x7f0f007d; from ic_launcher upward every value in between is used
   * exactly once.
   */
  public static final int img = 0x7f0f007d;

  private R$mipmap() {}
}
