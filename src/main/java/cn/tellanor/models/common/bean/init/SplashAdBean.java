/*
 * Holds the splash-screen advert reply. BaseResponse supplies the shared reply fields, and data
 * carries one advert entry. DataBean is a flat holder of the advert's texts, image addresses, an
 * int action code and an ActionCommenBean of parameters. Nothing here validates or converts these
 * values, so callers read them raw and must parse numeric-looking strings such as weight
 * themselves.
 */
package cn.tellanor.models.common.bean.init;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.models.common.bean.home.ActionCommenBean;

import java.io.Serializable;

public class SplashAdBean extends BaseResponse implements Serializable
{

    /**
     * The single advert entry. It stays null until setData stores one, and getData returns it as
     * is.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        // Builds the text from the parent's toString followed directly by data=. The entry prints
        // through DataBean.toString, or as null when no data has been set.
        return "SplashAdBean{" +
                super.toString() +
                "data=" + data +
                '}';
    }

    /**
     * One advert entry. It is Serializable like its outer class, so serializing a DataBean whose
     * action_params is non-null also needs ActionCommenBean to be Serializable.
     */
    public static class DataBean implements Serializable
    {
        /**
         * The only primitive field; it reads as 0 when never set.
         */
        private int                 action;
        private ActionCommenBean    action_params;
        private String              adv_name;
        private String              advert_img;
        private String              advert_long_img;
        private String              desc;
        private String              id;
        private String              type;
        private String              visibility;
        /**
         * Held as a String here, whereas AdsInfoDataBean.AdInfo holds weight as an int, so numeric
         * use of this value needs parsing first.
         */
        private String              weight;

        public int getAction()
        {
            return action;
        }

        public ActionCommenBean getAction_params()
        {
            return action_params;
        }

        public String getAdv_name()
        {
            return adv_name;
        }

        public String getAdvert_img()
        {
            return advert_img;
        }

        public String getAdvert_long_img()
        {
            return advert_long_img;
        }

        public String getDesc()
        {
            return desc;
        }

        public String getId()
        {
            return id;
        }

        public String getType()
        {
            return type;
        }

        public String getVisibility()
        {
            return visibility;
        }

        public String getWeight()
        {
            return weight;
        }

        public void setAction(int action)
        {
            this.action = action;
        }

        public void setAction_params(ActionCommenBean action_params)
        {
            this.action_params = action_params;
        }

        public void setAdv_name(String adv_name)
        {
            this.adv_name = adv_name;
        }

        public void setAdvert_img(String advert_img)
        {
            this.advert_img = advert_img;
        }

        public void setAdvert_long_img(String advert_long_img)
        {
            this.advert_long_img = advert_long_img;
        }

        public void setDesc(String desc)
        {
            this.desc = desc;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public void setVisibility(String visibility)
        {
            this.visibility = visibility;
        }

        public void setWeight(String weight)
        {
            this.weight = weight;
        }

        @Override
        public String toString()
        {
            // Lists every field, in an order different from the declarations. String fields are
            // single-quoted, and action_params prints through its own toString.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", adv_name='" + adv_name + '\'' +
                    ", type='" + type + '\'' +
                    ", desc='" + desc + '\'' +
                    ", visibility='" + visibility + '\'' +
                    ", action=" + action +
                    ", action_params=" + action_params +
                    ", weight='" + weight + '\'' +
                    ", advert_img='" + advert_img + '\'' +
                    ", advert_long_img='" + advert_long_img + '\'' +
                    '}';
        }
    }
}
