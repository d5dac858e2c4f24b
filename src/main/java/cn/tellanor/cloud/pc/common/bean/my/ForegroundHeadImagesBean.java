/*
 * Models a response, built on BaseResponse, that lists account titles, each with an id, a deadline
 * string, a name and two image addresses. getForegroundImage picks which address to show: the gif
 * address when it has text, otherwise the plain image address, otherwise an empty string.
 */
package cn.tellanor.cloud.pc.common.bean.my;

import android.text.TextUtils;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class ForegroundHeadImagesBean extends BaseResponse{

    /**
     * Stays null until a list is set or filled in.
     */
    private List<AccountTitlesBean> account_titles;

    public List<AccountTitlesBean> getAccount_titles() {
        return account_titles;
    }

    public void setAccount_titles(List<AccountTitlesBean> account_titles) {
        this.account_titles = account_titles;
    }

    public static class AccountTitlesBean {

        private int account_title_id;
        private String deadline;
        private String account_title_name;
        private String account_title_image;
        private String account_title_gif_image;

        public int getAccount_title_id() {
            return account_title_id;
        }

        public void setAccount_title_id(int account_title_id) {
            this.account_title_id = account_title_id;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getAccount_title_name() {
            return account_title_name;
        }

        public void setAccount_title_name(String account_title_name) {
            this.account_title_name = account_title_name;
        }

        public String getAccount_title_image() {
            return account_title_image;
        }

        /**
         * Never returns null, because TextUtils.isEmpty treats null and "" alike. Example: gif ""
         * and image "a.png" gives "a.png"; gif "b.gif" wins whatever the image holds; both null
         * gives "".
         */
        public String getForegroundImage(){
            if(TextUtils.isEmpty(account_title_gif_image)){
                if(TextUtils.isEmpty(account_title_image)){
                    return "";
                }
                return account_title_image;
            }else{
                return account_title_gif_image;
            }

        }

        public void setAccount_title_image(String account_title_image) {
            this.account_title_image = account_title_image;
        }

        public String getAccount_title_gif_image() {
            return account_title_gif_image;
        }

        public void setAccount_title_gif_image(String account_title_gif_image) {
            this.account_title_gif_image = account_title_gif_image;
        }
    }
}
