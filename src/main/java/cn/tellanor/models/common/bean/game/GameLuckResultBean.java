/*
 * Models a prize result as three nested levels: the response, a data object, and award_info with a
 * name, a description, button text and a button action. Any level may be null when its part is
 * missing. Reading the award name therefore needs both getData() and getAward_info() checked
 * first.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class GameLuckResultBean  extends BaseResponse{


    /**
     * {"ret":0,"msg":"success","data":{"award_info":{"award_name":"福利名称","award_desc":"福利描述","button_action":2,"button_name":"按钮名称"}}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Thin wrapper around award_info, mirroring the nested object of the same name in the sample.
     */
    public static class DataBean {
        /**
         * award_info : {"award_name":"福利名称","award_desc":"福利描述","button_action":2,"button_name":"按钮名称"}
         */

        private AwardInfoBean award_info;

        public AwardInfoBean getAward_info() {
            return award_info;
        }

        public void setAward_info(AwardInfoBean award_info) {
            this.award_info = award_info;
        }

        /**
         * All four fields are Strings, including button_action, which the sample shows as the
         * number 2. Code that branches on the action compares strings such as "2" or parses the
         * value first.
         */
        public static class AwardInfoBean {
            /**
             * award_name : 福利名称
             * award_desc : 福利描述
             * button_action : 2
             * button_name : 按钮名称
             */

            private String award_name;
            private String award_desc;
            private String button_action;
            private String button_name;

            public String getAward_name() {
                return award_name;
            }

            public void setAward_name(String award_name) {
                this.award_name = award_name;
            }

            public String getAward_desc() {
                return award_desc;
            }

            public void setAward_desc(String award_desc) {
                this.award_desc = award_desc;
            }

            public String getButton_action() {
                return button_action;
            }

            public void setButton_action(String button_action) {
                this.button_action = button_action;
            }

            public String getButton_name() {
                return button_name;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }
        }
    }
}
