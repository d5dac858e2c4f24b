package cn.tellanor.gloudutils;

public class BR {
  public static final int _all = 0;

  public static final int text = 1;
}
