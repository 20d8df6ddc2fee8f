/*
 * Int IDs of nine style resources, all with the prefix 0x7f14; AppTheme (0x7f140008) and
 * Base_AppTheme (0x7f14000e) are separate entries, so code that sets a theme gets only the one
 * whose ID it passes.
 */
package cn.dravato.photorecover;

public final class R$style {
  public static final int AppTheme = 0x7f140008;

  public static final int Base_AppTheme = 0x7f14000e;

  public static final int Left_Btn = 0x7f140138;

  public static final int Recover_Photo_Check = 0x7f140161;

  public static final int Recover_Photo_Default = 0x7f140162;

  public static final int Right_Btn = 0x7f140163;

  public static final int RoundedStyle = 0x7f140164;

  public static final int Toolbar_TitleText = 0x7f1402d4;

  public static final int Widget_AppBar = 0x7f1402d5;

  private R$style() {}
}
