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

  public static final int all = 0;

  public static final int item = 8;

  public static final int viewModel = 12;

  public static final int pageHandler = 13;

  public static final int loadResult = 14;

  public static final int avatarUrl = 15;

  public static final int mViewModel = 16;
}
