/*
 * Holds one item's data as a Serializable bean: text fields, an image list, nested find beans and
 * a nested Info, each set through setters that return this so calls can be chained. Two getters do
 * more than return a field. getParam falls back to the action of discover_param when its own param
 * is unset. getPics prunes null and empty strings from the stored list before copying it into an
 * array.
 */
package cn.tellanor.models.common.bean.home.main;

import android.text.TextUtils;

import cn.tellanor.models.common.bean.find.FindGameInfoBean;
import cn.tellanor.models.common.bean.find.FindParamBean;
import cn.tellanor.models.common.bean.find.FindShareInfoBean;
import cn.tellanor.models.common.bean.find.FindTitleInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class SubItem implements Serializable {
    private static final long serialVersionUID = -2384536133282233677L;

    private int asher_banner_item_id;

    private FindGameInfoBean game_info;
    private FindShareInfoBean share_info;
    //标题
    private FindTitleInfoBean title_info;

    //参数
    private FindParamBean discover_param;

    /**
     * Package-private, unlike its neighbours; while it is null, getParam substitutes the action
     * from discover_param.
     */
    ActionParams param;
    /**
     * Starts as an empty list so getPics works before setPics is called; setPics may still replace
     * it with null, and getPics handles that case.
     */
    private ArrayList<String> pics = new ArrayList<>();
    private String title;
    private String desc;
    private String pic;
    private String video_url;
    /**
     * Starts as an empty string, so getDate_publish gives a non-null value until a setter stores
     * null.
     */
    private String date_publish = "";

    public SubItem setDate_publish(String date_publish) {
        this.date_publish = date_publish;
        return this;
    }

    public int getAsher_banner_item_id() {
        return asher_banner_item_id;
    }

    public String getDate_publish() {
        return date_publish;
    }

    Info info;


    public String getDesc() {
        return desc;
    }

    public FindParamBean getDiscover_param() {
        return discover_param;
    }

    public FindGameInfoBean getGame_info() {
        return game_info;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * The item's own param wins; only when it is null and discover_param exists is
     * discover_param's action returned. The fallback is not cached, so a later setDiscover_param
     * changes the result, and with both null the result is null.
     */
    public ActionParams getParam() {
        if (param == null && getDiscover_param() != null) {
            return getDiscover_param().getAction();
        }
        return param;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Prunes the stored list in place, because TextUtils.isEmpty is true for null and for
     * zero-length strings. For the entries a, empty, null, b, the list becomes a, b and a
     * two-element array comes back. Because setPics keeps the caller's list object, that list is
     * pruned too.
     */
    public String[] getPics() {
        if (pics == null) return new String[0];
        Iterator<String> iterator = pics.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove();
            }
        }
        // The array is sized after pruning, so toArray fills it exactly with no trailing nulls.
        String[] strings = new String[pics.size()];
        pics.toArray(strings);
        return strings;
    }

    public FindShareInfoBean getShare_info() {
        return share_info;
    }


    public String getTitle() {
        return title;
    }



    public FindTitleInfoBean getTitle_info() {
        return title_info;
    }

    public String getVideo_url() {
        return video_url;
    }


    public SubItem setAsher_banner_item_id(int asher_banner_item_id) {
        this.asher_banner_item_id = asher_banner_item_id;
        return this;
    }

    public SubItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public SubItem setDiscover_param(FindParamBean discover_param) {
        this.discover_param = discover_param;
        return this;
    }

    public SubItem setGame_info(FindGameInfoBean game_info) {
        this.game_info = game_info;
        return this;
    }

    public SubItem setInfo(Info info) {
        this.info = info;
        return this;
    }

    public SubItem setParam(ActionParams param) {
        this.param = param;
        return this;
    }

    public SubItem setPic(String pic) {
        this.pic = pic;
        return this;
    }

    /**
     * Stores the given list itself, not a copy, so later getPics calls remove entries from it.
     */
    public SubItem setPics(ArrayList<String> pics) {
        this.pics = pics;
        return this;
    }

    public SubItem setShare_info(FindShareInfoBean share_info) {
        this.share_info = share_info;
        return this;
    }

    public SubItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SubItem setTitle_info(FindTitleInfoBean title_info) {
        this.title_info = title_info;
        return this;
    }

    public SubItem setVideo_url(String video_url) {
        this.video_url = video_url;
        return this;
    }

    /**
     * Serializable holder of a desc, a pic and a title, with its own version id and chained
     * setters; SubItem exposes it through getInfo and setInfo.
     */
    public static class Info implements Serializable {
        private static final long serialVersionUID = -1694154825595262832L;
        String desc;
        String pic;
        String title;

        public String getDesc() {
            return desc;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public Info setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Info setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public Info setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
