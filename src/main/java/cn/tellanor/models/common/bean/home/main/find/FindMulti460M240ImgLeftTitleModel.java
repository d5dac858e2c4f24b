/*
 * Adapter item with the same fields and chained setters as FIndMulti1088M600BigImgModel: image,
 * title, support flag, comment and like counts, an id, a separate like action id and an action.
 * getModelItemType returns itemType, matching getItemType, so setItemType decides the type
 * AdapterItem callers see.
 */
package cn.tellanor.models.common.bean.home.main.find;

import cn.tellanor.models.common.bean.home.main.ActionParams;
import cn.tellanor.models.common.util.adapter.AdapterItem;

public class FindMulti460M240ImgLeftTitleModel implements AdapterItem {
    /**
     * False until setHasSupport is called; read back by isHasSupport.
     */
    boolean hasSupport;
    String img;
    String title;
    int itemID;
    int itemType;

    /**
     * Plain ints, 0 until set; no range or sign checks are made.
     */
    int comment_num;
    int like_num;


    /**
     * Kept apart from itemID; only its getter reads it.
     */
    int likeActionID;
    /**
     * Null until setParams is called, and getParams returns it as stored, so a caller must handle
     * null.
     */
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

    public ActionParams getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasSupport() {
        return hasSupport;
    }

    public FindMulti460M240ImgLeftTitleModel setComment_num(int comment_num) {
        this.comment_num = comment_num;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setHasSupport(boolean hasSupport) {
        this.hasSupport = hasSupport;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setImg(String img) {
        this.img = img;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setItemID(int itemID) {
        this.itemID = itemID;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setLikeActionID(int likeActionID) {
        this.likeActionID = likeActionID;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setLike_num(int like_num) {
        this.like_num = like_num;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setParams(ActionParams params) {
        this.params = params;
        return this;
    }

    public FindMulti460M240ImgLeftTitleModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
