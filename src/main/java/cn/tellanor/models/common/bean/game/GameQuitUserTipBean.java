/*
 * Models the data shown when a user quits a game: the response wraps a DataBean carrying charge
 * points, a game icon and play time, level progress, icon rows, lottery info and two text fields.
 * Nested beans group related values: LevelInfoBean for the level, LotteryInfoBean for lottery
 * images, count and title, and SVIPInfo for icon-and-title pairs. Every class only stores values
 * through getters and setters; nothing is computed or validated.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.cloud.pc.common.bean.ChargePointBean;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GameQuitUserTipBean extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts as an empty ArrayList, so callers can iterate it without a null check unless
         * setChargepoint_list is given null. The other lists here have no initializer and stay
         * null when the response omits them.
         */
        private List<ChargePointBean> chargepoint_list = new ArrayList<>();
        private String game_icon;
        /**
         * Primitive, so a missing key leaves 0 rather than null; the same holds for every int
         * field in the nested beans.
         */
        private int game_time;
        private LevelInfoBean level_info;
        private List<SVIPInfo> list_icon;
        private LotteryInfoBean lottery_info;
        private String privilege;
        private String renew;

        public List<ChargePointBean> getChargepoint_list() {
            return chargepoint_list;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public int getGame_time() {
            return game_time;
        }

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        public List<SVIPInfo> getList_icon() {
            return list_icon;
        }

        public LotteryInfoBean getLottery_info() {
            return lottery_info;
        }

        public String getPrivilege() {
            return privilege;
        }

        public String getRenew() {
            return renew;
        }

        /**
         * Replaces the list reference rather than copying it, so later changes to the passed list
         * show through getChargepoint_list.
         */
        public void setChargepoint_list(List<ChargePointBean> chargepoint_list) {
            this.chargepoint_list = chargepoint_list;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setGame_time(int game_time) {
            this.game_time = game_time;
        }

        public void setLevel_info(LevelInfoBean level_info) {
            this.level_info = level_info;
        }

        public void setList_icon(List<SVIPInfo> list_icon) {
            this.list_icon = list_icon;
        }

        public void setLottery_info(LotteryInfoBean lottery_info) {
            this.lottery_info = lottery_info;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public void setRenew(String renew) {
            this.renew = renew;
        }


        /**
         * One entry of list_icon, pairing an icon string with a title.
         */
        public static class SVIPInfo {

            private String icon;
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * lottery_num is stored apart from lottery_img, and nothing here keeps the count equal to
         * the number of images.
         */
        public static class LotteryInfoBean {

            private List<String> lottery_img;
            private int lottery_num;
            private String lottery_title;

            public List<String> getLottery_img() {
                return lottery_img;
            }

            public int getLottery_num() {
                return lottery_num;
            }

            public String getLottery_title() {
                return lottery_title;
            }

            public void setLottery_img(List<String> lottery_img) {
                this.lottery_img = lottery_img;
            }

            public void setLottery_num(int lottery_num) {
                this.lottery_num = lottery_num;
            }

            public void setLottery_title(String lottery_title) {
                this.lottery_title = lottery_title;
            }
        }

        /**
         * cur_pay_game_time and total_upgrade_time are plain ints with no check that the first
         * stays at or below the second. A caller dividing one by the other must handle a
         * total_upgrade_time of 0.
         */
        public static class LevelInfoBean {

            private int cur_pay_game_time;
            private String icon;
            private int level;
            private String title;
            private String title_en;
            private int total_upgrade_time;

            public int getCur_pay_game_time() {
                return cur_pay_game_time;
            }

            public String getIcon() {
                return icon;
            }

            public int getLevel() {
                return level;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_en() {
                return title_en;
            }

            public int getTotal_upgrade_time() {
                return total_upgrade_time;
            }

            public void setCur_pay_game_time(int cur_pay_game_time) {
                this.cur_pay_game_time = cur_pay_game_time;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_en(String title_en) {
                this.title_en = title_en;
            }

            public void setTotal_upgrade_time(int total_upgrade_time) {
                this.total_upgrade_time = total_upgrade_time;
            }
        }
    }
}
