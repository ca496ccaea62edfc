/*
 * Holds a single integer view resource id in the generated R style.
 */
package com.transsion.island.common;

public final class R$id {
  private R$id() {
  }

  public static final int island_view_show_hide_statusbar = 2131297205;
}
