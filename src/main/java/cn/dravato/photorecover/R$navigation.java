/*
 * Holds the ID of the app's one navigation graph resource, nav_graph.
 */
package cn.dravato.photorecover;

public final class R$navigation {
  public static final int nav_graph = 0x7f100000;

  private R$navigation() {}
}
