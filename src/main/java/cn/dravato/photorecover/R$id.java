/*
 * Declares one public static final int for each id resource of the app, the handles that view,
 * menu and navigation lookups take. Every value shares the upper half 0x7f0a, and the list rises
 * strictly in value, so no two names here hold the same number. As compile-time constants, the
 * values are copied into any class compiled against them, so a change here reaches those callers
 * only when they are rebuilt.
 */
package cn.dravato.photorecover;

public final class R$id {
  /**
   * A name that contains another name does not share its value: this constant is 0x7f0a0043, while
   * previewFragment is 0x7f0a024b, so the two are not interchangeable in a lookup.
   */
  public static final int action_exportFileFragment_to_previewFragment = 0x7f0a0043;

  public static final int action_fileScanFragment_to_smartScanFragment = 0x7f0a0044;

  public static final int action_global_loginFragment = 0x7f0a0045;

  public static final int action_global_payResultFragment = 0x7f0a0046;

  public static final int action_global_webFragment = 0x7f0a0047;

  public static final int action_homeFragment_to_smartScanFragment = 0x7f0a0048;

  /**
   * Values skip from 0x7f0a0048 to 0x7f0a004c here, so an ID cannot be computed by counting rows
   * or by adding an offset to a neighbour.
   */
  public static final int action_mineFragment_to_settingFragment = 0x7f0a004c;

  public static final int action_navigation_file_export_to_exportFileFragment = 0x7f0a0050;

  public static final int action_navigation_home_to_photoRecoverFragment = 0x7f0a0051;

  public static final int action_navigation_my_to_exportFileFragment = 0x7f0a0052;

  public static final int action_smartScanFragment_to_previewFragment = 0x7f0a0053;

  public static final int back = 0x7f0a006b;

  /**
   * bottom_navigation (0x7f0a0079) and R$menu.bottom_nav (0x7f0e0000) differ in both name and
   * value; one is an id entry, the other a menu resource, and neither stands in for the other.
   */
  public static final int bottom_navigation = 0x7f0a0079;

  public static final int bottom_seek_progress = 0x7f0a007b;

  public static final int card_example = 0x7f0a008d;

  public static final int card_export_doc = 0x7f0a008e;

  public static final int card_export_image = 0x7f0a008f;

  public static final int card_export_video = 0x7f0a0090;

  public static final int card_old_photo_repair = 0x7f0a0091;

  public static final int card_photo_blow_up = 0x7f0a0092;

  public static final int card_photo_cartoon = 0x7f0a0093;

  public static final int card_photo_stretch_repair = 0x7f0a0094;

  public static final int card_recover_image = 0x7f0a0095;

  public static final int card_video = 0x7f0a0096;

  public static final int cb_alipay = 0x7f0a0098;

  public static final int cb_select = 0x7f0a009a;

  /**
   * cb_user_agreement (0x7f0a009b), rl_user_agreement (0x7f0a0279) and tv_user_agreement
   * (0x7f0a035e) share a suffix but are three separate entries, each found only by its own value.
   */
  public static final int cb_user_agreement = 0x7f0a009b;

  public static final int cb_wxpay = 0x7f0a009c;

  public static final int collapsing_toolbar = 0x7f0a00b6;

  public static final int constraint_root = 0x7f0a00bd;

  public static final int current = 0x7f0a00c6;

  public static final int custom_date_parent = 0x7f0a00ca;

  /**
   * exportFileFragment (0x7f0a012f) is a different entry from
   * action_navigation_file_export_to_exportFileFragment (0x7f0a0050) and
   * action_navigation_my_to_exportFileFragment (0x7f0a0052); each of the three must be used only
   * where its own ID is expected.
   */
  public static final int exportFileFragment = 0x7f0a012f;

  public static final int fl_bottom_parent = 0x7f0a013b;

  public static final int fl_content = 0x7f0a013c;

  public static final int flex_date_parent = 0x7f0a013d;

  public static final int flex_mime_parent = 0x7f0a013f;

  public static final int flex_size_parent = 0x7f0a0140;

  public static final int flex_sort_parent = 0x7f0a0141;

  public static final int fullscreen = 0x7f0a014b;

  /**
   * goToPhotoRecoverSuccessFragment (0x7f0a014f) and photoRecoverSuccessFragment (0x7f0a023f) end
   * in the same words yet hold different values.
   */
  public static final int goToPhotoRecoverSuccessFragment = 0x7f0a014f;

  public static final int iv_back = 0x7f0a0173;

  public static final int iv_close = 0x7f0a0174;

  public static final int iv_doc = 0x7f0a0175;

  public static final int iv_empty = 0x7f0a0176;

  public static final int iv_export_doc = 0x7f0a0177;

  public static final int iv_export_image = 0x7f0a0178;

  public static final int iv_export_video = 0x7f0a0179;

  public static final int iv_file_image = 0x7f0a017a;

  public static final int iv_header = 0x7f0a017b;

  public static final int iv_img = 0x7f0a017d;

  public static final int iv_left_slide = 0x7f0a017e;

  public static final int iv_loading = 0x7f0a017f;

  public static final int iv_login_btn = 0x7f0a0180;

  public static final int iv_login_btn_bg = 0x7f0a0181;

  public static final int iv_logo = 0x7f0a0182;

  public static final int iv_meal_bg = 0x7f0a0183;

  public static final int iv_pay = 0x7f0a0184;

  public static final int iv_pay_result = 0x7f0a0185;

  public static final int iv_photo = 0x7f0a0186;

  public static final int iv_photo_cover = 0x7f0a0187;

  public static final int iv_photo_tips = 0x7f0a0188;

  public static final int iv_recover_image = 0x7f0a018c;

  public static final int iv_right_slide = 0x7f0a018d;

  public static final int iv_tips = 0x7f0a018e;

  public static final int iv_top_bg = 0x7f0a018f;

  public static final int iv_top_left = 0x7f0a0190;

  public static final int iv_top_right_one = 0x7f0a0191;

  public static final int iv_top_right_two = 0x7f0a0192;

  public static final int iv_vip_bg = 0x7f0a0193;

  public static final int iv_vip_info = 0x7f0a0194;

  public static final int iv_vip_tips = 0x7f0a0195;

  public static final int iv_water_mark = 0x7f0a0196;

  public static final int layout_bottom = 0x7f0a019b;

  public static final int layout_top = 0x7f0a019c;

  public static final int ll_bottom = 0x7f0a01a5;

  public static final int ll_dingding_photo = 0x7f0a01a6;

  public static final int ll_download_photo = 0x7f0a01a7;

  public static final int ll_phone_photo = 0x7f0a01a8;

  public static final int ll_qq_photo = 0x7f0a01aa;

  public static final int ll_scan_dingding_doc = 0x7f0a01ab;

  public static final int ll_scan_down_doc = 0x7f0a01ac;

  public static final int ll_scan_dy_video = 0x7f0a01ad;

  public static final int ll_scan_ks_video = 0x7f0a01ae;

  public static final int ll_scan_other_doc = 0x7f0a01af;

  public static final int ll_scan_other_video = 0x7f0a01b0;

  public static final int ll_scan_phone_video = 0x7f0a01b1;

  public static final int ll_scan_qq_doc = 0x7f0a01b2;

  public static final int ll_scan_qq_video = 0x7f0a01b3;

  public static final int ll_scan_wx_company_doc = 0x7f0a01b4;

  public static final int ll_scan_wx_doc = 0x7f0a01b5;

  public static final int ll_scan_wx_video = 0x7f0a01b6;

  public static final int ll_vip_bottom = 0x7f0a01b7;

  public static final int ll_wx_company_photo = 0x7f0a01b8;

  public static final int ll_wx_photo = 0x7f0a01b9;

  public static final int loading = 0x7f0a01be;

  public static final int loginFragment = 0x7f0a01c3;

  public static final int mark_view = 0x7f0a01c8;

  /**
   * menu_del, menu_select_all and menu_share hold 0x7f0a01e1, 0x7f0a01e2 and 0x7f0a01e3; these are
   * id entries, separate from the menu resources in R$menu, whose values begin with 0x7f0e.
   */
  public static final int menu_del = 0x7f0a01e1;

  public static final int menu_select_all = 0x7f0a01e2;

  public static final int menu_share = 0x7f0a01e3;

  /**
   * Same name as R$color.nav_bar_scrim but a different number, 0x7f0a0209 against 0x7f060249; the
   * second byte, 0x0a here and 0x06 there, is shared by every constant of its own class.
   */
  public static final int nav_bar_scrim = 0x7f0a0209;

  /**
   * R$navigation.nav_graph is 0x7f100000, a different int, so code must take the constant from the
   * class that matches the kind of lookup it makes.
   */
  public static final int nav_graph = 0x7f0a020b;

  public static final int nav_host_fragment = 0x7f0a020c;

  /**
   * The four navigation_ constants rise from 0x7f0a0214 to 0x7f0a0218 with 0x7f0a0216 unused among
   * them, so they cannot be treated as a contiguous range.
   */
  public static final int navigation_file_export = 0x7f0a0214;

  public static final int navigation_file_scan = 0x7f0a0215;

  public static final int navigation_home = 0x7f0a0217;

  public static final int navigation_my = 0x7f0a0218;

  public static final int parent = 0x7f0a0234;

  /**
   * payResultFragment, loginFragment and webFragment each have an action_global_ constant with the
   * same ending and a lower value (0x7f0a0046, 0x7f0a0045, 0x7f0a0047), and no pair is equal.
   */
  public static final int payResultFragment = 0x7f0a023b;

  public static final int photoRecoverFragment = 0x7f0a023e;

  public static final int photoRecoverSuccessFragment = 0x7f0a023f;

  public static final int photo_card_recover_example = 0x7f0a0241;

  public static final int photo_recover_example = 0x7f0a0242;

  public static final int photo_view = 0x7f0a0243;

  public static final int poster = 0x7f0a024a;

  public static final int previewFragment = 0x7f0a024b;

  /**
   * recycler_view (0x7f0a0265) and smart_scan_recycler_view (0x7f0a02b2) are different IDs, so a
   * lookup must use the one that the searched layout actually assigns to its view.
   */
  public static final int recycler_view = 0x7f0a0265;

  public static final int replay_text = 0x7f0a0266;

  public static final int retry_btn = 0x7f0a0267;

  public static final int retry_layout = 0x7f0a0268;

  public static final int rl_alipay = 0x7f0a026e;

  public static final int rl_bottom = 0x7f0a026f;

  public static final int rl_bottom_parent = 0x7f0a0270;

  public static final int rl_cancel_account = 0x7f0a0271;

  public static final int rl_device = 0x7f0a0272;

  public static final int rl_question_feedback = 0x7f0a0273;

  public static final int rl_recover = 0x7f0a0274;

  public static final int rl_server = 0x7f0a0275;

  public static final int rl_server_center = 0x7f0a0276;

  public static final int rl_setting = 0x7f0a0277;

  public static final int rl_user_agreement = 0x7f0a0279;

  public static final int rl_user_explain = 0x7f0a027a;

  public static final int rl_user_primary = 0x7f0a027b;

  public static final int rl_version = 0x7f0a027c;

  public static final int rl_wx_pay = 0x7f0a027d;

  public static final int rv_meal = 0x7f0a0286;

  public static final int save_album = 0x7f0a0287;

  public static final int settingFragment = 0x7f0a02a1;

  /**
   * shape_one is 0x7f0a02a2, shape_three 0x7f0a02a3 and shape_two 0x7f0a02a4, so the numeric order
   * does not follow one, two, three, and code must not derive a sequence from these values.
   */
  public static final int shape_one = 0x7f0a02a2;

  public static final int shape_three = 0x7f0a02a3;

  public static final int shape_two = 0x7f0a02a4;

  public static final int smartScanFragment = 0x7f0a02b1;

  public static final int smart_scan_recycler_view = 0x7f0a02b2;

  public static final int smart_scan_select = 0x7f0a02b3;

  /**
   * start (0x7f0a02c9) and start_layout (0x7f0a02cd) are separate entries; a shared name prefix
   * says nothing about adjacent values, as the gap of four shows.
   */
  public static final int start = 0x7f0a02c9;

  public static final int start_layout = 0x7f0a02cd;

  public static final int surface_container = 0x7f0a02d7;

  public static final int tab_layout = 0x7f0a02da;

  public static final int toolbar = 0x7f0a0306;

  public static final int total = 0x7f0a030b;

  public static final int tv_app_version = 0x7f0a0318;

  public static final int tv_bottom_primary = 0x7f0a031a;

  public static final int tv_cancel = 0x7f0a031c;

  public static final int tv_confirm = 0x7f0a031d;

  public static final int tv_content = 0x7f0a031e;

  public static final int tv_custom_end_date = 0x7f0a0322;

  public static final int tv_custom_start_date = 0x7f0a0323;

  public static final int tv_data = 0x7f0a0324;

  public static final int tv_date_title = 0x7f0a0326;

  public static final int tv_desc = 0x7f0a0327;

  public static final int tv_device = 0x7f0a0328;

  public static final int tv_example_title = 0x7f0a032a;

  public static final int tv_export = 0x7f0a032b;

  /**
   * tv_export_doc (0x7f0a032c) and tv_export_doc_count (0x7f0a032d) are independent entries; the
   * values are generated with the resources, so code should refer to the constant and never to a
   * copied literal.
   */
  public static final int tv_export_doc = 0x7f0a032c;

  public static final int tv_export_doc_count = 0x7f0a032d;

  public static final int tv_export_image_count = 0x7f0a032e;

  public static final int tv_export_image_title = 0x7f0a032f;

  public static final int tv_export_video = 0x7f0a0330;

  public static final int tv_export_video_count = 0x7f0a0331;

  public static final int tv_file_content = 0x7f0a0332;

  public static final int tv_file_scan = 0x7f0a0333;

  public static final int tv_file_size = 0x7f0a0334;

  public static final int tv_file_time = 0x7f0a0335;

  public static final int tv_file_title = 0x7f0a0336;

  public static final int tv_logout = 0x7f0a0338;

  public static final int tv_meal_mark = 0x7f0a0339;

  public static final int tv_meal_money = 0x7f0a033a;

  public static final int tv_meal_primary_money = 0x7f0a033b;

  public static final int tv_meal_tips = 0x7f0a033c;

  public static final int tv_meal_title = 0x7f0a033d;

  public static final int tv_mime_title = 0x7f0a033f;

  public static final int tv_mime_type = 0x7f0a0340;

  public static final int tv_name = 0x7f0a0341;

  public static final int tv_open_vip = 0x7f0a0342;

  public static final int tv_pay_result = 0x7f0a0344;

  public static final int tv_pay_way_title = 0x7f0a0345;

  public static final int tv_photo_find = 0x7f0a0346;

  public static final int tv_recommend_title = 0x7f0a0348;

  public static final int tv_recover_image_count = 0x7f0a0349;

  public static final int tv_recover_image_title = 0x7f0a034a;

  public static final int tv_repeat = 0x7f0a034b;

  public static final int tv_scan_result = 0x7f0a034d;

  public static final int tv_scan_title = 0x7f0a034e;

  public static final int tv_server_account = 0x7f0a0350;

  public static final int tv_share = 0x7f0a0351;

  public static final int tv_size_title = 0x7f0a0352;

  public static final int tv_sort_title = 0x7f0a0353;

  public static final int tv_start_recover = 0x7f0a0354;

  public static final int tv_stop_scan = 0x7f0a0355;

  public static final int tv_title = 0x7f0a0357;

  public static final int tv_top_left_title = 0x7f0a0358;

  public static final int tv_top_right_one_sub_title = 0x7f0a0359;

  public static final int tv_top_right_one_title = 0x7f0a035a;

  public static final int tv_top_right_two_sub_title = 0x7f0a035b;

  public static final int tv_top_right_two_title = 0x7f0a035c;

  public static final int tv_user_agreement = 0x7f0a035e;

  public static final int tv_username = 0x7f0a035f;

  public static final int tv_vip_desc = 0x7f0a0360;

  public static final int video_player = 0x7f0a036c;

  public static final int view_pager = 0x7f0a0370;

  /**
   * webFragment (0x7f0a037a) and web_parent (0x7f0a037b) hold the two highest values, so every
   * entry in this class lies between 0x7f0a0043 and 0x7f0a037b.
   */
  public static final int webFragment = 0x7f0a037a;

  public static final int web_parent = 0x7f0a037b;

  /**
   * The private constructor leaves no way to create an instance, so the class is used only through
   * its static fields.
   */
  private R$id() {}
}
