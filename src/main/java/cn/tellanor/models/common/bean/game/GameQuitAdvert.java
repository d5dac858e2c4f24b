/*
 * Holds one advert with an id, an int action code and its ActionCommenBean parameters, an image, a
 * weight, and three text fields. The class has only getters and no setters. Its fields are private
 * or package-private, so values reach it only through reflection-based parsing or code in this
 * package.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.home.ActionCommenBean;

import cn.tellanor.models.common.bean.BaseResponse;

public class GameQuitAdvert extends BaseResponse{


    /**
     * ret : 0
     * msg : Success
     * data : {"id":1,"screen_channel":"channel_no1","action_action":1,"action_params":{"id":10304,"params":"MzQ0NGR5X3llX3JteQ=="},"advert_img":"","weight":10,"space_time":"2019-12-11 11:51:14","new_time":"2005-07-07 01:39:03"}
     */


    AdBean data;

    public AdBean getData() {
        return data;
    }

    public static class AdBean{
        /**
         * id : 1
         * screen_channel : channel_no1
         * action_action : 1
         * action_params : {"id":10304,"params":"MzQ0NGR5X3llX3JteQ=="}
         * advert_img :
         * weight : 10
         * space_time : 2019-12-11 11:51:14
         * new_time : 2005-07-07 01:39:03
         */

        private int id;
        /**
         * Returned by getAction_action, so the getter's name and the field's name differ.
         */
        private int action;
        private ActionCommenBean action_params;
        private String advert_img;
        private int weight;
        /**
         * screen_channel, space_time and new_time default to "" instead of null and have no
         * getters in this class.
         */
        String  screen_channel = "" ;
        String  space_time =  "" ;
        String  new_time  =  "";


        public int getId() {
            return id;
        }


        public int getAction_action() {
            return action;
        }


        public ActionCommenBean getAction_params() {
            return action_params;
        }


        public String getAdvert_img() {
            return advert_img;
        }


    }
}
