/*
 * Wraps an HEVC permission answer as a nested object holding a single int. data stays null until
 * set, so getData().getCan_use_hevc() needs a null check first, and the int itself reads 0 until
 * set. toString prints ret and msg through the inherited getters, then the nested bean's own
 * toString.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

/**
 * {
 * "ret": 0,
 * "data": {
 * "can_use_hevc": 1
 * },
 * string "can_use_hevc" (<integer未用户权限数字(0 为没有该权限，1为有该权限)>),
 * }
 */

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

    public static class UserHevcBean {
        /**
         * can_use_hevc : 1
         */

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
