/*
 * Carries a status code, a message and the list of available security questions, each of which can
 * be placed in a WheelView because AllSafeQuestionBean implements its WheelItem interface.
 */
package cn.tellanor.cloud.pc.common.bean.register;

import cn.tellanor.models.common.widget.picker.WheelView;

import java.io.Serializable;
import java.util.List;

public class SafeQuestionResponBean implements Serializable {

    /**
     * Declared here rather than inherited, since this class does not extend BaseResponse; ret
     * defaults to 0 and msg to null.
     */
    private int ret;
    private String msg;
    private List<AllSafeQuestionBean> all_safe_question;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AllSafeQuestionBean> getAll_safe_question() {
        return all_safe_question;
    }

    public void setAll_safe_question(List<AllSafeQuestionBean> all_safe_question) {
        this.all_safe_question = all_safe_question;
    }

    @Override
    public String toString() {
        // all_safe_question is concatenated directly, so a missing list prints as null. An empty
        // list prints as [].
        return "SafeQuestionResponBean{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", all_safe_question=" + all_safe_question +
                '}';
    }

    public static class AllSafeQuestionBean implements WheelView.WheelItem {

        /**
         * Kept as a String, not an int, so whatever text is set is returned as is.
         */
        private String id;
        private String safe_question;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSafe_question() {
            return safe_question;
        }

        public void setSafe_question(String safe_question) {
            this.safe_question = safe_question;
        }

        /**
         * Supplies the item text for WheelView.WheelItem by returning safe_question, so id takes
         * no part in what getName reports and a null safe_question is passed through as null.
         */
        @Override
        public String getName() {
            return safe_question;
        }

        @Override
        public String toString() {
            return "AllSafeQuestionBean{" +
                    "id='" + id + '\'' +
                    ", safe_question='" + safe_question + '\'' +
                    '}';
        }
    }
}
