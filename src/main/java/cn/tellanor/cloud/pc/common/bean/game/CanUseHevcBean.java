/*
 * Response wrapping a UserHevcBean that holds a single int flag. toString prints the inherited ret
 * and msg together with the nested data, and the nested data prints its own flag through its own
 * toString.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class CanUseHevcBean extends BaseResponse {

    private UserHevcBean data;

    public UserHevcBean getData() {
        return data;
    }

    public void setData(UserHevcBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CanUseHevcBean{" +
                "ret=" + getRet() +
                ", msg='" + getMsg() + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing CanUseHevcBean; can_use_hevc stays
     * 0 until it is set.
     */
    public static class UserHevcBean {

        private int can_use_hevc;

        public int getCan_use_hevc() {
            return can_use_hevc;
        }

        public void setCan_use_hevc(int can_use_hevc) {
            this.can_use_hevc = can_use_hevc;
        }

        @Override
        public String toString() {
            return "UserHevcBean{" +
                    "can_use_hevc=" + can_use_hevc +
                    '}';
        }
    }
}
