/*
 * Only _all, id 0, exists, so no layout declares binding variables.
 */
package cn.dravato.photorecover;

public class BR {
  public static final int _all = 0;
}
