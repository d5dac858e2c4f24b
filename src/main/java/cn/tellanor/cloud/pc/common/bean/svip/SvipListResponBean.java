/*
 * Response bean that wraps one VipInfoBean under vip_info; the nested bean pairs three per-month
 * gold amounts with three lists of ChargePointBean entries, and callers read and replace them only
 * through the plain getters and setters.
 */
package cn.tellanor.cloud.pc.common.bean.svip;

import cn.tellanor.cloud.pc.common.bean.ChargePointBean;
import cn.tellanor.models.common.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SvipListResponBean extends BaseResponse {

    /**
     * Null until setVip_info is called; getVip_info returns it as is, so callers must check for
     * null before reading the nested values.
     */
    private VipInfoBean vip_info;

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfoBean vip_info) {
        this.vip_info = vip_info;
    }

    public static class VipInfoBean {
        /**
         * The three ints default to 0 when never set, so a zero here cannot be told apart from an
         * absent value.
         */
        private int update_one_month_gold;
        private int vip_one_month_gold;


        private int svip_one_month_gold;
        /**
         * Each list starts empty rather than null, so its getter returns a list that can be
         * iterated without a null check unless a setter has replaced it with null.
         */
        private List<ChargePointBean> vip_chargepoint_arr = new ArrayList<>();
        private List<ChargePointBean> svip_chargepoint_arr = new ArrayList<>();
        private List<ChargePointBean> update_vip_chargepoint_arr = new ArrayList<>();

        public int getUpdate_one_month_gold() {
            return update_one_month_gold;
        }

        public void setUpdate_one_month_gold(int update_one_month_gold) {
            this.update_one_month_gold = update_one_month_gold;
        }

        public int getVip_one_month_gold() {
            return vip_one_month_gold;
        }

        public void setVip_one_month_gold(int vip_one_month_gold) {
            this.vip_one_month_gold = vip_one_month_gold;
        }

        public int getSvip_one_month_gold() {
            return svip_one_month_gold;
        }

        public void setSvip_one_month_gold(int svip_one_month_gold) {
            this.svip_one_month_gold = svip_one_month_gold;
        }

        public List<ChargePointBean> getVip_chargepoint_arr() {
            return vip_chargepoint_arr;
        }

        /**
         * Replaces the list reference itself; the previous list is dropped, not merged with the
         * new one.
         */
        public void setVip_chargepoint_arr(List<ChargePointBean> vip_chargepoint_arr) {
            this.vip_chargepoint_arr = vip_chargepoint_arr;
        }

        public List<ChargePointBean> getSvip_chargepoint_arr() {
            return svip_chargepoint_arr;
        }

        public void setSvip_chargepoint_arr(List<ChargePointBean> svip_chargepoint_arr) {
            this.svip_chargepoint_arr = svip_chargepoint_arr;
        }

        public List<ChargePointBean> getUpdate_vip_chargepoint_arr() {
            return update_vip_chargepoint_arr;
        }

        public void setUpdate_vip_chargepoint_arr(List<ChargePointBean> update_vip_chargepoint_arr) {
            this.update_vip_chargepoint_arr = update_vip_chargepoint_arr;
        }
    }
}
