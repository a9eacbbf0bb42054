package com.garrilix.ksjsb;

/**
 * Each value equals the number its name spells out.
 */
public class BindingIds {
  public static final int ID_SIX = 6;

  public static final int ID_ZERO = 0;

  public static final int ID_EIGHT = 8;

  public static final int ID_FOURTEEN = 14;

  public static final int ID_ONE = 1;

  public static final int ID_SEVENTEEN = 17;
}
