/*
 * Plain holder for one menu entry: an int id, an int icon value, a title and an unread count, with
 * getters, setters and a toString listing all four.
 */
package cn.tellanor.cloud.pc.common.bean.game;

public class GameingFunctionMenuBean {

    private int mId;
    private int mIconResId;
    private String mTitle;
    private int mUnReadNum;

    public GameingFunctionMenuBean() {
    }

    /**
     * Leaves mUnReadNum at 0. Only setmUnReadNum changes it, so an entry built here reads an
     * unread count of 0 until it is updated.
     */
    public GameingFunctionMenuBean(int mId, int mIconResId, String mTitle) {
        this.mId = mId;
        this.mIconResId = mIconResId;
        this.mTitle = mTitle;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getmIconResId() {
        return mIconResId;
    }

    public void setmIconResId(int mIconResId) {
        this.mIconResId = mIconResId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getmUnReadNum() {
        return mUnReadNum;
    }

    public void setmUnReadNum(int mUnReadNum) {
        this.mUnReadNum = mUnReadNum;
    }

    @Override
    public String toString() {
        // Quotes only the title; for example, id 3, title Chat and unread 2 print mId=3 through
        // mTitle='Chat', mUnReadNum=2.
        return "GameingFunctionMenuBean{" +
                "mId=" + mId +
                ", mIconResId=" + mIconResId +
                ", mTitle='" + mTitle + '\'' +
                ", mUnReadNum=" + mUnReadNum +
                '}';
    }
}
