/*
 * Response whose DataBean carries an int remain_num and two lists, handle_list and my_handle_list,
 * each holding HandleListBean entries made of ids, text fields and counters. Both lists start as
 * empty ArrayLists, so an instance built without list data iterates without null checks, but
 * either setter can store null. DataBean and HandleListBean are static and Serializable. A
 * DataBean can therefore be written by Java serialization as long as the lists stored in it are
 * themselves serializable.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirtualShareListBean extends BaseResponse {

    /**
     * data stays null until setData is called, so callers of getData must handle that case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int remain_num;
        /**
         * Initialized here so getHandle_list and getMy_handle_list return an empty list rather
         * than null, unless a setter has replaced it.
         */
        private List<HandleListBean> handle_list = new ArrayList<>();

        private List<HandleListBean> my_handle_list = new ArrayList<>();

        public List<HandleListBean> getMy_handle_list() {
            return my_handle_list;
        }

        public void setMy_handle_list(List<HandleListBean> my_handle_list) {
            this.my_handle_list = my_handle_list;
        }

        public int getRemain_num() {
            return remain_num;
        }

        public void setRemain_num(int remain_num) {
            this.remain_num = remain_num;
        }

        public List<HandleListBean> getHandle_list() {
            return handle_list;
        }

        public void setHandle_list(List<HandleListBean> handle_list) {
            this.handle_list = handle_list;
        }

        /**
         * Flat record in which is_thump, thumbs_up_num and statue are ints, while download_num and
         * create_time are kept as Strings. Callers that need them as numbers or dates must parse
         * them.
         */
        public static class HandleListBean implements Serializable {

            private int is_thump;
            private String nickname;

            /**
             * id, account_id and game_id are plain ints that default to 0 when unset.
             */
            private int id;
            private int account_id;
            private int game_id;
            private String setting_name;
            /**
             * setting holds its text exactly as given; nothing here parses or checks it.
             */
            private String setting;
            private int thumbs_up_num;
            private String download_num;
            private int statue;
            private String create_time;

            public int getIs_thump() {
                return is_thump;
            }

            public void setIs_thump(int is_thump) {
                this.is_thump = is_thump;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public String getSetting_name() {
                return setting_name;
            }

            public void setSetting_name(String setting_name) {
                this.setting_name = setting_name;
            }

            public String getSetting() {
                return setting;
            }

            public void setSetting(String setting) {
                this.setting = setting;
            }

            public int getThumbs_up_num() {
                return thumbs_up_num;
            }

            public void setThumbs_up_num(int thumbs_up_num) {
                this.thumbs_up_num = thumbs_up_num;
            }

            public String getDownload_num() {
                return download_num;
            }

            public void setDownload_num(String download_num) {
                this.download_num = download_num;
            }

            public int getStatue() {
                return statue;
            }

            public void setStatue(int statue) {
                this.statue = statue;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
