/*
 * Extends a region description with speed-test results and turns those results into display
 * labels. buildBean and buildSelf copy region fields into this object. kbps and ping live inside
 * the inherited last-speed-test object, which setKbps and setPing create when it is missing.
 * calcWeight folds kbps and ping into one score, and getKpAndPingRes and getRecommendRes sort that
 * score into bands of string and color resource IDs. The tag and weight getters recompute from
 * kbps and ping on every call, while the stored tag and weight fields only feed toString and the
 * Parcel form.
 */
package cn.tellanor.models.common.bean.gametest;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

import cn.tellanor.cloud.pc.common.R;

public class LocalRegionBean  extends RegionsBean implements java.io.Serializable , Parcelable {

    public static float LIMIT_BAD = 1.5f;

    // 权重
    public static final float weightBadValue = 1.5f;


    // 测速状态标记
    public static final int NOT_TEST_FLAG = 0;  // 未测试

    public static final int TEST_FAILT_FLAG = -2; // 测试失败
    public static final int TEST_TIME_OUT_FLAG = -1; //测试超时

    public static final int TEST_ABORT = -3; // 测试中断

    /**  颜色及文字资源ID */
    int tagColorID = R.color.queue_test_item_net_unknown_tag;
    /**
     * Both tag fields start at the unknown resources. buildSelf overwrites them, and the Parcel
     * constructor reads them back in.
     */
    int tagStringID = R.string.game_queue_unknown_tag;
    // 队列数
    int queueNumber;

    /**  权重 */
    float weight;



    /**
     * Copies each listed RegionsBean field into this object. On null it returns without changing
     * anything. The local fields (tag IDs, weight and queue number) are left as they were.
     */
    public void buildBean(RegionsBean regionsBean){

        if(regionsBean == null){
            return;
        }

        setId(regionsBean.getId());
        setName(regionsBean.getName());
        setName_en(regionsBean.getName_en());
        setStatus(regionsBean.getStatus());
        setSpeed_test_addr(regionsBean.getSpeed_test_addr());
        setSpeed_test_addr_backup(regionsBean.getSpeed_test_addr_backup());
        setSpeed_test_port(regionsBean.getSpeed_test_port());
        setSpeed_test_ws_port(regionsBean.getSpeed_test_ws_port());
        setSupport_country_ids(regionsBean.getSupport_country_ids());
        setDisable_country_ids(regionsBean.getDisable_country_ids());
        setIs_selected(regionsBean.getIs_selected());
        setLast_speed_test(regionsBean.getLast_speed_test());
        setAvg_speed_test(regionsBean.getAvg_speed_test());
        setFight_game_list(regionsBean.getFight_game_list());
    }

    /**
     * Performs the same copy as buildBean plus the local fields, to clone another LocalRegionBean.
     * There is no null check, so a null argument throws NullPointerException at the first getter.
     * The tag IDs and weight it copies are the values the source recomputes from its speed test,
     * not its stored fields; queueNumber is copied as stored.
     */
    public void buildSelf(LocalRegionBean regionsBean){
        setId(regionsBean.getId());
        setName(regionsBean.getName());
        setName_en(regionsBean.getName_en());
        setStatus(regionsBean.getStatus());
        setSpeed_test_addr(regionsBean.getSpeed_test_addr());
        setSpeed_test_addr_backup(regionsBean.getSpeed_test_addr_backup());
        setSpeed_test_port(regionsBean.getSpeed_test_port());
        setSpeed_test_ws_port(regionsBean.getSpeed_test_ws_port());
        setSupport_country_ids(regionsBean.getSupport_country_ids());
        setDisable_country_ids(regionsBean.getDisable_country_ids());
        setIs_selected(regionsBean.getIs_selected());
        setLast_speed_test(regionsBean.getLast_speed_test());
        setAvg_speed_test(regionsBean.getAvg_speed_test());
        setFight_game_list(regionsBean.getFight_game_list());

        setTagColorID(regionsBean.getTagColorID());
        setTagStringID(regionsBean.getTagStringID());
        setWeight(regionsBean.getWeight());
        setQueueNumber(regionsBean.getQueueNumber());
    }
    /**
     * True only when both kbps and ping are positive. With no speed-test object both read -1, so
     * an untested region reports false.
     */
    public boolean getIsTested(){
        return getKbps() >0 && getPing() > 0;
    }
    /**
     * Returns -1 when there is no speed-test object, and getKpAndPingRes treats that as unknown.
     */
    public int getKbps(){
        GameRegionListBean.LastSpeedTestBean lastSpeedTestBean = getLast_speed_test();
        if(lastSpeedTestBean == null){
            return -1;
        }
        return lastSpeedTestBean.getKbps();
    }
    public int getPing(){
        GameRegionListBean.LastSpeedTestBean lastSpeedTestBean = getLast_speed_test();
        if(lastSpeedTestBean == null){
            return -1;
        }
        return lastSpeedTestBean.getPing();
    }
    public int getQueueNumber() {
        return queueNumber;
    }

    /**
     * Recomputed on every call from kbps and ping; the tagColorID field is never read here. Index
     * 1 of the array is the color and index 0 is the text.
     */
    public int getTagColorID() {
        int[] ids = getKpAndPingRes(getKbps(),getPing());
        return ids[1];
    }

    public int getTagStringID() {
        int[] ids = getKpAndPingRes(getKbps(),getPing());
        return ids[0];
    }

    /** 带宽+延时计算公式 **/
    public static float calcWeight(float kbps,float ping) {
        // Scales kbps down linearly as ping rises. Ping 0 keeps all of it, 250 halves it, 500
        // gives 0, and anything above 500 turns the score negative. Example: 4096 kbps at ping 100
        // gives 4096 * 0.8 = 3276.8.
        return kbps * (1 - ping/500);
    }
    /**
     * Ignores the stored weight field and recomputes. With no speed test this is calcWeight(-1,
     * -1) = -1 * 1.002 = -1.002.
     */
    public float getWeight() {
        return calcWeight(getKbps(), getPing());
    }

    /**
     * Private and called only from buildSelf, so the stored value is what toString and
     * writeToParcel report.
     */
    private void setTagColorID(int tagColorID) {
        this.tagColorID = tagColorID;
    }

    private void setTagStringID(int tagStringID) {
        this.tagStringID = tagStringID;
    }

    private void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * If no speed-test object exists, creates a default one and attaches it first, so a later
     * getKbps reads the new value instead of -1.
     */
    public void setKbps(int value){
        GameRegionListBean.LastSpeedTestBean lastSpeedTestBean = getLast_speed_test();
        if(lastSpeedTestBean == null){
            lastSpeedTestBean = new GameRegionListBean.LastSpeedTestBean();
            setLast_speed_test(lastSpeedTestBean);
        }
        lastSpeedTestBean.setKbps(value);
    }
    public void setPing(int value){
        GameRegionListBean.LastSpeedTestBean lastSpeedTestBean = getLast_speed_test();
        if(lastSpeedTestBean == null){
            lastSpeedTestBean = new GameRegionListBean.LastSpeedTestBean();
            setLast_speed_test(lastSpeedTestBean);
        }
        lastSpeedTestBean.setPing(value);
    }

    /** 返回 {文字资源ID, 颜色资源ID} */
    public static int[] getKpAndPingRes(float kpValueParam, float pingValueParam){
        // The score is divided by 1024 before banding. A non-positive score, kbps or ping gives
        // the unknown pair. Otherwise the bands are: below 1.5 very bad, 1.5 up to 5 range, 5 up
        // to 10 more, 10 and above best. Example: 4096 kbps at ping 100 gives 3276.8 / 1024 = 3.2,
        // which falls in the range pair.
        int[] reslt = new int[2];
        float weight = calcWeight(kpValueParam,pingValueParam)/1024f;
        if(weight <=0|| kpValueParam <=0 || pingValueParam <= 0){
            reslt[0] = R.string.game_queue_unknown_tag;
            reslt[1] = R.color.queue_test_item_net_unknown_tag;
            return reslt;
        }
        if(weight < weightBadValue) {
            //差
            reslt[0] = R.string.game_queue_very_bad_tag;
            reslt[1] = R.color.queue_test_item_net_very_bad_tag;
        } else if(weight >= weightBadValue && weight < 5f) {
            //普通
            reslt[0] = R.string.game_queue_range_tag;
            reslt[1] = R.color.queue_test_item_net_range_tag;
        } else if(weight >= 5f && weight < 10f) {
            //流畅
            reslt[0] = R.string.game_queue_more_tag;
            reslt[1] = R.color.queue_test_item_net_more_tag;
        } else if(weight >= 10f) {
            //非常流畅
            reslt[0] = R.string.game_queue_best_tag;
            reslt[1] = R.color.queue_test_item_net_best_tag;
        }

        return reslt;
    }


    /** 获取速度，延时推荐 */
    public static int getRecommendRes(float kpValue, float pingValue){
        // 权重
        float weight = calcWeight(kpValue,pingValue)/1024f;
        // 1 差	2 普通	3 流畅	4 非常流畅
        if(weight < weightBadValue) {
            //差
            return R.string.game_queue_single_title_right_no_use;
        } else if(weight >= weightBadValue && weight < 5f) {
            //普通
            return R.string.game_queue_single_title_right_no_recommend;
        } else if(weight >= 5f && weight < 10f) {
            //流畅
            return R.string.game_queue_single_title_right_more;
        }
        // Reached only when the score is 10 or more. This method has no unknown case: a
        // non-positive score, such as the untested -1 values, lands in the first band below 1.5.
        return R.string.game_queue_single_title_right_best;
    }

    public void setQueueNumber(int queueNumber) {
        this.queueNumber = queueNumber;
    }

    @Override
    public String toString() {
        return "LocalRegionBean{" +
                "tagColorID=" + tagColorID +
                ", tagStringID=" + tagStringID +
                ", queueNumber=" + queueNumber +
                ", weight=" + weight + "  "+
                super.toString() +
                '}';
    }



    public LocalRegionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the parent fields first, then tagColorID, tagStringID, queueNumber and weight, the
     * exact order the Parcel constructor reads them. Changing one side without the other misreads
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tagColorID);
        dest.writeInt(this.tagStringID);
        dest.writeInt(this.queueNumber);
        dest.writeFloat(this.weight);
    }
    protected LocalRegionBean(Parcel in) {
        super(in);
        this.tagColorID = in.readInt();
        this.tagStringID = in.readInt();
        this.queueNumber = in.readInt();
        this.weight = in.readFloat();
    }
    /**
     * Android looks up this public static field named CREATOR to rebuild a LocalRegionBean from a
     * Parcel. It delegates to the protected constructor.
     */
    public static final Parcelable.Creator<LocalRegionBean> CREATOR = new Parcelable.Creator<LocalRegionBean>() {
        @Override
        public LocalRegionBean createFromParcel(Parcel source) {
            return new LocalRegionBean(source);
        }

        @Override
        public LocalRegionBean[] newArray(int size) {
            return new LocalRegionBean[size];
        }
    };
}
