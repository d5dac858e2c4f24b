/*
 * Holds one region from the queue speed test, adding a queue number and tag fields to RegionsBean,
 * and derives its label, color and ranking weight from the last speed test's kbps and ping.
 * getKbps and getPing read that record and return -1 when it is absent. getWeight, getTagColorID
 * and getTagStringID recompute from those two values on each call instead of reading the stored
 * fields. buildBean and buildSelf copy data in from another bean, and the Parcel constructor and
 * writeToParcel must handle their fields in the same order after the superclass part.
 */
package cn.tellanor.cloud.pc.common.bean.gametest;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.util.SpeedUtil;

import java.io.Serializable;

/**
 * <自定义类
 * <p/>
 * 队列测速
 */

public class LocalRegionBean extends RegionsBean implements Serializable, Parcelable {

    public static final int NOT_TEST_FLAG = 0;
    /**
     * 停止测速
     */
    public static final int TEST_ABORT = -3;
    /**
     * 测试失败
     */
    public static final int TEST_FAILT_FLAG = -2;
    /**
     * 测速超时值
     */
    public static final int TEST_TIME_OUT_FLAG = -1;

    /**
     * Required by Parcelable; rebuilds each bean through the Parcel constructor, so the superclass
     * fields are read before the four local ones.
     */
    public static final Parcelable.Creator<LocalRegionBean> CREATOR = new Parcelable.Creator<LocalRegionBean>() {

        @Override
        public LocalRegionBean createFromParcel(Parcel in) {
            return new LocalRegionBean(in);
        }

        @Override
        public LocalRegionBean[] newArray(int size) {
            return new LocalRegionBean[size];
        }
    };

    /**
     * Defaults show the unknown state. The public getters recompute from kbps and ping rather than
     * return these stored fields, so these values travel only through the parcel, toString and
     * buildSelf.
     */
    int tagColorID = R.color.queue_test_item_net_unknown_tag;
    int tagStringID = R.string.game_queue_unknown_tag;
    int queueNumber;
    float weight;

    public LocalRegionBean() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass data, then tagColorID,
     * tagStringID, queueNumber and weight. Reordering either side shifts every later value.
     */
    protected LocalRegionBean(Parcel in) {
        super(in);
        tagColorID = in.readInt();
        tagStringID = in.readInt();
        queueNumber = in.readInt();
        weight = in.readFloat();
    }

    /**
     * Returns -1 when no speed test record exists; getIsTested then reports untested, and
     * getWeight passes the -1 on to calcWeight.
     */
    public int getKbps() {
        GameRegionListBean.LastSpeedTestBean last_speed_test = getLast_speed_test();
        if (last_speed_test == null) {
            return -1;
        }
        return last_speed_test.getKbps();
    }

    /**
     * Creates and attaches an empty speed test record when none exists, so the value has a record
     * to be written into.
     */
    public void setKbps(int kbps) {
        GameRegionListBean.LastSpeedTestBean last_speed_test = getLast_speed_test();
        if (last_speed_test == null) {
            last_speed_test = new GameRegionListBean.LastSpeedTestBean();
            setLast_speed_test(last_speed_test);
        }
        last_speed_test.setKbps(kbps);
    }

    public int getPing() {
        GameRegionListBean.LastSpeedTestBean last_speed_test = getLast_speed_test();
        if (last_speed_test == null) {
            return -1;
        }
        return last_speed_test.getPing();
    }

    public void setPing(int ping) {
        GameRegionListBean.LastSpeedTestBean last_speed_test = getLast_speed_test();
        if (last_speed_test == null) {
            last_speed_test = new GameRegionListBean.LastSpeedTestBean();
            setLast_speed_test(last_speed_test);
        }
        last_speed_test.setPing(ping);
    }

    /**
     * Recomputes instead of reading the stored weight; for example 2048 kbps at 250 ms ping gives
     * 2048 * (1 - 0.5) = 1024.
     */
    public float getWeight() {
        return calcWeight(getKbps(), getPing());
    }

    /**
     * Index 1 of getKpAndPingRes holds the color resource and index 0 holds the string.
     */
    public int getTagColorID() {
        return getKpAndPingRes(getKbps(), getPing())[1];
    }

    public int getTagStringID() {
        return getKpAndPingRes(getKbps(), getPing())[0];
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    private void setTagColorID(int tagColorID) {
        this.tagColorID = tagColorID;
    }

    private void setTagStringID(int tagStringID) {
        this.tagStringID = tagStringID;
    }

    public void setQueueNumber(int queueNumber) {
        this.queueNumber = queueNumber;
    }

    private void setWeight(float weight) {
        this.weight = weight;
    }


    /**
     * Both values must be positive. A missing record yields -1 for each, and a zero from either
     * also counts as untested.
     */
    public boolean getIsTested() {
        return getKbps() > 0 && getPing() > 0;
    }

    /**
     * Maps the status from SpeedUtil to a pair of resource ids, string first and color second. A
     * status not listed leaves both entries 0.
     */
    public static int[] getKpAndPingRes(int kbps, int ping) {
        int[] res = new int[2];
        int kpAndPingWeight = SpeedUtil.getKpAndPingWeight(kbps, ping);

        switch (kpAndPingWeight) {
            case SpeedUtil.STATUS_BAD_INVALID:
                res[0] = R.string.game_queue_very_bad_tag;
                res[1] = R.color.queue_test_item_net_very_bad_tag;
                break;
            case SpeedUtil.STATUS_BAD:
                res[0] = R.string.game_queue_range_tag;
                res[1] = R.color.queue_test_item_net_range_tag;
                break;
            case SpeedUtil.STATUS_GOOD:
                res[0] = R.string.game_queue_more_tag;
                res[1] = R.color.queue_test_item_net_more_tag;
                break;
            case SpeedUtil.STATUS_SUPER:
                res[0] = R.string.game_queue_best_tag;
                res[1] = R.color.queue_test_item_net_best_tag;
                break;
            case SpeedUtil.STATUS_NULL:
                res[0] = R.string.game_queue_unknown_tag;
                res[1] = R.color.queue_test_item_net_unknown_tag;

            default:
                break;
        }
        return res;
    }

    /**
     * 根据测速结果返回推荐等级的文字资源
     */
    public static int getRecommendRes(float kb, float ping) {
        // The weight is divided by 1024 and bucketed at 1.5, 5 and 10. For example 8192 kbps at
        // 100 ms ping gives 6553.6, a ratio of 6.4, so the "more" text is returned.
        float weight = calcWeight(kb, ping);
        double ratio;
        ratio = weight / 1024;
        if (ratio < 1.5) {
            return R.string.game_queue_single_title_right_no_use;
        } else if (ratio >= 1.5 && ratio < 5) {
            return R.string.game_queue_single_title_right_no_recommend;
        } else if (ratio >= 5 && ratio < 10) {
            return R.string.game_queue_single_title_right_more;
        } else {
            return R.string.game_queue_single_title_right_best;
        }
    }

    public void buildBean(RegionsBean bean) {
        // A null source leaves this bean unchanged. Otherwise only the RegionsBean fields are
        // copied, and queueNumber and the tag fields keep their values.
        if (bean == null) {
            return;
        }
        setId(bean.getId());
        setName(bean.getName());
        setName_en(bean.getName_en());
        setStatus(bean.getStatus());
        setSpeed_test_addr(bean.getSpeed_test_addr());

        setSpeed_test_addr_backup(bean.getSpeed_test_addr_backup());
        setSpeed_test_port(bean.getSpeed_test_port());
        setSpeed_test_ws_port(bean.getSpeed_test_ws_port());
        setSupport_country_ids(bean.getSupport_country_ids());

        setDisable_country_ids(bean.getDisable_country_ids());
        setIs_selected(bean.getIs_selected());
        setLast_speed_test(bean.getLast_speed_test());
        setAvg_speed_test(bean.getAvg_speed_test());

        setFight_game_list(bean.getFight_game_list());
    }


    /**
     * Unlike buildBean there is no null check. The tag ids and weight come from the source's
     * derived getters, so the stored fields end up holding values computed from the source's kbps
     * and ping.
     */
    public void buildSelf(LocalRegionBean bean) {
        setId(bean.getId());
        setName(bean.getName());
        setName_en(bean.getName_en());
        setStatus(bean.getStatus());
        setSpeed_test_addr(bean.getSpeed_test_addr());

        setSpeed_test_addr_backup(bean.getSpeed_test_addr_backup());
        setSpeed_test_port(bean.getSpeed_test_port());
        setSpeed_test_ws_port(bean.getSpeed_test_ws_port());
        setSupport_country_ids(bean.getSupport_country_ids());

        setDisable_country_ids(bean.getDisable_country_ids());
        setIs_selected(bean.getIs_selected());
        setLast_speed_test(bean.getLast_speed_test());
        setAvg_speed_test(bean.getAvg_speed_test());

        setFight_game_list(bean.getFight_game_list());

        setTagColorID(bean.getTagColorID());
        setTagStringID(bean.getTagStringID());
        setWeight(bean.getWeight());
        setQueueNumber(bean.getQueueNumber());
    }

    @Override
    public String toString() {
        return "LocalRegionBean{" +
                "tagColorID=" + tagColorID +
                ", tagStringID=" + tagStringID +
                ", queueNumber=" + queueNumber +
                ", weight=" + weight +
                "  " + super.toString() +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first to match the order in which the Parcel constructor reads.
        super.writeToParcel(dest,flags);
        dest.writeInt(tagColorID);
        dest.writeInt(tagStringID);
        dest.writeInt(queueNumber);
        dest.writeFloat(weight);
    }

    public static float calcWeight(float kb, float pin) {
        // Weight falls linearly with ping: at 0 ms it equals kb, at 500 ms it is 0, and above 500
        // ms it turns negative.
        return kb * (1 - pin / 500);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
