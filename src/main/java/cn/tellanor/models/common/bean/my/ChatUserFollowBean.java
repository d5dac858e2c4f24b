/*
 * Wraps a reply whose content carries a msg string, a res string and an int rel, all returned
 * exactly as stored.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.BaseResponse;

public class ChatUserFollowBean extends BaseResponse {

    /**
     * Stays null until setContent stores one, so callers check it before reading msg, res or rel.
     * rel reads as 0 when never set.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String msg;
        private String res;
        private int rel;

        public String getMsg() {
            return msg;
        }

        public int getRel() {
            return rel;
        }

        public String getRes() {
            return res;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRel(int rel) {
            this.rel = rel;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }

}
