/*
 * Serializable description of an overlay image: its URL, its placement as a ToushPostion, and a
 * long interval value. All three are stored and returned unchanged through plain accessors.
 */
package cn.tellanor.pagloudui.Entity;

import java.io.Serializable;

public class ShadePic implements Serializable {
    private String img_url;
    private ToushPostion position;
    private long next_interval_time;

    public ShadePic() {
    }

    /**
     * No argument is checked, so a null URL or position and a zero or negative interval are all
     * stored as given.
     */
    public ShadePic(String img_url, ToushPostion position, long next_interval_time) {
        this.img_url = img_url;
        this.position = position;
        this.next_interval_time = next_interval_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public ToushPostion getPosition() {
        return position;
    }

    public void setPosition(ToushPostion position) {
        this.position = position;
    }

    public long getNext_interval_time() {
        return next_interval_time;
    }

    public void setNext_interval_time(long next_interval_time) {
        this.next_interval_time = next_interval_time;
    }

    /**
     * The nested position prints through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "ShadePic{" +
                "img_url='" + img_url + '\'' +
                ", position=" + position +
                ", next_interval_time=" + next_interval_time +
                '}';
    }
}
