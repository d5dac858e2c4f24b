/*
 * Holds a list of category entries, each an id with two names and a selection flag, on top of
 * BaseResponse. The list is written through setGamecategory and read through getData, and both use
 * the same data field.
 */
package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

@Deprecated
public class GameCategoryListBean extends BaseResponse {

    private List<GamecategoryBean> data;
    public List<GamecategoryBean> getData() {
        return data;
    }

    /**
     * Stores the list by reference into data. This is the only writer of data shown here, and it
     * accepts null.
     */
    public void setGamecategory(List<GamecategoryBean> data) {
        this.data = data;
    }



    public static class GamecategoryBean {
        private int      cat_id;
        private String   cat_name;
        private String   cat_name_en;
        /**
         * Package-private and false by default; setSelect assigns it and returns this so calls can
         * chain.
         */
        @Deprecated
        boolean isSelect;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_name_en() {
            return cat_name_en;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public GamecategoryBean setCat_id(int cat_id) {
            this.cat_id = cat_id;
            return this;
        }

        public GamecategoryBean setCat_name(String cat_name) {
            this.cat_name = cat_name;
            return this;
        }

        public GamecategoryBean setCat_name_en(String cat_name_en) {
            this.cat_name_en = cat_name_en;
            return this;
        }

        @Deprecated
        public GamecategoryBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }
    }
}
