/*
 * Holds an advert-list reply. data is a list of AdInfo entries, each a plain holder of an advert's
 * name, image, description, id, int weight, int action and ActionCommenBean parameters. No
 * ordering or weighting is applied here; getData returns the list as stored, which may be null.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.home.ActionCommenBean;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class AdsInfoDataBean extends BaseResponse {

    private List<AdInfo> data;

    public List<AdInfo> getData() {
        return data;
    }

    public void setData(List<AdInfo> data) {
        this.data = data;
    }

    /**
     * Unlike SplashAdBean.DataBean, this entry is not Serializable and keeps weight as an int,
     * which reads as 0 when unset.
     */
    public static class AdInfo{
        private int    action; //跳转类型
        private String adv_name; //广告名
        private String advert_img;//图片地址
        private String desc;//描述
        private String id;//广告id
        private int    weight;//权重

        /**
         * Parameters that go with action; null until setAction_params stores one.
         */
        private ActionCommenBean action_params;

        public int getAction() {
            return action;
        }

        public ActionCommenBean getAction_params() {
            return action_params;
        }

        public String getAdv_name() {
            return adv_name;
        }

        public String getAdvert_img() {
            return advert_img;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public int getWeight() {
            return weight;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setAction_params(ActionCommenBean action_params) {
            this.action_params = action_params;
        }

        public void setAdv_name(String adv_name) {
            this.adv_name = adv_name;
        }

        public void setAdvert_img(String advert_img) {
            this.advert_img = advert_img;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

    }
}
