/*
 * Holds the app's single integer resource ID, slide, under the prefix 0x7f0b.
 */
package cn.dravato.photorecover;

public final class R$integer {
  public static final int slide = 0x7f0b0030;

  private R$integer() {}
}
