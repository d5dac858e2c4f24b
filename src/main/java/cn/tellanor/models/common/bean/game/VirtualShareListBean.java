/*
 * Holds a reply whose data object holds two lists of the same record type, handle_list and
 * my_handle_list, plus a remain_num count. DataBean and HandleListBean implement Serializable, so
 * a DataBean and its ArrayList contents can be written out by Java serialization. The outer reply
 * class does not implement it.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirtualShareListBean extends BaseResponse {

    /**
     * Null until setData is called. getData never creates a DataBean on demand.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both lists start empty rather than null, so code that loops over a freshly constructed
         * DataBean needs no null check. The setters replace the list object outright and accept
         * null, which brings that check back.
         */
        private List<HandleListBean> handle_list = new ArrayList<>();
        private List<HandleListBean> my_handle_list = new ArrayList<>();
        private int remain_num;

        /**
         * Returns the live list, so adding to or removing from it changes this bean's contents
         * directly.
         */
        public List<HandleListBean> getHandle_list() {
            return handle_list;
        }

        public List<HandleListBean> getMy_handle_list() {
            return my_handle_list;
        }

        public int getRemain_num() {
            return remain_num;
        }

        /**
         * Keeps the caller's list itself, not a copy, so the caller and this bean share one list
         * afterwards.
         */
        public void setHandle_list(List<HandleListBean> handle_list) {
            this.handle_list = handle_list;
        }

        public void setMy_handle_list(List<HandleListBean> my_handle_list) {
            this.my_handle_list = my_handle_list;
        }

        public void setRemain_num(int remain_num) {
            this.remain_num = remain_num;
        }

        /**
         * One record, used for entries in either list. create_time and download_num are held as
         * String, while id, game_id, account_id, statue, is_thump and thumbs_up_num are int. Unset
         * int fields read as 0 and unset Strings as null, so 0 cannot be told apart from an absent
         * value.
         */
        public static class HandleListBean implements Serializable{

            private String create_time;
            private String download_num;
            private int id;
            private String nickname;
            private int statue;
            private String setting;
            private int thumbs_up_num;
            private int account_id;
            private int is_thump;
            private int game_id;
            private String setting_name;

            public int getAccount_id() {
                return account_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDownload_num() {
                return download_num;
            }

            public int getGame_id() {
                return game_id;
            }

            public int getId() {
                return id;
            }

            public int getIs_thump() {
                return is_thump;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSetting() {
                return setting;
            }

            public String getSetting_name() {
                return setting_name;
            }

            public int getStatue() {
                return statue;
            }

            public int getThumbs_up_num() {
                return thumbs_up_num;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDownload_num(String download_num) {
                this.download_num = download_num;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_thump(int is_thump) {
                this.is_thump = is_thump;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSetting(String setting) {
                this.setting = setting;
            }

            public void setSetting_name(String setting_name) {
                this.setting_name = setting_name;
            }

            public void setStatue(int statue) {
                this.statue = statue;
            }

            public void setThumbs_up_num(int thumbs_up_num) {
                this.thumbs_up_num = thumbs_up_num;
            }
        }
    }
}
