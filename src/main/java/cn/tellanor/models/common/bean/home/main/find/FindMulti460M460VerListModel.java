/*
 * Adapter item for a named group that holds a list of nested Item entries, plus a show-more flag
 * and an action stored in moreActionParams. The outer object carries the group-level data
 * (itemType, modelName, isShowMore, moreActionParams), and each Item carries its own id, image,
 * title and action. Both levels use setters that return this, so a group and its entries can be
 * built in chained calls.
 */
package cn.tellanor.models.common.bean.home.main.find;

import cn.tellanor.models.common.bean.home.main.ActionParams;
import cn.tellanor.models.common.util.adapter.AdapterItem;

import java.util.List;

public class FindMulti460M460VerListModel implements AdapterItem {

    /**
     * Stored as given, without copying; null until setItems is called, so getItems can return
     * null.
     */
    List<Item> items;
    int itemType;
    /**
     * The getter isShowMore and the setter setShowMore both use this field; it is false until set.
     */
    boolean isShowMore;
    String modelName;

    /**
     * Stored separately from each Item's params; null until setMoreActionParams is called.
     */
    ActionParams moreActionParams;

    public int getItemType() {
        return itemType;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int getModelItemType() {
        return itemType;
    }

    public String getModelName() {
        return modelName;
    }

    public ActionParams getMoreActionParams() {
        return moreActionParams;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public FindMulti460M460VerListModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public FindMulti460M460VerListModel setItems(List<Item> items) {
        this.items = items;
        return this;
    }

    public FindMulti460M460VerListModel setModelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    public FindMulti460M460VerListModel setMoreActionParams(ActionParams moreActionParams) {
        this.moreActionParams = moreActionParams;
        return this;
    }

    public FindMulti460M460VerListModel setShowMore(boolean showMore) {
        isShowMore = showMore;
        return this;
    }

    /**
     * Not an AdapterItem itself; its entries live only inside the items list of the outer model.
     */
    public static class Item {
        int itemID;
        ActionParams params;
        String img;
        String title;

        public String getImg() {
            return img;
        }

        public int getItemID() {
            return itemID;
        }

        public ActionParams getParams() {
            return params;
        }

        public String getTitle() {
            return title;
        }

        public Item setImg(String img) {
            this.img = img;
            return this;
        }

        public Item setItemID(int itemID) {
            this.itemID = itemID;
            return this;
        }

        public Item setParams(ActionParams params) {
            this.params = params;
            return this;
        }

        public Item setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
