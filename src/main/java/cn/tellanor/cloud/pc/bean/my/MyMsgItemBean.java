package cn.tellanor.cloud.pc.bean.my;

/**
 * One row of the message categories list: icon, title and unread count.
 */
public class MyMsgItemBean {
    private int iconResId;
    private String title;
    private int unReadMsgCount;

    public MyMsgItemBean(int iconResId, String title, int unReadMsgCount) {
        this.iconResId = iconResId;
        this.title = title;
        this.unReadMsgCount = unReadMsgCount;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }
}
