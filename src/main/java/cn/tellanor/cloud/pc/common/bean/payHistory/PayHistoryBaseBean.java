/*
 * Common supertype with no state, extended by the activity and exchange record beans.
 */
package cn.tellanor.cloud.pc.common.bean.payHistory;

public class PayHistoryBaseBean {

    public PayHistoryBaseBean() {

    }
}
