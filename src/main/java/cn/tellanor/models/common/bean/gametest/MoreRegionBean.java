/*
 * Holds one region's test display state as plain fields: tag resource IDs, a name, speed, delay,
 * queue count, selection and tested flags, a score, and a wrapped RegionsBean. Nothing is
 * computed; unlike LocalRegionBean, every value is returned exactly as set. Most fields have two
 * accessor pairs, one spelled with a capital M after get or set and one with a lowercase m, and
 * the two booleans have both is and getIs forms. Each pair reads and writes the same field, so
 * either spelling gives the same result.
 */
package cn.tellanor.models.common.bean.gametest;

import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

import cn.tellanor.cloud.pc.common.R;

@Deprecated
public class MoreRegionBean implements java.io.Serializable {

    /**
     * Fixed so that instances serialized earlier still load after compatible class changes. Java
     * serialization compares this value when reading.
     */
    private static final long serialVersionUID = 1459472825945702096L;

    /**
     * Starts at 9827 for objects made with the no-argument constructor. The full constructor
     * replaces it, and because it is a Long it can also be set to null.
     */
    private Long indexID = 9827L;

    /**
     * Both tag fields default to the unknown color and text resources until they are set.
     */
    int mTagColorID = R.color.queue_test_item_net_unknown_tag;
    int mTagStringID = R.string.game_queue_unknown_tag;

    @Deprecated
    String mServiceName;
    int mNetSpeed;
    int mNetDelay;

    int mQueueNumber;
    boolean isSelect;

    /**
     * Serialized along with this object, so writing fails with NotSerializableException if the
     * referenced object is not Serializable.
     */
    RegionsBean mRegionBean;

    float mWeight;

    /**
     * A stored flag set by callers, not derived from mNetSpeed or mNetDelay.
     */
    boolean isTested;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getIndexID() {
        return indexID;
    }

    public void setIndexID(Long indexID) {
        this.indexID = indexID;
    }

    public int getMTagColorID() {
        return mTagColorID;
    }

    public void setMTagColorID(int mTagColorID) {
        this.mTagColorID = mTagColorID;
    }

    public int getMTagStringID() {
        return mTagStringID;
    }

    public void setMTagStringID(int mTagStringID) {
        this.mTagStringID = mTagStringID;
    }
    public int getMNetSpeed() {
        return mNetSpeed;
    }

    public void setMNetSpeed(int mNetSpeed) {
        this.mNetSpeed = mNetSpeed;
    }

    public int getMNetDelay() {
        return mNetDelay;
    }

    public void setMNetDelay(int mNetDelay) {
        this.mNetDelay = mNetDelay;
    }

    public int getMQueueNumber() {
        return mQueueNumber;
    }

    public void setMQueueNumber(int mQueueNumber) {
        this.mQueueNumber = mQueueNumber;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Returns the same field as getIsSelect. setSelect and setIsSelect both write it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public RegionsBean getMRegionBean() {
        return mRegionBean;
    }

    public void setMRegionBean(RegionsBean mRegionBean) {
        this.mRegionBean = mRegionBean;
    }

    public float getMWeight() {
        return mWeight;
    }

    public void setMWeight(float mWeight) {
        this.mWeight = mWeight;
    }

    public boolean getIsTested() {
        return isTested;
    }

    public void setIsTested(boolean isTested) {
        this.isTested = isTested;
    }

    public boolean isTested() {
        return isTested;
    }

    public void setTested(boolean isTested) {
        this.isTested = isTested;
    }

    @Deprecated
    public String getMServiceName() {
        return mServiceName;
    }
    @Deprecated
    public void setMServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }

    /**
     * Reads the same field as getMServiceName but does not carry that method's deprecation mark.
     */
    public String getmServiceName() {
        return mServiceName;
    }

    public void setmServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }

    public int getmTagColorID() {
        return mTagColorID;
    }

    public void setmTagColorID(int mTagColorID) {
        this.mTagColorID = mTagColorID;
    }

    public int getmTagStringID() {
        return mTagStringID;
    }

    public void setmTagStringID(int mTagStringID) {
        this.mTagStringID = mTagStringID;
    }

    public int getmNetSpeed() {
        return mNetSpeed;
    }

    public void setmNetSpeed(int mNetSpeed) {
        this.mNetSpeed = mNetSpeed;
    }

    public int getmNetDelay() {
        return mNetDelay;
    }

    public void setmNetDelay(int mNetDelay) {
        this.mNetDelay = mNetDelay;
    }

    public int getmQueueNumber() {
        return mQueueNumber;
    }

    public void setmQueueNumber(int mQueueNumber) {
        this.mQueueNumber = mQueueNumber;
    }


    public RegionsBean getmRegionBean() {
        return mRegionBean;
    }

    public void setmRegionBean(RegionsBean mRegionBean) {
        this.mRegionBean = mRegionBean;
    }

    public float getmWeight() {
        return mWeight;
    }

    public void setmWeight(float mWeight) {
        this.mWeight = mWeight;
    }

    /**
     * indexID is left out of the text, so two objects that differ only in indexID print the same.
     */
    @Override
    public String toString() {
        return "MoreRegionBean{" +
                "mTagColorID=" + mTagColorID +
                ", mTagStringID=" + mTagStringID +
                ", mServiceName='" + mServiceName + '\'' +
                ", mNetSpeed=" + mNetSpeed +
                ", mNetDelay=" + mNetDelay +
                ", mQueueNumber=" + mQueueNumber +
                ", isSelect=" + isSelect +
                ", mRegionBean=" + mRegionBean +
                ", mWeight=" + mWeight +
                ", isTested=" + isTested +
                '}';
    }

    /**
     * Sets every field including indexID, so passing null there replaces the 9827 default with
     * null.
     */
    public MoreRegionBean(Long indexID, int mTagColorID, int mTagStringID, String mServiceName, int mNetSpeed, int mNetDelay, int mQueueNumber, boolean isSelect, RegionsBean mRegionBean, float mWeight, boolean isTested) {
        this.indexID = indexID;
        this.mTagColorID = mTagColorID;
        this.mTagStringID = mTagStringID;
        this.mServiceName = mServiceName;
        this.mNetSpeed = mNetSpeed;
        this.mNetDelay = mNetDelay;
        this.mQueueNumber = mQueueNumber;
        this.isSelect = isSelect;
        this.mRegionBean = mRegionBean;
        this.mWeight = mWeight;
        this.isTested = isTested;
    }

    /**
     * Keeps the field defaults: indexID 9827, the unknown tag resources, zero numbers, false flags
     * and null references.
     */
    public MoreRegionBean() {
    }
}
