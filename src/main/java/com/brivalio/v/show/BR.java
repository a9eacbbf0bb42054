package com.brivalio.v.show;

public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int fragment = 3;

  public static final int vm = 11;
}
