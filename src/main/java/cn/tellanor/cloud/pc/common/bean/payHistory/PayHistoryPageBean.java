/*
 * Carries a title and two further strings for a history page, and implements Serializable so an
 * instance can pass through Java serialization, for example into an Android Bundle.
 */
package cn.tellanor.cloud.pc.common.bean.payHistory;

import java.io.Serializable;

public class PayHistoryPageBean implements Serializable {

    private String mTitleName;
    private String mWebm;
    private String mWeba;

    public PayHistoryPageBean() {

    }

    /**
     * Stores the three arguments unchanged; the no-arg constructor leaves all three null.
     */
    public PayHistoryPageBean(String titleName, String webm, String weba) {
        this.mTitleName = titleName;
        this.mWebm = webm;
        this.mWeba = weba;
    }

    /**
     * Accessor names keep the m prefix of the fields, as in getmTitleName.
     */
    public String getmTitleName() {
        return mTitleName;
    }

    public void setmTitleName(String mTitleName) {
        this.mTitleName = mTitleName;
    }

    public String getmWebm() {
        return mWebm;
    }

    public void setmWebm(String mWebm) {
        this.mWebm = mWebm;
    }

    public String getmWeba() {
        return mWeba;
    }

    public void setmWeba(String mWeba) {
        this.mWeba = mWeba;
    }

    @Override
    public String toString() {
        return "PayHistoryPageBean{" +
                "mTitleName='" + mTitleName + '\'' +
                ", mWebm='" + mWebm + '\'' +
                ", mWeba='" + mWeba + '\'' +
                '}';
    }
}
