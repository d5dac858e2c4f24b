package cn.tellanor.cloud.pc.common.bean.gametest;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * <自定义类
 *
 */
@Deprecated
public class MoreRegionBean implements Serializable {

    private static final long serialVersionUID = 1459472825945702096L;
    @Id
    private Long indexID = 9827L;

    int mTagColorID = R.color.queue_test_item_net_unknown_tag;
    int mTagStringID = R.string.game_queue_unknown_tag;
    /**
     * 不是有用的
     */
    @Deprecated
    String mServiceName;
    int mNetSpeed;
    int mNetDelay;
    int mQueueNumber;
    boolean isSelect;
    RegionsBean mRegionBean;
    float mWeight;
    boolean isTested;

    @Generated(hash = 1814032597)
    public MoreRegionBean() {
    }
    @Generated(hash = 235768683)
    public MoreRegionBean(Long indexID, int mTagColorID, int mTagStringID,
                          String mServiceName, int mNetSpeed, int mNetDelay, int mQueueNumber,
                          boolean isSelect, RegionsBean mRegionBean, float mWeight, boolean isTested) {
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean getIsTested() {
        return isTested;
    }

    public void setIsTested(boolean tested) {
        isTested = tested;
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

    @Deprecated
    public String getMServiceName() {
        return mServiceName;
    }
    @Deprecated
    public void setMServiceName(String mServiceName) {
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

    public String getmServiceName() {
        return mServiceName;
    }

    public void setmServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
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

    public boolean isTested() {
        return isTested;
    }

    public void setTested(boolean tested) {
        isTested = tested;
    }


    public int getMQueueNumber() {
        return this.mQueueNumber;
    }

    public void setMQueueNumber(int mQueueNumber) {
        this.mQueueNumber = mQueueNumber;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public RegionsBean getMRegionBean() {
        return this.mRegionBean;
    }

    public void setMRegionBean(RegionsBean mRegionBean) {
        this.mRegionBean = mRegionBean;
    }

    public float getMWeight() {
        return this.mWeight;
    }

    public void setMWeight(float mWeight) {
        this.mWeight = mWeight;
    }

    public void setMNetSpeed(int mNetSpeed) {
        this.mNetSpeed = mNetSpeed;
    }

    public int getMNetDelay() {
        return this.mNetDelay;
    }

    public void setMNetDelay(int mNetDelay) {
        this.mNetDelay = mNetDelay;
    }

    public int getMNetSpeed() {
        return this.mNetSpeed;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
