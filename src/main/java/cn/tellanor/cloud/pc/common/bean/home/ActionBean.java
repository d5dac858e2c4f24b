/*
 * Carries the parameters of a navigation action (page code, ids, a numeric value and URLs) and
 * moves them between Android components as a Parcelable. New instances come only from CREATOR,
 * which hands a Parcel to the private constructor. writeToParcel writes the same seven fields in
 * the same order that the constructor reads them back.
 */
package cn.tellanor.cloud.pc.common.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionBean implements Parcelable {

    private int subject_id;// 子专题ID
    private int game_id;
    /**
     * Both getData and getRecharge return this value, so a recharge amount and a general numeric
     * parameter share this one slot.
     */
    private double data;// 参数
    private int action_page;// 跳转页面
    private String action_url;// 参数

    private int information_id;
    private String url;// 跳转URL


    /**
     * Reads in the exact sequence writeToParcel wrote: int, double, int, String, int, int, String.
     * Swapping any two reads shifts every later value and corrupts the bean.
     */
    private ActionBean(Parcel in) {
        subject_id = in.readInt();
        data = in.readDouble();
        action_page = in.readInt();
        action_url = in.readString();
        information_id = in.readInt();
        game_id = in.readInt();
        url = in.readString();
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getGame_id() {
        return game_id;
    }

    /**
     * @return 充值金额
     */
    public double getRecharge() {
        return data;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

    public int getAction_page() {
        return action_page;
    }

    public void setAction_page(int action_page) {
        this.action_page = action_page;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return 公告/新闻 id
     */
    public int getInformation_id() {
        return information_id;
    }

    public void setInformation_id(int information_id) {
        this.information_id = information_id;
    }

    /**
     * Lets Parcel and Intent extras rebuild an ActionBean. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ActionBean> CREATOR = new Creator<ActionBean>() {

        @Override
        public ActionBean createFromParcel(Parcel source) {
            return new ActionBean(source);
        }

        @Override
        public ActionBean[] newArray(int size) {
            return new ActionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    // 写入顺序须与构造函数中的读取顺序一致
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(subject_id);
        dest.writeDouble(data);
        dest.writeInt(action_page);
        dest.writeString(action_url);
        dest.writeInt(information_id);
        dest.writeInt(game_id);
        dest.writeString(url);

    }

    @Override
    public String toString() {
        return "ActionBean{" +
                "game_id=" + subject_id +
                ", data=" + data +
                ", action_page=" + action_page +
                ", action_url='" + action_url + '\'' +
                ", information_id=" + information_id +
                '}';
    }

}
