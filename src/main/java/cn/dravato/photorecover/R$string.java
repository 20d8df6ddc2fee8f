/*
 * Int IDs of six string resources under the prefix 0x7f13, which the platform resolves to the text
 * for the current locale.
 */
package cn.dravato.photorecover;

public final class R$string {
  public static final int app_name = 0x7f13003a;

  public static final int nav_file_export = 0x7f1300d7;

  public static final int nav_file_scan = 0x7f1300d8;

  public static final int nav_home = 0x7f1300d9;

  public static final int nav_mine = 0x7f1300da;

  public static final int vip_center = 0x7f130134;

  private R$string() {}
}
