/*
 * Adapter item carrying a title, an image string, a video string, an item id and an item type,
 * each set through a setter that returns this so construction can be chained. Nothing is
 * validated: unset strings stay null and unset ints stay 0.
 */
package cn.tellanor.models.common.bean.home.main.find;

import cn.tellanor.models.common.util.adapter.AdapterItem;

public class FIndMulti1088M567VideoImgModel implements AdapterItem {
    String title;
    String img;
    String video;
    int itemType;
    int itemID;

    public String getImg() {
        return img;
    }

    public int getItemID() {
        return itemID;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Reports the row type to AdapterItem callers from itemType, the same field getItemType
     * returns.
     */
    @Override
    public int getModelItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public FIndMulti1088M567VideoImgModel setImg(String img) {
        this.img = img;
        return this;
    }

    public FIndMulti1088M567VideoImgModel setItemID(int itemID) {
        this.itemID = itemID;
        return this;
    }

    public FIndMulti1088M567VideoImgModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public FIndMulti1088M567VideoImgModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public FIndMulti1088M567VideoImgModel setVideo(String video) {
        this.video = video;
        return this;
    }
}
