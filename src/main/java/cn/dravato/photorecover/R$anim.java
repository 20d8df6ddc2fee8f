/*
 * Int IDs of eight animation resources, all with the prefix 0x7f01, that the platform loads when
 * an animation or transition is started by resource ID.
 */
package cn.dravato.photorecover;

public final class R$anim {
  public static final int anim_in_bottom = 0x7f01000c;

  public static final int anim_no = 0x7f01000d;

  public static final int anim_out_bottom = 0x7f01000e;

  public static final int slide_in_left = 0x7f010039;

  public static final int slide_in_right = 0x7f01003a;

  public static final int slide_in_scale = 0x7f01003b;

  public static final int slide_out_left = 0x7f01003c;

  public static final int slide_out_right = 0x7f01003d;

  private R$anim() {}
}
