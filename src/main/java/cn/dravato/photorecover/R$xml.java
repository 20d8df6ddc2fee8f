/*
 * Holds the ID of the app's one XML resource, file_paths, under the prefix 0x7f16.
 */
package cn.dravato.photorecover;

public final class R$xml {
  public static final int file_paths = 0x7f160001;

  private R$xml() {}
}
