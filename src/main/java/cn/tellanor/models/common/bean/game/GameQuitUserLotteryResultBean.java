/*
 * Holds the lottery result returned when a user quits a game: the response wraps a DataBean, whose
 * AwardInfoBean carries the award texts plus a button action kept as a raw JSON string.
 * getButton_action parses that string on every call into a ParamBean, whose ActionBean gives a
 * page number and an ActionCommenBean of parameters. Because the parse runs at read time, nothing
 * is cached and each call returns a new object.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.home.ActionCommenBean;

import com.alibaba.fastjson.JSON;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.models.common.util.LogUtils;

public class GameQuitUserLotteryResultBean extends BaseResponse {
    
    private DataBean data;
    
    public DataBean getData() {
        return data;
    }
    
    public void setData(DataBean data) {
        this.data = data;
    }
    
    public static class DataBean {
        
        private AwardInfoBean award_info;
        
        public AwardInfoBean getAward_info() {
            return award_info;
        }
        
        public void setAward_info(AwardInfoBean award_info) {
            this.award_info = award_info;
        }
        
        public static class AwardInfoBean {
            
            private String award_desc;
            private String award_name;
            /**
             * Kept as unparsed JSON text and turned into a ParamBean only when getButton_action is
             * called.
             */
            private String button_action;
            private String button_name;
            
            public String getAward_desc() {
                return award_desc;
            }
            
            public String getAward_name() {
                return award_name;
            }
            
            /**
             * Parses button_action with fastjson and passes the parsed action, re-serialized to
             * JSON, to LogUtils.e. If parsing yields null (fastjson does this for null or empty
             * text), the getAction() call in the log line throws a NullPointerException. That
             * exception and any parse error are caught and printed. The method then returns an
             * empty ParamBean, so callers always receive a non-null object whose fields may all be
             * null.
             */
            public ParamBean getButton_action() {
                ParamBean paramBean = null;
                try {
                     paramBean = JSON.parseObject(button_action, ParamBean.class);
                    LogUtils.e("解析开奖结果 "+JSON.toJSONString(paramBean.getAction()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                return paramBean == null ? new ParamBean() : paramBean;
            }
            
            public String getButton_name() {
                return button_name;
            }
            
            public void setAward_desc(String award_desc) {
                this.award_desc = award_desc;
            }
            
            public void setAward_name(String award_name) {
                this.award_name = award_name;
            }
            
            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }
        }

    }

    /**
     * Target type for the JSON in button_action; its property names must match the JSON keys,
     * since fastjson maps keys onto these setters.
     */
    public static class ParamBean {

        private ActionBean action;
        private String game_id;
        private String information_flow;

        public ActionBean getAction() {
            return action;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getInformation_flow() {
            return information_flow;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setInformation_flow(String information_flow) {
            this.information_flow = information_flow;
        }

        public static class ActionBean {

            /**
             * A primitive int, so a JSON object without action_page leaves it at 0 rather than
             * null.
             */
            private int action_page;
            private ActionCommenBean action_params;

            public int getAction_page() {
                return action_page;
            }

            public ActionCommenBean getAction_params() {
                return action_params;
            }

            public void setAction_page(int action) {
                this.action_page = action;
            }

            public void setAction_params(ActionCommenBean action_params) {
                this.action_params = action_params;
            }

        }
    }
}
