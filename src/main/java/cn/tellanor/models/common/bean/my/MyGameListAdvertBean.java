/*
 * Carries a response whose data groups two lists of entries, transverse and vertical, each entry
 * having an id, name, image, description, int action and an ActionCommenBean of parameters. The
 * entry classes expose getters only, so their package-private fields can be assigned only by code
 * in this package. Several getter names differ from the fields they read.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.home.ActionCommenBean;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class MyGameListAdvertBean extends BaseResponse {
    /**
     * Package-private with only a getter, so only code in this package can assign it, and it is
     * null until that happens.
     */
    DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * AdvertBean and SimailerBean declare the same fields and getters but are unrelated types, so
     * a list of one cannot be passed where a list of the other is expected.
     */
    public  static class  AdvertBean {
        int id;
        String adv_name;
        String advert_img;
        String desc;
        int action;
        ActionCommenBean action_params;

        public int getAction() {
            return action;
        }

        /**
         * Returns adv_name under a different name.
         */
        public String getAdvert_name() {
            return adv_name;
        }

        /**
         * Returns advert_img under a different name.
         */
        public String getAdvert_pic() {
            return advert_img;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns action_params under a shorter name.
         */
        public ActionCommenBean getParams() {
            return action_params;
        }
    }
    public  static class  SimailerBean {
        int id;
        String adv_name;
        String advert_img;
        String desc;
        int action;
        ActionCommenBean action_params;

        public int getAction() {
            return action;
        }

        public String getAdvert_name() {
            return adv_name;
        }

        public String getAdvert_pic() {
            return advert_img;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public ActionCommenBean getParams() {
            return action_params;
        }
    }
   /**
    * DataBean is an inner class, not a static one, so creating one directly needs an enclosing
    * instance, as in outer.new DataBean().
    */
   public class DataBean {
       /**
        * transverse holds SimailerBean entries and vertical holds AdvertBean entries.
        */
       List<SimailerBean> transverse;
       List<AdvertBean> vertical;

       public List<SimailerBean> getTransverse() {
           return transverse;
       }
       public List<AdvertBean> getVertical() {
           return vertical;
       }
   }
}
