/*
 * Response for home-page adverts: the BaseResponse fields plus a list of ContentBean entries. Each
 * entry describes one advert with its image, action code, weight, targeting filters, version
 * bounds and timing values. Nothing here selects or filters adverts; the classes only store and
 * return values.
 */
package cn.tellanor.cloud.pc.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

/**
 * 主页广告 Bean
 */

public class MainBiaAdBean extends BaseResponse {

    /**
     * Null until set. getContent returns this same list, not a copy.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One advert entry, mixing int, long and String fields. weight is text rather than a number,
     * so any weighting needs parsing first.
     */
    public static class ContentBean {

        private int id;
        private int action;
        private String advert_img;
        private String weight;
        /**
         * A plain string, unlike the ActionBean objects used elsewhere in this package, so callers
         * must parse it themselves.
         */
        private String action_params;
        private String screen_channel;
        /**
         * An int flag that reads 0 when never set.
         */
        private int is_compulsion;
        /**
         * The version bounds are long here, while HomeTabListBean holds its client version fields
         * as int.
         */
        private long min_ver;
        private long max_ver;
        private int time_space;
        private String user_filter;
        /**
         * A long that reads 0 when never set; toString prints it raw.
         */
        private long time;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getAdvert_img() {
            return advert_img;
        }

        public void setAdvert_img(String advert_img) {
            this.advert_img = advert_img;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getAction_params() {
            return action_params;
        }

        public void setAction_params(String action_params) {
            this.action_params = action_params;
        }

        public String getScreen_channel() {
            return screen_channel;
        }

        public void setScreen_channel(String screen_channel) {
            this.screen_channel = screen_channel;
        }

        public int getIs_compulsion() {
            return is_compulsion;
        }

        public void setIs_compulsion(int is_compulsion) {
            this.is_compulsion = is_compulsion;
        }

        public long getMin_ver() {
            return min_ver;
        }

        public void setMin_ver(long min_ver) {
            this.min_ver = min_ver;
        }

        public long getMax_ver() {
            return max_ver;
        }

        public void setMax_ver(long max_ver) {
            this.max_ver = max_ver;
        }

        public int getTime_space() {
            return time_space;
        }

        public void setTime_space(int time_space) {
            this.time_space = time_space;
        }

        public String getUser_filter() {
            return user_filter;
        }

        public void setUser_filter(String user_filter) {
            this.user_filter = user_filter;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Prints every field, so a logged ContentBean shows the full advert configuration.
         */
        @Override
        public String toString() {
            return "ContentBean{" +
                    "id=" + id +
                    ", action=" + action +
                    ", advert_img='" + advert_img + '\'' +
                    ", weight='" + weight + '\'' +
                    ", action_params='" + action_params + '\'' +
                    ", screen_channel='" + screen_channel + '\'' +
                    ", is_compulsion=" + is_compulsion +
                    ", min_ver=" + min_ver +
                    ", max_ver=" + max_ver +
                    ", time_space=" + time_space +
                    ", user_filter='" + user_filter + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
