/*
 * Gives each data-binding variable name a fixed int id, from 0 to 43 in declaration order.
 * Bindings use these ids rather than names when setting variables or reporting property changes.
 * DataBinderMapperImpl in this package turns ids back into names through its own table, and that
 * table only holds ids 0 and 1. Each id has to stay unique, because lookups go by value and two
 * equal ids would refer to the same variable.
 */
package cn.tellanor.cloud.pc.common;

public class BR {
  /**
   * Id 0 is the data-binding library's special value that means every property changed at once.
   */
  public static final int _all = 0;

  public static final int text = 1;

  public static final int aaa = 2;

  public static final int backgroundUrl = 3;

  public static final int eInfo = 4;

  public static final int mBirth = 5;

  public static final int img = 6;

  public static final int data = 7;

  public static final int isShowList = 8;

  public static final int regionName = 9;

  public static final int headUrl = 10;

  public static final int imgPlaceUrl = 11;

  public static final int serverName = 12;

  public static final int mSex = 13;

  public static final int pic = 14;

  public static final int title = 15;

  public static final int speedText = 16;

  public static final int queueText = 17;

  public static final int isShowQueue = 18;

  public static final int number = 19;

  public static final int picUrl = 20;

  public static final int context = 21;

  public static final int delayText = 22;

  public static final int tag = 23;

  public static final int state = 24;

  public static final int deliverVisibility = 25;

  public static final int bean = 26;

  public static final int presenter = 27;

  public static final int placeUrl = 28;

  public static final int mHeadImg = 29;

  public static final int vipType = 30;

  public static final int isSelect = 31;

  public static final int tagName = 32;

  public static final int mSign = 33;

  public static final int foregroundName = 34;

  public static final int imgUrl = 35;

  public static final int transType = 36;

  public static final int errCode = 37;

  public static final int name = 38;

  public static final int detail = 39;

  public static final int mName = 40;

  public static final int foregroundUrl = 41;

  public static final int isShowNotSpeed = 42;

  public static final int desc = 43;
}
