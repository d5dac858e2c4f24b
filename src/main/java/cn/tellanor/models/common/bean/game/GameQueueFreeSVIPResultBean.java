/*
 * Holds the data of a free SVIP queue result: a description, an SVIP level, two int times and a
 * list of icon and title pairs. data and icon_list have no initializers and are null until set, so
 * code rendering the icons checks both before looping. The sample repeats the same icon string for
 * different titles, so icon does not identify an entry on its own.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameQueueFreeSVIPResultBean  extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * desc : 丰富DLC内容丰富DLC内容丰富DLC内容丰富DLC内容
         * icon_list : [{"icon":"icon1","title":"VIP免排服务"},{"icon":"icon2","title":"SVIP15级以上高速游戏上限12小时"},{"icon":"icon3","title":"VIP加速券赠送"},{"icon":"icon4","title":"VIP商城购买优惠"},{"icon":"icon5","title":"回合制游戏上限6小时"},{"icon":"icon6","title":"VIP赠送加速券可对回合制游戏使用"},{"icon":"icon1","title":"VIP赠送加速券可对手游"},{"icon":"icon2","title":"VIP赠送加速券可对回合制游戏"},{"icon":"icon3","title":"VIP赠送加速券可对回合制游戏"},{"icon":"icon2","title":"VIP赠送加速券可对手游"}]
         * svip_level : 15
         * svip_valid_time : 1567938045
         * time : 1501178047
         */

        private String desc;
        private int svip_level;
        /**
         * svip_valid_time and time are ints; ten-digit values like the sample's 1567938045 still
         * fit under int's maximum of 2147483647.
         */
        private int svip_valid_time;
        private int time;
        private List<IconListBean> icon_list;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getSvip_level() {
            return svip_level;
        }

        public void setSvip_level(int svip_level) {
            this.svip_level = svip_level;
        }

        public int getSvip_valid_time() {
            return svip_valid_time;
        }

        public void setSvip_valid_time(int svip_valid_time) {
            this.svip_valid_time = svip_valid_time;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public List<IconListBean> getIcon_list() {
            return icon_list;
        }

        public void setIcon_list(List<IconListBean> icon_list) {
            this.icon_list = icon_list;
        }

        /**
         * One pair in the list: icon holds a short string such as icon1 in the sample, and title
         * holds the text paired with it.
         */
        public static class IconListBean {
            /**
             * icon : icon1
             * title : VIP免排服务
             */

            private String icon;
            private String title;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
