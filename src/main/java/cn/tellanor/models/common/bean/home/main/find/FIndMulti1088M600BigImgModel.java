/*
 * Adapter item for one entry with an image, a title, comment and like counts, a support flag and
 * an action, filled through chained setters. getModelItemType and getItemType both read itemType,
 * so one setItemType call fixes the type reported through AdapterItem. Unset fields keep Java
 * defaults: false, 0 or null.
 */
package cn.tellanor.models.common.bean.home.main.find;

import android.support.annotation.Nullable;

import cn.tellanor.models.common.bean.home.main.ActionParams;
import cn.tellanor.models.common.util.adapter.AdapterItem;

public class FIndMulti1088M600BigImgModel implements AdapterItem {
    /**
     * Read through isHasSupport, and false until setHasSupport is called.
     */
    boolean hasSupport;
    String img;
    String title;
    int itemID;
    int itemType;

    /**
     * Plain ints with no range checks; a negative or overflowing value is stored exactly as given.
     */
    int comment_num;
    int like_num;


    /**
     * An id kept separate from itemID and stored only; nothing in this class reads it except its
     * getter.
     */
    int likeActionID;
    ActionParams params;


    public int getComment_num() {
        return comment_num;
    }

    public String getImg() {
        return img;
    }

    public int getItemID() {
        return itemID;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLikeActionID() {
        return likeActionID;
    }

    public int getLike_num() {
        return like_num;
    }

    @Override
    public int getModelItemType() {
        return itemType;
    }

    @Nullable
    public ActionParams getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasSupport() {
        return hasSupport;
    }

    public FIndMulti1088M600BigImgModel setComment_num(int comment_num) {
        this.comment_num = comment_num;
        return this;
    }

    public FIndMulti1088M600BigImgModel setHasSupport(boolean hasSupport) {
        this.hasSupport = hasSupport;
        return this;
    }

    public FIndMulti1088M600BigImgModel setImg(String img) {
        this.img = img;
        return this;
    }

    public FIndMulti1088M600BigImgModel setItemID(int itemID) {
        this.itemID = itemID;
        return this;
    }

    public FIndMulti1088M600BigImgModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public FIndMulti1088M600BigImgModel setLikeActionID(int likeActionID) {
        this.likeActionID = likeActionID;
        return this;
    }

    public FIndMulti1088M600BigImgModel setLike_num(int like_num) {
        this.like_num = like_num;
        return this;
    }

    public FIndMulti1088M600BigImgModel setParams(ActionParams params) {
        this.params = params;
        return this;
    }

    public FIndMulti1088M600BigImgModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
