/*
 * Holds a reply listing account titles, each with an id, a name, deadline text, and a static and a
 * gif image. AccountTitlesBean.getForegroundImage picks which image to show, preferring the gif.
 * It applies the same rule as the PersonalInfoBean in ChatUserInfoBean. All other values are
 * returned as stored.
 */
package cn.tellanor.models.common.bean.my;

import android.text.TextUtils;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class ForegroundHeadImagesBean extends BaseResponse {

    /**
     * May be null or empty; it is returned as stored, without copying.
     */
    private List<AccountTitlesBean> account_titles;

    public List<AccountTitlesBean> getAccount_titles() {
        return account_titles;
    }

    public void setAccount_titles(List<AccountTitlesBean> account_titles) {
        this.account_titles = account_titles;
    }

    public static class AccountTitlesBean {

        private String account_title_gif_image;
        private int    account_title_id;
        private String account_title_image;
        private String account_title_name;
        /**
         * Kept as text; nothing here parses or checks it.
         */
        private String deadline;

        public String getAccount_title_gif_image() {
            return account_title_gif_image;
        }

        public int getAccount_title_id() {
            return account_title_id;
        }

        public String getAccount_title_image() {
            return account_title_image;
        }

        public String getAccount_title_name() {
            return account_title_name;
        }

        public String getDeadline() {
            return deadline;
        }

        /**
         * Returns the gif when it is non-empty, otherwise the static image when that is non-empty,
         * otherwise "", so the result is never null. For example, gif "" and image "t.png" gives
         * "t.png", because TextUtils.isEmpty counts an empty string the same as null.
         */
        public String getForegroundImage(){
            if (TextUtils.isEmpty(account_title_gif_image)) {
                if(TextUtils.isEmpty(account_title_image)) {
                    return "";
                }else {
                    return account_title_image;
                }
            }else {
                return account_title_gif_image;
            }

        }

        public void setAccount_title_gif_image(String account_title_gif_image) {
            this.account_title_gif_image = account_title_gif_image;
        }

        public void setAccount_title_id(int account_title_id) {
            this.account_title_id = account_title_id;
        }

        public void setAccount_title_image(String account_title_image) {
            this.account_title_image = account_title_image;
        }

        public void setAccount_title_name(String account_title_name) {
            this.account_title_name = account_title_name;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }
    }
}
