/*
 * Pair of int counters, total and unread; nothing keeps sys_unread at or below sys_total, and both
 * default to 0.
 */
package cn.tellanor.cloud.pc.bean.my;

public class MyMsgUnReadBean {

    private int sys_total;
    private int sys_unread;

    public int getSys_total() {
        return sys_total;
    }

    public void setSys_total(int sys_total) {
        this.sys_total = sys_total;
    }

    public int getSys_unread() {
        return sys_unread;
    }

    public void setSys_unread(int sys_unread) {
        this.sys_unread = sys_unread;
    }
}
