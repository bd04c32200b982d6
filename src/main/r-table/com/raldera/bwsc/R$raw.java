/*
 * Holds the one raw-resource id, ring, for Android resource lookups.
 */
package com.raldera.bwsc;

public final class R$raw {
  public static final int ring = 2131820546;
}
