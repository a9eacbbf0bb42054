/*
 * Maps binding variable names to the integer ids that the binding classes compare in setVariable
 * and pass to notifyPropertyChanged.
 */
package com.garrilix.ksjsb;

public class BR {
  public static final int headUrl = 6;

  public static final int _all = 0;

  public static final int item = 8;

  public static final int ID_FOURTEEN = 14;

  public static final int callback = 1;

  public static final int ID_SEVENTEEN = 17;

  public static final int viewModel = 12;

  public static final int pageHandler = 13;

  public static final int loadResult = 14;

  public static final int avatarUrl = 15;

  public static final int mViewModel = 16;
}
