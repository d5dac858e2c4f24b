package cn.tellanor.client.mobile.gamedetail;

/** Request codes of the game screens. */
public class GameDetailConstants {
    /** A region picked in the region list or the region test, handed back as a result. */
    public static final int REQUEST_CODE_REGION = 1001;
}
