/*
 * Holds the app's color resource IDs as compile-time int constants, all sharing the upper half
 * 0x7f06 and rising in value down the list.
 */
package cn.dravato.photorecover;

public final class R$color {
  public static final int audio_play_shape_bg = 0x7f060024;

  public static final int audio_shape_bg_1 = 0x7f060025;

  public static final int audio_shape_bg_2 = 0x7f060026;

  public static final int audio_shape_bg_3 = 0x7f060027;

  public static final int audio_shape_bg_4 = 0x7f060028;

  public static final int background = 0x7f060029;

  public static final int black = 0x7f06002e;

  /**
   * 底部导航栏
   */
  public static final int bottom_nav_bar = 0x7f06002f;

  public static final int contextTextColor = 0x7f06003d;

  /**
   * 分割线
   */
  public static final int divider_line = 0x7f060068;

  /**
   * Not the same value as the id entry of the same name, R$id.nav_bar_scrim (0x7f0a0209), so code
   * must take the constant from the class that matches the lookup it feeds.
   */
  public static final int nav_bar_scrim = 0x7f060249;

  public static final int purple_200 = 0x7f060289;

  public static final int purple_500 = 0x7f06028a;

  public static final int purple_700 = 0x7f06028b;

  /**
   * 底部导航栏颜色选择器
   */
  public static final int select_bottom_nav_item_color = 0x7f060293;

  public static final int select_cb_filter_text_color = 0x7f060294;

  public static final int status_bar_scrim = 0x7f060296;

  public static final int system_ui_scrim_black = 0x7f06029d;

  public static final int system_ui_scrim_light = 0x7f06029e;

  public static final int teal_200 = 0x7f06029f;

  public static final int teal_700 = 0x7f0602a0;

  public static final int transparent = 0x7f0602a6;

  public static final int white = 0x7f0602a7;

  /**
   * Private constructor, so the class serves only as a holder of static constants.
   */
  private R$color() {}
}
